/*
 * Builds a box measure policy from an alignment and a min-constraints flag, then opens a
 * replaceable group on the composer under the caller's key before returning the policy.
 */
package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

public abstract class AlignedBox {

    public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(final androidx.compose.ui.Alignment alignment,
                                                                  final boolean propagateMinConstraints, final androidx.compose.runtime.Composer composer,
                                                                  final int changed, final int key) {
        // The composer must be a ComposerImpl, or the cast that follows throws.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.t_2.c(alignment, propagateMinConstraints, composer);
        ((ComposerImpl) composer).startReplaceableGroup(key);
        // The group opened above stays open; the caller ends it with a matching
        // endReplaceableGroup.
        return measurePolicy;

    }
}
