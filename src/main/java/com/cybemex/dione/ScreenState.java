/*
 * Declares an abstract class with no members, which DefaultScreenState in this package extends.
 */
package com.cybemex.dione;

public abstract class ScreenState {
}
