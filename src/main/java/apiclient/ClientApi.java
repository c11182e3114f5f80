/*
 * Marker interface that only inherits connection callbacks and adds no members.
 */
package apiclient;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public interface ClientApi extends ConnectionCallbacks {
}
