/*
 * Maps adaptive method type strings to their UI objects and UI text. createMethodUI builds the
 * screen for "SMS OTP", "Email OTP", "FIDO OOB Auth" or "FIDO Auth", and isSupported accepts the
 * same four types. Titles and icons for "FIDO Auth" can come from a policy entry in the UI config;
 * otherwise titles are built from an operation prefix and a per-type text. getGroups offers email
 * and SMS OTP as one group of alternatives.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefaultMethodUIFactory extends MethodUIFactory {

    public DefaultMethodUIFactory() {
    }

    @Override
    public IMethodUI createMethodUI(Activity activity, String methodType,
                                     HashMap<String, String> options) {
        // Looks up the proxy for the activity and delegates, so both overloads build the same UI.
        return createMethodUI(ActivityProxy.find(activity), methodType, options);
    }

    @Override
    public IMethodUI createMethodUI(ActivityProxy activityProxy, String methodType,
                                     HashMap<String, String> options) {
        Context context = activityProxy.getApplicationContext();

        // Switching on a null String throws NullPointerException, so methodType must be non-null.
        // Any type without a case here is rejected with AppSDKException.
        switch (methodType) {
    	    case "SMS OTP":
    	    case "Email OTP":
                // Both OTP types share one UI class. Its live data gets the proxy and the UI
                // itself, so updates can reach the screen.
                OtpMethodUI otpUI = new OtpMethodUI(context);
                otpUI.setLiveData(new DefaultOtpLiveData(activityProxy, otpUI));
                return otpUI;
    	    case "FIDO OOB Auth":
                FidoOOBAuthMethodUI oobUI = new FidoOOBAuthMethodUI(context, options);
                oobUI.setLiveData(new DefaultOobLiveData(activityProxy, oobUI));
                return oobUI;
    	    case "FIDO Auth":
                return new FidoAuthMethodUI(activityProxy, options);
    	    default:
                throw new AppSDKException(ResultType.FAILURE, "MethodType not supported");
        }
    }

    @Override
    public String getIcon(String methodType, String policyName, Context context ) {
        JsonObject policyJson = findPolicyJson(context, methodType, policyName);
        // Null when there is no policy entry or the entry has no "icon", so callers must allow for
        // a missing icon.
        if (policyJson != null && policyJson.has("icon")) {
            return policyJson.get("icon").getAsString();
        }
        return null;
    }

    /**
     * A policy lookup happens only for "FIDO Auth" with a non-null policy name and an available UI
     * config. It searches up from "policyMap" for the policy name; any other case returns null.
     */
    public static JsonObject findPolicyJson(Context context, String methodType, String policyName) {
        JsonObject policyJson = null;
        if (methodType.equals("FIDO Auth") && policyName != null &&
            UiConfig.getJsonWrapper(context) != null) {
            JsonElement element = UiConfig.getJsonWrapper(context)
                                 .searchUp("policyMap", policyName);
            if (element != null) {
                policyJson = element.getAsJsonObject();
            }
        }
        return policyJson;
    }

    @Override
    public String getTitle(String methodType, String policyName, MethodUIFactory.Operation operation, Context context) {
        JsonObject policyJson = findPolicyJson(context, methodType, policyName);
        if (policyJson != null && policyJson.has("title")) {
            return policyJson.get("title").getAsString();
        }
        // Without a policy title, falls back to the per-type title for the operation.
        return getTitle(methodType, operation, context);
    }

    @Override
    public String getTitle(String methodType, MethodUIFactory.Operation operation, Context context) {
        List<String> uiTag = UIConfigTags.LEVELS_SIGN_IN_VIEW;
        String prefix = null;
        String title = null;
        // Auth and Trans pick a prefix from the methods view and keep the sign-in tag. Reg
        // switches to the suggest-registration view and sets no prefix.
        switch (operation) {
            case Auth: prefix = UiConfig.getText(context,
                    UIConfigTags.LEVELS_METHODS_VIEW,
                    "method_sign_in_title_prefix",
                    R.string.nnl_appsdk_adaptive_auth_title_prefix);
                break;
            case Trans: prefix = UiConfig.getText(context,
                    UIConfigTags.LEVELS_METHODS_VIEW,
                    "method_transaction_title_prefix",
                    R.string.nnl_appsdk_adaptive_trans_title_prefix);
                break;
            case Reg:
                uiTag = UIConfigTags.LEVELS_SUGGEST_REG_VIEW;
                break;
        }
        // A type not listed here, including any unknown string, leaves title null.
        switch (methodType) {
            case "SMS OTP":
                title = UiConfig.getText(context, uiTag, "method_title_sms", R.string.nnl_appsdk_adaptive_sms);
                break;
            case "Email OTP":
                title = UiConfig.getText(context, uiTag, "method_title_email", R.string.nnl_appsdk_adaptive_email);
                break;
            case "Email OTP|SMS OTP":
                title = UiConfig.getText(context, uiTag, "method_title_email_or_sms", R.string.nnl_appsdk_adaptive_email_sms);
                break;
            case "FIDO Auth":
                title = UiConfig.getText(context, uiTag, "method_title_fido", R.string.nnl_appsdk_adaptive_fido_auth);
                break;
            case "FIDO OOB Auth":
                title = UiConfig.getText(context, uiTag, "method_title_mobile_device", R.string.nnl_appsdk_adaptive_oob);
                break;
        }

        if (prefix != null && !prefix.isEmpty()) {
            // The title is filled into the prefix's {0} placeholder. For example, a prefix of
            // "Sign in with {0}" and a title of "SMS" give "Sign in with SMS". A missing title
            // becomes "".
            return MessageFormat.format(prefix, (title == null ? "" : title));
        }
        return title;
    }

    @Override
    public String getInstructions(String methodType, Context context) {
        String instruction = null;
        // Only the two OTP types have instructions. Any other type throws IllegalArgumentException
        // rather than returning null.
        switch (methodType) {
            case "SMS OTP":
                instruction =
                    UiConfig.getText(context, UIConfigTags.LEVELS_ADAPTIVE_VIEW,
                        "register_phone_title",
                        R.string.nnl_appsdk_adaptive_phone_instruction);
            break;
            case "Email OTP":
                instruction =
                    UiConfig.getText(context, UIConfigTags.LEVELS_ADAPTIVE_VIEW,
                        "register_email_title",
                        R.string.nnl_appsdk_adaptive_email_instruction);
                break;
            default:
                throw new IllegalArgumentException("No Instructions found");
        }
        return instruction;
    }

    @Override
    public boolean isSupported(String methodType) {
        switch(methodType) {
            case "FIDO Auth":
            case "FIDO OOB Auth":
            case "SMS OTP":
            case "Email OTP":
                return true;
        }
        return false;
    }


    @Override
    public List<List<AdaptiveMethod>> getGroups() {
        // A new list is built on each call, so callers may change it freely. It holds one group:
        // Email OTP first, then SMS OTP.
        List<List<AdaptiveMethod >> result = new ArrayList<>();
        List<AdaptiveMethod> group = new ArrayList<>();

        AdaptiveMethod method = new AdaptiveMethod("Email OTP", "OTP Using Email");
        group.add(method);

        method = new AdaptiveMethod("SMS OTP", "OTP Using SMS");
        group.add(method);

        result.add(group);

        return result;
    }
}
