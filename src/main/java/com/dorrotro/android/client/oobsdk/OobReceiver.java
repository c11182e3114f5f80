/*
 * Keeps one shared receiver that holds two server URLs, an AppSDK2 reference and the listeners the
 * app registers. processMessage and processOob each build a new OOBRequestProcessor with a REST
 * client from RestClientFactory and the stored URLs, so call setURLs before either. The three
 * configuration methods read and write a JSON string in a SharedPreferences object. They get that
 * object by reflection; the class names, method names, preference names and keys are built at
 * runtime by keyed per-character loops over CharCursor and CodecStep, or by the decoder helpers.
 * setDefaultConfig writes only when the version field changes, while processConfig checks an id
 * field and reports the outcome to the ConfigurationListener.
 */
package com.dorrotro.android.client.oobsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AuthenticationData;
import com.dorrotro.android.client.appsdk_plus.RestClientFactory;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import bootstrap.EntropySource;
import bootstrap.KeyProvider;
import bootstrap.MaskProvider;
import bootstrap.NameDecoder;
import bootstrap.NonceSource;
import bootstrap.OffsetProvider;
import bootstrap.PairDecoder;
import app.reflect.RandomSource;
import bootstrap.SaltProvider;
import app.reflect.SeedGenerator;
import bootstrap.ShiftDecoder;
import app.reflect.StringCodec;
import bootstrap.TextDecoder;

public class OobReceiver {

    public interface IStartListener {
        /**
         * @param activity    Current activity
         * @param messageType Source type of the message
         * @param message     Message itself
         */
        boolean onStart(Activity activity, MessageType messageType, String message);
    }

    public interface ConfigurationListener {
        void configurationDidSave();

        void configurationWasIncorrect();
    }

    public enum MessageType {
        OOB_PUSH_NOTIFICATION,
        OOB_QR_CODE,
        OOB_APPLINK,

    }

    /**
     * There are two onComplete overloads: the proxy one forwards to the Activity one, whose
     * default throws, so an implementer must override one of them.
     */
    public interface ICompletionListener {

        /**
         * Reports the result of an OOB operation.
         *
         * @param activity      Current activity
         * @param resultType    The result of the operation
         * @param message       Message string of the result
         * @param operationType Operation Type of the request
         */

        @Deprecated
        default void onComplete(Activity activity, ResultType resultType, String message, AppSDK2.Operation operationType) {
            // Reached when an implementer overrides neither overload, because the proxy overload's
            // default forwards here.
            throw new UnsupportedOperationException();
        }

        default void onComplete(ActivityProxy proxy, ResultType resultType, String message, AppSDK2.Operation operationType) {
            // The worker activity is read on the calling thread before posting, so the main-thread
            // callback gets the activity the proxy held at completion time.
            Activity activity = proxy.getWorkerActivity();
            // Posting to the main looper runs the callback on the UI thread, and this method
            // returns without waiting for it.
            new Handler(Looper.getMainLooper()).post(() -> onComplete(activity, resultType, message, operationType));
        }
    }

    public static final String MESSAGE_TYPE = "";
    public static final String NOTIFICATION_ID = "";
    public static final String OOB_PREFS = "";
    public static final String NNL_SDK_CONFIG = "";
    public static final String APPLINK_DATA = "";
    public static final String VERSION = "";
    public static final String PROCESS_MESSAGE = "";

    public static final String OOB_EXTRAS_OPTIONS = "";
    /**
     * Key used by processMessage and processOob to look up the REST client factory parameter in
     * the options map.
     */
    public static final String OOB_EXTRAS_REST_FACTORY_PARAM = "";
    public static final String OOB_EXTRAS_REMOTE = "";


    /**
     * Created lazily by instance(); because the field is public, code that assigns it directly
     * bypasses that initialisation.
     */
    public static OobReceiver sInstance;
    public AppSDK2 appSDK2;
    public String primaryUrl;
    public String secondaryUrl;
    public ICompletionListener completionListener;
    public ConfigurationListener configurationListener;

    public IStartListener startListener;

    /**
     * Checking both fields is enough, because setURLs allows only both null or both non-null.
     */
    public boolean areUrlsSet() {
        return primaryUrl != null && secondaryUrl != null;
    }


    public void processMessage(ActivityProxy proxy, String message, ICompletionListener completionListener) {
        processMessage(proxy, message, completionListener, null);
    }

    /**
     * A null options map is allowed: the REST client is then created with a null factory
     * parameter, and the null map is still passed on to the processor.
     */
    public void processMessage(ActivityProxy proxy, String message, ICompletionListener completionListener, HashMap<String, String> options) {
        OOBRequestProcessor processor = new OOBRequestProcessor();
        processor
                .setRestClient(RestClientFactory.getInstance().createRestClient(proxy.getApplicationContext(), options == null ? null : (String) options.get(OOB_EXTRAS_REST_FACTORY_PARAM)))
                .setURLs(primaryUrl, secondaryUrl);
        processor.processMessage(proxy, message, completionListener, options);
    }

