/*
 * Present case of s3_2: a returns the wrapped object, and b always reports true.
 */
package com.google.android.gms.internal.measurement;

/**
 * A value that is present.
 */
public final class t3_2 extends s3_2 {
    private final Object reference;

    public t3_2(Object reference) {
        // Null is refused here, so a never returns null.
        if (reference == null) {
            throw new NullPointerException();
        }
        this.reference = reference;
    }

    @Override
    public Object a() {
        return reference;
    }

    @Override
    public boolean b() {
        return true;
    }
}
