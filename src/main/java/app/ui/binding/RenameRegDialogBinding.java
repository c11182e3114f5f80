/*
 * View binding for a rename dialog. inflate creates the layout without a parent, then requires
 * cancel and confirm buttons, an EditText and a title, found by ID in that order. A full set is
 * wrapped with the LinearLayout root; the first view not found ends the search, and its resource
 * name goes into the NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk_plus.R;

import androidx.viewbinding.ViewBinding;

public final class RenameRegDialogBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final Button btnCancel;
    public final Button btnConfirm;
    public final EditText etRenameReg;
    public final LinearLayout rootView;
    public final TextView title;

    public RenameRegDialogBinding(LinearLayout linearLayout, Button btnCancel, Button btnConfirm, EditText etRenameReg, TextView title) {
        this.rootView = linearLayout;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etRenameReg = etRenameReg;
        this.title = title;
    }

    public static RenameRegDialogBinding inflate(LayoutInflater layoutInflater) {
        // attachToRoot is false with no parent, so the dialog content must be attached by the
        // caller.
        View view = layoutInflater.inflate(R.layout.nnl_rename_reg_dialog, null, false);
        // Updated before each lookup so the failure message names the first missing ID.
        int i = R.id.btn_cancel;
        Button cancel = ViewBindings.findChildViewById(view, i);
        if (cancel != null) {
            i = R.id.btn_confirm;
            Button confirm = ViewBindings.findChildViewById(view, i);
            if (confirm != null) {
                i = R.id.et_rename_reg;
                EditText edit = ViewBindings.findChildViewById(view, i);
                if (edit != null) {
                    i = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, i);
                    if (title != null) {
                        // The root must be a LinearLayout for this cast to succeed.
                        return new RenameRegDialogBinding((LinearLayout) view, cancel, confirm, edit, title);
                    }
                }
            }
        }
        // Runs only after some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
