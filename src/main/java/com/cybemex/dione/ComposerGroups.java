package com.cybemex.dione;

import androidx.compose.runtime.ComposerImpl;

public abstract class ComposerGroups {

    /**
     * Always returns false, after calling w and then z on the same composer.
     */
    public static boolean endGroupReturnFalse(final androidx.compose.runtime.Composer composer) {
        ((ComposerImpl) composer).w(false);
        android.support.v4.media.session.a_2.z((ComposerImpl) composer, true, false, false);
        return false;
    }
}
