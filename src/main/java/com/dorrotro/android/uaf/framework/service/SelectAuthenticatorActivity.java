/*
 * Shows the authenticator selection dialog. onCreate inflates the layout, checks each required
 * child view, and reads the authenticator groups passed in through ActivityInOutParams. Each group
 * becomes one Choice row whose title and description join those of its members. Item clicks, long
 * clicks and the cancel button go to listener objects that receive this activity. A back press, a
 * pause after the window has attached, and an inactivity timeout each set a different negative
 * result code and finish the activity.
 */
package com.dorrotro.android.uaf.framework.service;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.home.adapter.ClickDispatcher;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.asm.api.uaf.json.AuthenticatorInfo;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.ITimeoutListener;
import com.dorrotro.android.client.utils.InactivityTimer;
import com.dorrotro.android.client.utils.ItemSelectListener;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.ShowWhenLocked;
import com.dorrotro.android.client.utils.ViewWrapper;
import com.pelvatix.homeapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * UAF Authenticator Select UI.
 */
public class SelectAuthenticatorActivity extends FragmentActivity implements ITimeoutListener {

    /**
     * Read in onCreate; when true, ShowWhenLocked.enable runs before the layout is set.
     */
    public static final String KEY_SHOW_WHEN_LOCKED = "KEY_SHOW_WHEN_LOCKED";
    public InactivityTimer inactivityTimer;
    public final ArrayList choices = new ArrayList<Choice>();
    public ArrayAdapterItem adapter;
    /**
     * onPause ends the dialog only once this is true, so a pause before the window attaches leaves
     * the activity open.
     */
    public boolean attachedToWindow = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.i("SelectAuthenticatorActivity", "onAttachedToWindow");
        attachedToWindow = true;
    }

    @Override
    public void onBackPressed() {
        Logger.v("SelectAuthenticatorActivity", "onBackPressed");
        // -1 marks a back-press cancel, distinct from -2 in onPause and -3 on timeout.
        ActivityInOutParams.setResult(this, -1);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.v("SelectAuthenticatorActivity", "onCreate");

        // The timeout value comes from the SDK config; the timer runs only between onResume and
        // onPause.
        inactivityTimer = new InactivityTimer(this,
                AppSDKConfig.getInstance(this).get(AppSDKConfig.Key.inactivityTimeout).getAsInt());

        if (getIntent().getBooleanExtra(KEY_SHOW_WHEN_LOCKED, false))
            ShowWhenLocked.enable(this);

        View mainView = getLayoutInflater().inflate(R.layout.nnl_mfac_uaf_select_authenticator, null, false);
        // all required child views must be present; the first missing one is reported
        int missingId = R.id.auth_list_view;
        // missingId is moved forward before each lookup, so when one returns null it already names
        // that view. Example: if cancel_button is absent, control reaches the throw with missingId
        // set to cancel_button.
        ListView listView = ViewBindings.findChildViewById(mainView, R.id.auth_list_view);
        if (listView != null) {
            missingId = R.id.buttons;
            if ((LinearLayout) ViewBindings.findChildViewById(mainView, R.id.buttons) != null) {
                missingId = R.id.cancel_button;
                Button cancel_button = ViewBindings.findChildViewById(mainView, R.id.cancel_button);
                if (cancel_button != null) {
                    missingId = R.id.dialog_title;
                    if ((TextView) ViewBindings.findChildViewById(mainView, R.id.dialog_title) != null) {
                        missingId = R.id.long_click;
                        if ((TextView) ViewBindings.findChildViewById(mainView, R.id.long_click) != null) {
                            // The inflated root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            RelativeLayout rootLayout = (RelativeLayout) mainView;
                            setContentView(rootLayout);
                            new ViewWrapper(rootLayout).onShow();

                            // Checked after the content view is set; an intent without extras ends
                            // onCreate with an exception instead of an empty list.
                            if (getIntent().getExtras() == null) {
                                throw new IllegalStateException("Unexpected empty bundle.");
                            }

                            ActivityInOutParams.onActivityCreate(this);
                            ArrayList<List<AuthenticatorInfo>> authenticators = (ArrayList<List<AuthenticatorInfo>>) ActivityInOutParams
                                    .getIncomingData(this);

                            // Example: a group with titles T1 and T2 gives the row title "T1\nT2",
                            // and descriptions are joined the same way. Each group must be
                            // non-empty, because the icon is read from its first member.
                            for (java.util.List<AuthenticatorInfo> authGroup : authenticators) {
                                StringBuilder Title = new StringBuilder();
                                StringBuilder Description = new StringBuilder();
                                for (AuthenticatorInfo s : authGroup) {
                                    if (Title.length() > 0)
                                        Title.append("\n");
                                    Title.append(s.title);

                                    if (Description.length() > 0)
                                        Description.append("\n");
                                    Description.append(s.description);
                                }

                                // assume an authenticator group has the same icon
                                choices.add(new Choice(Title.toString(), Description.toString(), authGroup.get(0).icon));
                            }

                            // Row positions follow the order of the incoming groups, one Choice
                            // per group.
                            adapter = new ArrayAdapterItem(this, R.layout.nnl_mfac_uaf_authenticator_row, choices);

                            cancel_button.setOnClickListener(new ClickDispatcher(9, this));
                            listView.setAdapter(adapter);

                            listView.setOnItemClickListener(new ItemSelectListener(this,1));
                            listView.setOnItemLongClickListener(new AntennaListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String resourceName = mainView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        Logger.i("SelectAuthenticatorActivity", "onPause");
        super.onPause();
        // Stopping here and starting again in onResume means inactivity is timed only while the
        // dialog is in the foreground.
        inactivityTimer.stop();

        if (attachedToWindow) {
            // -2 reports that the dialog was left by a pause; it is not kept open in the
            // background.
            ActivityInOutParams.setResult(this, -2);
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
        // -3 reports that the inactivity timer expired.
        ActivityInOutParams.setResult(this, -3);
        finish();
    }

    /**
     * Immutable display data for one row. The icon holds the string that ArrayAdapterItem decodes
     * for the row image.
     */
    public static class Choice {
        public final String mTitle;
        public final String mDescription;
        public final String mIcon;

        public Choice(String title, String description, String icon) {
            mTitle = title;
            mDescription = description;
            mIcon = icon;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getIcon() {
            return mIcon;
        }

        public String getTitle() {
            return mTitle;
        }
    }
}
