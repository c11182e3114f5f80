/*
 * Updates the username screen's buttons when a view model event posts, with one class serving
 * three events by action code. Code 0 shows and enables the passkey button. Code 1 shows the
 * mobile button and enables it only when the name field has text. Other codes enable passkey again
 * and, when text is present, next and mobile too. It never disables a button;
 * UsernameButtonListener does that on click.
 */
package lorvolia;

import android.view.View;

import androidx.lifecycle.Observer;

public final class UsernameObserver implements Observer
{
    public final int action;
    public final UsernameFragment fragment;

    public UsernameObserver(UsernameFragment usernameFragment, int action)
    {
        this.action = action;
        this.fragment = usernameFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        UsernameFragment fragment = this.fragment;
        switch (this.action)
        {
            case 0:
            {
                View passkeyButton = fragment.binding.passkeyButton;
                passkeyButton.setVisibility(0);
                passkeyButton.setEnabled(true);
                return;
            }
            case 1:
                fragment.binding.mobileButton.setVisibility(0);
                // The text is not trimmed here, so a field of spaces enables the mobile button,
                // while the next button's handler trims the name and ignores it.
                if (fragment.binding.usernameField.getText().toString().length() > 0)
                {
                    fragment.binding.mobileButton.setEnabled(true);
                }
                return;
            default:
                fragment.binding.passkeyButton.setEnabled(true);
                if (fragment.binding.usernameField.getText().length() > 0)
                {
                    fragment.binding.nextButton.setEnabled(true);
                    // Enabling the mobile button does not make it visible if code 1 has not yet
                    // fired.
                    fragment.binding.mobileButton.setEnabled(true);
                }
                return;
        }
    }
}
