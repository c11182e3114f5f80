/*
 * Abstract root of the JSON element types, serialized by kotlinx JsonElementSerializer as the
 * annotation names.
 */
package app.json;

import serialization.Serializable2;

@Serializable2(with = kotlinx.serialization.json.JsonElementSerializer.class)
public abstract class JsonElement2 {

    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
