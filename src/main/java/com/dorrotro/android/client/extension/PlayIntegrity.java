/*
 * Attaches a Play Integrity token to the extension list when the server asks for it or the config
 * requires it. start reads the server entry's preference and optional projectId, removes that
 * entry and sets extensionPending from the sendPlayIntegrity mode. finish then calls requestToken,
 * which blocks for up to five seconds waiting for the token callback and otherwise stores a fixed
 * string, and finish adds whatever token holds. storeToken and tokenSemaphore hand the token from
 * the success callback to the waiting thread. With no nonce generator, start returns at once and
 * nothing is ever added.
 */
package com.dorrotro.android.client.extension;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.MobileServicesAvailabilityChecker;
import com.pelvatix.homeapp.R;

import app.dispatch.TaskDispatcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import stringcodec.KeyTable;
import stringcodec.MaskSource;
import stringcodec.NoiseSource;
import stringcodec.OffsetSource;
import stringcodec.SaltSource;
import app.reflect.SeedGenerator;
import stringcodec.ShiftSource;
import stringcodec.StringDecoder;
import stringcodec.TweakSource;

public class PlayIntegrity implements IExtensionProcessor {

    /**
     * Preference values that count as a request; an entry with no preference counts as one too.
     */
    public static final String KEY_PREFERRED = "preferred";
    public static final String KEY_REQUIRED = "required";

    /**
     * Supplies the nonce for each token request; a null result ends the request with the error
     * token.
     */
    public interface INonceGenerator {
        String generateNonce();
    }

    public final Context context;
    /**
     * Set only by start and cleared only by finish.
     */
    public boolean extensionPending;
    /**
     * Starts with no permits, so tryAcquire waits until storeToken releases one; the fair flag
     * serves waiting threads in arrival order.
     */
    final public Semaphore tokenSemaphore = new Semaphore(0, true);
    /**
     * Written by the success callback and by every fallback path in requestToken; finish reads it
     * right after requestToken returns.
     */
    public String token = null;
    public final INonceGenerator nonceGenerator;
    /**
     * Null until start copies a projectId from the server data or requestToken reads the app
     * resource; once it is set, requestToken skips the resource lookup.
     */
    public Long projectNumber;

    public PlayIntegrity(Context ctx, INonceGenerator nonceGenerator) {

        context = ctx;
        extensionPending = false;
        this.nonceGenerator = nonceGenerator;
    }

    /**
     * Runs as the task's success callback; releasing after the write lets the thread that acquires
     * the permit see the new token.
     */
    public final void storeToken(IntegrityTokenResponse tokenResponse) {
        token = tokenResponse.token();
        tokenSemaphore.release();
    }

    /**
     * On every normal return, token holds either the service's token or a fixed string, used when
     * the library or Play services are unavailable, the nonce is null, or the wait times out or is
     * interrupted.
     */
    public final void requestToken() {
        try {
            // Tag for every log message in this method.
            String tag = StringDecoder.decode("", (short) (TweakSource.value() ^ 0x6b3b), (short) (TweakSource.value() ^ 0x11e7));

            // Reached only when start found no projectId in the server's data.
            if (projectNumber == null) {
                String targetClassName;
                {
                    // Derives the class name from the literal by shifting each character by a key
                    // and a position-dependent step.
                    short key = (short) (SaltSource.value() ^ 0x64b5);
                    short step = (short) (SaltSource.value() ^ 0x1c50);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CodecStep decoder = CodecStep.of(ch);
                        codes[index] = decoder.charOf(decoder.codeOf(ch) - (index * step ^ key));
                        index++;
                    }
                    targetClassName = new String(codes, 0, index);
                }
                try {
                    Class<?> targetClass = Class.forName(targetClassName);
                    String targetMethodName;
                    {
                        short key = (short) (MaskSource.value() ^ 0x129);
                        short step = (short) (MaskSource.value() ^ 0x72c2);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CodecStep decoder = CodecStep.of(ch);
                            codes[index] = decoder.charOf(decoder.codeOf(ch) - (KeyTable.keys[index % KeyTable.keys.length] ^ index * step + key));
                            index++;
                        }
                        targetMethodName = new String(codes, 0, index);
                    }
                    // The method is found by name on the resolved class and invoked on the
                    // context, and its result is used as Resources to read the configured project
                    // number.
                    Method method = targetClass.getMethod(targetMethodName, new Class[0]);
                    Object result;
                    try {
                        method.setAccessible(true);
                        result = method.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // A resource value that does not parse as a long goes to the
                    // NumberFormatException handler, which logs and leaves projectNumber null, so
                    // the request is sent without a cloud project number.
                    projectNumber = Long.parseLong(((Resources) result).getString(R.string.nnl_google_project_number));
                } catch (NumberFormatException e) {
                    short key = (short) (SeedGenerator.value() ^ 0xffffad4e);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CodecStep decoder = CodecStep.of(ch);
                        codes[index] = decoder.charOf(key + key + index + decoder.codeOf(ch));
                        index++;
                    }
                    Logger.e(tag, new String(codes, 0, index));
                }
            }

