/*
 * Shared Supplier that returns a stored Long narrowed to an int.
 */
package app.metadata;

import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.h7_2;

import java.util.List;

public final class IntFlagProvider implements Supplier {

    public static final IntFlagProvider INSTANCE = new IntFlagProvider();

    @Override
    public final Object get() {
        List list = Flags.allFlags;
        ((h7_2) f7_2.b.d()).getClass();
        // The cast keeps only the low 32 bits, so a value above Integer.MAX_VALUE wraps to a
        // negative int.
        return (int) ((Long) h7_2.I.b()).longValue();
    }
}
