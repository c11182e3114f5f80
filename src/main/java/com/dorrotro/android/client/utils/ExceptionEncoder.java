package com.dorrotro.android.client.utils;

import android.util.Base64;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.asm.api.uaf.json.Extension;

/** Puts a failure into an ASM response extension, so the caller learns what went wrong. */
public final class ExceptionEncoder {
    public static final String EXCEPTION_EXTENSION_ID = "asm_exception";

    private ExceptionEncoder() {
    }

    /** An extension whose data (base64url) is the failure's class, outcome and message. */
    public static Extension createExceptionExtension(Throwable throwable) {
        StringBuilder text = new StringBuilder(throwable.getClass().getName());
        if (throwable instanceof AsmException) {
            text.append(" [").append(((AsmException) throwable).error()).append(']');
        }
        if (throwable.getMessage() != null) {
            text.append(": ").append(throwable.getMessage());
        }
        String data = Base64.encodeToString(text.toString().getBytes(Charsets.utf8Charset),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new Extension(EXCEPTION_EXTENSION_ID, data, false);
    }
}
