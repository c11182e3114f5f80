/*
 * Contract for objects that expose a Status through getStatus.
 */
package apiclient;

import com.google.android.gms.common.api.Status;

public interface StatusProvider {

    public abstract Status getStatus();

}
