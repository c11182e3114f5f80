package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

public abstract class ColumnAligned {

    public static androidx.compose.ui.layout.p0_2 columnMeasurePolicy(final androidx.compose.ui.Alignment alignment,
                                                                     final androidx.compose.foundation.layout.m_2 verticalArrangement, final androidx.compose.runtime.Composer composer,
                                                                     final int changed, final int key) {
        // The policy is built from the arrangement first, then Z runs with the key, and the policy
        // is returned unchanged.
        androidx.compose.ui.layout.p0_2 measurePolicy = androidx.compose.foundation.layout.c0_2.a(verticalArrangement, androidx.compose.ui.c_2.m, composer);
        ((ComposerImpl) composer).Z(key);
        return measurePolicy;
    }
}
