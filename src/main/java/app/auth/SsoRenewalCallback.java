/*
 * Callback that receives an SSORenewalStatus paired with a RenewedToken.
 */
package app.auth;

import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus;

public interface SsoRenewalCallback {
    void onStatus(SSORenewalStatus status, RenewedToken renewedToken);
}
