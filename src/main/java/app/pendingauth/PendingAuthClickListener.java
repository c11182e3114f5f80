/*
 * One listener class serves both buttons of a row. Action 0 approves and any other value rejects.
 * Both paths pass the row's rawData, the fragment's activity and the requester options to the
 * OobReceiver singleton. Each attaches a completion listener that refreshes the list and posts its
 * outcome to the matching view model result.
 */
package app.pendingauth;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorrotro.android.client.oobsdk.OobReceiver;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;

public final class PendingAuthClickListener implements View.OnClickListener {
    public final int action;
    public final PendingAuthsAdapter adapter;
    public final PendingAuth pendingAuth;

    public PendingAuthClickListener(PendingAuthsAdapter adapter, PendingAuth pendingAuth, int action) {
        this.action = action;
        this.adapter = adapter;
        this.pendingAuth = pendingAuth;
    }

    @Override
    public final void onClick(View view) {
        // The adapter creates these listeners with 0 for the approve button and 1 for the reject
        // button.
        switch (action) {
            case 0:
                PendingAuthsFragment fragment = adapter.fragment;
                PendingAuthRequester requester = fragment.requester;
                FragmentActivity activity = fragment.getActivity();
                PendingAuthsViewModel viewModel = fragment.viewModel;
                String rawData = pendingAuth.rawData;
                OobReceiver.instance()
                        .processMessage(ActivityProxy.createFromActivity(activity), rawData,
                        new ApproveCompletionListener(requester, activity, viewModel), requester.options);
                return;
            default:
                PendingAuthsFragment fragment2 = this.adapter.fragment;
                PendingAuthRequester requester2 = fragment2.requester;
                FragmentActivity activity2 = fragment2.getActivity();
                PendingAuthsViewModel viewModel2 = fragment2.viewModel;
                String rawData2 = this.pendingAuth.rawData;
                HashMap options = requester2.options;
                // The flag goes into the requester's own options map, not a copy. It therefore
                // stays in that map for every later call that uses it, including fetches and
                // approvals.
                options.put("cancelPendingAuth", "true");
                OobReceiver.instance()
                        .processMessage(ActivityProxy.createFromActivity(activity2), rawData2,
                        new RejectCompletionListener(requester2, activity2, viewModel2), options);
                return;
        }
    }
}
