/*
 * A Gson factory for every Collection type. It writes through the normal adapter unchanged, and on
 * reading it lets that adapter build the collection before scanning its elements. It only acts on
 * a GsonBuilder that registers it.
 */
package com.dorrotro.android.client.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

/** Collections read by Gson may hold no null element: one throws JsonParseException. */
public class NullCheckCollectionAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so Gson asks the other
        // factories.
        if (!Collection.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
        // otherwise choose and this one does not wrap itself again.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                // Only elements are checked: a JSON null for the whole collection reads as null,
                // while [1, null] throws.
                if (value != null) {
                    for (Object element : (Collection<?>) value) {
                        if (element == null) {
                            throw new JsonParseException("Null element in collection");
                        }
                    }
                }
                return value;
            }
        };
    }
}
