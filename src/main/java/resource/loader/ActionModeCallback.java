/*
 * Callback contract for an AppCompat ActionMode that covers creating and preparing its menu,
 * handling item clicks, and its destruction.
 */
package resource.loader;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {

    public boolean onCreateActionMode(ActionMode mode, Menu menu);

    public boolean onPrepareActionMode(ActionMode mode, Menu menu);

    public boolean onActionItemClicked(ActionMode mode, MenuItem item);

    public void onDestroyActionMode(ActionMode mode);

}
