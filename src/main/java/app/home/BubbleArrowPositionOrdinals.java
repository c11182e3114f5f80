/*
 * Lookup table from ArrowBubbleDrawable.ArrowPosition ordinals to case numbers, with TOP as 1 and
 * BOTTOM as 2. Any other position stays 0, and a constant missing at runtime only leaves its own
 * slot at 0.
 */
package app.home;


public abstract class BubbleArrowPositionOrdinals {

    public static final int[] $SwitchMap$com$verizon$homeapp$common$view$BubbleArrowDrawable$ArrowPosition;

    static {
        int[] ordinals = new int[ArrowBubbleDrawable.ArrowPosition.values().length];
        try {
            ordinals[ArrowBubbleDrawable.ArrowPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ArrowBubbleDrawable.ArrowPosition.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$verizon$homeapp$common$view$BubbleArrowDrawable$ArrowPosition = ordinals;
    }
}
