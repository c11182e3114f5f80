/*
 * Sign-up screen fragment. onCreateView inflates the layout and wraps its root in a binding.
 * onViewCreated then shows the bound container, starts an empty field map and attaches one
 * SignUpDialogObserver to each of the inherited view model's two live data streams. The order
 * matters: onViewCreated reads the binding that onCreateView stored.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.views.SingleContainerBinding;

import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.util.HashMap;

public class SignUpFragment extends BaseSignUpFragment {

    /**
     * Fixed to 0 in the static block; SignUpClickListener reads it in both of its branches.
     */
    public static final int DEFAULT_ID;

    /**
     * Recreated on every onViewCreated, so values do not carry over when the view is rebuilt.
     */
    public HashMap fieldValues;

    /**
     * Set in onCreateView; onViewCreated reads its container, so it depends on the framework
     * calling onCreateView first.
     */
    public SingleContainerBinding viewHolder;

    static {
        DEFAULT_ID = 0;
    }

    @androidx.annotation.Nullable
    @Override

    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the parent only supplies layout params here; the fragment
        // manager attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_sign_up, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) view;
        viewHolder = new SingleContainerBinding(linearLayout);
        return linearLayout;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewWrapper viewWrapper = new ViewWrapper(viewHolder.container);
        viewWrapper.onShow();
        fieldValues = new HashMap();

        // Observers are bound to the view's lifecycle owner, so they stop with the view rather
        // than the fragment; mode 0 handles status and mode 1 handles errors.
        viewModel.statusLiveData.observe(getViewLifecycleOwner(), new SignUpDialogObserver(this, 0));

        viewModel.errorLiveData.observe(getViewLifecycleOwner(), new SignUpDialogObserver(this, 1));

        throw null;
    }
}
