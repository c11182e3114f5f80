package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.awareness.ViewBindingFactory;

/**
 * The views of layout {@code fragment_learn_more}: the close button, the header, the okay button
 * and the list of questions.
 */
public final class LearnMoreBinding implements ViewBinding {
    @NonNull
    public final android.widget.RelativeLayout rootView;

    @NonNull
    public final android.widget.ImageView closeScreen;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton okayBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewActivityFAQ;

    public LearnMoreBinding(@NonNull android.widget.RelativeLayout rootView,
            @NonNull android.widget.ImageView closeScreen,
            @NonNull android.widget.TextView headerText,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton okayBtn,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewActivityFAQ) {
        this.rootView = rootView;
        this.closeScreen = closeScreen;
        this.headerText = headerText;
        this.okayBtn = okayBtn;
        this.recyclerViewActivityFAQ = recyclerViewActivityFAQ;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link ViewBindingFactory} index 14 looks up the views. */
    @NonNull
    public static LearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return (LearnMoreBinding) new ViewBindingFactory(14).invoke(inflater);
    }
}
