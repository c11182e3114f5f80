/*
 * Empty interface; it declares no members and adds no behavior.
 */
package com.pelvatix.homeapp.common.utils;

public interface MarkerInterface {
}
