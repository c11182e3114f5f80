/*
 * Maps margin decoration types to case numbers by ordinal, filled once when the class loads:
 * QUICK_ACTION_GRID gives 1, ALL_VIDEO_TIPS_GRID 2, and any other type keeps 0. A listed constant
 * absent at run time leaves its slot 0.
 */
package com.pelvatix.homeapp.common.utils;

public abstract class MarginDecorationSwitchMap {
    public static final int[] $SwitchMap$com$verizon$homeapp$common$utils$MarginItemDecoration$MarginItemDecorationType;

    static {
        int[] types = new int[MarginItemDecoration.MarginItemDecorationType.values().length];
        try {
            types[MarginItemDecoration.MarginItemDecorationType.QUICK_ACTION_GRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[MarginItemDecoration.MarginItemDecorationType.ALL_VIDEO_TIPS_GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$common$utils$MarginItemDecoration$MarginItemDecorationType = types;
    }
}
