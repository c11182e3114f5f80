/*
 * An adaptive outcome built on AuthenticationData, adding the flow kind, a link to a following
 * result, the methods completed so far and a status that starts as INCOMPLETE. Inside this class,
 * AdaptiveOperation means the nested enum, not the package-level one.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import com.dorrotro.android.client.appsdk_plus.AuthenticationData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class AdaptiveResult extends AuthenticationData {

    public final AdaptiveOperation adaptiveOp;

    public AdaptiveResult nextResult;

    public final List<AdaptiveMethod> completedMethods = new ArrayList<>();

    public AdaptiveStatus status = AdaptiveStatus.INCOMPLETE;

    public AdaptiveResult(AdaptiveOperation adaptiveOp) {
        this.adaptiveOp = adaptiveOp;
    }

    /**
     * Copies the data in through setAuthenticationData and leaves adaptiveOp null.
     */
    public AdaptiveResult(AuthenticationData data) {
        this((AdaptiveOperation) null);
        this.setAuthenticationData(data);
    }

    @Override
    public String toString() {
        // Renders, for example, "AdaptiveResult:{status:SUCCESS,completedMethods:[...],<super
        // text>}".
        return String.format("%s:{status:%s%s,%s}", "AdaptiveResult", status,
            completedMethods != null ? ",completedMethods:" + completedMethods : "",
            super.toString());
    }

    public enum AdaptiveOperation {
        AUTH, SUGGEST_REG, SIGN_UP
    }
}
