/*
 * Returns the kotlinx JsonElementSerializer singleton for JSON elements.
 */
package app.json;

import kotlinx.serialization.KSerializer;

public final class JsonElementCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
    }
}
