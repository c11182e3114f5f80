/*
 * Keeps extensions in order with at most one entry per id. Adding an id first removes any entry
 * with that id, so the newest entry wins and moves to the end. The JSON constructor applies the
 * same rule to each element of the array.
 */
package com.dorrotro.android.client.appsdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dorrotro.android.client.extension.IExtensionList;

import java.util.ArrayList;
import java.util.List;

/** The extensions of a request, kept in order, at most one per identifier. */
public class ExtensionList implements IExtensionList {
    private final ArrayList<Extension> extensions = new ArrayList<>();

    public ExtensionList() {
    }

    /** Reads a JSON array of {id, data, fail_if_unknown} objects. */
    public ExtensionList(JsonArray array) {
        Gson gson = new Gson();
        for (JsonElement element : array) {
            Extension extension = gson.fromJson(element, Extension.class);
            // Elements that parse to null or carry no id are skipped, which keeps getExtension
            // from calling equals on a null id.
            if (extension != null && extension.id != null) {
                removeExtension(extension.id);
                extensions.add(extension);
            }
        }
    }

    @Override
    public Extension getExtension(String id) {
        for (Extension extension : extensions) {
            if (extension.id.equals(id)) {
                return extension;
            }
        }
        return null;
    }

    @Override
    public void addExtension(String id, String data, boolean failIfUnknown) {
        removeExtension(id);
        extensions.add(new Extension(id, data, failIfUnknown));
    }

    @Override
    public void removeExtension(String id) {
        Extension extension = getExtension(id);
        if (extension != null) {
            extensions.remove(extension);
        }
    }

    @Override
    public List<Extension> getExtensions() {
        // This is the live backing list, so changes made through it bypass the one-per-id rule.
        return extensions;
    }
}
