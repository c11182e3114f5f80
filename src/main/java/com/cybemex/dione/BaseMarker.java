/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.cybemex.dione;

public abstract class BaseMarker {
}
