/*
 * The single JSON null value: a primitive whose content is the text null and which is not a
 * string, so toString gives null. Its serializer is built on the first serializer() call through a
 * PUBLICATION-mode Lazy, where racing threads may each run the factory but all get one published
 * value.
 */
package app.json;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import lambdas.LazyFactory;

import serialization.Serializable2;

@Serializable2(with = kotlinx.serialization.json.JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive2 {

    public static final JsonNull INSTANCE = new JsonNull();

    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(20));

    private final String content = "null";
    private final boolean isString = false;

    @Override
    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean isString() {
        return this.isString;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }
}
