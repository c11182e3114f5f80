package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

public abstract class ComposerGroups {

    /**
     * Always returns false, after calling w and then z on the same composer.
     */
    public static boolean endGroupReturnFalse(final androidx.compose.runtime.Composer composer) {
        ((ComposerImpl) composer).endReplaceableGroup();
        android.support.v4.media.session.a_2.z((ComposerImpl) composer, true, false, false);
        return false;
    }

    /**
     * Closes the replaceable group of the previous remembered value, opens the next with the key and
     * returns the value remembered in its first slot (Composer.Empty on the first composition); the
     * caller closes the group.
     */
    public static Object nextRememberedValue(final androidx.compose.runtime.Composer composer, final int key) {
        ((ComposerImpl) composer).endReplaceableGroup();
        ((ComposerImpl) composer).startReplaceableGroup(key);
        return ((ComposerImpl) composer).rememberedValue();
    }
}
