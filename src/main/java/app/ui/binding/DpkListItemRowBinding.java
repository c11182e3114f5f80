/*
 * View binding for a list-item row. inflate builds the layout without a parent, looks up five
 * required child views by ID and wraps them with the root LinearLayout. The lookups run in a fixed
 * order and stop at the first missing view, whose resource name is then reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk_plus.R;

import androidx.viewbinding.ViewBinding;

public final class DpkListItemRowBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final View listItemDelimiter;
    public final TextView listItemName;
    public final ImageView listItemRemoveButton;
    public final ImageView listItemRenameButton;
    public final LinearLayout rootView;
    public final TextView tvLastUsed;

    public DpkListItemRowBinding(LinearLayout linearLayout, View listItemDelimiter, TextView listItemName, ImageView listItemRemoveButton, ImageView listItemRenameButton, TextView tvLastUsed) {
        this.rootView = linearLayout;
        this.listItemDelimiter = listItemDelimiter;
        this.listItemName = listItemName;
        this.listItemRemoveButton = listItemRemoveButton;
        this.listItemRenameButton = listItemRenameButton;
        this.tvLastUsed = tvLastUsed;
    }

    public static DpkListItemRowBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the caller must add the root to a
        // container itself.
        View view = layoutInflater.inflate(R.layout.nnl_appsdk_dpk_list_item_row, null, false);
        // i always holds the ID being checked, so the exception after the chain names the first
        // view that was missing.
        int i = R.id.list_dpk_item_delimiter;
        View delim = ViewBindings.findChildViewById(view, i);
        if (delim != null) {
            i = R.id.list_item_name;
            TextView name = ViewBindings.findChildViewById(view, i);
            if (name != null) {
                i = R.id.list_item_remove_button;
                ImageView rem = ViewBindings.findChildViewById(view, i);
                if (rem != null) {
                    i = R.id.list_item_rename_button;
                    ImageView ren = ViewBindings.findChildViewById(view, i);
                    if (ren != null) {
                        i = R.id.tv_last_used;
                        TextView last = ViewBindings.findChildViewById(view, i);
                        if (last != null) {
                            // The root is cast to LinearLayout, so the layout's top element must
                            // be one or a ClassCastException follows.
                            return new DpkListItemRowBinding((LinearLayout) view, delim, name, rem, ren, last);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
