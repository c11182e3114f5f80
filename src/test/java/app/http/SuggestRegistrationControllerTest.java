/*
 * Sets up an adaptive registration job whose result is already SUCCESS while its last response
 * still offers an SMS OTP method, then has the controller refresh its methods. Once the main
 * looper drains, the test checks two things. The controller's result promise must settle with the
 * job's own result object. The view model must receive a SUCCESS result event.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Pair;

import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveJob;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveOperation;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveRequest;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResponse;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.utils.ActivityProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuggestRegistrationControllerTest {

    @Test
    public void aJobThatSucceedsWhileStillOfferingMethodsSettlesWithItsResult() {
        AdaptiveRequest request = new AdaptiveRequest();
        request.operation = AdaptiveOperation.INIT_ADAPTIVE_REG;
        // The job gets a null first argument and an INIT_ADAPTIVE_REG request; the test sets only
        // its last response and status.
        AdaptiveJob job = new AdaptiveJob(null, request);
        AdaptiveResponse response = new AdaptiveResponse();
        AdaptiveResponse.AuthMethods sequence = new AdaptiveResponse.AuthMethods();
        sequence.methods = Collections.singletonList(new AdaptiveMethod("SMS OTP", "OTP Using SMS"));
        response.authSequences = new LinkedHashMap<>();
        // One sequence keyed "0" with one method, so the response still offers a choice.
        response.authSequences.put("0", sequence);
        job.lastResponse = response;
        job.getResult().status = AdaptiveStatus.SUCCESS;

        SuggestRegistrationController controller = new SuggestRegistrationController(null, null, null);
        controller.adaptiveJob = job;
        // A one-element array lets the lambda record the result, since Java lambdas capture only
        // effectively final locals.
        Object[] resolved = new Object[1];
        controller.resultPromise.then(result -> resolved[0] = result);
        SuggestViewModel viewModel = new SuggestViewModel();

        controller.refreshMethods(ActivityProxy.createFromAppContext(RuntimeEnvironment.getApplication(), false), viewModel);
        // Draining the main looper lets the promise callback and the live data update run before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(job.getResult(), resolved[0]);
        Pair<ResultType, String> event = viewModel.resultEvent.getValue();
        assertEquals(ResultType.SUCCESS, event.first);
    }
}
