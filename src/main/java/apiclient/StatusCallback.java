/*
 * Callback contract that receives a single Status through onStatus.
 */
package apiclient;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    public void onStatus(Status status);
}
