/*
 * Holds a major.minor protocol version that Gson can map through the exposed fields. Ordering
 * compares major first and minor second, and equality and hashing follow that ordering.
 */
package com.dorrotro.android.client.asm.api.uaf.json;

import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.utils.Logger;

public class Version implements Comparable<Version> {

    @Expose
    public final Short major;
    @Expose
    public final Short minor;

    /**
     * Leaves both parts null, a state that isValid reports.
     */
    public Version() {major = minor = null; }

    public Version(short majorVersion, short minorVersion) {
        major = majorVersion;
        minor = minorVersion;
    }

    @Override
    public int compareTo(Version o) {
        // Unboxes both Shorts, so neither version may have null parts. Example: 1.2 against 1.0
        // gives 2, and 2.0 against 1.5 gives 1.
        if (this.major.equals(o.major))
            return this.minor - o.minor;
        return this.major - o.major;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Version) {
            Version v = (Version) obj;
            return compareTo(v) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal versions print the same "major.minor" text, which keeps this consistent with
        // equals.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return major + "." + minor;
    }

    /**
     * Check the version parameters for correctness
     * @return true if the Version parameters are valid
     */
    public boolean isValid() {
        if (major == null || minor == null) {
            Logger.e("Version", "Major or minor version is incorrect.");
            return false;
        }
        return true;
    }
}
