/*
 * Gathers identity data about the host application: package name, installer, version name and
 * code, two app ids, a string-array resource list and a measurement flag. It also keeps a random
 * per-session identifier. loadAppInfo does the gathering in one pass. It builds class and method
 * names at run time from decoded strings, calls them reflectively on the controller's Context and
 * PackageManager, and writes the results into the public fields, logging several lookup failures
 * instead of throwing. The getters reject a null field, so loadAppInfo must have run first;
 * getGmpAppId also demands the worker thread. generateSessionId runs separately and fills
 * sessionId and sessionStartTime from the consent state and the session's random source.
 */
package app.metadata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.internal.mlkit_vision_barcode.c9_2;
import com.google.android.gms.measurement.internal.zzah;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.Util;
import app.reflect.ReflectionHelper;
import bootstrap.KeySource;
import app.reflect.ReflectBridge;
import app.reflect.CodecStep;
import app.reflect.AppInitializer;
import app.reflect.SeedGenerator;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import app.reflect.ReflectionHelper2;
import app.reflect.ReflectionHelper3;
import app.reflect.StringDecoder2;
import app.reflect.BootstrapUtils;
import bootstrap.KeyTable;
import app.reflect.StringCodec;
import app.reflect.CodecUtil;
import bootstrap.KeySeed;
import bootstrap.KeyMask;
import lifecycle.LifecycleScopes;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Metadata of the host application, filled in by {@link #loadAppInfo()}.
 */
public final class AppMetadata extends BaseComponent {

    /** Value passed in when this instance was created. */
    public final long timestamp;

    /**
     * Package name read from the context in loadAppInfo; getPackageName throws while this is still
     * null.
     */
    public String packageName;

    /**
     * Result of the reflective installer lookup. It becomes the decoded fallback when that lookup
     * returns null, and an empty string when it matches a second decoded value.
     */
    public String installerPackage;

    /**
     * Taken from PackageInfo.versionName when the package lookup succeeds; otherwise it keeps the
     * decoded default set at the start of loadAppInfo.
     */
    public String versionName;

    /**
     * Integer.MIN_VALUE whenever the package manager was null, the lookup failed or it returned no
     * PackageInfo; otherwise PackageInfo.versionCode.
     */
    public int versionCode;

    /**
     * Configured id from the resource helper, or the local default when that id is empty;
     * getGmpAppId rejects null.
     */
    public String gmpAppId;

    /**
     * Starts as an empty string in loadAppInfo, may take the controller's customAppId, and is then
     * replaced by the resource-string lookup whenever a configured id exists, which can leave it
     * null.
     */
    public String appIdOverride;

    /** Identifier set by {@link #generateSessionId()}. */
    public String sessionId;

    /** Time in milliseconds at which {@link #sessionId} was last generated. */
    public long sessionStartTime = 0L;

    public String cachedValue = null;

    /**
     * Set to 1 only when a package manager was obtained and LifecycleScopes.isScoped returns true
     * for the context; otherwise 0.
     */
    public int measurementEnabled;

    public String appName;

    /**
     * loadAppInfo always resets this to 0.
     */
    public long installTime;

    /** Values from the configured string array resource, kept only when all of them are valid. */
    public List resourceList;


    /**
     * The controller goes to the base class. Every method below reaches context, diagnostics,
     * config, session and clock by casting owner to AppController.
     */
    public AppMetadata(AppController appController, long timestamp) {
        super(appController);
        // Stored as given; nothing in this class changes it afterwards.
        this.timestamp = timestamp;
    }


    /**
     * No condition is checked: this component always reports itself as supported.
     */
    @Override
    public final boolean isSupported() {
        // Constant true, independent of any field or of whether loadAppInfo has run.
        return true;
    }


    /**
     * Reads the package, installer, version and app id values of the host
     * application through reflection and stores them in this instance.
     */
    public final void loadAppInfo() {
        // One outer try wraps the whole pass so that checked throwables unwrapped from reflective
        // calls can leave through rethrow without a throws clause.
        try {
            Context context = ((AppController) owner).context;
            // Each key is an int from the generator XORed with a constant and cut to short, so
            // only its low 16 bits survive; the arithmetic in the loop is then done in int.
            short contextTypeKey = (short) (MersenneTwister.nextInt() ^ 0xc7b);
            short contextTypeShift = (short) (MersenneTwister.nextInt() ^ 0x49d0);
            // The output buffer is sized to the source string's length, one slot per character, so
            // the decoded name can never grow past the input.
            int[] contextTypeCodes = new int["".length()];
            CharCursor contextTypeCursor = new CharCursor("");
            int contextTypeLength = 0;
            // Builds the name one character at a time. CharCursor walks the source,
            // CodecStep.forChar picks a step for the character, and the output code is toCode(ch)
            // plus both keys plus the index, mapped back by fromCode. For instance, if the keys
            // summed to 5, a character with code 100 at index 2 would become 107.
            while (contextTypeCursor.hasNext()) {
                int ch = contextTypeCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                contextTypeCodes[contextTypeLength] = step.fromCode(contextTypeKey + contextTypeLength + step.toCode(ch) + contextTypeShift);
                contextTypeLength++;
            }
            // Only the filled prefix of the buffer is turned into the name; the resolved class
            // supplies the no-argument method looked up next.
            Class<?> contextType = Class.forName(new String(contextTypeCodes, 0, contextTypeLength));
            short nameMethodKey = (short) (KeyMask.key() ^ 0x5b24);
            short nameMethodStep = (short) (KeyMask.key() ^ 0x5511);
            int[] nameMethodCodes = new int["".length()];
            CharCursor nameMethodCursor = new CharCursor("");
            int nameMethodLength = 0;
            while (nameMethodCursor.hasNext()) {
                int ch = nameMethodCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                // Operator precedence matters here: the multiplication happens first and its
                // product is XORed with the key, so the subtracted amount is (index * step) ^ key.
                // At index 0 that is just the key.
                nameMethodCodes[nameMethodLength] = step.fromCode(step.toCode(ch) - (nameMethodLength * nameMethodStep ^ nameMethodKey));
                nameMethodLength++;
            }
            Method nameMethod = contextType.getMethod(new String(nameMethodCodes, 0, nameMethodLength), new Class[0]);
            Object nameResult;
            try {
                // setAccessible is applied before every reflective call in this method so the call
                // goes through even when the target is not public.
                nameMethod.setAccessible(true);
                nameResult = nameMethod.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets the catch blocks below see the real exception thrown
                // by the target method, for example NameNotFoundException, instead of the
                // reflective wrapper.
                throw e.getCause();
            }
            // The result of this first call is used as the package name throughout and is stored
            // into the field further down.
            String packageName = (String) nameResult;
            Context managerContext = ((AppController) owner).context;
            short managerTypeKey = (short) (KeySource.key() ^ 0x1b97);
            short managerTypeStep = (short) (KeySource.key() ^ 0x218b);
            int[] managerTypeCodes = new int["".length()];
            CharCursor managerTypeCursor = new CharCursor("");
            int managerTypeLength = 0;
            while (managerTypeCursor.hasNext()) {
                int ch = managerTypeCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                // Here + binds tighter than ^, so the subtracted amount is table[i % table.length]
                // ^ (i * step + key). The modulo makes the shared table repeat over names longer
                // than the table.
                managerTypeCodes[managerTypeLength] = step.fromCode(step.toCode(ch) - (StringDecoder2.table[managerTypeLength % StringDecoder2.table.length] ^ managerTypeLength * managerTypeStep + managerTypeKey));
                managerTypeLength++;
            }
            Class<?> managerContextType = Class.forName(new String(managerTypeCodes, 0, managerTypeLength));
            short managerMethodKey = (short) (MersenneTwister.nextInt() ^ 0x27c5);
            int[] managerMethodCodes = new int["".length()];
            CharCursor managerMethodCursor = new CharCursor("");
            int managerMethodLength = 0;
            while (managerMethodCursor.hasNext()) {
                int ch = managerMethodCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                // This key is added twice plus the index: a key of 3 at index 4 adds 10 to the
                // character's code.
                managerMethodCodes[managerMethodLength] = step.fromCode(managerMethodKey + managerMethodKey + managerMethodLength + step.toCode(ch));
                managerMethodLength++;
            }
            Method managerMethod = managerContextType.getMethod(new String(managerMethodCodes, 0, managerMethodLength), new Class[0]);
            Object managerResult;
            try {
                managerMethod.setAccessible(true);
                managerResult = managerMethod.invoke(managerContext, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The package manager decides the main branch below. When it is null, neither the
            // installer nor the version lookups run, and measurementEnabled ends up 0.
            PackageManager packageManager = (PackageManager) managerResult;
            // Defaults that survive whenever the lookups below fail or are skipped: the decoded
            // versionName, MIN_VALUE for versionCode and the decoded installer fallback.
            String versionName = StringDecoder2.decodeSimple("", (short) (KeySeed.key() ^ 0x15c4));
            int versionCode = Integer.MIN_VALUE;
            String defaultGmpAppId = "";
            String apiEndPoint = ReflectionHelper2.decodeWithPair("", (short) (RandomSource.lazyInt() ^ 0x6b44), (short) (RandomSource.lazyInt() ^ 0x21f));
            // Without a package manager only an error naming the package is logged; the method
            // goes on with the defaults instead of stopping.
            if (packageManager == null) {
                Diagnostics diagnostics = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics);
                diagnostics.errorLog.logValue(Diagnostics.wrap(packageName), ReflectionHelper2.decodeWithSeed("", (short) (SeedGenerator.lazyInt() ^ 0xffff8a15)));
            } else {
                String managerClassName = StringDecoder2.decodeIndexed("", (short) (KeyTable.key() ^ 0xffffd0a3));
                try {
                    // The installer call takes one argument, the package name, with a parameter
                    // type that is itself decoded from a string.
                    Class<?> managerClass = Class.forName(managerClassName);
                    Class[] installerParams = new Class[1];
                    short paramTypeKey = (short) (KeySource.key() ^ 0x32ff);
                    short paramTypeShift = (short) (KeySource.key() ^ 0x6c1a);
                    int[] paramTypeCodes = new int["".length()];
                    CharCursor paramTypeCursor = new CharCursor("");
                    int paramTypeLength = 0;
                    while (paramTypeCursor.hasNext()) {
                        int ch = paramTypeCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        paramTypeCodes[paramTypeLength] = step.fromCode(paramTypeKey + paramTypeLength + step.toCode(ch) - paramTypeShift);
                        paramTypeLength++;
                    }
                    installerParams[0] = Class.forName(new String(paramTypeCodes, 0, paramTypeLength));
                    Object[] installerArgs = new Object[]{packageName};
                    String installerMethodName = StringCodec.decodeStringAlt("", (short) (RandomSource.lazyInt() ^ 0x622b));
                    Method installerMethod = managerClass.getMethod(installerMethodName, installerParams);
                    Object installerResult;
                    try {
                        installerMethod.setAccessible(true);
                        // The call is made on the package manager that was obtained above, with
                        // the package name as its only argument.
                        installerResult = installerMethod.invoke(packageManager, installerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    apiEndPoint = (String) installerResult;
                } catch (IllegalArgumentException e) {
                    Diagnostics diagnostics = ((AppController) owner).diagnostics;
                    AppController.ensureInitialized(diagnostics);
                    diagnostics.errorLog.logValue(Diagnostics.wrap(packageName), Util.decodeText("", (short) (KeyTable.key() ^ 0xffff94c2)));
                }
                // A null installer is replaced by one decoded fallback, and a value equal to a
                // second decoded string becomes empty. Any other value is stored as it came back.
                if (apiEndPoint == null) {
                    apiEndPoint = Util.decodeAlt("", (short) (RandomSource.lazyInt() ^ 0x6665));
                } else if (ReflectionHelper3.decodeString("", (short) (SeedGenerator.lazyInt() ^ 0xfffff433), (short) (SeedGenerator.lazyInt() ^ 0xfffffa93)).equals(apiEndPoint)) {
                    apiEndPoint = "";
                }
                try {
                    // The package name is read again from the context here, not taken from the
                    // earlier local, before the package-info lookup.
                    Context infoContext = ((AppController) owner).context;
                    short infoContextKey = (short) (RandomSource.lazyInt() ^ 0x3f9c);
                    short infoContextStep = (short) (RandomSource.lazyInt() ^ 0x6ff6);
                    int[] infoContextCodes = new int["".length()];
                    CharCursor infoContextCursor = new CharCursor("");
                    int infoContextLength = 0;
                    while (infoContextCursor.hasNext()) {
                        int ch = infoContextCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        infoContextCodes[infoContextLength] = step.fromCode((infoContextLength * infoContextStep ^ infoContextKey) + step.toCode(ch));
                        infoContextLength++;
                    }
                    Class<?> infoContextType = Class.forName(new String(infoContextCodes, 0, infoContextLength));
                    String infoNameMethodName = ReflectionHelper.decodeKeyed("", (short) (KeySource.key() ^ 0x423f));
                    Method infoNameMethod = infoContextType.getMethod(infoNameMethodName, new Class[0]);
                    Object infoNameResult;
                    try {
                        infoNameMethod.setAccessible(true);
                        infoNameResult = infoNameMethod.invoke(infoContext, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String infoPackageName = (String) infoNameResult;
                    String infoManagerClassName = StringCodec.decodeSecondary("", (short) (SeedGenerator.lazyInt() ^ 0xffffd006));
                    Class<?> infoManagerClass = Class.forName(infoManagerClassName);
                    // Two parameters: a decoded type for the name, and int.class for the flags,
                    // which are passed as 0.
                    Class[] infoParams = new Class[2];
                    short infoParamKey = (short) (KeySource.key() ^ 0x14d1);
                    int[] infoParamCodes = new int["".length()];
                    CharCursor infoParamCursor = new CharCursor("");
                    int infoParamLength = 0;
                    while (infoParamCursor.hasNext()) {
                        int ch = infoParamCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        infoParamCodes[infoParamLength] = step.fromCode(step.toCode(ch) - (infoParamKey + infoParamLength));
                        infoParamLength++;
                    }
                    infoParams[0] = Class.forName(new String(infoParamCodes, 0, infoParamLength));
                    infoParams[1] = int.class;
                    Object[] infoArgs = new Object[]{infoPackageName, 0};
                    String infoMethodName = BootstrapUtils.decodePair("", (short) (KeyMask.key() ^ 0x1883), (short) (KeyMask.key() ^ 0x7b83));
                    Method infoMethod = infoManagerClass.getMethod(infoMethodName, infoParams);
                    Object infoResult;
                    try {
                        infoMethod.setAccessible(true);
                        infoResult = infoMethod.invoke(packageManager, infoArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    PackageInfo packageInfo = (PackageInfo) infoResult;
                    // A null PackageInfo skips the label and version reads, so versionName and
                    // versionCode keep their defaults.
                    if (packageInfo != null) {
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        String labelClassName = AppInitializer.decode("", (short) (KeySeed.key() ^ 0x4350), (short) (KeySeed.key() ^ 0x6102));
                        Class<?> labelClass = Class.forName(labelClassName);
                        Class[] labelParams = new Class[1];
                        String labelParamName = ReflectBridge.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x6c78), (short) (MersenneTwister.nextInt() ^ 0x4978));
                        labelParams[0] = Class.forName(labelParamName);
                        Object[] labelArgs = new Object[]{applicationInfo};
                        short labelMethodKey = (short) (KeyTable.key() ^ 0xffffc54b);
                        short labelMethodStep = (short) (KeyTable.key() ^ 0xffffedea);
                        int[] labelMethodCodes = new int["".length()];
                        CharCursor labelMethodCursor = new CharCursor("");
                        int labelMethodLength = 0;
                        while (labelMethodCursor.hasNext()) {
                            int ch = labelMethodCursor.next();
                            CodecStep step = CodecStep.forChar(ch);
                            // Same shape as the manager-type decoding: the subtracted amount is
                            // table[i % length] ^ (i * step + key), with this lookup's own keys.
                            labelMethodCodes[labelMethodLength] = step.fromCode(step.toCode(ch) - (StringDecoder2.table[labelMethodLength % StringDecoder2.table.length] ^ labelMethodLength * labelMethodStep + labelMethodKey));
                            labelMethodLength++;
                        }
                        Method labelMethod = labelClass.getMethod(new String(labelMethodCodes, 0, labelMethodLength), labelParams);
                        Object labelResult;
                        try {
                            labelMethod.setAccessible(true);
                            // The label lookup gets the ApplicationInfo taken from the returned
                            // PackageInfo as its single argument.
                            labelResult = labelMethod.invoke(packageManager, labelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        CharSequence label = (CharSequence) labelResult;
                        String appLabel = !TextUtils.isEmpty(label) ? label.toString() : versionName;
                        // The version fields are overwritten only on this path, after the label
                        // call has returned without throwing.
                        versionName = packageInfo.versionName;
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Diagnostics diagnostics = ((AppController) owner).diagnostics;
                    AppController.ensureInitialized(diagnostics);
                    LogArg packageArg = Diagnostics.wrap(packageName);
                    short errorKey = (short) (RandomSource.lazyInt() ^ 0x145b);
                    int[] errorCodes = new int["".length()];
                    CharCursor errorCursor = new CharCursor("");
                    int errorLength = 0;
                    while (errorCursor.hasNext()) {
                        int ch = errorCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        // The key is doubled and the index added: a key of 2 at index 1 adds 5 to
                        // each code.
                        errorCodes[errorLength] = step.fromCode(errorKey + errorKey + errorLength + step.toCode(ch));
                        errorLength++;
                    }
                    diagnostics.errorLog.logArgs(new String(errorCodes, 0, errorLength), packageArg, versionName);
                }
            }
            // All four values are written at once, after every lookup, so an exception that
            // escapes earlier leaves the previous field values untouched.
            this.packageName = packageName;
            this.installerPackage = apiEndPoint;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.installTime = 0L;
            int overrideFlag;
            // overrideFlag becomes 1 only when customAppId is non-empty and the controller's
            // origin equals the decoded string. An empty customAppId or any other origin gives 0.
            if (!TextUtils.isEmpty(((AppController) owner).customAppId)) {
                String origin = ((AppController) owner).origin;
                short originKey = (short) (SeedGenerator.lazyInt() ^ 0xffff85d5);
                int[] originCodes = new int["".length()];
                CharCursor originCursor = new CharCursor("");
                int originLength = 0;
                while (originCursor.hasNext()) {
                    int ch = originCursor.next();
                    CodecStep step = CodecStep.forChar(ch);
                    originCodes[originLength] = step.fromCode(step.toCode(ch) - (originKey + originKey + originLength));
                    originLength++;
                }
                if (new String(originCodes, 0, originLength).equals(origin)) {
                    overrideFlag = 1;
                } else {
                    overrideFlag = 0;
                }
            } else {
                overrideFlag = 0;
            }
            // The measurement state selects one message and one channel: states 0, 2 and 5 go to
            // verbose, 1, 3, 4 and 7 go to info, 6 goes to warn, and any other value falls to a
            // final info message. State 0 also triggers a second verbose log later in this method.
            int state = ((AppController) owner).getMeasurementState();
            if (state == 0) {
                Diagnostics diagnostics3 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics3);
                diagnostics3.verboseLog.log(CodecUtil.decodeOffset("", (short) (SeedGenerator.lazyInt() ^ 0xffff93ee), (short) (SeedGenerator.lazyInt() ^ 0xfffff532)));
            } else if (state == 1) {
                Diagnostics diagnostics4 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics4);
                diagnostics4.infoLog.log(ReflectionHelper3.decodeString("", (short) (KeyMask.key() ^ 0x19d7), (short) (KeyMask.key() ^ 0x4c24)));
            } else if (state == 2) {
                Diagnostics diagnostics5 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics5);
                short stateKey = (short) (MersenneTwister.nextInt() ^ 0x2178);
                int[] stateCodes = new int["".length()];
                CharCursor stateCursor = new CharCursor("");
                int stateLength = 0;
                while (stateCursor.hasNext()) {
                    int ch = stateCursor.next();
                    CodecStep step = CodecStep.forChar(ch);
                    // The subtracted amount is table[i % length] ^ (key + i); with no step factor,
                    // the XOR operand grows by one per character.
                    stateCodes[stateLength] = step.fromCode(step.toCode(ch) - (StringDecoder2.table[stateLength % StringDecoder2.table.length] ^ stateKey + stateLength));
                    stateLength++;
                }
                diagnostics5.verboseLog.log(new String(stateCodes, 0, stateLength));
            } else if (state == 3) {
                Diagnostics diagnostics6 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics6);
                diagnostics6.infoLog.log(Util.decodeText("", (short) (KeyTable.key() ^ 0xffff9445)));
            } else if (state == 4) {
                Diagnostics diagnostics7 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics7);
                diagnostics7.infoLog.log(StringCodec.decodeStringAlt("", (short) (MersenneTwister.nextInt() ^ 0x44f9)));
            } else if (state == 5) {
                Diagnostics diagnostics8 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics8);
                diagnostics8.verboseLog.log(CodecUtil.decodeWithShift("", (short) (PcgRandom.lazyInt() ^ 0x7a57), (short) (PcgRandom.lazyInt() ^ 0x6fe7)));
            } else if (state == 6) {
                Diagnostics diagnostics10 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics10);
                short stateKey = (short) (KeyMask.key() ^ 0x5ac9);
                int[] stateCodes = new int["".length()];
                CharCursor stateCursor = new CharCursor("");
                int stateLength = 0;
                while (stateCursor.hasNext()) {
                    int ch = stateCursor.next();
                    CodecStep step = CodecStep.forChar(ch);
                    // The key is tripled and the index added: a key of 1 at index 2 subtracts 5.
                    stateCodes[stateLength] = step.fromCode(step.toCode(ch) - (stateKey + stateKey + stateKey + stateLength));
                    stateLength++;
                }
                diagnostics10.warnLog.log(new String(stateCodes, 0, stateLength));
            } else if (state == 7) {
                Diagnostics diagnostics11 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics11);
                diagnostics11.infoLog.log(ReflectionHelper2.decodeWithSeed("", (short) (KeySource.key() ^ 0x20ef)));
            } else {
                Diagnostics diagnostics9 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics9);
                diagnostics9.infoLog.log(ReflectionHelper2.decodeWithPair("", (short) (MersenneTwister.nextInt() ^ 0x6ac7), (short) (MersenneTwister.nextInt() ^ 0x4043)));
            }
            // Both ids are reset before being recomputed, so values from an earlier loadAppInfo
            // call never survive a new one.
            this.gmpAppId = "";
            this.appIdOverride = "";
            ((AppController) owner).getClass();
            if (overrideFlag != 0) {
                // The custom id is applied here but can still be overwritten by the resource
                // lookup below when a configured id is found.
                this.appIdOverride = ((AppController) owner).customAppId;
            }
            List resourceValues = null;
            try {
                // The helper receives the context and the resource package. An empty result keeps
                // gmpAppId at the local default and skips the resource lookup entirely.
                String configuredId = c9_2.J(((AppController) owner).context, ((AppController) owner).resourcePackage);
                this.gmpAppId = !TextUtils.isEmpty(configuredId) ? configuredId : defaultGmpAppId;
                if (!TextUtils.isEmpty(configuredId)) {
                    Context resourceContext = ((AppController) owner).context;
                    String resourcePackage = ((AppController) owner).resourcePackage;
                    // A null context fails here with NullPointerException, before any reflective
                    // call on it.
                    Preconditions.checkNotNull(resourceContext);
                    short resourceTypeKey = (short) (PcgRandom.lazyInt() ^ 0x15a0);
                    int[] resourceTypeCodes = new int["".length()];
                    CharCursor resourceTypeCursor = new CharCursor("");
                    int resourceTypeLength = 0;
                    while (resourceTypeCursor.hasNext()) {
                        int ch = resourceTypeCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        int code = step.toCode(ch);
                        // Unlike the loops that subtract, this one adds to the code: (table[i %
                        // length] ^ (2 * key + i)) + code, with + binding inside the XOR operand.
                        resourceTypeCodes[resourceTypeLength] = step.fromCode((StringDecoder2.table[resourceTypeLength % StringDecoder2.table.length] ^ resourceTypeKey + resourceTypeKey + resourceTypeLength) + code);
                        resourceTypeLength++;
                    }
                    Class<?> resourceContextType = Class.forName(new String(resourceTypeCodes, 0, resourceTypeLength));
                    short resourceMethodKey = (short) (SeedGenerator.lazyInt() ^ 0xffffb7a8);
                    int[] resourceMethodCodes = new int["".length()];
                    CharCursor resourceMethodCursor = new CharCursor("");
                    int resourceMethodLength = 0;
                    while (resourceMethodCursor.hasNext()) {
                        int ch = resourceMethodCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        resourceMethodCodes[resourceMethodLength] = step.fromCode(resourceMethodKey + resourceMethodLength + step.toCode(ch));
                        resourceMethodLength++;
                    }
                    Method resourceMethod = resourceContextType.getMethod(new String(resourceMethodCodes, 0, resourceMethodLength), new Class[0]);
                    Object resourceResult;
                    try {
                        resourceMethod.setAccessible(true);
                        resourceResult = resourceMethod.invoke(resourceContext, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Resources resources = (Resources) resourceResult;
                    // A blank resource package is resolved from the context, so getIdentifier
                    // below always searches a named package.
                    if (TextUtils.isEmpty(resourcePackage)) {
                        resourcePackage = PackageResolver.resolve(resourceContext);
                    }
                    String identifierName = StringDecoder2.decodeMasked("", (short) (KeySource.key() ^ 0x61a7));
                    String identifierType = BootstrapUtils.decodePair("", (short) (KeyMask.key() ^ 0x553a), (short) (KeyMask.key() ^ 0x6fb3));
                    int identifier = resources.getIdentifier(identifierName, identifierType, resourcePackage);
                    String appId;
                    // getIdentifier returns 0 when no resource matches; that case, and a
                    // NotFoundException on reading, both give a null appId.
                    if (identifier != 0) {
                        try {
                            appId = resources.getString(identifier);
                        } catch (Resources.NotFoundException e) {
                            appId = null;
                        }
                    } else {
                        appId = null;
                    }
                    // This overwrites any custom id set above. When a configured id exists but no
                    // resource string matches, appIdOverride becomes null.
                    this.appIdOverride = appId;
                }
                if (state == 0) {
                    Diagnostics diagnostics11 = ((AppController) owner).diagnostics;
                    AppController.ensureInitialized(diagnostics11);
                    LogChannel channel = diagnostics11.verboseLog;
                    short messageKey = (short) (PcgRandom.lazyInt() ^ 0x1b29);
                    short messageShift = (short) (PcgRandom.lazyInt() ^ 0x7607);
                    int[] messageCodes = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.forChar(ch);
                        messageCodes[messageLength] = step.fromCode(messageKey + messageLength + step.toCode(ch) + messageShift);
                        messageLength++;
                    }
                    // The logged id is gmpAppId unless it is empty, in which case appIdOverride is
                    // logged instead.
                    channel.logArgs(new String(messageCodes, 0, messageLength), this.packageName, TextUtils.isEmpty(this.gmpAppId) ? this.appIdOverride : this.gmpAppId);
                }
            } catch (IllegalStateException e4) {
                Diagnostics diagnostics12 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics12);
                LogArg packageArg = Diagnostics.wrap(packageName);
                diagnostics12.errorLog.logArgs(ReflectBridge.decodeString("", (short) (PcgRandom.lazyInt() ^ 0x7f76), (short) (PcgRandom.lazyInt() ^ 0x47fa)), packageArg, e4);
            }
            // Cleared before reloading so that a failed or rejected load leaves no stale list
            // behind.
            this.resourceList = null;
            ((AppController) owner).getClass();
            BundleConfig config = ((AppController) owner).config;
            // This getClass call throws NullPointerException if the controller has no config,
            // before the bundle key is decoded.
            config.getClass();
            short bundleKeyKey = (short) (RandomSource.lazyInt() ^ 0x1e7);
            short bundleKeyStep = (short) (RandomSource.lazyInt() ^ 0x271c);
            int[] bundleKeyCodes = new int["".length()];
            CharCursor bundleKeyCursor = new CharCursor("");
            int bundleKeyLength = 0;
            while (bundleKeyCursor.hasNext()) {
                int ch = bundleKeyCursor.next();
                CodecStep step = CodecStep.forChar(ch);
                // Same table-and-step formula as the manager-type decoding, producing the key that
                // is looked up in the bundle.
                bundleKeyCodes[bundleKeyLength] = step.fromCode(step.toCode(ch) - (StringDecoder2.table[bundleKeyLength % StringDecoder2.table.length] ^ bundleKeyLength * bundleKeyStep + bundleKeyKey));
                bundleKeyLength++;
            }
            String bundleKey = new String(bundleKeyCodes, 0, bundleKeyLength);
            // Preconditions rejects a null or empty bundle key with an exception that is not
            // caught locally and leaves through the outer catch.
            Preconditions.checkNotEmpty(bundleKey);
            BaseBundle bundle = config.loadBundle();
            Integer resourceId;
            // A missing bundle is logged as an error through the config's own owner. A bundle
            // without the key gives a null resource id silently.
            if (bundle == null) {
                Diagnostics diagnostics13 = ((AppController) config.owner).diagnostics;
                AppController.ensureInitialized(diagnostics13);
                short missingKey = (short) (PcgRandom.lazyInt() ^ 0x5fbc);
                int[] missingCodes = new int["".length()];
                CharCursor missingCursor = new CharCursor("");
                int missingLength = 0;
                while (missingCursor.hasNext()) {
                    int ch = missingCursor.next();
                    CodecStep step = CodecStep.forChar(ch);
                    missingCodes[missingLength] = step.fromCode(missingKey + missingKey + missingLength + step.toCode(ch));
                    missingLength++;
                }
                diagnostics13.errorLog.log(new String(missingCodes, 0, missingLength));
                resourceId = null;
            } else if (bundle.containsKey(bundleKey)) {
                // getInt is auto-boxed into Integer, so null can stay the marker for "no resource
                // configured".
                resourceId = bundle.getInt(bundleKey);
            } else {
                resourceId = null;
            }
            if (resourceId != null) {
                try {
                    Context configContext = ((AppController) config.owner).context;
                    String configContextTypeName = StringDecoder2.decodeSimple("", (short) (KeySeed.key() ^ 0xd9f));
                    Class<?> configContextType = Class.forName(configContextTypeName);
                    String arrayMethodName = ReflectionHelper2.decodeWithPair("", (short) (KeyTable.key() ^ 0xfffff570), (short) (KeyTable.key() ^ 0xffffd61a));
                    Method arrayMethod = configContextType.getMethod(arrayMethodName, new Class[0]);
                    Object arrayResult;
                    try {
                        arrayMethod.setAccessible(true);
                        arrayResult = arrayMethod.invoke(configContext, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The resource id is unboxed here. An id that does not exist throws
                    // Resources.NotFoundException, which is logged below and leaves resourceValues
                    // null.
                    String[] stringArray = ((Resources) arrayResult).getStringArray(resourceId);
                    if (stringArray != null) {
                        // Arrays.asList wraps the array as a fixed-size list without copying it.
                        resourceValues = Arrays.asList(stringArray);
                    }
                } catch (Resources.NotFoundException e6) {
                    Diagnostics diagnostics14 = ((AppController) config.owner).diagnostics;
                    AppController.ensureInitialized(diagnostics14);
                    diagnostics14.errorLog.logValue(e6, ReflectionHelper2.decodeWithSeed("", (short) (KeySeed.key() ^ 0x2980)));
                }
            }
            // An empty list only triggers a warning and is never stored. A null list skips the
            // checks and stores null.
            if (resourceValues != null && resourceValues.isEmpty()) {
                Diagnostics diagnostics15 = ((AppController) owner).diagnostics;
                AppController.ensureInitialized(diagnostics15);
                diagnostics15.warnLog.log(StringDecoder2.decodeIndexed("", (short) (SeedGenerator.lazyInt() ^ 0xffffccc9)));
            } else {
                // The list is kept only if every entry passes validation.
                boolean allValid = true;
                if (resourceValues != null) {
                    Iterator iterator = resourceValues.iterator();
                    while (iterator.hasNext()) {
                        String value = (String) iterator.next();
                        // The session is fetched and checked on every iteration; the first value
                        // that fails isValid stops the loop.
                        Session2 session = ((AppController) owner).session;
                        AppController.ensureActive(session);
                        if (!session.isValid(CodecUtil.decodeWithShift("", (short) (MersenneTwister.nextInt() ^ 0x4509), (short) (MersenneTwister.nextInt() ^ 0x50ed)), value)) {
                            allValid = false;
                            break;
                        }
                    }
                }
                if (allValid) {
                    // Example: for ["a", "b"] where "b" fails validation, allValid becomes false
                    // and resourceList stays null; if both pass, the list is stored as it is.
                    this.resourceList = resourceValues;
                }
            }
            if (packageManager != null) {
                // Returns right after setting the flag, so the assignment of 0 below runs only
                // when no package manager was obtained.
                this.measurementEnabled = LifecycleScopes.isScoped(((AppController) owner).context) ? 1 : 0;
                return;
            }
            this.measurementEnabled = 0;
        } catch (Throwable thrown) {
            // The helper throws the caught throwable unchanged; writing "throw" here only
            // satisfies the compiler that this path ends.
            throw rethrow(thrown);
        }
    }


    /** @return package name stored by {@link #loadAppInfo()}. */
    public final String getPackageName() {
        // checkInitialized runs first, and checkNotNull then throws NullPointerException if
        // loadAppInfo has not stored a package name.
        checkInitialized();
        Preconditions.checkNotNull(this.packageName);
        return this.packageName;
    }


    /** @return GMP app id stored by {@link #loadAppInfo()}. */
    public final String getGmpAppId() {
        // Unlike getPackageName, this also requires the worker thread, and then rejects a null
        // gmpAppId.
        checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(this.gmpAppId);
        return this.gmpAppId;
    }


    /**
     * Generates a new session identifier from 16 random bytes and records the
     * time of generation.
     *
     * <p>If analytics storage is not allowed, no identifier is generated and
     * {@link #sessionId} is set to {@code null}.
     */
    public final void generateSessionId() {
        checkOnWorkerThread();
        AppState appState = ((AppController) owner).appState;
        // Consent is read from the controller's app state, which must be active; only
        // analytics-storage permission leads to a new identifier.
        AppController.ensureActive(appState);
        String newSessionId;
        if (appState.getConsent().isAllowed(zzah.ANALYTICS_STORAGE)) {
            Locale locale = Locale.US;
            byte[] randomBytes = new byte[16];
            Session2 session = ((AppController) owner).session;
            AppController.ensureActive(session);
            session.getRandom().nextBytes(randomBytes);
            // BigInteger with signum 1 reads the 16 bytes as an unsigned number, from 0 up to
            // 2^128 - 1, so the value is never negative. Locale.US keeps the digits from being
            // localized.
            newSessionId = String.format(locale, "", new BigInteger(1, randomBytes));
        } else {
            Diagnostics diagnostics = ((AppController) owner).diagnostics;
            AppController.ensureInitialized(diagnostics);
            diagnostics.debugLog.log("");
            newSessionId = null;
        }
        Diagnostics diagnostics = ((AppController) owner).diagnostics;
        AppController.ensureInitialized(diagnostics);
        // A debug line is logged on both paths, with a message chosen by whether an identifier was
        // produced.
        diagnostics.debugLog.log(String.format("", newSessionId == null ? "" : ""));
        // The id and the start time are updated even when the id is null, so sessionStartTime
        // records the last attempt, not only successful generations.
        this.sessionId = newSessionId;
        ((AppController) owner).clock.getClass();
        this.sessionStartTime = System.currentTimeMillis();
    }

    /** Rethrows any throwable unchanged, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is never checked at runtime, so any throwable,
        // including a checked one, is thrown exactly as it was passed in.
        throw (T) thrown;
    }
}
