package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvatix.homeapp.R;

import bindings.EnrollCardBinding;

/** The views of the chat screen: its app bar and the common toolbar inside it. */
public final class ActivityFwaChatbotBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final EnrollCardBinding toolbarCommon;

    public ActivityFwaChatbotBinding(LinearLayout rootView, AppBarLayout appBar, EnrollCardBinding toolbarCommon) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbarCommon = toolbarCommon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the chat screen's layout without a parent and binds it. */
    public static ActivityFwaChatbotBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_fwa_chatbot, null, false));
    }

    /** Binds the views under {@code view}, the root of the chat screen's layout. */
    public static ActivityFwaChatbotBinding bind(View view) {
        AppBarLayout appBar = view.findViewById(R.id.appBar);
        View toolbar = view.findViewById(R.id.toolbarCommon);
        if (appBar == null || toolbar == null) {
            int missing = appBar == null ? R.id.appBar : R.id.toolbarCommon;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missing)));
        }
        return new ActivityFwaChatbotBinding((LinearLayout) view, appBar, EnrollCardBinding.bind(toolbar));
    }
}
