/*
 * Gates the rename dialog's confirm button on every edit of the name field. After each change the
 * text is checked against the current name and a length limit. The button is then enabled and made
 * opaque, or disabled and dimmed.
 */
package app.registration;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.RenameRegDialogBinding;

/**
 * Enables the confirm button only for a new, non-empty name of at most 64 characters.
 */
public final class ConfirmTextWatcher implements TextWatcher
{
    public final RenameRegDialogBinding binding;
    public final String expectedName;
    public final int kind;
    public ConfirmTextWatcher(String expectedName, RenameRegDialogBinding binding, int kind)
    {
        this.kind = kind;
        this.expectedName = expectedName;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        boolean isValid;
        String newName;
        String expectedName;
        RenameRegDialogBinding binding;
        float disabledAlpha;
        switch (kind) {
        case 0:
            isValid = false;

            newName = String.valueOf(s);
            disabledAlpha = 0.25F;
            binding = this.binding;
            expectedName = this.expectedName;
            // A name is accepted only when it is non-empty, differs from expectedName and has at
            // most 64 chars (String.length counts UTF-16 units). For example, retyping the current
            // name unchanged keeps the button disabled.
            if (!newName.isEmpty() &&
                !newName.equals(expectedName) &&
                newName.length() <= 64)
            {
                isValid = true;
            }
            binding.btnConfirm.setEnabled(isValid);
            // Alpha 1.0 marks the enabled state. The disabled value 0.25 matches the dimmed look
            // RegistrationClickListener gives the button when it opens the dialog, so the first
            // edit does not change its appearance unless the name becomes valid.
            float alpha = isValid ? 1.0F : disabledAlpha;
            binding.btnConfirm.setAlpha(alpha);
            break;
        default:
            isValid = false;

            newName = String.valueOf(s);
            disabledAlpha = 0.25F;
            binding = this.binding;
            expectedName = this.expectedName;
            if (!newName.isEmpty() &&
                !newName.equals(expectedName) &&
                newName.length() <= 64)
            {
                isValid = true;
            }
            binding.btnConfirm.setEnabled(isValid);
            float disabledAlpha_ = isValid ? 1.0F : disabledAlpha;
            binding.btnConfirm.setAlpha(disabledAlpha_);
            break;
        }
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after){}
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count){}
}
