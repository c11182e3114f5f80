/*
 * An abstract class with no members: it can't be instantiated and holds no state.
 */
package com.cybemex.dione;

public abstract class EmptyHolder {

}
