package com.dorrotro.android.client.asm.core;

import com.dorrotro.android.client.asm.sdk.IMatcher;

import java.util.List;

/** The key store side of an authenticator: keys, signatures and the user verification before them. */
public interface ICryptoLayer {

    /** What a user verification gives the authenticator kernel: the matcher's result and user id. */
    class OutParams extends IMatcher.MatcherOutParams {
        public OutParams(IMatcher.RESULT result, byte[] userID, List<IMatcher.Extension> extensions) {
            super(result, userID, extensions);
        }
    }
}
