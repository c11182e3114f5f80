package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

public abstract class RememberedValues {

    // Closes the current group, opens the next one under the given key and reads its slot value.
    public static Object nextGroupValue(final androidx.compose.runtime.Composer composer, final int key) {
        ((ComposerImpl) composer).endReplaceableGroup();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceableGroup(key);
        // The value comes back exactly as read; null is neither checked nor replaced.
        return impl.rememberedValue();
    }
}
