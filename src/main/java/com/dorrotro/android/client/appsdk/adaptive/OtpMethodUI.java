/*
 * Drives the one-time-code step of adaptive authentication, turning the server's offered methods,
 * the user's identifier and code, and the server's replies into IOtpLiveData calls and
 * onUICompleted submissions. getInitDataUI picks email, SMS or either, then processIdentifier
 * validates an identifier and stores pendingMethod, which processConfirmIdentifier, resendCode,
 * processCode and cancel later submit. getUpdateDataUI maps each returned state and error code to
 * a prompt, a restart or an end, keeping an error in status until the next prompt shows it.
 * setLiveData must be called before any of these, and several ending paths unregister the instance
 * from OperationResultListener.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk_plus.IOperationResultListener;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import decoding.AltKeySource;
import decoding.KeySource;
import decoding.NameDecoder;
import decoding.StringDecoder;

public class OtpMethodUI extends MethodUI implements IOperationResultListener {
    public static final String EMAIL_METHOD_TYPE = "Email OTP";
    public static final String EMAIL_METHOD_NAME = "OTP Using Email";
    public static final String SMS_METHOD_TYPE = "";
    public static final String SMS_METHOD_NAME = "OTP Using SMS";

    public final Context context;

    /**
     * Method built from an accepted identifier and used as the template for confirmation, resend,
     * code entry and cancel; null until an identifier passes, and reset to null after a failure
     * that is not about the code, which makes getInitDataUI start again from identifier entry.
     */
    public AdaptiveMethod pendingMethod = null;
    public IOtpLiveData liveData;

    public IOtpLiveData.OtpMethodType methodType;
    /**
     * Error waiting to be shown with the next identifier or code prompt; whichever prompt shows it
     * resets it to SUCCESS.
     */
    public OtpStatus status = OtpStatus.SUCCESS;

    /**
     * Keeps the Context returned by a reflectively invoked no-argument method on the given
     * context, then registers this instance with OperationResultListener so session updates reach
     * onSessionDataUpdated.
     */
    public OtpMethodUI(Context context) {
        try {
            // The context to keep is obtained through reflection; class and method names are stored encoded.
            Class<?> contextClass = Class.forName(StringDecoder.decode("",
                    (short) (KeySource.get() ^ 0x17b9)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method method = contextClass.getMethod(NameDecoder.decode("",
                    (short) (AltKeySource.get() ^ 0x3ccf)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the invoked method's own exception so callers see it instead of the
                // reflection wrapper.
                throw e.getCause();
            }
            this.context = (Context) result;
            OperationResultListener.addInstance(this);
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Classifies the identifier, checks it against the method type chosen in getInitDataUI, and
     * either re-prompts with an error or stores pendingMethod and asks the user to confirm. The
     * phone pattern needs a plus and 6 to 14 digits, so "+1234" can never be typed SMS and is
     * rejected with INVALID_PHONE when only SMS is offered.
     */
    public void processIdentifier(String identifier) {
        String type = identifier.matches("") && !identifier.contains(".@") ? EMAIL_METHOD_TYPE :
                identifier.matches("^\\+[0-9]{6,14}$") ? SMS_METHOD_TYPE : null;

        IOtpLiveData.OtpMethodType identifierType = EMAIL_METHOD_TYPE.equals(type) ? IOtpLiveData.OtpMethodType.EMAIL :
                SMS_METHOD_TYPE.equals(type) ? IOtpLiveData.OtpMethodType.SMS : null;

        OtpStatus identifierStatus = OtpStatus.SUCCESS;
        // methodType must already be set by getInitDataUI; switching on null throws a
        // NullPointerException.
        switch (methodType) {
            // With both kinds offered, only an identifier matching neither pattern is rejected.
            case SMS_EMAIL:
                if (type == null) {
                    identifierStatus = OtpStatus.INVALID_PHONE_OR_EMAIL;
                }
                break;
            case SMS:
                if (!IOtpLiveData.OtpMethodType.SMS.equals(identifierType)) {
                    identifierStatus = OtpStatus.INVALID_PHONE;
                }
                break;
            case EMAIL:
                if (!IOtpLiveData.OtpMethodType.EMAIL.equals(identifierType)) {
                    identifierStatus = OtpStatus.INVALID_EMAIL;
                }
                break;
        }

        // On rejection nothing is stored and the user is asked for an identifier again, together
        // with the error.
        if (identifierStatus != OtpStatus.SUCCESS) {
            this.liveData.onGetIdentifier(mOperationType, this.methodType, identifierStatus);
            return;
        }

        // Any accepted type other than the email type is given the SMS display name.
        if (type.equals(EMAIL_METHOD_TYPE)) {
            this.pendingMethod = new AdaptiveMethod(type, EMAIL_METHOD_NAME);
        } else {
            this.pendingMethod = new AdaptiveMethod(type, SMS_METHOD_NAME);
        }
        // The identifier travels in the method's data under "identifier", the same key
        // getInitDataUI reads back.
        this.pendingMethod.data = new JsonObject();
        this.pendingMethod.data.addProperty("identifier", identifier);
        this.liveData.onConfirmIdentifier(identifierType, identifier);
    }

    /**
     * Submits the code as an update on a copy of pendingMethod whose data is replaced by a fresh
     * object holding only the code; pendingMethod must be non-null, so an identifier must have
     * been accepted first.
     */
    public void processCode(String code) {
        AdaptiveMethod method = this.pendingMethod.clone();
        method.data = new JsonObject();
        method.data.addProperty("", code);
        onUICompleted(method, IMethodUI.OperationState.OP_UPDATE);
    }

    public void cancel() {
        // Unregisters before reporting the cancellation, so no later session update reaches this
        // instance.
        OperationResultListener.removeInstance(this);
        onUICompleted(this.pendingMethod, IMethodUI.OperationState.OP_CANCEL);
    }


    /**
     * Same submission as confirming the identifier: pendingMethod is sent again with OP_INIT.
     */
    public void resendCode() {
        onUICompleted(this.pendingMethod, IMethodUI.OperationState.OP_INIT);
    }

    public void processConfirmIdentifier() {
        onUICompleted(this.pendingMethod, IMethodUI.OperationState.OP_INIT);
    }

    @Override
    public void getInitDataUI(List<AdaptiveMethod> methods) {
        if (this.pendingMethod == null) {
            this.methodType = methods.size() == 1 ? methods.get(0).type.equals(EMAIL_METHOD_TYPE)
                    ? IOtpLiveData.OtpMethodType.EMAIL : IOtpLiveData.OtpMethodType.SMS
                    : IOtpLiveData.OtpMethodType.SMS_EMAIL;

            // An identifier carried in the first method's data is validated directly, but a
            // pending error skips it so the user sees that error and can enter another identifier.
            if (methods.get(0).data != null && methods.get(0).data.has("identifier") &&
                    this.status == OtpStatus.SUCCESS) {
                this.processIdentifier(methods.get(0).data.get("identifier").getAsString());
            } else {
                this.liveData.onGetIdentifier(mOperationType, this.methodType, this.status);
                // The error has now been shown with the prompt, so it is cleared.
                this.status = OtpStatus.SUCCESS;
            }
        } else {
            this.onUICompleted(this.pendingMethod.clone(), IMethodUI.OperationState.OP_INIT);
        }
    }

    @Override
    public void getUpdateDataUI(AdaptiveMethod method) {
        ArrayList<AdaptiveMethod> list = new ArrayList<>();
        list.add(method);
        // Anti-hammering state is looked up for this single method and is only consulted for
        // METHOD_NOT_REGISTERED.
        AdaptiveAntiHammering antiHammering = AdaptiveAntiHammering.getInstance(this.context, list);

        switch (method.state) {
            case "FAILED":
                // Error codes not listed leave status unchanged and continue to the restart below;
                // errorCode must be non-null here or the string switch throws.
                switch (method.errorCode) {
                    case "MOBILE_NUMBER_VALIDATION_ERROR":
                        this.status = OtpStatus.INVALID_PHONE;
                        break;
                    case "EMAIL_OTP_SEND_ERROR":
                        // An email send failure ends the method with a cancel; the check below
                        // then skips the extra OP_INIT submission.
                        OperationResultListener.removeInstance(this);
                        this.onUICompleted(method, IMethodUI.OperationState.OP_CANCEL);
                        break;
                    case "SMS_OTP_SEND_ERROR":
                        this.status = OtpStatus.INVALID_PHONE;
                        break;
                    case "OTP_INVALID_ERROR":
                        this.status = OtpStatus.INVALID_OTP;
                        break;
                    case "OTP_MISSING_ERROR":
                        this.status = OtpStatus.INVALID_OTP;
                        break;
                    case "OTP_EXPIRATION_ERROR":
                        this.status = OtpStatus.METHOD_EXPIRED;
                        break;
                    case "METHOD_NOT_REGISTERED":
                        // A type that is already locked, or a failure that makes
                        // incrementFailedCount return true, ends the flow as locked with no method
                        // attached.
                        if (antiHammering.getLockedState(method.type) > 0 || antiHammering.incrementFailedCount(method.type)) {
                            this.liveData.onFinish(OtpStatus.METHOD_LOCKED);
                            OperationResultListener.removeInstance(this);
                            this.onUICompleted(null, IMethodUI.OperationState.OP_LOCKED);
                            return;
                        }
                        this.status = method.type.equals(EMAIL_METHOD_TYPE) ? OtpStatus.EMAIL_DOES_NOT_EXIST
                                : OtpStatus.PHONE_DOES_NOT_EXIST;
                        break;
                    case "METHOD_ALREADY_SETUP":
                        this.status = method.type.equals(EMAIL_METHOD_TYPE) ? OtpStatus.EMAIL_ALREADY_EXISTS
                                : OtpStatus.PHONE_ALREADY_EXISTS;
                        break;
                }

                // A wrong or expired code asks the user for the code again
                if (OtpStatus.INVALID_OTP.equals(this.status) || OtpStatus.METHOD_EXPIRED.equals(this.status)) {
                    this.liveData.onGetCode(this.status);
                    this.status = OtpStatus.SUCCESS;
                    break;
                }

                // Other failures drop pendingMethod and restart with OP_INIT. For example
                // SMS_OTP_SEND_ERROR sets INVALID_PHONE, and the next getInitDataUI sees the
                // non-SUCCESS status and prompts for a new identifier showing that error.
                this.pendingMethod = null;
                if (!method.errorCode.equals("EMAIL_OTP_SEND_ERROR")) {
                    this.onUICompleted(method, IMethodUI.OperationState.OP_INIT);
                }
                break;
            case "LOCKED":
                // A locked method ends the UI with METHOD_LOCKED and unregisters before
                // completing.
                this.liveData.onFinish(OtpStatus.METHOD_LOCKED);
                OperationResultListener.removeInstance(this);
                this.onUICompleted(method, IMethodUI.OperationState.OP_LOCKED);
                break;
            case "AWAITING_USER_ACTION":
                // The code prompt shows any pending error, such as one left by a resend, and then
                // clears it.
                this.liveData.onGetCode(this.status);
                this.status = OtpStatus.SUCCESS;
                break;
            case "SUCCEEDED":
                // The UI is told of success before the operation is completed with OP_SUCCESS.
                this.liveData.onFinish(OtpStatus.SUCCESS);
                this.onUICompleted(method, IMethodUI.OperationState.OP_SUCCESS);
                break;
            default:
                // Any other state resubmits the returned method with OP_INIT.
                this.onUICompleted(method, IMethodUI.OperationState.OP_INIT);
                break;
        }
    }

    @Override
    public void onComplete(OperationResultListener.ListenerOperationType operationType, OperationData operationData,
                           HashMap<String, String> extraData) {
    }

    @Override
    public void onFailure(OperationResultListener.ListenerOperationType operationType, RuntimeException error,
                          HashMap<String, String> extraData) {
    }

    @Override
    public void onSessionDataUpdated(SessionData sessionData) {
        // A null session ends the flow with SESSION_EXPIRED after unregistering; non-null updates
        // are ignored.
        if (sessionData == null) {
            OperationResultListener.removeInstance(this);
            this.liveData.onFinish(OtpStatus.SESSION_EXPIRED);
        }
    }

    @Override
    public void finish(AdaptiveMethod adaptiveMethod) {
        // Unregisters, then closes the UI as successful.
        OperationResultListener.removeInstance(this);
        this.liveData.onFinish(OtpStatus.SUCCESS);
    }

    /**
     * Each status pairs a string resource id with a UiConfig key for its message; SUCCESS has id 0
     * and no key, so it yields an empty message.
     */
    public enum OtpStatus {
        SUCCESS(0, ""),
        INVALID_PHONE_OR_EMAIL(R.string.nnl_appsdk_adaptive_otp_error_invalid_identifier, "otp_view_invalid_phone_or_email"),
        INVALID_EMAIL(R.string.nnl_appsdk_adaptive_otp_error_invalid_email, "otp_view_invalid_email"),
        INVALID_PHONE(R.string.nnl_appsdk_adaptive_otp_error_invalid_phone, "otp_view_invalid_phone"),
        INVALID_OTP(R.string.nnl_appsdk_adaptive_otp_error_invalid_otp, "otp_view_invalid_otp"),
        EMAIL_DOES_NOT_EXIST(R.string.nnl_appsdk_adaptive_otp_error_email_not_exists, "otp_view_email_does_not_exist"),
        PHONE_DOES_NOT_EXIST(R.string.nnl_appsdk_adaptive_otp_error_phone_not_exists, "otp_view_phone_does_not_exist"),
        EMAIL_ALREADY_EXISTS(R.string.nnl_appsdk_adaptive_otp_error_email_already_exists, "otp_view_email_already_exists"),
        PHONE_ALREADY_EXISTS(R.string.nnl_appsdk_adaptive_otp_error_phone_already_exists, "otp_view_phone_already_exists"),
        METHOD_LOCKED(R.string.nnl_appsdk_adaptive_otp_error_method_locked, "otp_view_method_locked"),
        METHOD_EXPIRED(R.string.nnl_appsdk_adaptive_otp_error_expired, "otp_view_method_expired"),
        SESSION_EXPIRED(R.string.nnl_appsdk_adaptive_otp_error_session_expired, "otp_view_session_expired");

        public final int messageId;
        public final String messageKey;

        private OtpStatus(int messageId, String messageKey) {
            this.messageId = messageId;
            this.messageKey = messageKey;
        }

        public String getLocalizedMessage(Context context) {
            if (this.messageId == 0) {
                return "";
            }
            // Looks up messageKey in the OTP view level of the UI config, passing messageId as the
            // resource to use with it.
            return UiConfig.getText(context, UIConfigTags.LEVELS_OTP_VIEW, this.messageKey, this.messageId);
        }
    }

    /**
     * Must be set before getInitDataUI or any other flow method, since every prompt and result
     * goes through liveData.
     */
    public void setLiveData(IOtpLiveData liveData) {
        this.liveData = liveData;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates as it is; the RuntimeException
        // return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
