/*
 * Holds the video tips screen's root, its list and two text views. inflate builds the binding from
 * its layout, and the constructor also looks up the same two texts by ID under the root.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView descriptionText;
    /** The layout's tvAllVideoTips view. */
    public final TextView tvAllVideoTips;
    /** The layout's tvAllVideoTipsDescription view. */
    public final TextView tvAllVideoTipsDescription;

    public LinearRecyclerTextBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.descriptionText = textView2;
        // These lookups run after the passed views are stored. When the binding comes from
        // inflate, tvAllVideoTips and titleText refer to the same view, and so do
        // tvAllVideoTipsDescription and descriptionText. A direct constructor call may pass other
        // views, and then the pairs differ.
        this.tvAllVideoTips = linearLayout.findViewById(com.pelvatix.homeapp.R.id.tvAllVideoTips);
        this.tvAllVideoTipsDescription = linearLayout.findViewById(com.pelvatix.homeapp.R.id.tvAllVideoTipsDescription);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the video tips layout without a parent and binds its list and texts. */
    public static LinearRecyclerTextBinding inflate(android.view.LayoutInflater inflater) {
        // The null parent makes inflate return the layout root itself, which must be a
        // LinearLayout for the cast to succeed.
        android.view.View root = inflater.inflate(com.pelvatix.homeapp.R.layout.fragment_all_video_tips, null, false);
        return new LinearRecyclerTextBinding((LinearLayout) root, root.findViewById(com.pelvatix.homeapp.R.id.rvVideoTips),
            root.findViewById(com.pelvatix.homeapp.R.id.tvAllVideoTips), root.findViewById(com.pelvatix.homeapp.R.id.tvAllVideoTipsDescription));
    }
}
