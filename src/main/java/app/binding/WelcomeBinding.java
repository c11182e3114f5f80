package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_welcome}, looked up by id; a missing view fails the binding.
 */
public final class WelcomeBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton btnContinue;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton btnHowItWorks;

    @NonNull
    public final android.widget.ImageView img;

    @NonNull
    public final android.widget.LinearLayout linearLayoutBtn;

    @NonNull
    public final android.widget.TextView setupLater;

    @NonNull
    public final android.widget.TextView title;

    public WelcomeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton btnContinue,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton btnHowItWorks,
            @NonNull android.widget.ImageView img,
            @NonNull android.widget.LinearLayout linearLayoutBtn,
            @NonNull android.widget.TextView setupLater,
            @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnHowItWorks = btnHowItWorks;
        this.img = img;
        this.linearLayoutBtn = linearLayoutBtn;
        this.setupLater = setupLater;
        this.title = title;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.btnContinue;
            com.pelvatix.homeapp.common.utils.PrimaryButton btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missing;
            }
            id = R.id.btnHowItWorks;
            com.pelvatix.homeapp.common.utils.SecondaryButton btnHowItWorks = rootView.findViewById(id);
            if (btnHowItWorks == null) {
                break missing;
            }
            id = R.id.img;
            android.widget.ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missing;
            }
            id = R.id.linearLayoutBtn;
            android.widget.LinearLayout linearLayoutBtn = rootView.findViewById(id);
            if (linearLayoutBtn == null) {
                break missing;
            }
            id = R.id.setupLater;
            android.widget.TextView setupLater = rootView.findViewById(id);
            if (setupLater == null) {
                break missing;
            }
            id = R.id.title;
            android.widget.TextView title = rootView.findViewById(id);
            if (title == null) {
                break missing;
            }
            return new WelcomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnContinue, btnHowItWorks, img, linearLayoutBtn, setupLater, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
