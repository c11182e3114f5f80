/*
 * Opens a dialog for one registration when its row view is clicked: kind 0 builds a rename dialog,
 * any other kind a delete-confirmation dialog. The clicked view is disabled while the dialog is
 * up; the cancel listener re-enables it and dismisses the dialog. Confirm clicks are handed to
 * other listeners along with the fragment, the registration's JSON and the dialog, so this class
 * only builds and wires the dialog.
 */
package app.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher;
import com.dorrotro.android.client.appsdk_plus.R;
import com.dorrotro.android.client.utils.DialogBuilder;
import com.dorrotro.android.client.utils.ViewWrapper;

import app.tasks.AppDialog;
import app.ui.binding.RenameRegDialogBinding;

import org.json.JSONObject;

/**
 * Listener displaying the dialog for renaming or deleting a registration.
 * @see TokenDeregistrationFragment
 */
public final class RegistrationClickListener implements View.OnClickListener
{
    /**
     * Current display name of the registration, shown or prefilled in the dialog.
     */
    public final String name;
    /**
     * Registration JSON passed on to the confirm listener.
     */
    public final JSONObject request;
    public final TokenDeregistrationFragment owner;
    public final int kind;
    public RegistrationClickListener(TokenDeregistrationFragment owner, String name, JSONObject request, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.request = request;
    }


    @Override
    public final void onClick(View view)
    {
        JSONObject item;
        int networkError;
        AppDialog dialog;
        String name = this.name;
        TokenDeregistrationFragment owner = this.owner;
        switch (kind) {
        case 0:
            item = this.request;
            networkError = TokenDeregistrationFragment.DEFAULT_INDEX;
            // Disabling the clicked view stops repeated taps from opening a second dialog;
            // DialogDismissListener turns it back on when the user cancels.
            view.setEnabled(false);
            RenameRegDialogBinding dialogBinding = RenameRegDialogBinding.inflate(owner.getLayoutInflater());
            new ViewWrapper(dialogBinding.rootView).onShow();
            EditText editText = dialogBinding
                .etRenameReg;
            // The current name is prefilled and the cursor placed at its end, so the user edits it
            // in place.
            editText.setText(name);
            editText.setSelection(editText.getText().length());
            View btnConfirm = dialogBinding.btnConfirm;
            // Confirm starts disabled and dimmed because the prefilled text equals the current
            // name, which ConfirmTextWatcher rejects. The watcher enables it once the text is
            // valid.
            btnConfirm.setEnabled(false);
            btnConfirm.setAlpha(0.25F);

            dialog = DialogBuilder.getInstance
                (owner.getActivity())
                .create(dialogBinding.rootView);

            View btnCancel = dialogBinding.btnCancel;
            DialogDismissListener dismissListener = new DialogDismissListener(view, dialog, 2);

            btnCancel.setOnClickListener(dismissListener);
            PauseInternetClickListener pauseInternetClick = new PauseInternetClickListener(owner, dialogBinding, item, view, dialog, 0);
            btnConfirm.setOnClickListener(pauseInternetClick);
            ConfirmTextWatcher dialogWatcher = new ConfirmTextWatcher(name, dialogBinding, 0);
            editText.addTextChangedListener(dialogWatcher);
            dialog.show();
            break;
        default:

            ClickDispatcher dispatcher;
            networkError = TokenDeregistrationFragment.DEFAULT_INDEX;
            view.setEnabled(false);
            // This dialog is inflated by hand, so each required child is looked up and checked for
            // null in turn.
            View root = owner.getLayoutInflater().inflate(R.layout.nnl_remove_reg_confirm_dialog, null, false);
            // viewId is updated before each lookup, so if a view is missing it still holds that
            // view's id.
            int viewId = R.id.authenticator_name;
            TextView nameMsg = (TextView)ViewBindings.findChildViewById(root, viewId);
            if (nameMsg != null)
            {
                viewId = R.id.btn_cancel;
                Button cancelButton  = (Button)ViewBindings.findChildViewById(root, viewId);
                if (cancelButton != null)
                {
                    viewId = R.id.btn_confirm;
                    Button confirmButton = (Button)ViewBindings.findChildViewById(root, viewId);
                    if (confirmButton != null)
                    {
                        viewId = R.id.message_part_1;
                        TextView msg1 = (TextView)ViewBindings.findChildViewById(root, viewId);
                        if (msg1 != null)
                        {
                            item = this.request;
                            LinearLayout layout = (LinearLayout)root;
                            new ViewWrapper(layout).onShow();
                            nameMsg.setText(name);

                            dialog = DialogBuilder.getInstance(owner.getContext()).create(layout);

                            DialogDismissListener dismissListener1 = new DialogDismissListener(view, dialog, 1);
                            cancelButton.setOnClickListener(dismissListener1);
                            dispatcher = new ClickDispatcher(owner, item, dialog, 2);
                            confirmButton.setOnClickListener(dispatcher);
                            dialog.show();
                            // This break leaves the switch and skips the throw below. The throw is
                            // reached only when one of the four views is null.
                            break;
                        }
                    }
                }
            }

            // For example, if btn_confirm is absent, viewId holds R.id.btn_confirm and the message
            // names that resource.
            String resName = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
    }
}
