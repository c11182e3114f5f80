/*
 * Shows a prompt inside a dialog, lets the caller set the title, subtitle and positive-button text
 * through intent extras, and reports how the prompt ended through ActivityInOutParams. onCreate
 * builds the inactivity timer, looks up four required child views and, only when
 * ActivityInOutParams.onActivityCreate returns true, fills them and shows the dialog with
 * listeners on two buttons. onResume starts the timer and onPause stops it. Back press, timeout,
 * and a pause while finishing or attached each record an outcome and finish.
 */
package com.dorrotro.android.client.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

import app.tasks.AppDialog;

/**
 * Activity that shows a dialog asking the user to try FIDO.
 * Results such as CANCELED, SYSTEM_CANCELED and TIMEOUT are reported through ActivityInOutParams.
 */
public class TryFidoActivity extends FragmentActivity implements ITimeoutListener {

	/**
	 * Created in onCreate with the configured inactivityTimeout and this activity as owner; it
	 * runs only between onResume and onPause.
	 */
	public InactivityTimer inactivityTimer;
	public final static String KEY_PROMPT_TEXT = "KEY_PROMPT_TEXT";
	public final static String KEY_PROMPT_SUB_TEXT = "KEY_PROMPT_SUB_TEXT";
	public final static String KEY_POSITIVE_BUTTON = "KEY_POSITIVE_BUTTON";
	public final static String KEY_SHOW_WHEN_LOCKED = "KEY_SHOW_WHEN_LOCKED";
	/**
	 * Set once the window is attached and never reset here, so any later pause ends the activity
	 * in onPause.
	 */
	public boolean attached = false;

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public void onBackPressed() {

		Logger.i("TryFidoActivity", "BACK button is pressed");
		// Records CANCELED and finishes directly; super.onBackPressed is not called.
		ActivityInOutParams.setResult(TryFidoActivity.this, Outcome.CANCELED);

		finish();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Logger.v("TryFidoActivity", "onCreate");

		inactivityTimer = new InactivityTimer(this, AppSDKConfig.getInstance(TryFidoActivity.this).get(AppSDKConfig.Key.inactivityTimeout).getAsInt());

        DialogBuilder dialogBuilder = DialogBuilder.getInstance(this);

        LayoutInflater inflater = LayoutInflater.from(dialogBuilder.getContext());
        // Inflated with the dialog builder's context and no parent, since the view is handed to
        // the dialog below.
        View viewRoot = inflater.inflate(R.layout.nnl_try_fido_layout, null, false);

        // Tracks the id of the view being looked up, for the error message below
        int i = R.id.decline_button;
        // Each lookup updates i before searching, so a missing view leaves i at its own id for the
        // error below; a missing try_fido_sub_title, for example, leaves i at
        // R.id.try_fido_sub_title.
        View view = ViewBindings.findChildViewById(viewRoot, R.id.decline_button);
        if (view != null) {
            ImageView declineButton = (ImageView) view;
            i = R.id.try_fido_button;
            View view1 = ViewBindings.findChildViewById(viewRoot, R.id.try_fido_button);
            if (view1 != null) {
                Button tryFidoButton = (Button) view1;
                i = R.id.try_fido_sub_title;
                View view2 = ViewBindings.findChildViewById(viewRoot, R.id.try_fido_sub_title);
                if (view2 != null) {
                    TextView tryFidoSubTitle = (TextView) view2;
                    i = R.id.try_fido_title;
                    View view3 = ViewBindings.findChildViewById(viewRoot, R.id.try_fido_title);
                    if (view3 != null) {
                        TextView tryFidoTitle = (TextView) view3;
                        LinearLayout layout = (LinearLayout) viewRoot;
                        ViewWrapper wrapper = new ViewWrapper(layout);
                        wrapper.onShow();

                        // The extra defaults to false, so the window shows over the lock screen
                        // only when the caller asks.
                        if (getIntent().getBooleanExtra(KEY_SHOW_WHEN_LOCKED, false)) {
                            ShowWhenLocked.enable(this);
                        }

                        // When this returns false, no dialog is shown and onCreate returns without
                        // setting a result here.
                        if (ActivityInOutParams.onActivityCreate(TryFidoActivity.this) == true) {

                            Intent intent = getIntent();

                            // Title and subtitle become visible only when their extra is present;
                            // the button text otherwise keeps the layout's value.
                            if (intent.hasExtra(KEY_PROMPT_TEXT)) {
                                tryFidoTitle.setText(intent.getStringExtra(KEY_PROMPT_TEXT));
                                tryFidoTitle.setVisibility(View.VISIBLE);
                            }
                            if (intent.hasExtra(KEY_PROMPT_SUB_TEXT)) {
                                tryFidoSubTitle.setText(intent.getStringExtra(KEY_PROMPT_SUB_TEXT));
                                tryFidoSubTitle.setVisibility(View.VISIBLE);
                            }

                            if (intent.hasExtra(KEY_POSITIVE_BUTTON)) {
                                tryFidoButton.setText(intent.getStringExtra(KEY_POSITIVE_BUTTON));
                            }

                            AppDialog dialog = dialogBuilder.create(layout);
                            // The shared listener class tells the buttons apart by the last
                            // argument: 0 for decline and 1 for try.
                            declineButton.setOnClickListener(new TryFidoButtonListener(this, dialog, 0));
                            tryFidoButton.setOnClickListener(new TryFidoButtonListener(this, dialog, 1));

                            dialog.show();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id kept in i is turned into its resource
        // name for the message.
        String resourceName = viewRoot.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

	@Override
    public void onPause() {
		Logger.i("TryFidoActivity","onPause called");
		super.onPause();
		inactivityTimer.stop();
		// A pause while finishing, or any pause once attached, records SYSTEM_CANCELED and
		// finishes, so leaving the screen ends the prompt rather than keeping it for later.
		if (isFinishing() || attached) {
			ActivityInOutParams.setResult(TryFidoActivity.this, Outcome.SYSTEM_CANCELED);
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		inactivityTimer.start();
	}

	@Override
	public void onTimeOut() {
		// Runs when the inactivity timer expires; records TIMEOUT and closes the prompt.
		ActivityInOutParams.setResult(TryFidoActivity.this, Outcome.TIMEOUT);
		finish();
	}

}
