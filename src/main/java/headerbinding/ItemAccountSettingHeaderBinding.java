package headerbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of a header row of the account settings list (item_account_setting_header). */
public final class ItemAccountSettingHeaderBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView headerText;

    /** Which list the header row belongs to. */
    public final int kind;

    public ItemAccountSettingHeaderBinding(LinearLayout rootView, TextView headerText, int kind) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