    /**
     * Parses and executes on the caller's thread and returns the authentication data directly,
     * unlike processMessage, which reports through the listener; exceptions from parsing or
     * execution propagate to the caller.
     */
    public AuthenticationData processOob(ActivityProxy proxy, String message, HashMap<String, String> options) {
        OOBRequestProcessor processor = new OOBRequestProcessor();
        processor
                .setRestClient(RestClientFactory.getInstance().createRestClient(proxy.getApplicationContext(), options == null ? null : (String) options.get(OOB_EXTRAS_REST_FACTORY_PARAM)))
                .setURLs(primaryUrl, secondaryUrl);
        OOBRequestProcessor.OobData oobData = processor.parseMessage(message);
        return processor.executeRequest(proxy, oobData, options);
    }

    /**
     * synchronized ensures that concurrent first calls create exactly one receiver; setURLs(null,
     * null) passes its both-or-neither check.
     */
    public static synchronized OobReceiver instance() {
        if (sInstance == null) {
            sInstance = new OobReceiver();
            sInstance.setURLs(null, null);
            sInstance.setAppSDK2(null);
        }
        return sInstance;
    }

    public void setAppSDK2(AppSDK2 value) {
        appSDK2 = value;
    }

    public AppSDK2 getAppSDK2() {
        return appSDK2;
    }

    public ICompletionListener getCompletionListener() {
        return completionListener;
    }

    /**
     * paymentUrl goes to primaryUrl and applinkUrl to secondaryUrl; for example ("x", null) or
     * (null, "y") throws, while ("x", "y") or (null, null) is accepted.
     */
    public void setURLs(String paymentUrl, String applinkUrl) {
        if ((paymentUrl == null && applinkUrl != null) || (paymentUrl != null && applinkUrl == null))
            throw new IllegalArgumentException("");
        primaryUrl = paymentUrl;
        secondaryUrl = applinkUrl;
    }

    public OobReceiver setCompletionListener(ICompletionListener completionListener) {
        this.completionListener = completionListener;
        return this;
    }

    public void setConfigurationListener(ConfigurationListener configurationListener) {
        this.configurationListener = configurationListener;
    }

