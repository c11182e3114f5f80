/*
 * Extends KSerializer without adding any members of its own.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public interface Serializer extends KSerializer {
}
