package com.dorrotro.android.client.asm.authui.fps;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.util.Base64;

import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherInParams;
import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherOutParams;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.asm.sdk.ProtocolType;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.security.Signature;

import app.dialogs.AuthResultHolder;
import app.dialogs.FingerprintMatcherCallback;

import app.reflect.CodecStep;
import app.reflect.MersenneTwister;
import app.reflect.RandomSource;
import app.reflect.SeedGenerator;
import app.reflect.CharCursor;
import app.reflect.Util;

/**
 * Implements the logic regarding {@link KSMatcherInParams},{@link KSMatcherOutParams} to call {@link FpActivity}.<br/>
 * Based on the received parameters the right call is made and the correct parameters are sent to {@link FpActivity}.
 */
@TargetApi(23)
public class FpMatcher implements  IMatcher{

    public static final int FINGERPRINT_ERROR_LOCKOUT_PERMANENT   = 9;

    public AuthResultHolder mLastResult; // holds returned value from Activity
    public final Context mContext; // set only on create

    public FpMatcher(Context appContext, ProtocolType prot) {
        this.mContext = appContext;
    }

    @Override
    public void cancel(){
    }


    /**
     * @return ENROLLED if fingerprint hardware is present and fingerprints are enrolled
     */
    @Override
    public EnrollState isUserEnrolled() {
        try {
            Context context = mContext;
            short key1 = (short) (MersenneTwister.seed() ^ 0x3052);
            short key2 = (short) (MersenneTwister.seed() ^ 0x5374);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CodecStep codec = CodecStep.of(ch);
                chars[i] = codec.fromValue(key1 + i + codec.toValue(ch) - key2);
                i++;
            }
            Class<?> contextClass = Class.forName(new String(chars, 0, i));
            Class<?>[] paramTypes = new Class<?>[1];
            short key3 = (short) (SeedGenerator.seed() ^ 0xffffd457);
            int[] chars1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int i1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.next();
                CodecStep codec = CodecStep.of(ch);
                chars1[i1] = codec.fromValue((key3 ^ i1) + codec.toValue(ch));
                i1++;
            }
            paramTypes[0] = Class.forName(new String(chars1, 0, i1));
            Object[] args = {FingerprintManager.class};
            // Obtains the FingerprintManager through a reflective call on the context
            Method method = contextClass.getMethod(Util.decode("",
                    (short) (RandomSource.seed() ^ 0x1437)), paramTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            FingerprintManager fingerprintManager = (FingerprintManager) result;
            return fingerprintManager.isHardwareDetected()&&fingerprintManager.hasEnrolledFingerprints()?EnrollState.ENROLLED:EnrollState.NOT_ENROLLED;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isUserIDValid(byte[] userId) {return true;}


    /**
     * Launches the fingerprint UI so that the authentication assertion is signed with the
     * signature object taken from the KSMatcherInParams.
     *
     * @param inParams must be KSMatcherInParams
     * @return KSMatcherOutParams holding the signature and the match result, or null if no fingerprint is enrolled
     */
    @Override
    public MatcherOutParams authenticate(MatcherInParams inParams) {

        if (isUserEnrolled()!=EnrollState.ENROLLED) {
            Logger.e("FpMatcher","Fingerprint not enrolled");
            return null;
        }
        if (inParams == null||((KSMatcherInParams) inParams).getSignatureObject()==null) {
            throw new InvalidParameterException("Invalid KeyMatcherInparams");
        }

        launchFingerprint(FpActivity.FPS_ACTION.AUTHENTICATE.ordinal(), inParams);

        Signature sign = null;

        if(RESULT.SUCCESS == mLastResult.result) {
            sign = mLastResult.cryptoObject.getSignature();
        } else {
            Logger.e("FpMatcher","Perform Fp Authentication failed");
        }

            return new KSMatcherOutParams.KSMatcherOutParamsBuilder().setAuthSignature(sign).setMatchResult(mLastResult.result).createKSMatcherOutParams(mContext);
    }

    /**
     *
     * @param inParams must be KSMatcherInParams
     * @return KSMatcherOutParams holding the signature and the match result, or null on failure
     */
    @Override
    public MatcherOutParams register(MatcherInParams inParams) {
        KSMatcherOutParams outParams = null;
        try {
            /*
             Launches the fingerprint UI to create the protected key
             using inParams.signatureObject.
            */

            Logger.i("FpMatcher", "Creating Protected Key");


            if (inParams == null||((KSMatcherInParams) inParams).getSignatureObject()==null) {
                throw new InvalidParameterException("Invalid KeyMatcherInparams");
            }

            launchFingerprint(FpActivity.FPS_ACTION.REGISTER.ordinal(), inParams);

            Signature sign = null;

            if(RESULT.SUCCESS == mLastResult.result) {
                sign = mLastResult.cryptoObject.getSignature();
            } else {
                Logger.e("FpMatcher","Perform Fp Authentication failed");
            }

            outParams = new KSMatcherOutParams.KSMatcherOutParamsBuilder().setAuthSignature(sign).setMatchResult(mLastResult.result).createKSMatcherOutParams(mContext);
        } catch (RuntimeException e) {
            Logger.e("FpMatcher","Key Generation failed", e);
        }
        return outParams;
    }


    @Override
    public MatcherSettingsOutParams settings(MatcherSettingsInParams inParams) {
        return new MatcherSettingsOutParams(RESULT.ERRORAUTH);
    }



    @Override
    public MatcherDefinedParamsClassList getMatcherDefinedParamsClassList() {
        return new MatcherDefinedParamsClassList(KSMatcherInParams.class, KSMatcherOutParams.class,
                MatcherSettingsInParams.class, MatcherSettingsOutParams.class );
    }

    /**
     * Main entry point for Fps.<br/>
     * Method prepares {@link FingerprintManager} and Crypto objects.<br/>
     * Parameters for {@link FpActivity} are set and lunched for result.
     * @param msg ordinal of the {@link FpActivity.FPS_ACTION} to perform
     * @param matcherInParams must be KSMatcherInParams
     */
    public final void launchFingerprint(int msg, MatcherInParams matcherInParams) {
        if(!matcherInParams.getCallerActivityProxy().hasActivity())
            throw new IllegalArgumentException("Caller Activity is required for openning Fingerprint UI");

        FingerprintMatcherCallback fingerprintCallback = new FingerprintMatcherCallback();
        fingerprintCallback.lockedOut = false;


            FingerprintManager mFingerprintManager = mContext.getSystemService(FingerprintManager.class);

           try {
               mFingerprintManager.authenticate(null, null, 0, fingerprintCallback, null);
           } catch (SecurityException e){
               Logger.e("FpMatcher", "mFingerprintManager.authenticate failed with an exception", e);
           }

            AuthResultHolder result = new AuthResultHolder();

            result.result = RESULT.ERRORAUTH;

        /*
         * Extracting parameters
         */
        KSMatcherInParams inParams = (KSMatcherInParams)matcherInParams;
        fingerprintCallback.signature = inParams.getSignatureObject();
        // getting transaction text
        String transText = inParams.getTransText();

        if (fingerprintCallback.signature == null) {
            Logger.e("FpMatcher", "Missing input parameters");
            result = null;
        } else {
            /*
             * Creating intent to lunch
             */
            Intent fpActivityIntent = matcherInParams.getCallerActivityProxy().createIntent(FpActivity.class);
            fpActivityIntent.putExtra("FPS_ACTION", msg);
            fpActivityIntent.putExtra("TRANS_TEXT", transText);

            /*
             * Checking extensions.
             */
            if(matcherInParams.getExtensions() != null) {
                for (Extension e : matcherInParams.getExtensions()) {
                    switch (e.id) {
                        case "dorrotro.prompt":
                            fpActivityIntent.putExtra("KEY_PROMPT_TEXT", new String(Base64.decode(e.data,Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
                            break;
                        case "dorrotro.fallback":
                            fpActivityIntent.putExtra("KEY_FALLBACK_TEXT", new String(Base64.decode(e.data,Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
                            break;
                        case "dorrotro.showWhenLocked":
                            fpActivityIntent.putExtra("KEY_SHOW_WHEN_LOCKED", true);
                            break;
                        default:
                            break;
                    }
                }
            }
            /*
             * End of intent completion
             */
            Logger.i("FpMatcher", "performFPSAuthenticator: Starting signing operation");
            /*
             * Check if user has enrolled
             */
            if(isUserEnrolled()==EnrollState.NOT_ENROLLED){
                result.result = RESULT.USER_NOT_ENROLLED;
            } else{
                /*
                 * Launching the intent and waiting for result.
                 */
                AuthResultHolder activityResult = (AuthResultHolder) matcherInParams.getCallerActivityProxy().startActivityForResult(fpActivityIntent, fingerprintCallback);
                if (activityResult != null) {
                    result = activityResult; // without one the activity was closed: keep ERRORAUTH
                }

                if(result==null || RESULT.SUCCESS!=result.result || result.cryptoObject ==null) {
                    Logger.e("FpMatcher", "performFPSAuthenticator: Fp Authenticate operation failed");
                }
            }
        }
        mLastResult = result;
    }

    // Rethrows checked exceptions from reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
