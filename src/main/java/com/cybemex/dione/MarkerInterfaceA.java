/*
 * Empty interface declaring no methods; implementing it adds no behaviour.
 */
package com.cybemex.dione;

public interface MarkerInterfaceA {}
