/*
 * Declares an empty interface with no methods to implement.
 */
package com.cybemex.dione;

public interface MarkerInterface {
}
