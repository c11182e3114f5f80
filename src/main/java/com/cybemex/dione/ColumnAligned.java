package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

public abstract class ColumnAligned {

    public static androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy(final androidx.compose.ui.Alignment.Horizontal alignment,
                                                                     final androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, final androidx.compose.runtime.Composer composer,
                                                                     final int changed, final int key) {
        // The policy is built from the arrangement and alignment first, then Z runs with the key,
        // and the policy is returned unchanged.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment, composer, 0);
        ((ComposerImpl) composer).startReplaceableGroup(key);
        return measurePolicy;
    }
}
