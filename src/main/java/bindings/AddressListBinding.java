/*
 * Holds the views of the service address list screen, set once by the constructor: the scrolling
 * root and the recycler view of addresses inside it.
 */
package bindings;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_multi_service_address_list: the list of the account's service addresses. */
public final class AddressListBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView rootView;
    public final RecyclerView addressRecyclerview;

    public AddressListBinding(NestedScrollView rootView, RecyclerView addressRecyclerview) {
        this.rootView = rootView;
        this.addressRecyclerview = addressRecyclerview;
    }

    /**
     * Returns NestedScrollView rather than View, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
