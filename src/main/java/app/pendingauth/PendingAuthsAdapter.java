/*
 * Shows the fragment's pending authentications as list rows. onCreateViewHolder inflates the item
 * layout and resolves its five child views into a binding, throwing if any is missing.
 * onBindViewHolder fills the row from the PendingAuth at the position: title, remaining time and
 * an optional device status. It also attaches approve and reject listeners that reach back through
 * the fragment to its requester and view model. The list is the fragment's own, which
 * PendingAuthsObserver clears and refills.
 */
package app.pendingauth;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.crypto.tink.shaded.protobuf.x0_2;
import com.dorrotro.android.client.appsdk_plus.R;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.text.MessageFormat;
import java.util.List;

import binding.PendingAuthItemBinding;
import app.build.BaseAdapter;
import app.build.BaseViewHolder;

public final class PendingAuthsAdapter extends BaseAdapter<BaseViewHolder> {
    public final PendingAuthsFragment fragment;
    public final List pendingAuths;

    public PendingAuthsAdapter(PendingAuthsFragment fragment, List pendingAuths) {
        this.fragment = fragment;
        this.pendingAuths = pendingAuths;
    }

    @Override
    public final int getItemCount() {
        return this.pendingAuths.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        PendingAuthViewHolder pendingAuthViewHolder = (PendingAuthViewHolder) viewHolder;
        new ViewWrapper(pendingAuthViewHolder.binding.rootView).onShow();
        PendingAuth pendingAuth = (PendingAuth) this.pendingAuths.get(i);
        if (pendingAuth.transactionText != null) {
            // The configured prefix is joined straight to the transaction text, with no separator
            // added here.
            String text = UiConfig.getText(this.fragment.getContext(), UIConfigTags.LEVELS_PENDING_AUTHS_VIEW, "pending_auth_transaction_text_prefix", R.string.nnl_appsdk_plus_transaction_text_prefix);
            pendingAuthViewHolder.binding.titleView.setText(x0_2.j(text).append(pendingAuth.transactionText).toString());
        } else {
            pendingAuthViewHolder.binding.titleView.setText(UiConfig.getText(this.fragment.getContext(), UIConfigTags.LEVELS_PENDING_AUTHS_VIEW, "pending_auth_request_to_sign_in", R.string.nnl_appsdk_plus_request_to_sign_in));
        }
        String remainingTimeText = UiConfig.getText(this.fragment.getContext(), UIConfigTags.LEVELS_PENDING_AUTHS_VIEW, "pending_auth_remaining_time_prefix", R.string.nnl_appsdk_plus_remaining_time);
        TextView textView = pendingAuthViewHolder.binding.remainingTimeView;
        String remainingTimeMillis = pendingAuth.remainingTimeMillis;
        String format;
        try {
            // Example: "125000" gives 125 seconds, so minutes 2 and seconds 5 fill placeholders
            // {0} and {1}. Integer division truncates, so "125999" also gives 2 and 5.
            long millis = Long.parseLong(remainingTimeMillis);
            int minutes = (int) ((millis / 1000) / 60);
            int seconds = (int) ((millis / 1000) % 60);
            format = MessageFormat.format(remainingTimeText, new Object[]{minutes, seconds});
        } catch (NumberFormatException e) {
            // Long.parseLong throws this for a null or non-numeric value; the row then shows zero
            // minutes and zero seconds.
            Logger.e("PendingAuthsFragment", "Failed to parse remaining time", e);
            format = MessageFormat.format(remainingTimeText, new Object[]{0, 0});
        }
        textView.setText(format);
        // Device status is shown only when the push status equals "4000" and device info is
        // present.
        if ("4000".equals(pendingAuth.pushStatus) && pendingAuth.deviceInfo != null) {
            String statusText = UiConfig.getText(this.fragment.getContext(), UIConfigTags.LEVELS_PENDING_AUTHS_VIEW, "pending_auth_push_status_prefix", R.string.nnl_appsdk_plus_status);
            // 0 is View.VISIBLE.
            pendingAuthViewHolder.binding.statusCodeView.setVisibility(0);
            pendingAuthViewHolder.binding.statusCodeView.setText(MessageFormat.format(statusText, new Object[]{pendingAuth.deviceInfo}));
        }
        // New listeners are set on every bind, so a recycled row acts on its current item, not an
        // earlier one.
        pendingAuthViewHolder.binding.approveButton.setOnClickListener(new PendingAuthClickListener(this, pendingAuth, 0));
        pendingAuthViewHolder.binding.rejectButton.setOnClickListener(new PendingAuthClickListener(this, pendingAuth, 1));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        // A null parent means the inflater applies no layout parameters from the list to the row's
        // root.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.nnl_pending_auth_item, null, false);
        // viewId is updated before each lookup, so the exception below names the first view that
        // is missing.
        int viewId = R.id.approve_button;
        Button approveButton = ViewBindings.findChildViewById(itemView, viewId);
        if (approveButton != null) {
            viewId = R.id.reject_button;
            Button rejectButton = ViewBindings.findChildViewById(itemView, viewId);
            if (rejectButton != null) {
                viewId = R.id.remaining_time;
                TextView remainingTimeView = ViewBindings.findChildViewById(itemView, viewId);
                if (remainingTimeView != null) {
                    viewId = R.id.status_code;
                    TextView statusCodeView = ViewBindings.findChildViewById(itemView, viewId);
                    if (statusCodeView != null) {
                        viewId = R.id.title;
                        TextView titleView = ViewBindings.findChildViewById(itemView, viewId);
                        if (titleView != null) {
                            return new PendingAuthViewHolder(new PendingAuthItemBinding((RelativeLayout) itemView, approveButton, rejectButton, remainingTimeView, statusCodeView, titleView));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }
}
