/*
 * Relays a UAF request to another app and returns the answer. onCreate copies the incoming extras
 * into a new intent and hands it to UafAppSdkIntent. If that reports NOT_INSTALLED, the status is
 * returned at once. Otherwise the answer arrives in onActivityResult, which maps it to a FidoOut
 * for ActivityInOutParams. onDestroy also posts CANCELED, so leaving the activity any other way
 * still produces a result.
 */
package com.dorrotro.android.client.appsdk.commlib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dorrotro.android.client.appsdk.FidoOut;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.uaf.UafIntentParser;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.uaf.framework.agent.UafAppSdkIntent;

public class IntentHelperActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent inputIntent = getIntent();
        if(ActivityInOutParams.onActivityCreate(this)) {
            Logger.d("IntentHelperActivity", "IntentHelperActivity onCreate");
            Intent intent = new Intent();
            // Only the extras are copied; the incoming intent's action, data and component are not
            // carried over.
            intent.putExtras(inputIntent);
            UafAppSdkIntent instance = UafAppSdkIntent.instance();
            Outcome out = instance.processUAFMessage(this, intent);
            // Any other outcome leaves the activity open, waiting for onActivityResult.
            if (out == Outcome.NOT_INSTALLED) {
                Logger.i("IntentHelperActivity", "Return not installed error");
                finish();
                FidoOut fidoOut = new FidoOut();
                fidoOut.fidoResponse = null;
                fidoOut.fidoStatus = ResultType.fromOutcome(out);
                // finish() only schedules closing, so setting the result after it still runs.
                ActivityInOutParams.setResult(this, fidoOut);
            }
        }
    }

    @Override
    public void onDestroy() {
        FidoOut fidoOut = new FidoOut();
        // Runs after every finish, including ones where a result was already set, so this CANCELED
        // is posted on top of it.
        fidoOut.fidoStatus = ResultType.CANCELED;
        ActivityInOutParams.setResult(this, fidoOut);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d("IntentHelperActivity", "IntentHelperActivity onConfigurationChanged");
    }

    /**
     * Ignoring back keeps the user from leaving while the request is still open.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is ignored
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("IntentHelperActivity", "IntentHelperActivity onActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode + ")");
        FidoOut fidoOut;
        finish();

        // Obtain Result
        if(resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            fidoOut = UafIntentParser.parseUafResponseIntent(data);
            // The parser's FAILURE becomes CANCELED only when the result code was RESULT_CANCELED;
            // a FAILURE under RESULT_OK is kept.
            if (fidoOut.fidoStatus.equals(ResultType.FAILURE) && resultCode == RESULT_CANCELED) {
                fidoOut.fidoStatus = ResultType.CANCELED;
            }
        }
        else {
            // Any other result code, such as a custom user code, is reported as PROTOCOL_ERROR.
            fidoOut = new FidoOut();
            fidoOut.fidoStatus = ResultType.PROTOCOL_ERROR;
        }

        // Return Result
        Logger.i("IntentHelperActivity", "return from onActivity Result");
        ActivityInOutParams.setResult(this, fidoOut);
    }

}
