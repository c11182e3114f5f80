/*
 * Hosts the pending authentication list. onCreateView inflates the layout and binds the
 * empty-state text and the recycler view. onViewCreated then gets the view model, reconciles the
 * requester with the one the view model keeps, and registers three observers. Only on a fresh
 * start, with no saved state, does it ask for the list. onCreateView must run first, since
 * onViewCreated reads binding.
 */
package app.pendingauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk_plus.R;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.util.ArrayList;

import app.ui.binding.LinearRecyclerBinding;

public class PendingAuthsFragment extends Fragment {
    public final ArrayList pendingAuths;
    public LinearRecyclerBinding binding;
    public PendingAuthRequester requester;
    public PendingAuthsViewModel viewModel;

    /**
     * The system re-creates fragments through this no-argument constructor; requester is then
     * taken from the view model in onViewCreated.
     */
    public PendingAuthsFragment() {
        this.requester = null;
        this.pendingAuths = new ArrayList();
    }

    public PendingAuthsFragment(PendingAuthRequester pendingAuthRequester) {
        this.requester = pendingAuthRequester;
        this.pendingAuths = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.nnl_pending_auths_fragment, viewGroup, false);
        int viewId = R.id.empty_text;
        TextView emptyText = ViewBindings.findChildViewById(view, viewId);
        if (emptyText != null) {
            viewId = R.id.pending_auths_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
            if (recyclerView != null) {
                this.binding = new LinearRecyclerBinding((LinearLayout) view, emptyText, recyclerView);
                return view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewModel = (PendingAuthsViewModel) new ViewModelProvider(this).get(PendingAuthsViewModel.class);
        // The view model keeps the requester across re-creation
        if (this.requester == null) {
            this.requester = this.viewModel.requester;
        } else {
            this.viewModel.requester = this.requester;
        }
        new ViewWrapper(this.binding.rootView).onShow();
        // Observers are tied to the view's lifecycle, so they stop with the view. Kinds 0, 1 and 2
        // select list, approve and reject handling.
        this.viewModel.pendingAuthsResult.observe(getViewLifecycleOwner(), new PendingAuthsObserver(this, 0));
        this.viewModel.approveResult.observe(getViewLifecycleOwner(), new PendingAuthsObserver(this, 1));
        this.viewModel.rejectResult.observe(getViewLifecycleOwner(), new PendingAuthsObserver(this, 2));
        // After re-creation no new fetch is made; LiveData delivers its latest list to the newly
        // added observer.
        if (bundle == null) {
            this.requester.fetchPendingAuths(getContext(), this.viewModel);
        }
    }
}
