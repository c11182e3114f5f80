package app.dashboard.flow;

import kotlin.jvm.functions.Function0;

/**
 * The array factory of a combine over a fixed number of flows: it makes no array (null), so the
 * combine keeps its own.
 */
public final class i0_2 implements Function0<Object[]> {
    public static final i0_2 V = new i0_2();

    @Override
    public Object[] invoke() {
        return null;
    }
}
