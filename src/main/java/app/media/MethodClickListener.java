/*
 * Handles clicks on a method row's icons. Selector 0, the delete icon, opens a confirmation dialog
 * that lists the item's identifiers, with cancel and confirm buttons. Any other selector, the add
 * icon, disables the clicked view and queues a MethodChangeTask with selector 0 on the
 * controller's EventQueue to register the method. The row becomes clickable again only when
 * refreshMethods rebuilds it after the outcome.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.adapter.ActionClickListener;
import app.tasks.AppDialog;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.DialogBuilder;
import com.dorrotro.android.client.utils.EventQueue;
import com.dorrotro.android.client.utils.ViewWrapper;

public final class MethodClickListener implements View.OnClickListener {
    public final int selector;
    public final AdaptiveRegisterFragment fragment;
    public final MethodItem item;

    public MethodClickListener(AdaptiveRegisterFragment adaptiveRegisterFragment, MethodItem methodItem, int i) {
        this.selector = i;
        this.fragment = adaptiveRegisterFragment;
        this.item = methodItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        AdaptiveRegisterFragment adaptiveRegisterFragment = this.fragment;
        switch (i) {
            case 0:
                final MethodItem methodItem = this.item;
                int i2 = AdaptiveRegisterFragment.zero;
                DialogBuilder dialogBuilder = DialogBuilder.getInstance(adaptiveRegisterFragment.requireActivity());
                Context context = dialogBuilder.getContext();
                // Four views are required: cancel, confirm, message and method_data; when one is
                // missing, i is reused to hold its id and the exception after the ifs names it.
                View inflate = LayoutInflater.from(context).inflate(R.layout.remove_adaptive_method_confirm_dialog, (ViewGroup) null, false);
                View view2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
                if (view2 == null) {
                    i = R.id.btn_cancel;
                } else {
                    View view3 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_confirm);
                    if (view3 == null) {
                        i = R.id.btn_confirm;
                    } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.message)) == null) {
                        i = R.id.message;
                    } else {
                        TextView textView = ViewBindings.findChildViewById(inflate, R.id.method_data);
                        if (textView == null) {
                            i = R.id.method_data;
                        } else {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            new ViewWrapper(linearLayout).onShow();
                            // Identifiers are joined with ", ", so ["one", "two"] shows as "one,
                            // two".
                            textView.setText(String.join(", ", methodItem.identifiers));
                            final AppDialog create = dialogBuilder.create(linearLayout);
                            // Cancel only closes the dialog; the confirm button gets an
                            // ActionClickListener with action 1, the fragment, the clicked icon,
                            // the item and the dialog.
                            view2.setOnClickListener(new DialogDismissListener(create, 0));
                            view3.setOnClickListener(new ActionClickListener(1, adaptiveRegisterFragment, view, methodItem, create));
                            create.show();
                            return;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                MethodItem methodItem2 = this.item;
                int i6 = AdaptiveRegisterFragment.zero;
                adaptiveRegisterFragment.getClass();
                // Blocks repeated taps from queuing duplicate registrations; refreshMethods later
                // replaces this row with a fresh clickable one, after a failure through
                // ResultObserver or after a success through the reload.
                view.setClickable(false);
                RegistrationController registrationController = adaptiveRegisterFragment.controller;
                FragmentActivity requireActivity = adaptiveRegisterFragment.requireActivity();
                RegistrationViewModel registrationViewModel = adaptiveRegisterFragment.viewModel;
                registrationController.getClass();
                ActivityProxy createFromActivity = ActivityProxy.createFromActivity(requireActivity);
                MethodChangeTask methodChangeTask = new MethodChangeTask(registrationController, createFromActivity, registrationViewModel, methodItem2, 0);
                EventQueue eventQueue = registrationController.eventQueue;
                eventQueue.triggerEvent(createFromActivity, methodChangeTask);
                return;
        }
    }
}
