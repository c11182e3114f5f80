/*
 * One observer class serves three LiveData streams, chosen by kind. Kind 0 handles a fetched list:
 * it shows a toast if the fetch did not succeed, replaces the fragment's list contents, and then
 * either installs a new adapter or shows the empty-state view. Kinds 1 and 2 handle approve and
 * reject results and show the pair's message only when it is not null.
 */
package app.pendingauth;

import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dorrotro.android.client.appsdk.ResultType;

public final class PendingAuthsObserver implements Observer {
    public final int kind;
    public final PendingAuthsFragment fragment;

    public PendingAuthsObserver(PendingAuthsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                PendingAuthsResult pendingAuthsResult = (PendingAuthsResult) value;
                if (pendingAuthsResult.resultType != ResultType.SUCCESS) {
                    // 0 is Toast.LENGTH_SHORT. A failed fetch still continues below; its empty
                    // list leads to the empty-state view.
                    Toast.makeText(fragment.getContext(), pendingAuthsResult.message, 0).show();
                }
                fragment.pendingAuths.clear();
                if (pendingAuthsResult.pendingAuths != null && !pendingAuthsResult.pendingAuths.isEmpty()) {
                    // 8 is View.GONE.
                    fragment.binding.titleView.setVisibility(8);
                    fragment.pendingAuths.addAll(pendingAuthsResult.pendingAuths);
                    // A new adapter is installed on each update instead of notifying the old one
                    // of changes.
                    fragment.binding.recyclerView.setAdapter(new PendingAuthsAdapter(fragment, fragment.pendingAuths));
                    return;
                }
                // Reached for a null or empty list; 0 is View.VISIBLE.
                fragment.binding.titleView.setVisibility(0);
                return;
            case 1:
                Pair pair = (Pair) value;
                if (pair.second != null) {
                    Toast.makeText(fragment.getContext(), (CharSequence) pair.second, 0).show();
                }
                return;
            default:
                Pair pair2 = (Pair) value;
                if (pair2.second != null) {
                    Toast.makeText(fragment.getContext(), (CharSequence) pair2.second, 0).show();
                }
                return;
        }
    }
}
