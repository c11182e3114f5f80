/*
 * Single-method contract returning a raw, untyped Set of keys.
 */
package app.serial;

import java.util.Set;

public interface KeyProvider {
	Set getKeys();
}
