package themes;

import android.content.Context;
import android.util.TypedValue;

/** Reading attributes of the current theme. */
public final class HomeFragmentCallback {

    private HomeFragmentCallback() {
    }

    /** The value of theme attribute {@code attr}, or null when the theme does not set it. */
    public static TypedValue resolveAttribute(int attr, Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The boolean value of theme attribute {@code attr}, or {@code defaultValue} when it is not a set boolean. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolveAttribute(attr, context);
        return (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) ? value.data != 0 : defaultValue;
    }
}
