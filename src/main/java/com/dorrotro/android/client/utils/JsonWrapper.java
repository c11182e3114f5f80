package com.dorrotro.android.client.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The UI configuration: a tree of levels. Each level is a JSON object that may hold a map of
 * texts ({@code strings}), of styles ({@code styles}), of images ({@code images}) and other
 * named maps, and its child levels under {@code levels}, keyed by level name. A value not found
 * in a level is looked up in the levels above it.
 */
public class JsonWrapper {

    /** The parts of a level that a view tag can name ("level:...;strings:...;"). */
    public enum Key {
        level,
        styles,
        strings,
        images
    }

    /** The member of a level that holds its child levels. */
    public static final String LEVELS = "levels";

    public final JsonObject json;
    public final JsonWrapper parent;

    public JsonWrapper(JsonObject json) {
        this(json, null);
    }

    private JsonWrapper(JsonObject json, JsonWrapper parent) {
        this.json = json != null ? json : new JsonObject();
        this.parent = parent;
    }

    /** The child level of this one named {@code name}, or null. */
    public JsonWrapper getChild(String name) {
        JsonObject levels = objectMember(json, LEVELS);
        if (name == null || levels == null) {
            return null;
        }
        JsonObject child = objectMember(levels, name);
        return child != null ? new JsonWrapper(child, this) : null;
    }

    /** The level named {@code name} at any depth below this one (the first found), or null. */
    public JsonWrapper getLevel(String name) {
        if (name == null) {
            return null;
        }
        JsonWrapper child = getChild(name);
        if (child != null) {
            return child;
        }
        JsonObject levels = objectMember(json, LEVELS);
        if (levels != null) {
            for (Map.Entry<String, JsonElement> entry : levels.entrySet()) {
                if (entry.getValue().isJsonObject()) {
                    JsonWrapper found = new JsonWrapper(entry.getValue().getAsJsonObject(), this).getLevel(name);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The entry {@code id} of the map {@code key} in this level, else in the nearest level above
     * that has it; null when none has it.
     */
    public JsonElement searchUp(String key, String id) {
        if (key == null || id == null) {
            return null;
        }
        for (JsonWrapper level = this; level != null; level = level.parent) {
            JsonObject map = objectMember(level.json, key);
            if (map != null && map.has(id) && !map.get(id).isJsonNull()) {
                return map.get(id);
            }
        }
        return null;
    }

    /**
     * Goes down the levels named by {@code path} (as far as they exist) and looks {@code id} of
     * the map {@code key} up from there.
     */
    public JsonElement searchDown(List<String> path, String key, String id) {
        JsonWrapper level = this;
        if (path != null) {
            for (String name : path) {
                JsonWrapper child = level.getChild(name);
                if (child == null) {
                    break;
                }
                level = child;
            }
        }
        return level.searchUp(key, id);
    }

    /** Merges {@code other} into this configuration: its values replace ours, objects merge. */
    public void mergeJsonObjectsRecursively(JsonWrapper other) {
        if (other != null) {
            merge(json, other.json);
        }
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement value = entry.getValue();
            JsonObject existing = objectMember(target, entry.getKey());
            if (existing != null && value.isJsonObject()) {
                merge(existing, value.getAsJsonObject());
            } else {
                target.add(entry.getKey(), value.deepCopy());
            }
        }
    }

    private static JsonObject objectMember(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
