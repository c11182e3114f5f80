package com.pelvatix.homeapp.common.utils

/** The kinds of list spacing that [SpacingItemDecoration] lays out. */
class MarginItemDecoration {

    /**
     * ALL_VIDEO_TIPS_GRID: two columns, full outer and a quarter inner spacing. QUICK_ACTION_GRID:
     * a grid of quick actions. CAROUSEL: a horizontal row, spaced at its first and last item.
     */
    enum class MarginItemDecorationType {
        ALL_VIDEO_TIPS_GRID,
        QUICK_ACTION_GRID,
        CAROUSEL,
    }
}
