/*
 * Holds eleven composable lambdas, each created once when the class loads by passing a content
 * singleton, false and its own int to s1.q_2. No field reads another, so the order of the
 * assignments in the static block does not change the results, and the final fields are never
 * reassigned.
 */
package com.cybemex.dione;

public abstract class AnimationKeys {
    /**
     * Like every field here, it is assigned exactly once in the static block, so it is non-null
     * once the class has initialized.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda pulseKey;

    public static final androidx.compose.runtime.internal.ComposableLambda scaleKey;

    public static final androidx.compose.runtime.internal.ComposableLambda bounceKey;

    public static final androidx.compose.runtime.internal.ComposableLambda collapseKey;

    public static final androidx.compose.runtime.internal.ComposableLambda fadeKey;

    public static final androidx.compose.runtime.internal.ComposableLambda shakeKey;

    public static final androidx.compose.runtime.internal.ComposableLambda flipKey;

    public static final androidx.compose.runtime.internal.ComposableLambda slideKey;

    public static final androidx.compose.runtime.internal.ComposableLambda wobbleKey;

    public static final androidx.compose.runtime.internal.ComposableLambda rotateKey;

    public static final androidx.compose.runtime.internal.ComposableLambda expandKey;

    static {
        // Each content object is the INSTANCE singleton of its class, so the key holds that one
        // shared object rather than a new one.
        final CloseIconContent2 fadeContent = CloseIconContent2.INSTANCE;
        fadeKey = new s1.q_2(fadeContent, false, 579587887);
        final TelviLiaTitleContent2 slideContent = TelviLiaTitleContent2.INSTANCE;
        slideKey = new s1.q_2(slideContent, false, -1852399981);
        final ScanPreviewComposable scaleContent = ScanPreviewComposable.INSTANCE;
        scaleKey = new s1.q_2(scaleContent, false, 1740615909);
        // expandKey, and shakeKey below, pass INSTANCE inline instead of through a local; the
        // result matches the other lines.
        expandKey = new s1.q_2(TipItemContent.INSTANCE, false, -788042723);
        ThemedItemLambda collapseContent = ThemedItemLambda.INSTANCE;
        collapseKey = new s1.q_2(collapseContent, false, 594190073);
        NetworkDetailsTitleItem rotateContent = NetworkDetailsTitleItem.INSTANCE;
        rotateKey = new s1.q_2(rotateContent, false, -711257670);
        final ThemedContentItem bounceContent = ThemedContentItem.INSTANCE;
        bounceKey = new s1.q_2(bounceContent, false, -592088108);
        LazySpacerX4Content pulseContent = LazySpacerX4Content.INSTANCE;
        pulseKey = new s1.q_2(pulseContent, false, -1207414883);
        shakeKey = new s1.q_2(LazyItemSpacer.INSTANCE, false, -1620603144);
        VDSThemeItemLambda flipContent = VDSThemeItemLambda.INSTANCE;
        flipKey = new s1.q_2(flipContent, false, -1679791788);
        // The eleven ints passed to s1.q_2 here all differ from one another.
        wobbleKey = new s1.q_2(SpacerItem3.INSTANCE, false, 944362582);

    }
}