    /**
     * Reads the stored configuration (or a decoded default when none is stored), parses both the
     * stored and the new JSON, and stores the new JSON unless the stored object is non-empty and
     * its version field equals the new one. Malformed input from either side throws out of
     * JsonParser or getAsJsonObject before anything is written.
     */
    public void setDefaultConfig(Context context, String json) throws Throwable {
        // decode the preferences file name
        short prefsKey = (short) (OffsetProvider.key() ^ 0x6832);
        // The output array is sized by the source length; only the first prefsLen entries become
        // the string.
        int[] prefsChars = new int["".length()];
        CharCursor prefsCursor = new CharCursor("");
        int prefsLen = 0;
        while (prefsCursor.hasNext()) {
            int ch = prefsCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            // Each character gets (prefsKey XOR its index) added to its value; for example, index
            // 2 adds prefsKey ^ 2.
            prefsChars[prefsLen] = step.toChar((prefsKey ^ prefsLen) + step.toValue(ch));
            prefsLen++;
        }
        String prefs_name = new String(prefsChars, 0, prefsLen);
        short classKey = (short) (KeyProvider.key() ^ 0xffffcede);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLen = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            classChars[classLen] = step.toChar(step.toValue(ch) - (classKey ^ classLen));
            classLen++;
        }
        Class<?> contextClass = Class.forName(new String(classChars, 0, classLen));
        Class<?>[] paramTypes = new Class<?>[2];
        short typeKey = (short) (RandomSource.key() ^ 0x7268);
        int[] typeChars = new int["".length()];
        CharCursor typeCursor = new CharCursor("");
        int typeLen = 0;
        while (typeCursor.hasNext()) {
            int ch = typeCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            typeChars[typeLen] = step.toChar(step.toValue(ch) - (BootstrapUtils.keyTable[typeLen % BootstrapUtils.keyTable.length] ^ typeKey + typeLen));
            typeLen++;
        }
        paramTypes[0] = Class.forName(new String(typeChars, 0, typeLen));
        // The second parameter type is int, matched by the boxed 0 in args.
        paramTypes[1] = int.class;
        Object[] args = {prefs_name, 0};
        // resolve the SharedPreferences through reflection
        Method prefsMethod = contextClass.getMethod(ShiftDecoder.decode("",
                (short) (SeedGenerator.key() ^ 0x186b), (short) (SeedGenerator.key() ^ 0x5316)), paramTypes);
        Object result;
        try {
            prefsMethod.setAccessible(true);
            result = prefsMethod.invoke(context, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        SharedPreferences prefs = (SharedPreferences) result;
        String default_config = PairDecoder.unscramble("", (short) (EntropySource.key() ^ 0x5b), (short) (EntropySource.key() ^ 0xf0b));
        String config_name = StringCodec.decode("", (short) (NonceSource.key() ^ 0x3b18));
        String stored_config = prefs.getString(config_name, default_config);
        JsonObject obj = JsonParser.parseString(stored_config).getAsJsonObject();
        JsonObject obj_new = JsonParser.parseString(json).getAsJsonObject();
        // An empty stored object skips the version comparison, so the new JSON is always written
        // in that case.
        if (obj.size() > 0) {
            String version_name = TextDecoder.decode("", (short) (MaskProvider.key() ^ 0x312c));
            if (obj.get(version_name).equals(obj_new.get(version_name))) {
                return;
            }
        }
        // apply() commits to memory at once and writes to disk asynchronously.
        prefs.edit().putString(config_name, json).apply();
    }

    public IStartListener getStartListener() {
        return startListener;
    }

    public OobReceiver setStartListener(IStartListener listener) {
        startListener = listener;
        return this;
    }

    /**
     * Calls a no-argument method on the given context to get a second Context, opens the
     * preferences on that one, and returns the stored JSON object or the parsed decoded default. A
     * stored value that is not a JSON object makes the parse or getAsJsonObject throw.
     */
    public JsonObject getCustomConfig(Context context) throws Throwable {
        short classKey = (short) (EntropySource.key() ^ 0x7c19);
        short classShift = (short) (EntropySource.key() ^ 0x6e1d);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLen = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            // Per character, (classKey + index) and then classShift are subtracted from the value.
            classChars[classLen] = step.toChar(step.toValue(ch) - (classKey + classLen) - classShift);
            classLen++;
        }
        Class<?> contextClass = Class.forName(new String(classChars, 0, classLen));
        Class<?>[] noParams = new Class<?>[0];
        Object[] noArgs = new Object[0];
        short nameKey = (short) (SeedGenerator.key() ^ 0x4e39);
        short nameStep = (short) (SeedGenerator.key() ^ 0xac8);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLen = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            nameChars[nameLen] = step.toChar((nameLen * nameStep ^ nameKey) + step.toValue(ch));
            nameLen++;
        }
        // obtain the context the preferences are read from
        Method contextMethod = contextClass.getMethod(new String(nameChars, 0, nameLen), noParams);
        Object contextResult;
        try {
            contextMethod.setAccessible(true);
            contextResult = contextMethod.invoke(context, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Context target_context = (Context) contextResult;
        String prefs_name = StringCodec.decode("", (short) (KeyProvider.key() ^ 0xffffb8d4));
        // Here the preferences method is looked up on a separately decoded class and invoked on
        // target_context, not on the context passed in.
        Class<?> prefsOwnerClass = Class.forName(TextDecoder.decode("",
                (short) (SaltProvider.key() ^ 0xffffc6b8)));
        Class<?>[] paramTypes = new Class<?>[2];
        short typeKey = (short) (MaskProvider.key() ^ 0x71cb);
        int[] typeChars = new int["".length()];
        CharCursor typeCursor = new CharCursor("");
        int typeLen = 0;
        while (typeCursor.hasNext()) {
            int ch = typeCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            typeChars[typeLen] = step.toChar(step.toValue(ch) - (typeKey + typeLen));
            typeLen++;
        }
        paramTypes[0] = Class.forName(new String(typeChars, 0, typeLen));
        paramTypes[1] = int.class;
        Object[] args = {prefs_name, 0};
        // resolve the SharedPreferences through reflection
        Method prefsMethod = prefsOwnerClass.getMethod(NameDecoder.decode("", (short) (RandomSource.key() ^ 0x3416),
                (short) (RandomSource.key() ^ 0x6aee)), paramTypes);
        Object result;
        try {
            prefsMethod.setAccessible(true);
            result = prefsMethod.invoke(target_context, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        SharedPreferences prefs = (SharedPreferences) result;
        short configKey = (short) (OffsetProvider.key() ^ 0xa62);
        short configShift = (short) (OffsetProvider.key() ^ 0x2b3a);
        int[] configChars = new int["".length()];
        CharCursor configCursor = new CharCursor("");
        int configLen = 0;
        while (configCursor.hasNext()) {
            int ch = configCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            // Per character, configKey, the index and configShift are all added to the value.
            configChars[configLen] = step.toChar(configKey + configLen + step.toValue(ch) + configShift);
            configLen++;
        }
        String config_name = new String(configChars, 0, configLen);
        short defaultKey = (short) (SaltProvider.key() ^ 0xfffffaa3);
        short defaultStep = (short) (SaltProvider.key() ^ 0xffff8136);
        int[] defaultChars = new int["".length()];
        CharCursor defaultCursor = new CharCursor("");
        int defaultLen = 0;
        while (defaultCursor.hasNext()) {
            int ch = defaultCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            // Per character, (index * defaultStep) XOR defaultKey is subtracted.
            defaultChars[defaultLen] = step.toChar(step.toValue(ch) - (defaultLen * defaultStep ^ defaultKey));
            defaultLen++;
        }
        String stored_config = prefs.getString(config_name, new String(defaultChars, 0, defaultLen));
        return JsonParser.parseString(stored_config).getAsJsonObject();
    }

    /**
     * Returns false with no listener call when jsonString is not a JSON object. Otherwise it
     * returns true and calls configurationDidSave after storing, or returns false and calls
     * configurationWasIncorrect. For example, a stored id "A" accepts an incoming "A" and rejects
     * "B".
     */
    public boolean processConfig(Context context, String jsonString) throws Throwable {
        boolean pass_validation = true;
        short configKey = (short) (SaltProvider.key() ^ 0xffff9ac0);
        short configStep = (short) (SaltProvider.key() ^ 0xffffb674);
        int[] configChars = new int["".length()];
        CharCursor configCursor = new CharCursor("");
        int configLen = 0;
        while (configCursor.hasNext()) {
            int ch = configCursor.nextChar();
            CodecStep step = CodecStep.of(ch);
            configChars[configLen] = step.toChar(step.toValue(ch) - (BootstrapUtils.keyTable[configLen % BootstrapUtils.keyTable.length] ^ configLen * configStep + configKey));
            configLen++;
        }
        String config_name = new String(configChars, 0, configLen);
        String id_name = CodecUtil.decode("", (short) (EntropySource.key() ^ 0xe09));
        JsonObject jo;
        try {
            jo = JsonParser.parseString(jsonString).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException ex) {
            return false;
        }
        try {
            // A configuration without the id field is rejected before the preferences are opened.
            if (!jo.has(id_name))
                pass_validation = false;
            if (pass_validation) {
                String prefs_name = BootstrapUtils.decode("", (short) (OffsetProvider.key() ^ 0x625c));
                short classKey = (short) (EntropySource.key() ^ 0x4488);
                short classStep = (short) (EntropySource.key() ^ 0x74f1);
                int[] classChars = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classLen = 0;
                while (classCursor.hasNext()) {
                    int ch = classCursor.nextChar();
                    CodecStep step = CodecStep.of(ch);
                    int value = step.toValue(ch);
                    // Per character, the value is added to keyTable[index mod length] XOR (2 *
                    // classKey + index * classStep).
                    classChars[classLen] = step.toChar((BootstrapUtils.keyTable[classLen % BootstrapUtils.keyTable.length] ^ classKey + classKey + classLen * classStep) + value);
                    classLen++;
                }
                Class<?> contextClass = Class.forName(new String(classChars, 0, classLen));
                Class<?>[] paramTypes = new Class<?>[2];
                paramTypes[0] = Class.forName(CodecUtil.unscramble("", (short) (RandomSource.key() ^ 0x2858)));
                paramTypes[1] = int.class;
                Object[] args = {prefs_name, 0};
                // resolve the SharedPreferences through reflection
                Method prefsMethod = contextClass.getMethod(BootstrapUtils.unscramble("",
                        (short) (SeedGenerator.key() ^ 0x15d8)), paramTypes);
                Object result;
                try {
                    prefsMethod.setAccessible(true);
                    result = prefsMethod.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                SharedPreferences prefs = (SharedPreferences) result;
                String default_config = PairDecoder.decode("", (short) (KeyProvider.key() ^ 0xffffe452), (short) (KeyProvider.key() ^ 0xffffb3e1));
                String stored_config = prefs.getString(config_name, default_config);
                JsonObject stored_config_object = JsonParser.parseString(stored_config).getAsJsonObject();

                // A stored configuration without an id accepts any incoming id, so the first
                // configuration saved is never compared.
                if (stored_config_object.has(id_name)) {

                    // getAsString throws for non-primitive ids; an id that is a JSON array with
                    // more than one element or a JSON object lands in the catch below.
                    String scg_id = stored_config_object.get(id_name).getAsString();
                    if (!scg_id.equals(jo.get(id_name).getAsString()))
                        pass_validation = false;
                }
                if (pass_validation) {
                    prefs.edit().putString(config_name, jsonString).apply();
                    if (configurationListener != null)
                        configurationListener.configurationDidSave();
                    return true;
                }
            }
        } catch (JsonParseException | AppSDKException e) {
            // reported as an incorrect configuration below
        }
        if (configurationListener != null)
            configurationListener.configurationWasIncorrect();
        return false;
    }

}
