/*
 * Declares an empty final class with no fields or methods.
 */
package com.cybemex.dione;

public final class NoOpMarker {
}
