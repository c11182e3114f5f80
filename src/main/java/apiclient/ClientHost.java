/*
 * Marker interface that only inherits the connection-failure listener and adds no members.
 */
package apiclient;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public interface ClientHost extends OnConnectionFailedListener {
}
