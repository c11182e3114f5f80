/*
 * Sends authenticator-method requests (listing, deletion, sequence lookup) to a REST server and
 * creates jobs for authentication and registration. The constructor resolves a context by a
 * reflective call on the passed context and builds one REST client from the config, which every
 * request sent later reuses. Most operations fill an AdaptiveRequest with an operation, session
 * data and a correlation id, then pass it to executeAdaptiveRequest. That method picks the
 * registration or authentication server URL, sends the JSON, parses the reply and records timing
 * and error metrics. Failures surface as AppSDKException carrying request and response details
 * added by populateErrorInfo.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.content.Context;
import android.util.Pair;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ErrorInfoHelper;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.IRestClient;
import com.dorrotro.android.client.appsdk_plus.RestClientFactory;
import com.dorrotro.android.client.appsdk_plus.RestParams;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.metrics.Tabulator;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import bootstrap.AltKeySeed;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeySeed;
import bootstrap.KeyTable;

/** Provides the capability to query and update authenticator methods through the configured REST client.
 */
public class AdaptiveCore {

    /**
     * Holds the object returned by the reflective call in the constructor, not the context passed
     * in; executeAdaptiveRequest records its metrics against it.
     */
    public final Context context;
    public final IRestClient restClient;
    /**
     * Static, so one sequence is shared by every instance; newCorrelationId advances it only when
     * the caller supplies a correlationId.
     */
    public final static AtomicInteger requestCounter = new AtomicInteger(0);

    public final AppSdkPlusConfig config;

    /**
     * With a caller-supplied correlationId, the id comes from String.format given that value and
     * the next counter value, consuming one counter step per call; otherwise, including when
     * extras is null, a random UUID string is used and the counter is left untouched.
     */
    static public String newCorrelationId(HashMap extras) {
        String id;
        if (extras != null && extras.containsKey("correlationId")) {
            id = String.format("", extras.get("correlationId"), requestCounter.getAndIncrement());
        } else
            id = UUID.randomUUID().toString();
        return id;
    }

    /**
     * Either argument may be null and is then skipped; response values are written after request
     * values, so when both are given the response's correlation id and method replace the
     * request's.
     */
    static public void populateErrorInfo(AppSDKException ex, AdaptiveRequest request, AdaptiveResponse response) {
        if (request != null) {
            AdaptiveErrorInfoHelper.setOperationType(ex, request.operation);
            AdaptiveErrorInfoHelper.setAdaptiveMethod(ex, request.method);
            ErrorInfoHelper.setCorrelationID(ex, request.id);
        }

        if (response != null) {
            ErrorInfoHelper.setCorrelationID(ex, response.id);
            AdaptiveErrorInfoHelper.setAdaptiveMethod(ex, response.method);
        }
    }

    public AdaptiveCore(Context ctx, AppSdkPlusConfig config) {
        try {
            // Every final field is assigned inside this try; the catch always throws, so the
            // compiler accepts the assignments.
            this.config = config;

            // Decode the class name used to look up the context
            short classKey = (short) (KeySeed.value() ^ 0xd6a);
            short classStep = (short) (KeySeed.value() ^ 0x1222);
            // The buffer is sized to the source length, and each loop pass writes one entry, so
            // the decoded length never exceeds it.
            int[] classChars = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Java binds * and + tighter than ^, so each code is reduced by the KeyTable entry
                // at position mod table length, XORed with position times classStep plus classKey;
                // position 3, for instance, uses table index 3 mod the table length.
                classChars[classLength] = step.fromCode(step.toCode(ch) - (KeyTable.values[classLength % KeyTable.values.length] ^ classLength * classStep + classKey));
                classLength++;
            }
            Class<?> contextUtilsClass = Class.forName(new String(classChars, 0, classLength));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];

            // Decode the name of the method returning the context
            short methodKey = (short) (AltKeySeed.value() ^ 0x7579);
            int[] methodChars = new int[""
                    .length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Unlike the class-name loop, this one uses no table: each code is increased by
                // twice methodKey plus its position.
                methodChars[methodLength] = step.fromCode(methodKey + methodKey + methodLength + step.toCode(ch));
                methodLength++;
            }
            // The method is looked up with no parameter types and invoked with no arguments, so it
            // must be a public no-argument method on the resolved class.
            Method getAppContextMethod = contextUtilsClass.getMethod(new String(methodChars, 0, methodLength), parameterTypes);
            Object appContext;
            try {
                getAppContextMethod.setAccessible(true);
                appContext = getAppContextMethod.invoke(ctx, arguments);
            } catch (InvocationTargetException ex) {
                // Unwrapping the InvocationTargetException makes the invoked method's own
                // exception reach the outer catch, rather than the reflection wrapper.
                throw ex.getCause();
            }
            this.context = (Context) appContext;

