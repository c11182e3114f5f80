package android.support.v4.media.session;

import androidx.compose.runtime.Composer;

/**
 * Small shared helpers: hash steps of data classes (b, c, d add a field's hash to an
 * accumulator, then multiply), message building (j, l, o, q, r, s append their parts and give
 * the string), and composer group steps (h opens a restart and a replaceable group and reads the remembered value, z
 * closes a node or group per flag).
 */
public final class a_2 {
    private a_2() {
    }

    public static int b(int value, int accumulator, int multiplier) {
        return (accumulator + value) * multiplier;
    }

    public static int c(long value, int accumulator, int multiplier) {
        return (accumulator + Long.hashCode(value)) * multiplier;
    }

    public static int d(boolean value, int accumulator, int multiplier) {
        return (accumulator + Boolean.hashCode(value)) * multiplier;
    }

    public static String j(String first, int value, String last) {
        return first + value + last;
    }

    public static String l(String first, Object value1, String middle, Object value2, String last) {
        return first + value1 + middle + value2 + last;
    }

    public static String o(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String q(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String r(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String s(StringBuilder builder, Object value, Object suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Opens a composable's restart group and, in it, a replaceable group, and returns the value
     * remembered in the latter (the composable ends them with endReplaceableGroup and endRestartGroup).
     */
    public static Object h(Composer composer, int outerKey, int innerKey) {
        composer.startRestartGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }

    /** Closes, in order, a node for each true flag and a replaceable group for each false one. */
    public static void z(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }
}