            // Checks for the integrity library before asking about Play services; without it, the
            // else branch stores the error token.
            final boolean mobileServicesEnabled = MobileServicesAvailabilityChecker.isPlayIntegrityLibraryAvailable(context);
            String errorToken;
            {
                short key = (short) (NoiseSource.value() ^ 0x71c8);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CodecStep decoder = CodecStep.of(ch);
                    codes[index] = decoder.charOf(decoder.codeOf(ch) - (key + key + index));
                    index++;
                }
                errorToken = new String(codes, 0, index);
            }

            if (mobileServicesEnabled) {
                GoogleApiAvailability api = GoogleApiAvailability.getInstance();

                final int availability = api.isGooglePlayServicesAvailable(context);

                // Only SUCCESS falls through to the token request; the listed unavailable states
                // log a warning and store a separate fixed token, and any other code is logged and
                // gets the error token.
                switch(availability) {
                    case ConnectionResult.SUCCESS:
                        break;
                    case ConnectionResult.SERVICE_DISABLED:
                    case ConnectionResult.SERVICE_INVALID:
                    case ConnectionResult.SERVICE_MISSING:
                    case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                    case ConnectionResult.API_UNAVAILABLE: {
                        {
                            short key = (short) (ShiftSource.value() ^ 0x61e6);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.next();
                                CodecStep decoder = CodecStep.of(ch);
                                codes[index] = decoder.charOf(decoder.codeOf(ch) - (key + key + key + index));
                                index++;
                            }
                            Logger.w(tag, new String(codes, 0, index));
                        }
                        {
                            short key = (short) (NoiseSource.value() ^ 0x60a5);
                            short step = (short) (NoiseSource.value() ^ 0x1ee1);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.next();
                                CodecStep decoder = CodecStep.of(ch);
                                codes[index] = decoder.charOf(key + index + decoder.codeOf(ch) - step);
                                index++;
                            }
                            token = new String(codes, 0, index);
                        }
                        // Returning here skips the nonce and the wait, so finish adds the token
                        // that was just set.
                        return;
                    }
                    default: {
                        short key = (short) (OffsetSource.value() ^ 0xffffd0f2);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CodecStep decoder = CodecStep.of(ch);
                            codes[index] = decoder.charOf(key + key + key + index + decoder.codeOf(ch));
                            index++;
                        }
                        String prefix = new String(codes, 0, index);
                        Logger.w(tag, prefix + availability);
                        token = errorToken;
                        return;
                    }
                }

                // A fresh nonce is taken for each request, after availability has been confirmed.
                String nonce = nonceGenerator.generateNonce();

                if ( null == nonce ) {
                    short key = (short) (OffsetSource.value() ^ 0xffffe255);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CodecStep decoder = CodecStep.of(ch);
                        codes[index] = decoder.charOf((key ^ index) + decoder.codeOf(ch));
                        index++;
                    }
                    Logger.e(tag, new String(codes, 0, index));
                    token = errorToken;
                    return;
                }

                IntegrityTokenRequest.Builder integrityTokenRequest = IntegrityTokenRequest.builder().setNonce(nonce);
                // Set only when start's projectId or the resource supplied a number; otherwise the
                // request carries just the nonce.
                if (projectNumber != null) {
                    integrityTokenRequest.setCloudProjectNumber(projectNumber);
                }

                // drop a permit left by a callback that came after an earlier timeout
                tokenSemaphore.drainPermits();
                IntegrityManager integrityManager = IntegrityManagerFactory.create(context);
                Task p = integrityManager.requestIntegrityToken(integrityTokenRequest.build());
                // The success callback stores the token and releases the permit; failures go to a
                // TaskDispatcher built around this processor.
                p.addOnSuccessListener(response -> storeToken((IntegrityTokenResponse) response));
                p.addOnFailureListener(new TaskDispatcher(25, this));

                // do not wait for more than 5 seconds
                try {
                    // A timeout does not cancel the task; a late success still writes token and
                    // leaves a permit, which the drain before the next request removes.
                    if (!tokenSemaphore.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                        short key = (short) (ShiftSource.value() ^ 0x1dde);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CodecStep decoder = CodecStep.of(ch);
                            codes[index] = decoder.charOf(decoder.codeOf(ch) - (key ^ index));
                            index++;
                        }
                        Logger.e(tag, new String(codes, 0, index));
                        token = errorToken;
                    }
                } catch (InterruptedException e) {
                    // Interruption also falls back to the error token, after logging the
                    // exception.
                    short key = (short) (OffsetSource.value() ^ 0xffffbff9);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CodecStep decoder = CodecStep.of(ch);
                        codes[index] = decoder.charOf(decoder.codeOf(ch) - (KeyTable.keys[index % KeyTable.keys.length] ^ key + index));
                        index++;
                    }
                    Logger.e(tag, new String(codes, 0, index), e);
                    token = errorToken;
                }
            } else {
                // The library check failed, so the error token is stored before logging.
                token = errorToken;
                short key = (short) (MaskSource.value() ^ 0x6626);
                short step = (short) (MaskSource.value() ^ 0x2039);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CodecStep decoder = CodecStep.of(ch);
                    int code = decoder.codeOf(ch);
                    codes[index] = decoder.charOf((KeyTable.keys[index % KeyTable.keys.length] ^ key + key + index * step) + code);
                    index++;
                }
                Logger.e(tag, new String(codes, 0, index));
            }
        } catch (Throwable undeclared) {
            // Any failure, including those from the reflective lookups above, leaves this method
            // as the original Throwable.
            throw rethrow(undeclared);
        }
    }


    @Override
    public void finish(IExtensionList extensionList, HashMap<ExtProcParamKey, String> para) {
        // requestToken blocks the calling thread for up to five seconds.
        if (extensionPending) {
            requestToken();
            // Adds the token under the ID that start removed; clearing the flag means a second
            // finish adds nothing.
            extensionList.addExtension(ExtensionManager.PLAY_INTEGRITY_EXT_ID, token, false);
            extensionPending = false;
        }
    }

    @Override
    public void start(IExtensionList extensionList, HashMap<ExtProcParamKey, String> para, ActivityProxy activityProxy) {
        // ExtensionLoader builds this processor with a null generator, so in that setup start
        // always returns here.
        if ( nonceGenerator == null ) {
            // Play Integrity nonce generation is not enabled
            return;
        }

        boolean extensionRequested = false;
        String extensionPreference = null;

        IExtension extension = extensionList.getExtension(ExtensionManager.PLAY_INTEGRITY_EXT_ID);

        if (extension != null) {
            // The entry data must be a JSON object; if it holds a nested data object, projectId is
            // read from there, otherwise from the top level, and a non-numeric projectId throws
            // NumberFormatException.
            JsonObject obj = (new Gson()).fromJson(extension.getData(), JsonObject.class);
            if (obj.has("preference")) {
                extensionPreference = obj.get("preference").getAsString();
            }

            if (obj.has("data")) {
                obj = obj.get("data").getAsJsonObject();
            }

            if (obj != null) {
                if (obj.has("projectId")) {
                    projectNumber = Long.parseLong(obj.get("projectId").getAsString());
                }
            }

            // For example, a preference of "required" or no preference at all counts as a request,
            // while any other value, such as "optional", does not.
            if (extensionPreference == null ||
                    extensionPreference.equals(KEY_REQUIRED) ||
                    extensionPreference.equals(KEY_PREFERRED)) {
                extensionRequested = true;
            }
        }

        // Removed in every case, so the server's request entry is not passed on; finish adds the
        // token entry in its place only when pending.
        extensionList.removeExtension(ExtensionManager.PLAY_INTEGRITY_EXT_ID);

        final String extOpType = para.get(IExtensionProcessor.ExtProcParamKey.EXT_OP_TYPE);

        // always and silently behave the same here, requested depends on the server's entry, and
        // never only logs when the server asked.
        switch (ExtensionConfigHelper.getConfigExtensionMode(
                context, AppSDKConfig.Key.sendPlayIntegrity.name(), extOpType)) {
            case always:
            case silently:
                extensionPending = true;
                break;
            case requested:
                if (extensionRequested)
                    extensionPending = true;
                break;
            case never:
                if (extensionRequested)
                    Logger.i("PlayIntegrity", "Play Integrity extension processing disabled");
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original Throwable is thrown unchanged, checked
        // or not.
        throw (T) thrown;
    }
}
