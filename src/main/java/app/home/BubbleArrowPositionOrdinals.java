package app.home;

import com.pelvatix.homeapp.common.view.BubbleArrowDrawable;

public abstract class BubbleArrowPositionOrdinals {

    public static final int[] $SwitchMap$com$verizon$homeapp$common$view$BubbleArrowDrawable$ArrowPosition;

    static {
        // TOP maps to case 1, BOTTOM to 2; any other position maps to 0.
        int[] ordinals = new int[BubbleArrowDrawable.ArrowPosition.values().length];
        // An absent constant is skipped rather than failing class initialization.
        try {
            ordinals[BubbleArrowDrawable.ArrowPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BubbleArrowDrawable.ArrowPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$verizon$homeapp$common$view$BubbleArrowDrawable$ArrowPosition = ordinals;
    }
}
