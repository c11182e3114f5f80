package com.dorrotro.android.client.asm.sdk;

import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Outcome;

import java.util.List;

/**
 * A matcher: the part of an authenticator that verifies the user (fingerprint, biometric prompt)
 * before a key is created or used. The authenticator kernel hands it {@link MatcherInParams} and
 * gets {@link MatcherOutParams} back, whose {@link RESULT} tells how the verification ended.
 */
public interface IMatcher {

    /** How a verification ended. */
    enum RESULT {
        SUCCESS,
        ERRORAUTH,
        CANCEL,
        SYSTEM_CANCELED,
        TIMEOUT,
        AUTHENTICATOR_UNAVAILABLE,
        USER_NOT_ENROLLED,
        USER_LOCKOUT,
        FALLBACK;

        /** The outcome an operation reports for a verification that ended with {@code result}. */
        public static Outcome fromResult(RESULT result) {
            if (result == null) {
                return Outcome.FAILURE;
            }
            switch (result) {
                case SUCCESS:
                    return Outcome.SUCCESS;
                case CANCEL:
                    return Outcome.CANCELED;
                case SYSTEM_CANCELED:
                    return Outcome.SYSTEM_CANCELED;
                case TIMEOUT:
                    return Outcome.TIMEOUT;
                case AUTHENTICATOR_UNAVAILABLE:
                    return Outcome.AUTHENTICATOR_UNAVAILABLE;
                case USER_NOT_ENROLLED:
                    return Outcome.USER_NOT_ENROLLED;
                case USER_LOCKOUT:
                    return Outcome.USER_LOCKOUT;
                case FALLBACK:
                    return Outcome.FALLBACK;
                case ERRORAUTH:
                default:
                    return Outcome.FAILURE;
            }
        }
    }

    /** Whether the user has enrolled what the matcher verifies. */
    enum EnrollState {
        ENROLLED,
        NOT_ENROLLED
    }

    /** An extension passed along with a request: an id and its data. */
    class Extension {
        public String id;
        public byte[] data;
        public boolean failIfUnknown;

        public Extension() {
        }

        public Extension(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }

        public String getId() {
            return id;
        }

        public byte[] getData() {
            return data;
        }
    }

    /** Supplies the current time, in milliseconds. */
    interface ITimeProvider {
        long getCurrentTime();
    }

    /**
     * Counts failed verifications: after {@code mMaxFalseAttempts} failures the matcher is locked
     * for {@code mLockoutPeriod} ms; failures further apart than {@code mProbationPeriod} ms start
     * counting again.
     */
    abstract class IAntiHammeringCallback {
        public ITimeProvider mTimeProvider;
        public int mMaxFalseAttempts = 5;
        public long mLockoutPeriod;
        public long mProbationPeriod;

        public abstract int getFailedCount();

        /** The time left in a lockout, 0 when not locked. */
        public abstract long getLockedState();

        /** Records a failure; true when it locked the matcher. */
        public abstract boolean incrementFailedCount();

        public abstract boolean resetFailedCount();
    }

    /** What the kernel hands a matcher for one verification. */
    class MatcherInParams {
        public Object m_CustomUI;
        public IAntiHammeringCallback m_AntiHammeringCallback;
        public byte[] m_FinalChallenge;
        public String m_TransText;
        public ActivityProxy m_CallerActivityProxy;
        public List<Extension> m_Extensions;

        public Object getCustomUI() {
            return m_CustomUI;
        }

        public IAntiHammeringCallback getAntiHammeringCallback() {
            return m_AntiHammeringCallback;
        }

        public byte[] getFinalChallenge() {
            return m_FinalChallenge;
        }

        /** The transaction text to confirm, or null when the request confirms none. */
        public String getTransText() {
            return m_TransText;
        }

        public ActivityProxy getCallerActivityProxy() {
            return m_CallerActivityProxy;
        }

        public List<Extension> getExtensions() {
            return m_Extensions;
        }
    }

    /** What a matcher returns: the result, the verified user's id and extensions. */
    class MatcherOutParams {
        public RESULT m_MatchResult;
        public byte[] m_UserID;
        public byte[] m_RawUVI;
        public List<Extension> m_Extensions;

        public MatcherOutParams() {
        }

        public MatcherOutParams(RESULT result, byte[] userID, List<Extension> extensions) {
            this.m_MatchResult = result;
            this.m_UserID = userID;
            this.m_Extensions = extensions;
        }

        public RESULT getMatchResult() {
            return m_MatchResult;
        }

        public byte[] getUserID() {
            return m_UserID;
        }

        public byte[] getRawUVI() {
            return m_RawUVI;
        }

        public List<Extension> getExtensions() {
            return m_Extensions;
        }
    }

    /** A request to change the matcher's settings. */
    class MatcherSettingsInParams {
    }

    /** The result of a settings request. */
    class MatcherSettingsOutParams {
        public RESULT m_Result;

        public MatcherSettingsOutParams(RESULT result) {
            this.m_Result = result;
        }

        public RESULT getResult() {
            return m_Result;
        }
    }

    /** The parameter classes a matcher works with. */
    class MatcherDefinedParamsClassList {
        public final Class<?> inParamsClass;
        public final Class<?> outParamsClass;
        public final Class<?> settingsInParamsClass;
        public final Class<?> settingsOutParamsClass;

        public MatcherDefinedParamsClassList(Class<?> inParamsClass,
                                             Class<?> outParamsClass,
                                             Class<?> settingsInParamsClass,
                                             Class<?> settingsOutParamsClass) {
            this.inParamsClass = inParamsClass;
            this.outParamsClass = outParamsClass;
            this.settingsInParamsClass = settingsInParamsClass;
            this.settingsOutParamsClass = settingsOutParamsClass;
        }
    }

    MatcherOutParams register(MatcherInParams inParams);

    MatcherOutParams authenticate(MatcherInParams inParams);

    MatcherSettingsOutParams settings(MatcherSettingsInParams inParams);

    void cancel();

    EnrollState isUserEnrolled() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    boolean isUserIDValid(byte[] userId);

    MatcherDefinedParamsClassList getMatcherDefinedParamsClassList();
}
