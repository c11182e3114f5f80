/*
 * Describes one key by status, id, type and prefix, with value-based equality, hashing and a
 * readable string over all four fields.
 */
package app.keys;

import java.util.Objects;

import com.google.crypto.tink.KeyStatus;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus keyStatus, int keyId, String keyType, String keyPrefix) {
        this.status = keyStatus;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object instanceof KeyInfo) {
            // status is compared by identity and the two strings by equals; any single mismatch
            // falls through to false.
            if (this.status == ((KeyInfo) object).status)
                if (this.keyId == ((KeyInfo) object).keyId)
                    if (this.keyType.equals(((KeyInfo) object).keyType))
                        if (this.keyPrefix.equals(((KeyInfo) object).keyPrefix)) {
                            result = true;
                            return result;
                        }
            result = false;
        } else
            result = false;

        return result;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.status, this.keyId, this.keyType, this.keyPrefix};
        // keyId is boxed into the array, so the hash covers the same four fields that equals
        // compares.
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        Object[] values = new Object[]{this.status, this.keyId, this.keyType, this.keyPrefix};
        // keyId is formatted through %s, so an id of 42 shows as keyId=42.
        return String.format("(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')", values);
    }

}
