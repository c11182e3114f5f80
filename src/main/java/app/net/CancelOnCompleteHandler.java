/*
 * A CancelHandler whose onCancel cancels the LockSharedState it was built with.
 */
package app.net;

import app.handler.CancelHandler;

public final class CancelOnCompleteHandler extends CancelHandler {
    public final LockSharedState call;

    public CancelOnCompleteHandler(LockSharedState call) {
        super();
        this.call = call;
    }

    @Override
    public final void onCancel() {
        this.call.cancel();
    }
}
