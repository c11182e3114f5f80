package com.dorrotro.android.client.asm.api.uaf;

import com.dorrotro.android.client.utils.ActivityProxy;

/**
 * UAF ASM API
 */
public interface IUafAsmApi {

    /**
     * Process the protocol message
     *
     * @param message     the message in JsonObject format
     * @param activity    the current activity
     * @param callerAppId calling URl
     * @return the output message in JsonObject format
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchMethodException
     */
    String process(final String message, final ActivityProxy activity, final String callerAppId) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
