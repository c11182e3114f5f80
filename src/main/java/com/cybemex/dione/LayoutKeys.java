/*
 * Holds four composable lambdas built once at class load by s1.q_2, each from a content object,
 * false and its own int; two getters return the icon and badge keys.
 */
package com.cybemex.dione;

public abstract class LayoutKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda labelKey;

    public static final androidx.compose.runtime.internal.ComposableLambda iconKey;

    public static androidx.compose.runtime.internal.ComposableLambda getIconKey() {
        return iconKey;
    }

    /**
     * badgeKey is declared below this getter, but the static block assigns it during class
     * initialization, before any call to the getter can return it.
     */
    public static androidx.compose.runtime.internal.ComposableLambda getBadgeKey() {
        return badgeKey;
    }

    public static final androidx.compose.runtime.internal.ComposableLambda badgeKey;

    public static final androidx.compose.runtime.internal.ComposableLambda textKey;

    static {
        final TooltipIcon textContent = TooltipIcon.INSTANCE;
        textKey = new s1.q_2(textContent, false, -807351043);
        final SignalBarImageContent labelContent = SignalBarImageContent.INSTANCE;
        labelKey = new s1.q_2(labelContent, false, -623556027);
        // The icon content is not an INSTANCE singleton but the value returned by
        // SetupSessionTextKt.getSetupSessionText(), held as a plain Object.
        final Object iconContent = SetupSessionTextKt.getSetupSessionText();
        iconKey = new s1.q_2(iconContent, false, 51833093);
        final TelviLiaReadyTextContent badgeContent = TelviLiaReadyTextContent.INSTANCE;
        badgeKey = new s1.q_2(badgeContent, false, 237398425);
    }
}