            // The REST client is built from the resolved context, so it must follow the reflective
            // lookup.
            restClient = RestClientFactory.getInstance().createRestClient(context, config.restClientParams);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the constructor unchecked through sneakyThrow,
            // so the constructor declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final AdaptiveResponse executeAdaptiveRequest(AdaptiveRequest request, HashMap extras) {
        Context context = this.context;

        Tabulator tabulator;
        // Only operations that define metric keys are timed; for the rest, tabulator stays null
        // and the finally block records nothing.
        Pair<String, String> timeAndErroKeys = request.operation.timeAndErrorKeys;
        if (timeAndErroKeys != null) {
            tabulator = Tabulator.getInstance();
            tabulator.startTimer(timeAndErroKeys.first);
        } else
            tabulator = null;

        AdaptiveResponse response;
        AdaptiveStatus adaptiveStatus = null;
        try {
            RestParams params = new RestParams();
            // Registration operations go to regServerURL and all others to authServerURL; the same
            // extras travel as REST parameters.
            final String serverUrl = request.operation.isRegistration ? config.regServerURL : config.authServerURL;
            params = params.setServerUrl(serverUrl)
                    .setExtras(extras);

            final String jsonResult = restClient.sendRequest(request.toJSON(), params).toString();
            response = AdaptiveResponse.fromJson(jsonResult);
            adaptiveStatus = AdaptiveStatus.fromErrorCode(response.statusCode);

        } finally {
            // Runs even when sending or parsing throws, so elapsed time is always recorded for
            // timed operations.
            if (tabulator != null) {
                tabulator.updateMetricTime(context, timeAndErroKeys.first);
                // adaptiveStatus stays null if an exception occurs before it is set, so such
                // failures are also counted under the error key, as are all statuses other than
                // SUCCESS and INCOMPLETE.
                if (adaptiveStatus != AdaptiveStatus.SUCCESS
                        && adaptiveStatus != AdaptiveStatus.INCOMPLETE) {
                    tabulator.updateMetric(context, timeAndErroKeys.second);
                }
            }
        }

