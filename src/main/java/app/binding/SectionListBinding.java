package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a titled section with a subtitle and a list under a LinearLayout root. The fields are
 * fixed at construction.
 */
public final class SectionListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView listView;
    public SectionListBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, RecyclerView listView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
