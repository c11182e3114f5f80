package app.connection;

import android.os.IInterface;

/**
 * A binder interface that a connection client serves to the remote side.
 */
public interface RemoteInterface extends IInterface {
}
