/*
 * Hosts the suggest-registration fragment. When ActivityInOutParams.onActivityCreate allows it,
 * onCreate reads the passed registration parameters and builds the fragment from the adaptive UI.
 * It places the fragment in the layout and gives the fragment's controller a fresh promise.
 * Success and error both end in a RegisterResultListener that shares one outcome object. Every
 * create also sets up a progress observer and an ActivityProxy, and the proxy is told about state
 * saves and destruction.
 */
package com.dorrotro.android.client.appsdk.adaptive.suggest;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.fragment.app.FragmentManager;

import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.IProgressObserver;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.ProgressObserverFactory;
import com.dorrotro.android.client.utils.Promise;

import androidx.appcompat.app.AppCompatActivity;

import app.http.RegisterResultListener;
import app.http.RegistrationOutcome;
import app.http.RegistrationParams;
import app.http.SuggestRegistrationController;
import app.http.SuggestRegistrationFragment;

public class SuggestRegistrationActivity extends AppCompatActivity {

    public static final int DEFAULT_REQUEST_CODE;

    /**
     * Assigned only inside the onActivityCreate branch, while onBackPressed dereferences it
     * unconditionally.
     */
    public SuggestRegistrationFragment controller;

    /**
     * Stays null until onCreate assigns it, which is why onDestroy and both save methods check for
     * null.
     */
    public ActivityProxy activityProxy = null;
    public IProgressObserver progressObserver;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back does not close the activity; the controller gets SUGGEST_NO
        // with the fragment's view model and decides what follows.
        controller.controller.triggerSuggestion(this, SuggestRegistrationController$SuggestRegisterStatus.SUGGEST_NO, controller.viewModel);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_reg);
        if (ActivityInOutParams.onActivityCreate(this)) {
            RegistrationOutcome outcome = new RegistrationOutcome();
            RegistrationParams params = (RegistrationParams) ActivityInOutParams.getIncomingData(this);

            String autoReg = (String) params.options.get("autoReg");
            // Boolean.parseBoolean ignores case and accepts only "true", so "TRUE" gives true
            // while "yes" or a missing option gives false.
            boolean autoRegBool = autoReg != null && Boolean.parseBoolean(autoReg);
            controller = params.adaptiveUi.getSuggestRegFragment(params.sessionData, params.options, autoRegBool);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace removes any fragment already in the container before adding this one, which
            // is added without a tag.
            transaction.replace(R.id.fl_suggest_reg_fragment, controller, (String) null);
            transaction.commit();

            // An earlier promise is dropped with only a log line, so its listeners never fire. The
            // new promise's then and error callbacks each get a RegisterResultListener over the
            // same outcome, told apart by 0 and 1.
            SuggestRegistrationController suggestController = controller.controller;
            Promise previousPromise = suggestController.resultPromise;
            suggestController.resultPromise = null;
            if (previousPromise != null) {
                Logger.i("SuggestRegistrationController", "Previous promise will be replaced");
            }
            (suggestController.resultPromise = new Promise()).then(new RegisterResultListener(this, outcome, 0)).error(new RegisterResultListener(this, outcome, 1));
        }
        // Runs on every create, not just the first; onResume enables the observer and onDestroy
        // disables it only when finishing, so a rotation keeps it.
        progressObserver = ProgressObserverFactory.getInstance().createProgressObserver(this);
        activityProxy = ActivityProxy.onActivityCreate(this, savedInstanceState);
        // Stops a touch outside a dialog-styled window from finishing the activity without an
        // answer.
        setFinishOnTouchOutside(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityProxy != null) {
            activityProxy.onActivityDestroy(this);
        }

        if (isFinishing()) {
            progressObserver.disable();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        progressObserver.enable(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (activityProxy != null) {
            // Both onSaveInstanceState overloads forward to the proxy, so its state is saved
            // whichever one the framework calls.
            activityProxy.onActivitySaveSate(outState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (activityProxy != null) {
            activityProxy.onActivitySaveSate(outState);
        }
    }
}
