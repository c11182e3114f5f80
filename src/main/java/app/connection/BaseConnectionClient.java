/*
 * Abstract binder stub base for a remote interface, constructed with a null descriptor passed
 * upward.
 */
package app.connection;

import ipc.BinderStub;

public abstract class BaseConnectionClient extends BinderStub implements RemoteInterface
{
    public static final int STATE_IDLE = 0;

    protected BaseConnectionClient()
    {
        super(null);
    }
}
