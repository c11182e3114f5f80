package serialization;

import serialization.g_2;

/**
 * Adds no members beyond the ones it inherits.
 */
public interface Serializer extends g_2 {
}
