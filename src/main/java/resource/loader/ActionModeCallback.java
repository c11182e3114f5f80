package resource.loader;

import android.view.MenuItem;

import app.util.ActionMenu;

public interface ActionModeCallback {

    public boolean onCreateActionMode(AcknowledgeContinuation mode, ActionMenu menu);

    public boolean onPrepareActionMode(AcknowledgeContinuation mode, ActionMenu menu);

    public boolean onActionItemClicked(AcknowledgeContinuation mode, MenuItem item);

    public void onDestroyActionMode(AcknowledgeContinuation mode);

}
