/*
 * Bridges a WebView page to the FIDO SDKs: the page calls the methods exposed under the name
 * "NNLAppSdk", and each call runs on an AsyncTask that reports back by loading a "javascript:" URL
 * that calls the callback name the page supplied. One of the init methods must run first: the
 * Activity or ActivityProxy variants store the caller and a Context, then set up the WebView.
 * onPageFinished records each loaded page's URL as the origin, and the async tasks stamp that
 * origin onto every request. processAsync goes through IAppSDK, while initOperationAsync and
 * processV2Async go through AppSDK2 and return Gson-encoded responses.
 */
package com.dorrotro.android.client.appsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.dorrotro.android.client.appsdk.common.WebRequestParams;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.JsonObjectAdapter;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProviderUd;
import app.reflect.RandomSource;

public class WebAppSDK {

    /**
     * Handles the older process(data, callback) path.
     */
    public final IAppSDK iAppSdk;
    /**
     * Handles the initOperation and three-argument process paths; may be null, in which case those
     * paths do nothing in the background.
     */
    public final AppSDK2 appSdk2;
    /**
     * Used for resource and script reads and for IAppSDK.init; set by both Activity-taking or
     * proxy-taking init methods.
     */
    public Context appContext = null;
    public WebView webView;
    /**
     * Cached script source, loaded on the first finished page and reused for later pages.
     */
    public String injectedScript;
    /**
     * One of activity or activityProxy must be set before the bridge methods run; when both are
     * set, the proxy is passed on.
     */
    public Activity activity = null;
    public ActivityProxy activityProxy = null;
    /**
     * Replaced by each init(WebView) call, so origins recorded before re-init are lost.
     */
    public WebRequestParams requestParams = null;

