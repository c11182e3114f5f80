/*
 * A plain value object for one extension that Gson reads and writes through its public fields; the
 * getters serve the IExtension interface.
 */
package com.dorrotro.android.client.appsdk;

import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.extension.IExtension;

/** A UAF extension as a request carries it: identifier, data and the fail_if_unknown flag. */
public class Extension implements IExtension {
    @Expose
    public String id;
    @Expose
    public String data;
    /**
     * The field keeps the wire name fail_if_unknown, so Gson maps it by its field name.
     */
    @Expose
    public boolean fail_if_unknown;

    public Extension() {
    }

    public Extension(String id, String data, boolean failIfUnknown) {
        this.id = id;
        this.data = data;
        this.fail_if_unknown = failIfUnknown;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public boolean isFailIfUnknown() {
        return fail_if_unknown;
    }
}
