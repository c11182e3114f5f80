/*
 * Builds Gson configurations whose deserializers accept a boolean, int, short, long or String only
 * from the matching JSON kind and throw JsonParseException otherwise. typeSafeGsonBuilder
 * registers these checks, GsonBuilder adds NullCheckCollectionAdapterFactory on top, and callers
 * create Gson from the returned builder.
 */
package com.dorrotro.android.client.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class StrictTypeAdapter {
    public static GsonBuilder GsonBuilder() {
        return typeSafeGsonBuilder().registerTypeAdapterFactory(new NullCheckCollectionAdapterFactory());
    }

    public static GsonBuilder typeSafeGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Primitive and boxed forms are separate Type keys in Gson, so each check is registered
        // twice to cover fields declared either way.
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, new JsonBooleanDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, new JsonBooleanDeserializer());
        gsonBuilder.registerTypeAdapter(Integer.TYPE, new JsonIntegerDeserializer());
        gsonBuilder.registerTypeAdapter(Integer.class, new JsonIntegerDeserializer());
        gsonBuilder.registerTypeAdapter(Short.TYPE, new JsonShortDeserializer());
        gsonBuilder.registerTypeAdapter(Short.class, new JsonShortDeserializer());
        gsonBuilder.registerTypeAdapter(Long.TYPE, new JsonLongDeserializer());
        gsonBuilder.registerTypeAdapter(Long.class, new JsonLongDeserializer());
        gsonBuilder.registerTypeAdapter(String.class, new JsonStringDeserializer());
        // JsonArray keeps Gson's built-in adapter (Gson 2.10+ refuses to override it), which also rejects a non-array
        return gsonBuilder;
    }

    public static class JsonBooleanDeserializer implements JsonDeserializer<Boolean> {
        public JsonBooleanDeserializer() {
        }

        @Override
        public Boolean deserialize(JsonElement element, Type type, JsonDeserializationContext jsonDeserializationContext) {
            // getAsJsonPrimitive throws IllegalStateException for objects and arrays before
            // isBoolean is reached; a quoted "true" is a string primitive and is rejected.
            if (element.getAsJsonPrimitive().isBoolean()) {
                return Boolean.valueOf(element.getAsJsonPrimitive().getAsBoolean());
            }
            throw new JsonParseException(element + " is not boolean value");
        }
    }

    public static class JsonIntegerDeserializer implements JsonDeserializer<Integer> {
        public JsonIntegerDeserializer() {
        }

        @Override
        public Integer deserialize(JsonElement element, Type type, JsonDeserializationContext jsonDeserializationContext) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            // The value is read as a long and range-checked before narrowing, so 3000000000 is
            // rejected rather than narrowed; a quoted "5" fails isNumber.
            if (!primitive.isNumber() || primitive.getAsLong() > 2147483647L || primitive.getAsLong() < -2147483648L) {
                throw new JsonParseException(element + " is not valid int value");
            }
            return Integer.valueOf(primitive.getAsInt());
        }
    }

    public static class JsonShortDeserializer implements JsonDeserializer<Short> {
        public JsonShortDeserializer() {
        }

        @Override
        public Short deserialize(JsonElement element, Type type, JsonDeserializationContext jsonDeserializationContext) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            // Same check for short: 40000 exceeds 32767 and is rejected, while -32768 is accepted.
            if (!primitive.isNumber() || primitive.getAsLong() > 32767 || primitive.getAsLong() < -32768) {
                throw new JsonParseException(element + " is not valid short value");
            }
            return Short.valueOf(primitive.getAsShort());
        }
    }

    public static class JsonLongDeserializer implements JsonDeserializer<Long> {
        public JsonLongDeserializer() {
        }

        @Override
        public Long deserialize(JsonElement element, Type type, JsonDeserializationContext jsonDeserializationContext) {
            // Any JSON number passes here with no range check of its own; booleans and strings are
            // rejected.
            if (element.getAsJsonPrimitive().isNumber()) {
                return Long.valueOf(element.getAsJsonPrimitive().getAsLong());
            }
            throw new JsonParseException(element + " is not valid long value");
        }
    }

    public static class JsonStringDeserializer implements JsonDeserializer<String> {
        public JsonStringDeserializer() {
        }

        @Override
        public String deserialize(JsonElement element, Type type, JsonDeserializationContext jsonDeserializationContext) {
            // Only JSON strings pass, so the number 5 is not turned into "5".
            if (element.getAsJsonPrimitive().isString()) {
                return element.getAsJsonPrimitive().getAsString();
            }
            throw new JsonParseException(element + " is not String value");
        }
    }

    public static class JsonArrayDeserializer implements JsonDeserializer<JsonArray> {
        public JsonArrayDeserializer() {
        }

        @Override
        public JsonArray deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            JsonElement jsonElement = element;
            // The array from the parsed tree is returned as is; objects, primitives and JSON null
            // are rejected.
            if (jsonElement.isJsonArray()) {
                return jsonElement.getAsJsonArray();
            }
            throw new JsonParseException(element + " is not valid JsonArray");
        }
    }

    public static class JsonStringTypeAdapter extends TypeAdapter<String> {
        public JsonStringTypeAdapter() {
        }

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // The value is passed straight through, so a null String is written as JSON null.
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // Works on the token stream rather than a tree: any token other than STRING, JSON null
            // included, throws, and peek leaves that token unread.
            if (in.peek() == JsonToken.STRING) {
                return in.nextString();
            }
            throw new JsonParseException("Invalid type or null provided for String value");
        }
    }
}
