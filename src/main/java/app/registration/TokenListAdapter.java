/*
 * A RecyclerView adapter over a list of registration JSONObjects, each shown as a row that may
 * hold nested rows from its "dpks" array. onCreateViewHolder inflates a row, checks seven child
 * views and wraps them in a RowBinding inside a TokenViewHolder. onBindViewHolder sets the name
 * and the last-used text through the fragment's formatLastUsed, then rebuilds the nested rows.
 * Each row and nested row gets RegistrationClickListener instances carrying the fragment, a
 * display name and its JSON object, with code 1 on the remove button and 0 on the rename button.
 */
package app.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2;
import com.dorrotro.android.client.appsdk_plus.R;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.util.List;

import app.ui.binding.DpkListItemRowBinding;
import app.ui.binding.RowBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.build.BaseAdapter;
import app.build.BaseViewHolder;

public final class TokenListAdapter extends BaseAdapter<BaseViewHolder> {
    /**
     * Kept by reference as passed in, so later changes to this list change getItemCount and what
     * each position binds to.
     */
    public final List<JSONObject> items;
    public final TokenDeregistrationFragment fragment;

    public TokenListAdapter(TokenDeregistrationFragment fragment, List<JSONObject> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        parent.getContext();
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nnl_appsdk_list_item_row, null, false);
        // Bind every required child view; report the first one that is missing
        int missingId = R.id.list_item_expand_icon;
        ImageView expandIcon = ViewBindings.findChildViewById(rowView, missingId);
        if (expandIcon != null) {
            missingId = R.id.list_item_name;
            TextView nameView = ViewBindings.findChildViewById(rowView, missingId);
            if (nameView != null) {
                missingId = R.id.list_item_remove_button;
                ImageView removeButton = ViewBindings.findChildViewById(rowView, missingId);
                if (removeButton != null) {
                    missingId = R.id.list_item_rename_button;
                    ImageView renameButton = ViewBindings.findChildViewById(rowView, missingId);
                    if (renameButton != null) {
                        missingId = R.id.ll_dpk_list;
                        LinearLayout dpkList = ViewBindings.findChildViewById(rowView, missingId);
                        if (dpkList != null) {
                            missingId = R.id.ll_list_header;
                            RelativeLayout listHeader = ViewBindings.findChildViewById(rowView, missingId);
                            if (listHeader != null) {
                                missingId = R.id.tv_last_used;
                                TextView lastUsedView = ViewBindings.findChildViewById(rowView, missingId);
                                if (lastUsedView != null) {
                                    // The row layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    LinearLayout rootView = (LinearLayout) rowView;
                                    RowBinding binding = new RowBinding(rootView, expandIcon, nameView, removeButton,
                                            renameButton, dpkList, listHeader, lastUsedView);
                                    return new TokenViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {

        TokenViewHolder tokViewHolder = (TokenViewHolder) holder;
        RowBinding binding = tokViewHolder.binding;
        fragment.getActivity();
        JSONObject tokenObj = items.get(position);
        // "authenticatorName" is preferred over "description". If neither key exists, getString
        // throws, the catch below logs it, name stays "Authenticator" for the listeners, and both
        // text views are left as they were.
        String authenticatorNameKey = tokenObj.has("authenticatorName") ? "authenticatorName" : "description";
        String name = "Authenticator";
        try {
            name = tokenObj.getString(authenticatorNameKey);
            binding.listItemName.setText(name);
            // The last-used text is set from the timestamp key, and cleared when the object has none.
            if (tokenObj.has("lastUsedTimeStamp"))
                binding.tvLastUsed.setText(
                        fragment.formatLastUsed(tokenObj.getString("lastUsedTimeStamp"))
                );
            else
                binding.tvLastUsed.setText("");
        } catch (JSONException e) {
            int i = TokenDeregistrationFragment.DEFAULT_INDEX;
            Logger.e("TokenDeregistrationFragment", "Problem processing registration list", e);
        }
        // Rows are recycled, so nested views are cleared before rebuilding to avoid stacking
        // children from an earlier bind.
        if (tokenObj.has("dpks")) { // does it have dpk's?
            binding.llDpkList.removeAllViews();
            binding.listItemExpandIcon.setVisibility(View.VISIBLE);
            // The holder's dismissed flag decides whether the nested list shows: true gives
            // VISIBLE and false gives GONE.
            int visible = tokViewHolder.dismissed ? View.VISIBLE : View.GONE;
            binding.llDpkList.setVisibility(visible);
            binding.llListHeader.setOnClickListener(new e_2(1, this, tokViewHolder));

            try {
                JSONArray dpks = tokenObj.getJSONArray("dpks");
                // Each element needs "authenticatorName" and "lastUsedTimeStamp". A missing key
                // throws and ends the loop, so rows added before that element stay and later ones
                // are skipped.
                for (int d = 0; d < dpks.length(); d++) {
                    DpkListItemRowBinding dpkBinding = DpkListItemRowBinding.inflate(fragment.getLayoutInflater());
                    new ViewWrapper(dpkBinding.rootView).onShow();
                    String dpkName = dpks.getJSONObject(d).getString("authenticatorName");
                    dpkBinding.listItemName.setText(dpkName);
                    dpkBinding.tvLastUsed.setText(
                            fragment.formatLastUsed(dpks.getJSONObject(d).getString("lastUsedTimeStamp"))
                    );
                    dpkBinding.listItemRemoveButton.setOnClickListener(
                            new RegistrationClickListener(
                                    fragment, dpkName, dpks.getJSONObject(d), 1
                            )
                    );
                    dpkBinding.listItemRenameButton.setOnClickListener(
                            new RegistrationClickListener(
                                    fragment, dpkName, dpks.getJSONObject(d), 0
                            )
                    );
                    // With three entries, indexes 0 and 1 keep their delimiter and index 2 hides
                    // it.
                    if (d == dpks.length() - 1) // last dpk doesn't get a delimiter
                        dpkBinding.listItemDelimiter.setVisibility(View.GONE);
                    binding.llDpkList.addView(dpkBinding.rootView);
                }

            } catch (JSONException e) {
                int i = TokenDeregistrationFragment.DEFAULT_INDEX;
                Logger.e("TokenDeregistrationFragment", "Problem processing dpks list", e);
            }
        } else { // no dpks
            // INVISIBLE still takes up the icon's space, so rows with and without nested entries
            // keep the same layout.
            binding.listItemExpandIcon.setVisibility(View.INVISIBLE);
            binding.llDpkList.removeAllViews();
        }
        int i = TokenDeregistrationFragment.DEFAULT_INDEX;
        // Set after both try blocks, so the listeners are attached even when parsing failed, using
        // the default name in that case.
        binding.listItemRemoveButton.setOnClickListener(
                new RegistrationClickListener(fragment, name, tokenObj, 1)
        );
        binding.listItemRenameButton.setOnClickListener(
                new RegistrationClickListener(fragment, name, tokenObj, 0)
        );
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
