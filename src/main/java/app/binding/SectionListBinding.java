/*
 * Holds the contact-us screen: a LinearLayout root, two texts and an options list, plus header and
 * description views that the constructor looks up itself.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView listView;
    /** The layout's header view. */
    public final TextView header;
    /** The layout's description view. */
    public final TextView description;
    public SectionListBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, RecyclerView listView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
        // rootView must be non-null; findViewById returns null for an absent id, which leaves
        // header or description null.
        this.header = rootView.findViewById(com.pelvatix.homeapp.R.id.header);
        this.description = rootView.findViewById(com.pelvatix.homeapp.R.id.description);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the contact-us layout without a parent and binds its texts and list. */
    public static SectionListBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View root = inflater.inflate(com.pelvatix.homeapp.R.layout.fragment_contact_us, null, false);
        // titleText gets the view with id description and subtitleText the one with id header, so
        // titleText and description end up as the same view, as do subtitleText and header.
        return new SectionListBinding((LinearLayout) root, root.findViewById(com.pelvatix.homeapp.R.id.description),
            root.findViewById(com.pelvatix.homeapp.R.id.header), root.findViewById(com.pelvatix.homeapp.R.id.optionsListView));
    }
}