        return response;
    }

    /**
     * Deletes a particular authenticator method.
     *
     * @param sessionData  session data
     * @param method       a particular method to delete
     * @throws AppSDKException
     */
    public void deleteMethod(SessionData sessionData, AdaptiveMethod method, HashMap<String, String> params) {
        List<AdaptiveMethod> methods = new ArrayList<AdaptiveMethod>();
        methods.add(method);

        deleteMethods(sessionData, methods, params);
    }

    /**
     * Deletes specific methods.
     * Updates each method's state and error code from the response; throws if the overall status is not SUCCESS.
     */
    public void deleteMethods(SessionData sessionData, List<AdaptiveMethod> methods,
                                    HashMap<String, String> params) {
        AdaptiveRequest request = new AdaptiveRequest();
        request.operation = AdaptiveOperation.DELETE_METHODS;
        request.methods = methods;
        request.sessionData = sessionData;
        request.id = newCorrelationId(params);

        AdaptiveResponse adaptiveResponse = null;
        try {
            adaptiveResponse = executeAdaptiveRequest(request, params);

            // Results are copied back by position, so this relies on the response listing methods
            // in request order; on a size mismatch or null list, the callers' method objects keep
            // their old state and error code.
            if (adaptiveResponse.methods != null && adaptiveResponse.methods.size() == methods.size()) {
                for (int i = 0; i < methods.size(); i++) {
                    methods.get(i).state = adaptiveResponse.methods.get(i).state;
                    methods.get(i).errorCode = adaptiveResponse.methods.get(i).errorCode;
                }
            }

            // Per-method results are copied before this check, so callers see them even when the
            // overall status makes the call throw.
            if (adaptiveResponse.statusCode != AdaptiveStatus.SUCCESS.code) {
                AdaptiveStatus adaptiveStatus = AdaptiveStatus.fromErrorCode(adaptiveResponse.statusCode);
                throw new AppSDKException(AdaptiveErrorInfoHelper.adaptiveStatus2ResultType(adaptiveStatus), adaptiveStatus.name());
            }

        } catch (AppSDKException ex) {
            // Exceptions thrown by executeAdaptiveRequest arrive here with adaptiveResponse still
            // null, so only request details are added.
            populateErrorInfo(ex, request, adaptiveResponse);
            throw ex;
        }
    }

    /**
     * <p>
     * A synchronous call to get the sequences of authenticator methods defined for a given service provider.
     * </p>
     *
     * @param params   client specific parameters
     * @return The adaptive response with all sequences.
     * @throws AppSDKException
     */
    public AdaptiveResponse getAllSequences(HashMap<String, String> params, ActivityProxy callerActivityProxy, SessionData sessionData) {

        AdaptiveRequest request = new AdaptiveRequest();
        request.operation = AdaptiveOperation.INIT_ADAPTIVE;
        request.sessionData = sessionData;
        request.id = newCorrelationId(params);
        request.option = "getAllSequences";

        try {
            // Policy checking is off and the data is marked local; caller-supplied parameters are
            // then merged in by initRpDataWithExtras.
            AppSDK2.RPData rpData = new AppSDK2.RPData().setCallerActivityProxy(callerActivityProxy)
                    .setCheckPolicy(false)
                    .setRemote(false);
            AppSDKPlus.initRpDataWithExtras(rpData, params);

            AppSDK2 authPipeline = new AppSDK2(callerActivityProxy.getApplicationContext(), config.protocolType);
            // An AUTH operation is initialised on a separate AppSDK2 pipeline only to obtain its
            // message, which is embedded in the sequence request; callerActivityProxy must be
            // non-null because its application context is read here.
            request.message = authPipeline.initOperation(AppSDK2.Operation.AUTH, rpData).message;

            // The response is returned without checking its status code, so handling a non-success
            // status is left to the caller.
            return executeAdaptiveRequest(request, params);
        } catch (AppSDKException ex) {
            populateErrorInfo(ex, request, null);
            throw ex;
        }
    }

    /**
     * Get the list of existing methods for the given service provider.
     *
     * @param sessionData session data
     * @return List of registered methods
     * @throws AppSDKException
     */
    public List<AdaptiveMethod> getMethods(SessionData sessionData, HashMap<String, String> callerData) {

        AdaptiveRequest request = new AdaptiveRequest();
        request.operation = AdaptiveOperation.LIST_METHODS;
        request.sessionData = sessionData;
        request.id = newCorrelationId(callerData);

        try {
            AdaptiveResponse response = executeAdaptiveRequest(request, callerData);
            // Any non-success status becomes an AppSDKException named after the status; on success
            // the response's method list is returned as is, which may be null.
            if (response.statusCode != AdaptiveStatus.SUCCESS.code) {
                AdaptiveStatus adaptiveStatus = AdaptiveStatus.fromErrorCode(response.statusCode);
                throw new AppSDKException(AdaptiveErrorInfoHelper.adaptiveStatus2ResultType(adaptiveStatus), adaptiveStatus.name());
            }
            return response.methods;
        } catch (AppSDKException ex) {
            // Only request details are attached, since the response variable is scoped inside the
            // try.
            populateErrorInfo(ex, request, null);
            throw ex;
        }
    }

    /**
     * <p>
     * Initiates authentication.
     * Returns an AdaptiveJob which allows multiple requests and updates.
     * </p>
     *
     * @param sessionData session data
     * @param paJobID A job identifier of transaction previously started, or null for a new transaction.
     * @return AdaptiveJob
     */
    public AdaptiveJob startAuthenticate(SessionData sessionData, String paJobID) {
        AdaptiveRequest request = new AdaptiveRequest();
        request.operation = AdaptiveOperation.INIT_ADAPTIVE;
        request.sessionData = sessionData;
        // A non-null job id resumes that transaction; with null, no transaction object is attached
        // and a new one is implied. No correlation id is set here and nothing is sent until the
        // job runs.
        if (paJobID != null) {
            request.transaction = new AdaptiveRequest.Transaction();
            request.transaction.id = paJobID;
        }

        // The job keeps this core, so its later requests share this instance's REST client and
        // config.
        AdaptiveJob adaptiveJob = new AdaptiveJob(this, request);
        return adaptiveJob;
    }

    /**
     * Initiates registration.
     */
    public AdaptiveJob startRegister(SessionData sessionData) {
        AdaptiveRequest request = new AdaptiveRequest();
        request.operation = AdaptiveOperation.INIT_ADAPTIVE_REG;
        request.sessionData = sessionData;

        // Unlike startAuthenticate, no transaction can be resumed: each call begins a fresh
        // registration job.
        AdaptiveJob adaptiveJob = new AdaptiveJob(this, request);
        return adaptiveJob;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast passes any
        // throwable through unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler knows control ends there.
        throw (T) thrown;
    }
}
