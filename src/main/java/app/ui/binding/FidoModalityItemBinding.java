/*
 * View binding for a modality item. inflate creates the layout detached from any parent, then
 * checks six required child views in a fixed order: button, container, two images, switch and
 * title. If every one is found, it wraps them with the root LinearLayout. Otherwise it stops at
 * the first absent view and throws a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk_plus.R;

import androidx.viewbinding.ViewBinding;

public final class FidoModalityItemBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Set only from a successful lookup, so never null once the binding exists; the same holds for
     * every view field here.
     */
    public final Button btnGenericRegister;
    public final LinearLayout itemContainer;
    public final ImageView ivAddMethod;
    public final ImageView ivModalityIcon;
    public final LinearLayout rootView;
    public final Switch switchBtnRegDereg;
    public final TextView tvModalityTitle;

    public FidoModalityItemBinding(LinearLayout linearLayout, Button btnGenericRegister, LinearLayout itemContainer, ImageView ivAddMethod, ImageView ivModalityIcon, Switch switchBtnRegDereg, TextView tvModalityTitle) {
        this.rootView = linearLayout;
        this.btnGenericRegister = btnGenericRegister;
        this.itemContainer = itemContainer;
        this.ivAddMethod = ivAddMethod;
        this.ivModalityIcon = ivModalityIcon;
        this.switchBtnRegDereg = switchBtnRegDereg;
        this.tvModalityTitle = tvModalityTitle;
    }

    public static FidoModalityItemBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given and attachToRoot is false, so the returned root stays unattached
        // until the caller adds it.
        View view = layoutInflater.inflate(R.layout.fido_modality_item, null, false);
        // Tracks the ID under test, so after a failed lookup it still names the missing view for
        // the exception.
        int i = R.id.btn_generic_register;
        Button btn = ViewBindings.findChildViewById(view, i);
        if (btn != null) {
            i = R.id.item_container;
            LinearLayout item = ViewBindings.findChildViewById(view, i);
            if (item != null) {
                i = R.id.iv_add_method;
                ImageView add = ViewBindings.findChildViewById(view, i);
                if (add != null) {
                    i = R.id.iv_modality_icon;
                    ImageView ico = ViewBindings.findChildViewById(view, i);
                    if (ico != null) {
                        i = R.id.switch_btn_reg_dereg;
                        Switch sw = ViewBindings.findChildViewById(view, i);
                        if (sw != null) {
                            i = R.id.tv_modality_title;
                            TextView title = ViewBindings.findChildViewById(view, i);
                            if (title != null) {
                                // Casting the root to LinearLayout requires the layout's top
                                // element to be a LinearLayout.
                                return new FidoModalityItemBinding((LinearLayout) view, btn, item, add, ico, sw, title);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the resource name replaces the bare integer ID in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
