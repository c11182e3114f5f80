/*
 * Base for JSON leaf values. Subclasses supply their text through getContent and report through
 * isString whether it is a string value. toString returns getContent unchanged.
 */
package app.json;

import serialization.Serializable2;

@Serializable2(with = kotlinx.serialization.json.JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive2 extends JsonElement2 {

    public static final ValueSerializerCompanion Companion = new ValueSerializerCompanion();

    public abstract String getContent();

    public abstract boolean isString();

    @Override
    public String toString() {
        return getContent();
    }
}
