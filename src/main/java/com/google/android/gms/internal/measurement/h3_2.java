package com.google.android.gms.internal.measurement;

/**
 * Flag overrides read from the override file, grouped by the package they belong to.
 */
public final class h3_2 {
    public final Object a;

    public h3_2(Object overridesByPackage) {
        this.a = overridesByPackage;
    }
}
