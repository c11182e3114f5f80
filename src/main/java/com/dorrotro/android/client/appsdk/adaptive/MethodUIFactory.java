/*
 * Defines the pluggable factory that supplies method UIs, titles, icons and instructions for
 * adaptive method types. One process-wide instance is shared; it defaults to
 * DefaultMethodUIFactory on first use unless setInstance installed another.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.content.Context;

import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;
import java.util.List;

public abstract class MethodUIFactory {

    public enum Operation {
        Reg,
        Auth,
        Trans
    }

    /**
     * Multi-type keys use the format joinTypes produces: types sorted ignoring case and joined
     * with "|".
     */
    public static final String         EMAIL_OTP          = "Email OTP";
    public static final String         EMAIL_OTP_SMS_OTP  = "Email OTP|SMS OTP";
    public static final String         SMS_OTP            = "SMS OTP";
    public static final String         EXTERNAL_AUTH      = "External Auth";
    public static final String         FIDO_AUTH          = "FIDO Auth";
    public static final String         FIDO_OOB_AUTH      = "FIDO OOB Auth";
    public static final String         PHOTO_ID           = "Photo ID";

    public static MethodUIFactory instance;

    public static synchronized MethodUIFactory getInstance() {
        if (instance == null) {
            setInstance(new DefaultMethodUIFactory());
        }
        return instance;
    }

    /**
     * A factory set before the first getInstance call stops the default from being created, and a
     * later call replaces it for all following lookups.
     */
    public static void setInstance(MethodUIFactory factory) {
        instance = factory;
    }

    /**
     * Throws unless a subclass overrides it, so the ActivityProxy overload below works only with
     * such a subclass.
     */
    @Deprecated
    public IMethodUI createMethodUI(Activity activity, String type, HashMap<String, String> params) {
        throw new UnsupportedOperationException();
    }

    public IMethodUI createMethodUI(ActivityProxy activity, String type, HashMap<String, String> params) {
        return createMethodUI(activity.getWorkerActivity(), type, params);
    }

    public abstract List<List<AdaptiveMethod>> getGroups();

    @Deprecated
    public abstract String getTitle(final String type, final Operation operation, final Context context);

    /**
     * MethodNameUtils passes the pipe-joined string from joinTypes here, not a comma list.
     */
    public abstract String getTitle(final String commaSeparatedTypes, final String methodName, final Operation operation, final Context context);

    public abstract String getIcon(String type, final String methodName, final Context context);

    public abstract boolean isSupported(String type);

    public abstract String getInstructions(String type, final Context context);
}
