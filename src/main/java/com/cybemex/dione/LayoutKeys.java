package com.cybemex.dione;

/**
 * Four keys built once at class load; the getters return the very same objects as the fields.
 */
public abstract class LayoutKeys {
    public static final s1.a_2 labelKey;

    public static final s1.a_2 iconKey;

    /**
     * Calling a static getter loads the class first, so the static block has run before the field
     * is returned.
     */
    public static s1.a_2 getIconKey() {
        return iconKey;
    }

    public static s1.a_2 getBadgeKey() {
        return badgeKey;
    }

    public static final s1.a_2 badgeKey;

    public static final s1.a_2 textKey;

    static {
        final TooltipIcon textContent = TooltipIcon.instance;
        textKey = new s1.q_2(textContent, false, -807351043);
        final SignalBarImageContent labelContent = SignalBarImageContent.INSTANCE;
        labelKey = new s1.q_2(labelContent, false, -623556027);
        final SetupSessionText iconContent = SetupSessionText.INSTANCE;
        iconKey = new s1.q_2(iconContent, false, 51833093);
        final TelviLiaReadyTextContent badgeContent = TelviLiaReadyTextContent.Instance;
        badgeKey = new s1.q_2(badgeContent, false, 237398425);
    }
}
