/*
 * Extracts per-key string values from a view tag string into a map keyed by JsonWrapper.Key, read
 * back with getValue.
 */
package com.dorrotro.android.client.utils;

import java.util.HashMap;

public class Tag {
    public final HashMap<JsonWrapper.Key, String> values = new HashMap<>();

    // Parses "KEY:value;" entries from a view tag
    public Tag(String viewTag) {
        if (viewTag != null) {
            for (JsonWrapper.Key key : JsonWrapper.Key.values()) {
                if (viewTag.contains(key.name())) {
                    try {
                        HashMap<JsonWrapper.Key, String> hashMap = this.values;
                        StringBuilder sb = new StringBuilder();
                        sb.append(key.name());
                        sb.append(":");
                        // Keeps the text after "NAME:" up to the next ';': for "TITLE:Hi;X:1;" and
                        // key TITLE this gives "Hi". A name present without a colon leaves no
                        // second part, so indexing throws, the error is logged and the key stays
                        // unset.
                        hashMap.put(key, viewTag.split(sb.toString())[1].split(";")[0]);
                    } catch (IndexOutOfBoundsException e) {
                        Logger.e("Tag", "Tag parsing error: Unable to parse view tag.", e);
                    }
                }
            }
        }
    }

    public String getValue(JsonWrapper.Key key) {
        return this.values.get(key);
    }
}