    /**
     * Callable from page script; clears every cookie in the app's CookieManager, not only this
     * page's. The null callback means no completion notice.
     */
    @JavascriptInterface
    public void deleteSession() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
    }

    /**
     * Deprecated path that gets its Context by calling a runtime-decoded no-argument method on the
     * Activity by reflection.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Deprecated
    public void init(Activity activity, WebView jsWebView) throws Throwable {
        // A null activity is rejected before any field changes.
        if (activity == null) {
            throw new IllegalArgumentException();
        } else {
            this.activity = activity;

            // Class and method names are decoded at runtime and looked up by reflection.
            short classKey = (short) (RandomSource.getSeed() ^ 0x4062);
            int[] classNameCodes = new int["".length()];
            CharCursor classNameCursor = new CharCursor("");
            int classNameLength = 0;
            while (classNameCursor.hasNext()) {
                int ch = classNameCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The class name's codes are the input code plus the key XOR the character's
                // index.
                classNameCodes[classNameLength] = step.fromCode((classKey ^ classNameLength) + step.toCode(ch));
                classNameLength++;
            }
            // Class lookup and method lookup failures propagate out of this method as thrown.
            Class<?> targetClass = Class.forName(new String(classNameCodes, 0, classNameLength));

            short methodKey = (short) (KeyProviderUd.getKey() ^ 0xffffdcc2);
            int[] methodNameCodes = new int["".length()];
            CharCursor methodNameCursor = new CharCursor("");
            int methodNameLength = 0;
            while (methodNameCursor.hasNext()) {
                int ch = methodNameCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The method name's codes are the input code minus the key XOR the index.
                methodNameCodes[methodNameLength] = step.fromCode(step.toCode(ch) - (methodKey ^ methodNameLength));
                methodNameLength++;
            }
            Method method = targetClass.getMethod(new String(methodNameCodes, 0, methodNameLength), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                // Invoked on the Activity itself, and its result is taken as the app Context.
                result = method.invoke(activity, new Object[0]);
            } catch (InvocationTargetException e) {
                // Rethrows the invoked method's own exception instead of the reflective wrapper.
                throw e.getCause();
            }
            appContext = (Context) result;
            // WebView setup happens only after appContext is set, since later calls read it.
            init(jsWebView);
        }

    }


    /**
     * Preferred path: the Context comes directly from the proxy.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init(ActivityProxy activityProxy, WebView jsWebView) {
        if (activityProxy == null) {
            throw new IllegalArgumentException();
        } else {
            this.activityProxy = activityProxy;
            this.appContext = activityProxy.getApplicationContext();
            init(jsWebView);
        }
    }

    /**
     * Sets up the WebView without storing an Activity or proxy, so calling only this makes every
     * bridge method throw "Init not called".
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void init(WebView jsWebView) {
        requestParams = new WebRequestParams();

        webView = jsWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this object's @JavascriptInterface methods, such as deleteSession, to page
        // script under the name NNLAppSdk.
        webView.addJavascriptInterface(this, "NNLAppSdk");
        webView.getSettings().setDomStorageEnabled(true);
        // Pages cannot read local files, and file URLs get no cross-origin access.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are accepted for this WebView, and file-scheme cookies for the whole
        // app.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        CookieManager.setAcceptFileSchemeCookies(true);
    }

    public WebAppSDK(IAppSDK iAppSdk, AppSDK2 appSdk2) {
        this.iAppSdk = iAppSdk;
        this.appSdk2 = appSdk2;
    }

    /**
     * Checks setup on the calling thread, then hands operation name, JSON data and callback name
     * to a background task in that order.
     */
    @JavascriptInterface
    public void initOperation(String operation, String data, String callback) {
        if (activity == null && activityProxy == null) {
            throw new IllegalArgumentException("Init not called");
        }

        // Each call creates a new task, since an AsyncTask can run only once.
        new initOperationAsync().execute(operation, data, callback);
    }

    @JavascriptInterface
    public void process(String data, String callback) {
        if (activity == null && activityProxy == null) {
            throw new IllegalArgumentException("Init not called");
        }

        new processAsync().execute(data, callback);
    }

    /**
     * The three-argument overload takes the AppSDK2 path with an identity type id; the
     * two-argument one takes the IAppSDK path.
     */
    @JavascriptInterface
    public void process(String data, String identityTypeId, String callback) {
        if (activity == null && activityProxy == null) {
            throw new IllegalArgumentException("Init not called");
        }

        new processV2Async().execute(data, identityTypeId, callback);
    }

    /**
     * Returns the message of the result type with the given ordinal, or of FAILURE if none matches.
     */
    @JavascriptInterface
    public String getResultType(int ordinal) {
        // Linear search by ordinal over all entries.
        ResultType resultType = null;
        for (ResultType rt : ResultType.values()) {
            if (rt.ordinal() == ordinal) {
                resultType = rt;
                break;
            }
        }
        // Any ordinal outside the enum's range, such as -1, falls back to FAILURE.
        if (null == resultType) {
            resultType = ResultType.FAILURE;
        }
        // Needs appContext, so it depends on an init having run.
        return resultType.getMessage(appContext);
    }

    /**
     * Records the page origin and injects the app SDK script into the loaded page.
     */
    public void onPageFinished(final WebView webView, String url) throws Throwable {
        // The injected script's return value is handed to a callback that ignores it.
        final JsResultCallback jsResultCallback = new JsResultCallback(0);
        // Runs before injection, so requests from the newly loaded page carry its URL as the
        // origin.
        requestParams.setOrigin(url);

        // Reads the raw file only until it succeeds; a null read is retried on the next finished
        // page.
        if (null == injectedScript) {
            injectedScript = WebRequestParams.readRawFile(appContext, "injectedappsdk");
        }

        if (null != injectedScript) {
            Logger.i("WebAppSDK", "onPageFinished (" + url + "): Inject " + "injectedappsdk" + ".js");
            // Evaluated on every finished page, so each navigation gets the script again.
            webView.evaluateJavascript(injectedScript, jsResultCallback);
        }
    }

    /**
     * Runs the IAppSDK request in the background, then calls back on the UI thread with the status
     * and response.
     */
    public class processAsync extends AsyncTask<Object, Void, FidoOut> {
        public String callbackFunctionName = null;

        /**
         * params are the JSON request string and the callback function name, in that order.
         */
        @Override
        public FidoOut doInBackground(Object... params) {
            String jsonString = (String) params[0];
            callbackFunctionName = (String) params[1];

            FidoIn fidoIn = JsonObjectAdapter.GsonBuilder().create().fromJson(jsonString, FidoIn.class);
            // The origin is the loaded page's, whatever origin the page's data names.
            fidoIn.origin = requestParams.getOrigin();

            // Without channel bindings, the four standard keys are added, each mapped to null.
            if (fidoIn.channelBindings == null) {
                HashMap<String, String> channelBindings = new HashMap<>();
                channelBindings.put("serverEndPoint", null);
                channelBindings.put("tlsServerCertificate", null);
                channelBindings.put("cid_pubkey", null);
                channelBindings.put("tlsUnique", null);
                fidoIn.channelBindings = channelBindings;
            }

            // Initializes the SDK on every request. ALREADY_INITIALIZED counts as success, so
            // repeated calls go on to process.
            final ResultType initializeResultType = iAppSdk.init(appContext);
            if (null != activityProxy) {
                fidoIn.setCallerActivityProxy(activityProxy);
            } else {
                fidoIn.setCallerActivity(activity);
            }
            FidoOut fidoOut;

            // Any other init result skips processing and reports FAILURE with no response.
            if (initializeResultType != ResultType.SUCCESS && initializeResultType != ResultType.ALREADY_INITIALIZED) {
                Logger.e("WebAppSDK", "Failed to initialize IAppSDK. Error " + initializeResultType);
                fidoOut = new FidoOut();
                fidoOut.fidoStatus = ResultType.FAILURE;
            } else {
                fidoOut = iAppSdk.process(fidoIn);
            }


            return fidoOut;
        }

        /**
         * Builds callbackName('status','response'); for a null response, String.valueOf gives the
         * text "null".
         */
        @Override
        public void onPostExecute(FidoOut fidoOut) {
            super.onPostExecute(fidoOut);
            if (null != callbackFunctionName) {
                final StringBuilder jsCallback = new StringBuilder();
                jsCallback.append("javascript:").append(callbackFunctionName).append("('").
                        append(fidoOut.fidoStatus).append("','").append(escapeJsString(String.valueOf(fidoOut.fidoResponse))).append("')");

                // Runs after escapeJsString and backslash-escapes every double quote in the whole
                // URL, callback name included.
                final String js = jsCallback.toString().replace("\"", "\\\"");
                // Loading the javascript: URL runs the call in the current page instead of
                // navigating away.
                webView.loadUrl(js);
            }
        }
    }

    /**
     * Makes a value fit a single-quoted JS string. Backslashes go first so added ones are not
     * doubled: a\b'c becomes a\\b\'c. U+2028 and U+2029 are escaped because JavaScript treats them
     * as line terminators.
     */
    private static String escapeJsString(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * params are operation name, JSON data and callback name; the AppSDK2 response is Gson-encoded
     * in the background and decoded again on the UI thread.
     */
    public class initOperationAsync extends AsyncTask<Object, Void, String> {
        public String callbackFunctionName = null;

        @Override
        public String doInBackground(Object... params) {
            // Without AppSDK2 the task returns null and the callback name is never read, so
            // onPostExecute makes no call.
            if (appSdk2 == null)
                return null;

            String operationType = (String) params[0];
            String jsonString = (String) params[1];
            callbackFunctionName = (String) params[2];

            // Operation.valueOf throws IllegalArgumentException for a name that matches no
            // constant.
            AppSDK2.Operation operation = AppSDK2.Operation.valueOf(operationType);
            Gson gson = JsonObjectAdapter.GsonBuilder().create();
            AppSDK2.RPData rpData = gson.fromJson(jsonString, AppSDK2.RPData.class);

            // As in processAsync, the loaded page's origin replaces any origin named in the JSON.
            rpData.origin = requestParams.getOrigin();

            if (null != activityProxy) {
                rpData.setCallerActivityProxy(activityProxy);
            } else {
                rpData.setCallerActivity(activity);
            }

            return gson.toJson(appSdk2.initOperation(operation, rpData));
        }

        @Override
        public void onPostExecute(final String result) {
            super.onPostExecute(result);
            if (callbackFunctionName != null) {
                Gson gson = JsonObjectAdapter.GsonBuilder().create();
                AppSDK2.ResponseData responseData = gson.fromJson(result, AppSDK2.ResponseData.class);
                // Newlines are removed, while other characters are escaped next.
                responseData.message = responseData.message.replace("\n", "");
                // Escape the message for the single-quoted JavaScript string literal.
                String jsMessage = responseData.message.replace("\\", "\\\\").replace("'", "\\'");
                final StringBuilder jsCallback = new StringBuilder();
                // Builds callbackName(ordinal,'message'): status ordinal 0 and message a'b give
                // cb(0,'a\'b').
                jsCallback.append("javascript:").append(callbackFunctionName).append("(").append(responseData.status.ordinal()).append(",'").append(jsMessage).append("')");
                webView.loadUrl(jsCallback.toString());
            }
        }
    }

    /**
     * Same flow as initOperationAsync, but passes the identity type id to AppSDK2.process instead
     * of an operation.
     */
    public class processV2Async extends AsyncTask<Object, Void, String> {
        public String callbackFunctionName = null;

        @Override
        public String doInBackground(Object... params) {
            // Returns null without reading the callback name, so onPostExecute makes no call.
            if (appSdk2 == null)
                return null;

            String jsonString = (String) params[0];
            String rpIdentityTypeId = (String) params[1];
            callbackFunctionName = (String) params[2];

            Gson gson = JsonObjectAdapter.GsonBuilder().create();
            AppSDK2.RPData rpData = gson.fromJson(jsonString, AppSDK2.RPData.class);

            rpData.origin = requestParams.getOrigin();

            if (null != activityProxy) {
                rpData.setCallerActivityProxy(activityProxy);
            } else {
                rpData.setCallerActivity(activity);
            }

            // The response is Gson-encoded here and decoded again in onPostExecute.
            return gson.toJson(appSdk2.process(rpData, rpIdentityTypeId));
        }

        @Override
        public void onPostExecute(final String result) {
            super.onPostExecute(result);
            if (callbackFunctionName != null) {
                Gson gson = JsonObjectAdapter.GsonBuilder().create();
                AppSDK2.ResponseData responseData = gson.fromJson(result, AppSDK2.ResponseData.class);

                // A null message becomes an empty string, so the callback always gets a string
                // argument.
                if (responseData.message != null)
                    responseData.message = responseData.message.replace("\n", "");
                else
                    responseData.message = "";

                // Escape the message for the single-quoted JavaScript string literal.
                String jsMessage = responseData.message.replace("\\", "\\\\").replace("'", "\\'");
                final StringBuilder jsCallback = new StringBuilder();
                // The status goes out as an ordinal number and the message as a single-quoted
                // string.
                jsCallback.append("javascript:").append(callbackFunctionName).append("(").append(responseData.status.ordinal()).append(",'").append(jsMessage).append("')");
                webView.loadUrl(jsCallback.toString());
            }
        }
    }
}
