/*
 * Abstract binder stub base implementing TaskRequest, constructed with a null descriptor passed
 * upward.
 */
package app.connection;

import ipc.BinderStub;

public abstract class LegacyConnectionClient extends BinderStub implements TaskRequest
{

    public static final int STATE_IDLE = 0;

    protected LegacyConnectionClient()
    {
        super(null);
    }
}
