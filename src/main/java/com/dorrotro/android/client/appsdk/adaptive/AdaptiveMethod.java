package com.dorrotro.android.client.appsdk.adaptive;

import com.google.gson.JsonObject;

/**
 * One authentication method offered by the adaptive server: its type ("FIDO Auth",
 * "External Auth", an OTP kind ...), a description for the user and the method's own data.
 */
public class AdaptiveMethod implements Cloneable {

    /** How a quick sign-in may combine FIDO and external authentication. */
    public enum QuickType {
        QUICK_NONE,
        QUICK_FIDO_ONLY,
        QUICK_EXTERNAL_ONLY,
        QUICK_FIDO_OR_EXTERNAL,
        QUICK_EXTERNAL_AND_FIDO
    }

    public String type;
    /** The method's name, told apart from others of its type in titles. */
    public String name;
    public String description;
    public JsonObject data;
    /** The method's state on the server, such as "CANCELLED". */
    public String state;
    /** The code the method failed with, if it did. */
    public String errorCode;
    /** How long the server keeps the method open, in milliseconds; null when it does not say. */
    public Long lifetimeMillis;

    public AdaptiveMethod() {
    }

    public AdaptiveMethod(String type, String description) {
        this.type = type;
        this.description = description;
    }

    /** Takes over everything the other method holds. */
    public void copyFrom(AdaptiveMethod other) {
        this.type = other.type;
        this.name = other.name;
        this.description = other.description;
        this.data = other.data;
        this.state = other.state;
        this.errorCode = other.errorCode;
        this.lifetimeMillis = other.lifetimeMillis;
    }

    /** Whether the other method is of the same type. */
    public boolean isSameTypeName(AdaptiveMethod other) {
        return other != null && (type == null ? other.type == null : type.equals(other.type));
    }

    /** Whether this method is of the given type. */
    public boolean checkMethodType(String type) {
        return this.type == null ? type == null : this.type.equals(type);
    }

    /** A field-by-field copy; data is shared, not copied. */
    @Override
    public AdaptiveMethod clone() {
        try {
            return (AdaptiveMethod) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
