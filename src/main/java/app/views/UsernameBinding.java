/*
 * Holds ready references to the views of the user name screen, fixed once in the constructor;
 * getRoot hands back the LinearLayout that holds them.
 */
package app.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** Views of the user name screen (username_fragment). */
public final class UsernameBinding implements ViewBinding {

    public final LinearLayout root;
    public final Button nextButton;
    public final Button passkeyButton;
    public final Button mobileButton;
    public final EditText usernameField;

    /**
     * The next, passkey and mobile buttons share the Button type, so their argument order must
     * match the fields.
     */
    public UsernameBinding(LinearLayout root, Button nextButton, Button passkeyButton, Button mobileButton,
            EditText usernameField) {
        this.root = root;
        this.nextButton = nextButton;
        this.passkeyButton = passkeyButton;
        this.mobileButton = mobileButton;
        this.usernameField = usernameField;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
