package app.metadata;

import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.h7_2;

import java.util.List;

/**
 * Supplier that returns the long flag h7_2.H as a boxed int; the cast keeps only the low 32 bits.
 */
public final class ConfigFlag implements Supplier {

    public static final ConfigFlag INSTANCE = new ConfigFlag();

    @Override
    public final Object get() {
        List allFlags = Flags.ALL;
        ((h7_2) f7_2.b.d()).getClass();
        return (int) ((Long) h7_2.H.b()).longValue();
    }

}
