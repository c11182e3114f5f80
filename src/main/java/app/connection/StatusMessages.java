/*
 * Builds user-facing titles, messages and button labels for numeric status codes. It reads them
 * from the app's own Resources or looks them up by name in the remote Resources from
 * GooglePlayServicesUtil.getRemoteResource. getErrorMessage and getFormattedString fill the app
 * name from getAppName into format strings, and getErrorTitle logs a line for most codes that have
 * no local title. getLocalizedString keeps one cache in stringCache, valid for a single locale
 * held in currentLocale, and guards both by synchronizing on the cache. Each method except
 * getAppName first gets a Resources object by reflectively calling a no-argument method on the
 * context, with the class and method names computed at runtime, and every method passes any
 * Throwable through rethrow so checked exceptions escape unchecked.
 */
package app.connection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;
import com.pelvatix.homeapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderXn2;
import app.reflect.KeyProviderZd;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.ReflectBridge;
import app.reflect.ReflectionHelper;
import app.reflect.ReflectionHelper2;
import app.reflect.SeedGenerator;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;
import bootstrap.TextDecoder;
import app.reflect.Util;
import collection.SimpleMap;
import compat.ConfigurationLocales;
import compat.LocaleListHolder;
import wrappers.PackageContextWrapper;

/**
 * Has only static members; its two static fields are shared by every caller and are read and
 * written only inside getLocalizedString, under the lock on stringCache.
 */
public abstract class StatusMessages {
    /**
     * Locale that the cached strings belong to. It starts as null, so the first getLocalizedString
     * call always fails its equals check, clears the cache and stores the current first locale
     * here.
     */
    public static Locale currentLocale = null;
    // Remote strings, cleared whenever the locale changes.
    public static final SimpleMap stringCache = new SimpleMap();

    /**
     * Returns the app's display name or a fallback. A reflective no-argument call on the context
     * gives fallbackName. Then a chain of reflective calls on a wrapped context fetches a label:
     * two PackageManager objects, an ApplicationInfo and finally a CharSequence label. A
     * NameNotFoundException or NullPointerException at any step of that chain abandons it and
     * falls back to ApplicationInfo.name from the original context, or to fallbackName when that
     * name is empty.
     */
    public static String getAppName(Context context) {
        try {
            // The key is RandomSource.lazyInt() XORed with a constant and cut to its low 16 bits
            // by the short cast. The loop below subtracts key plus index from each decoded code,
            // so with key 10 the code at index 3 is lowered by 13.
            short contextKey = (short) (RandomSource.lazyInt() ^ 0xa67);
            // The array is sized from the source length, and new String below takes contextIndex
            // as the count, so only the entries the loop filled become part of the class name.
            int[] contextCodes = new int["".length()];
            CharCursor contextCursor = new CharCursor("");
            int contextIndex = 0;
            while (contextCursor.hasNext()) {
                int ch = contextCursor.next();
                // CodecStep.of picks a step object for this character. decode turns the character
                // into a number, the key arithmetic is applied, and encode turns the result back
                // into a code.
                CodecStep step = CodecStep.of(ch);
                contextCodes[contextIndex] = step.encode(step.decode(ch) - (contextKey + contextIndex));
                contextIndex++;
            }
            // Class.forName throws ClassNotFoundException when the computed name does not resolve.
            // Nothing inside this method catches it, so it reaches the outer catch and leaves
            // through rethrow.
            Class<?> contextClass = Class.forName(new String(contextCodes, 0, contextIndex));
            Class[] nameTypes = new Class[0];
            Object[] nameArgs = new Object[0];
            // getMethod with an empty type array only finds a public no-argument method with the
            // name that ReflectionHelper2.decodeShifted produces from its two 16-bit keys.
            Method nameMethod = contextClass.getMethod(ReflectionHelper2.decodeShifted("", (short) (KeyProviderXn2.nextKey() ^ 0x713b),
                    (short) (KeyProviderXn2.nextKey() ^ 0x1fd8)), nameTypes);
            Object nameResult;
            try {
                nameMethod.setAccessible(true);
                nameResult = nameMethod.invoke(context, nameArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause makes the target method's own exception propagate, not the
                // reflection wrapper. The same pattern repeats after every invoke in this file.
                throw e.getCause();
            }
            // The cast throws ClassCastException if the call returns something other than a
            // String. This value is both the last-resort result and the first argument of the
            // ApplicationInfo call inside the label path.
            String fallbackName = (String) nameResult;
            // Falls through to ApplicationInfo.name when the label lookup fails.
            labelLookup: {
                Context wrappedContext;
                Exception failure;
                try {
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    // Every PackageManager in the label path is obtained from this wrapped
                    // context, not from the caller's context. If wrapping fails with either caught
                    // exception, the whole label path is skipped.
                    wrappedContext = PackageContextWrapper.of(context).context;
                } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                    failure = ex;
                    // Leaving labelLookup jumps straight to the ApplicationInfo.name fallback
                    // after the block.
                    break labelLookup;
                }
                // Two keys from SeedGenerator, both cut to 16 bits. The loop adds key, index and
                // shift to each code, so with key 4 and shift 2 the code at index 1 is raised by
                // 7.
                short ownerKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffe7f2);
                short ownerShift = (short) (SeedGenerator.getSeedInt() ^ 0xffffc67c);
                int[] ownerCodes = new int[""
                        .length()];
                CharCursor ownerCursor = new CharCursor("");
                int ownerIndex = 0;
                while (ownerCursor.hasNext()) {
                    int ch = ownerCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    ownerCodes[ownerIndex] = step.encode(ownerKey + ownerIndex + step.decode(ch) + ownerShift);
                    ownerIndex++;
                }
                String ownerClassName = new String(ownerCodes, 0, ownerIndex);
                // labelCall is the last statement inside labelLookup, so breaking out of it ends
                // the label path just as breaking out of labelLookup does, and control goes to the
                // fallback below.
                labelCall: {
                    Class labelOwnerClass;
                    Class[] labelOwnerTypes;
                    Object[] labelOwnerArgs;
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        // The resolved class is only used to find the method that yields the
                        // PackageManager later used as labelManager.
                        labelOwnerClass = Class.forName(ownerClassName);
                        labelOwnerTypes = new Class[0];
                        labelOwnerArgs = new Object[0];
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    // The method name comes from BootstrapUtils.decodeIndexedString with two keys,
                    // and the method is looked up with no parameters.
                    String labelManagerMethodName = BootstrapUtils.decodeIndexedString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb6a7),
                            (short) (SeedGenerator.getSeedInt() ^ 0xffff81a4));
                    PackageManager labelManager;
                    try {
                        // The target's own exception is rethrown inside this try. A
                        // NameNotFoundException or NullPointerException from it is caught below
                        // and ends the label path; any other Throwable leaves the method through
                        // the outer catch and rethrow.
                        Method managerMethod = labelOwnerClass.getMethod(labelManagerMethodName, labelOwnerTypes);
                        Object managerResult;
                        try {
                            managerMethod.setAccessible(true);
                            // The receiver is wrappedContext, so the PackageManager comes from the
                            // wrapped context.
                            managerResult = managerMethod.invoke(wrappedContext, labelOwnerArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        // labelManager is kept until the final call of the chain, which it
                        // receives.
                        labelManager = (PackageManager) managerResult;
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    // A second class and method, resolved independently, produce infoManager. That
                    // PackageManager receives the ApplicationInfo call, while labelManager
                    // receives the label call.
                    String infoOwnerClassName = ReflectionHelper2.decodeWithKey("",
                            (short) (RandomSource.lazyInt() ^ 0x53c9), (short) (RandomSource.lazyInt() ^ 0x7e32));
                    Class infoOwnerClass;
                    Class[] infoOwnerTypes;
                    Object[] infoOwnerArgs;
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        infoOwnerClass = Class.forName(infoOwnerClassName);
                        infoOwnerTypes = new Class[0];
                        infoOwnerArgs = new Object[0];
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    short infoManagerKey = (short) (KeyProviderZd.nextKey() ^ 0x71bb);
                    int[] infoManagerCodes = new int[""
                            .length()];
                    CharCursor infoManagerCursor = new CharCursor("");
                    int infoManagerIndex = 0;
                    while (infoManagerCursor.hasNext()) {
                        int ch = infoManagerCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // The shift here is twice the key plus the index, so with key 3 the code
                        // at index 2 is raised by 8.
                        infoManagerCodes[infoManagerIndex] = step.encode(infoManagerKey + infoManagerKey + infoManagerIndex + step.decode(ch));
                        infoManagerIndex++;
                    }
                    String infoManagerMethodName = new String(infoManagerCodes, 0, infoManagerIndex);
                    PackageManager infoManager;
                    try {
                        Method managerMethod = infoOwnerClass.getMethod(infoManagerMethodName, infoOwnerTypes);
                        Object managerResult;
                        try {
                            managerMethod.setAccessible(true);
                            managerResult = managerMethod.invoke(wrappedContext, infoOwnerArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        infoManager = (PackageManager) managerResult;
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    short managerClassKey = (short) (KeyProviderTL.nextKey() ^ 0x4115);
                    int[] managerClassCodes = new int["".length()];
                    CharCursor managerClassCursor = new CharCursor("");
                    int managerClassIndex = 0;
                    while (managerClassCursor.hasNext()) {
                        int ch = managerClassCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Subtracts twice the key plus the index from each code, so with key 5 the
                        // code at index 1 is lowered by 11.
                        managerClassCodes[managerClassIndex] = step.encode(step.decode(ch) - (managerClassKey + managerClassKey + managerClassIndex));
                        managerClassIndex++;
                    }
                    String managerClassName = new String(managerClassCodes, 0, managerClassIndex);
                    Class infoManagerClass;
                    Class[] infoTypes;
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        infoManagerClass = Class.forName(managerClassName);
                        // Two parameter slots, filled just below: slot 0 from a class name
                        // resolved at runtime and slot 1 with int.class.
                        infoTypes = new Class[2];
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    short stringKey = (short) (KeyProviderZd.nextKey() ^ 0x5946);
                    short stringStep = (short) (KeyProviderZd.nextKey() ^ 0x392e);
                    int[] stringCodes = new int["".length()];
                    CharCursor stringCursor = new CharCursor("");
                    int stringIndex = 0;
                    while (stringCursor.hasNext()) {
                        int ch = stringCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        int decoded = step.decode(ch);
                        // Java binds + tighter than ^, so the table entry is XORed with (2 * key +
                        // index * step) and the decoded code is added after that. With key 1, step
                        // 2 and index 3 this is table[3 % length] ^ 8, plus the decoded code.
                        stringCodes[stringIndex] = step.encode((StringCodec.table[stringIndex % StringCodec.table.length] ^ stringKey + stringKey + stringIndex * stringStep) + decoded);
                        stringIndex++;
                    }
                    String stringClassName = new String(stringCodes, 0, stringIndex);
                    Object[] infoArgs;
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        // Resolving this type can also end the label path through the
                        // NullPointerException catch.
                        infoTypes[0] = Class.forName(stringClassName);
                        infoTypes[1] = int.class;
                        // The int parameter gets 0, autoboxed to an Integer that reflection
                        // unboxes when the call is made. The other argument is the string from the
                        // first reflective call.
                        infoArgs = new Object[]{fallbackName, 0};
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    short infoMethodKey = (short) (PcgRandom.lazyInt() ^ 0x3711);
                    int[] infoMethodCodes = new int[""
                            .length()];
                    CharCursor infoMethodCursor = new CharCursor("");
                    int infoMethodIndex = 0;
                    while (infoMethodCursor.hasNext()) {
                        int ch = infoMethodCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Three times the key plus the index is added, so with key 2 the code at
                        // index 4 is raised by 10.
                        infoMethodCodes[infoMethodIndex] = step.encode(infoMethodKey + infoMethodKey + infoMethodKey + infoMethodIndex + step.decode(ch));
                        infoMethodIndex++;
                    }
                    String infoMethodName = new String(infoMethodCodes, 0, infoMethodIndex);
                    ApplicationInfo info;
                    try {
                        // The method is looked up on the manager class with the two-parameter
                        // signature and invoked on infoManager. A NameNotFoundException thrown by
                        // the target lands in the catch below and sends control to the fallback.
                        Method infoMethod = infoManagerClass.getMethod(infoMethodName, infoTypes);
                        Object infoResult;
                        try {
                            infoMethod.setAccessible(true);
                            infoResult = infoMethod.invoke(infoManager, infoArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        // This ApplicationInfo becomes the only argument of the label call.
                        info = (ApplicationInfo) infoResult;
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    // Class that declares the label method, from StringCodec.decodeString with one
                    // key. Its single parameter type is resolved next from
                    // CodecUtil.decodeWithShift.
                    String labelManagerClassName = StringCodec.decodeString("",
                            (short) (KeyProviderUd.nextKey() ^ 0xffffc2a2));
                    Class labelManagerClass;
                    Class[] labelTypes;
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        labelManagerClass = Class.forName(labelManagerClassName);
                        labelTypes = new Class[1];
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    String infoClassName = CodecUtil.decodeWithShift("",
                            (short) (KeyProviderXn2.nextKey() ^ 0x60a6), (short) (KeyProviderXn2.nextKey() ^ 0x683d));
                    Object[] labelArgs;
                    try {
                        if (false) {
                            throw (PackageManager.NameNotFoundException) null;
                        }
                        labelTypes[0] = Class.forName(infoClassName);
                        // The one-element argument array carries the ApplicationInfo fetched
                        // above.
                        labelArgs = new Object[]{info};
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        failure = ex;
                        break labelCall;
                    }
                    // Name of the label method, from StringDecoder2.decodeSimple. The method is
                    // invoked on labelManager.
                    String labelMethodName = StringDecoder2.decodeSimple("",
                            (short) (KeyProviderZd.nextKey() ^ 0x7c95));
                    try {
                        Method labelMethod = labelManagerClass.getMethod(labelMethodName, labelTypes);
                        Object labelResult;
                        try {
                            labelMethod.setAccessible(true);
                            labelResult = labelMethod.invoke(labelManager, labelArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        // If the call returns null, the toString call throws NullPointerException.
                        // The catch below takes it, so a missing label also leads to the
                        // ApplicationInfo.name fallback.
                        return ((CharSequence) labelResult).toString();
                    } catch (PackageManager.NameNotFoundException | NullPointerException ex) {
                        // After this catch, control falls out of both labeled blocks to the
                        // fallback.
                        failure = ex;
                    }
                }
            }
            // Reached only when the label path failed. Here a no-argument method is called on the
            // original context, not the wrapped one, and the result is read as an ApplicationInfo.
            short appInfoKey = (short) (RandomSource.lazyInt() ^ 0x6abe);
            int[] appInfoCodes = new int["".length()];
            CharCursor appInfoCursor = new CharCursor("");
            int appInfoIndex = 0;
            while (appInfoCursor.hasNext()) {
                int ch = appInfoCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The key XORed with the index is subtracted, so with key 6 the code at index 3 is
                // lowered by 6 ^ 3 = 5.
                appInfoCodes[appInfoIndex] = step.encode(step.decode(ch) - (appInfoKey ^ appInfoIndex));
                appInfoIndex++;
            }
            Class<?> appInfoOwnerClass = Class.forName(new String(appInfoCodes, 0, appInfoIndex));
            Class[] appInfoTypes = new Class[0];
            Object[] appInfoArgs = new Object[0];
            // The method name comes from ReflectionHelper.decodeString with a key from
            // KeyProviderTL.
            Method appInfoMethod = appInfoOwnerClass.getMethod(ReflectionHelper.decodeString("",
                    (short) (KeyProviderTL.nextKey() ^ 0x23c2)), appInfoTypes);
            Object appInfoResult;
            try {
                appInfoMethod.setAccessible(true);
                appInfoResult = appInfoMethod.invoke(context, appInfoArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String name = ((ApplicationInfo) appInfoResult).name;
            // TextUtils.isEmpty is true for both null and a zero-length name, and in either case
            // the string from the first reflective call is returned instead.
            if (TextUtils.isEmpty(name)) {
                return fallbackName;
            }
            return name;
        } catch (Throwable undeclared) {
            // rethrow never returns normally. Writing throw in front of it only lets the compiler
            // see that this path ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the button label for a status code: codes 1, 2 and 3 give the install, update and
     * enable labels, and any other code, including negative ones, gives the platform's OK string.
     */
    public static String getActionButtonText(int errorCode, Context context) {
        try {
            short classKey = (short) (KeyProviderUd.nextKey() ^ 0xffffb766);
            short classShift = (short) (KeyProviderUd.nextKey() ^ 0xffffda1b);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classIndex = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Key plus index is subtracted, then the shift, so with key 2 and shift 1 the code
                // at index 4 is lowered by 7.
                classCodes[classIndex] = step.encode(step.decode(ch) - (classKey + classIndex) - classShift);
                classIndex++;
            }
            Class<?> contextClass = Class.forName(new String(classCodes, 0, classIndex));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            short methodKey = (short) (KeyProviderXn2.nextKey() ^ 0x5a69);
            short methodStep = (short) (KeyProviderXn2.nextKey() ^ 0x3dac);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodIndex = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Multiplication binds tighter than ^, so the added amount is (index * step) ^
                // key. With step 3, key 5 and index 2 that is 6 ^ 5 = 3.
                methodCodes[methodIndex] = step.encode((methodIndex * methodStep ^ methodKey) + step.decode(ch));
                methodIndex++;
            }
            // The result of this no-argument call is cast to Resources, and only that object's
            // getString is used for the label.
            Method resourcesMethod = contextClass.getMethod(new String(methodCodes, 0, methodIndex), noTypes);
            Object result;
            try {
                resourcesMethod.setAccessible(true);
                result = resourcesMethod.invoke(context, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Resources resources = (Resources) result;
            switch (errorCode) {
                case 1:
                    return resources.getString(R.string.common_google_play_services_install_button);
                case 2:
                    return resources.getString(R.string.common_google_play_services_update_button);
                case 3:
                    return resources.getString(R.string.common_google_play_services_enable_button);
                default:
                    return resources.getString(android.R.string.ok);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the body text for a status code. getAppName runs before the switch for every code,
     * so its reflective calls and any exception they throw happen even when the chosen string does
     * not use the name. Codes 5, 7, 16, 17 and 20 go through getFormattedString with a resource
     * name computed here, so their text comes from remote resources when available. All other
     * codes read the app's own strings.
     */
    public static String getErrorMessage(int errorCode, Context context) {
        try {
            // The context class name comes from Util.decodeString with a key from PcgRandom.
            Class<?> contextClass = Class.forName(Util.decodeString("",
                    (short) (PcgRandom.lazyInt() ^ 0x1e91)));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            short methodKey = (short) (KeyProviderUd.nextKey() ^ 0xffff96d5);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodIndex = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Key plus index is added to each code, so with key 7 the code at index 2 is
                // raised by 9.
                methodCodes[methodIndex] = step.encode(methodKey + methodIndex + step.decode(ch));
                methodIndex++;
            }
            Method resourcesMethod = contextClass.getMethod(new String(methodCodes, 0, methodIndex), noTypes);
            Object result;
            try {
                resourcesMethod.setAccessible(true);
                result = resourcesMethod.invoke(context, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Resources resources = (Resources) result;
            // The app name is computed once and reused by every case that formats with it.
            String appName = getAppName(context);
            switch (errorCode) {
                case 1:
                    return resources.getString(R.string.common_google_play_services_install_text, appName);
                case 2:
                    // When t9_2.x(context) returns true, the text returned has no app name in it;
                    // otherwise the update text is formatted with the app name.
                    if (t9_2.x(context)) {
                        return resources.getString(R.string.common_google_play_services_wear_update_text);
                    }
                    return resources.getString(R.string.common_google_play_services_update_text, appName);
                case 3:
                    return resources.getString(R.string.common_google_play_services_enable_text, appName);
                case 5:
                    // getFormattedString falls back to the local unknown-issue string when the
                    // remote lookup yields nothing, so this case always returns text.
                    return getFormattedString(context,
                            ReflectionHelper2.decodeWithKey("",
                            (short) (SeedGenerator.getSeedInt() ^ 0xffffff9c), (short) (SeedGenerator.getSeedInt() ^ 0xffff83f3)), appName);
                case 7: {
                    short nameKey = (short) (KeyProviderTL.nextKey() ^ 0x62d7);
                    short nameStep = (short) (KeyProviderTL.nextKey() ^ 0x31d);
                    int[] nameCodes = new int[""
                            .length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameIndex = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // The amount subtracted is (index * step) ^ key, with multiplication done
                        // first.
                        nameCodes[nameIndex] = step.encode(step.decode(ch) - (nameIndex * nameStep ^ nameKey));
                        nameIndex++;
                    }
                    return getFormattedString(context, new String(nameCodes, 0, nameIndex), appName);
                }
                case 9:
                    return resources.getString(R.string.common_google_play_services_unsupported_text, appName);
                case 16: {
                    short nameKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffe100);
                    short nameShift = (short) (SeedGenerator.getSeedInt() ^ 0xffffd355);
                    int[] nameCodes = new int[""
                            .length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameIndex = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Key plus index is subtracted and then the shift is added, so with key 9,
                        // shift 4 and index 1 the net change is -6.
                        nameCodes[nameIndex] = step.encode(step.decode(ch) - (nameKey + nameIndex) + nameShift);
                        nameIndex++;
                    }
                    return getFormattedString(context, new String(nameCodes, 0, nameIndex), appName);
                }
                case 17:
                    // The resource name for code 17 comes from StringCodec.decodeStringAlt with a
                    // key from KeyProviderTL.
                    return getFormattedString(context,
                            StringCodec.decodeStringAlt("",
                            (short) (KeyProviderTL.nextKey() ^ 0x3a4a)), appName);
                case 18:
                    return resources.getString(R.string.common_google_play_services_updating_text,
                            appName);
                case 20:
                    return getFormattedString(context,
                            ReflectBridge.decodeString("",
                            (short) (KeyProviderTL.nextKey() ^ 0x7c8a), (short) (KeyProviderTL.nextKey() ^ 0x2547)), appName);
                // Unlisted codes use the unknown-issue string from the library's own R class, not
                // the app's R class, formatted with the app name.
                default:
                    return resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue,
                            appName);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a dialog title for a status code, or null. Codes 1 to 3 use local titles; 4, 6 and
     * 18 return null without logging. Codes 8, 9, 10, 11, 16 and any unlisted code log an error
     * under a shared tag and return null. Codes 5, 7, 17 and 20 log and then return a remote
     * string from getLocalizedString, which can itself be null.
     */
    public static String getErrorTitle(int errorCode, Context context) {
        try {
            short classKey = (short) (MersenneTwister.nextInt() ^ 0x721c);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classIndex = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Twice the key plus the index is added, so with key 1 the code at index 0 is
                // raised by 2.
                classCodes[classIndex] = step.encode(classKey + classKey + classIndex + step.decode(ch));
                classIndex++;
            }
            Class<?> contextClass = Class.forName(new String(classCodes, 0, classIndex));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            short methodKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffd297);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodIndex = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Subtracts twice the key plus the index from each code.
                methodCodes[methodIndex] = step.encode(step.decode(ch) - (methodKey + methodKey + methodIndex));
                methodIndex++;
            }
            Method resourcesMethod = contextClass.getMethod(new String(methodCodes, 0, methodIndex), noTypes);
            Object result;
            try {
                resourcesMethod.setAccessible(true);
                result = resourcesMethod.invoke(context, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Resources resources = (Resources) result;
            // The log tag is built before the switch, so it is computed even for codes that return
            // without logging.
            short tagKey = (short) (MersenneTwister.nextInt() ^ 0x7a46);
            short tagStep = (short) (MersenneTwister.nextInt() ^ 0x5a61);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagIndex = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CodecStep step = CodecStep.of(ch);
                int decoded = step.decode(ch);
                // Same precedence as elsewhere: the table entry is XORed with (2 * key + index *
                // step), and the decoded code is added afterwards.
                tagCodes[tagIndex] = step.encode((StringCodec.table[tagIndex % StringCodec.table.length] ^ tagKey + tagKey + tagIndex * tagStep) + decoded);
                tagIndex++;
            }
            String tag = new String(tagCodes, 0, tagIndex);
            switch (errorCode) {
                case 1:
                    return resources.getString(R.string.common_google_play_services_install_title);
                case 2:
                    return resources.getString(R.string.common_google_play_services_update_title);
                case 3:
                    return resources.getString(R.string.common_google_play_services_enable_title);
                case 4:
                case 6:
                case 18:
                    return null;
                case 5: {
                    short messageKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff9c21);
                    short messageShift = (short) (SeedGenerator.getSeedInt() ^ 0xffffbb92);
                    int[] messageCodes = new int[""
                            .length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Adds key, index and shift, so with key 3 and shift 5 the code at index 2
                        // is raised by 10.
                        messageCodes[messageIndex] = step.encode(messageKey + messageIndex + step.decode(ch) + messageShift);
                        messageIndex++;
                    }
                    Log.e(tag, new String(messageCodes, 0, messageIndex));
                    short nameKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffcc14);
                    short nameStep = (short) (SeedGenerator.getSeedInt() ^ 0xfffff226);
                    int[] nameCodes = new int[""
                            .length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameIndex = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // The amount subtracted is (index * step) ^ key, and the resulting name is
                        // looked up remotely.
                        nameCodes[nameIndex] = step.encode(step.decode(ch) - (nameIndex * nameStep ^ nameKey));
                        nameIndex++;
                    }
                    // The result is the remote title, or null when getLocalizedString finds
                    // nothing, because no local fallback is applied here.
                    return getLocalizedString(context, new String(nameCodes, 0, nameIndex));
                }
                case 7: {
                    short messageKey = (short) (MersenneTwister.nextInt() ^ 0x4af2);
                    int[] messageCodes = new int[""
                            .length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Subtracts key plus index, so with key 8 the code at index 0 is lowered
                        // by 8.
                        messageCodes[messageIndex] = step.encode(step.decode(ch) - (messageKey + messageIndex));
                        messageIndex++;
                    }
                    Log.e(tag, new String(messageCodes, 0, messageIndex));
                    short nameKey = (short) (RandomSource.lazyInt() ^ 0x5dc5);
                    short nameShift = (short) (RandomSource.lazyInt() ^ 0x7424);
                    int[] nameCodes = new int["".length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameIndex = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Subtracts key plus index and then adds the shift before the remote title
                        // lookup.
                        nameCodes[nameIndex] = step.encode(step.decode(ch) - (nameKey + nameIndex) + nameShift);
                        nameIndex++;
                    }
                    return getLocalizedString(context, new String(nameCodes, 0, nameIndex));
                }
                case 8: {
                    short messageKey = (short) (MersenneTwister.nextInt() ^ 0x3c1d);
                    int[] messageCodes = new int[""
                            .length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Adds key plus index to each code. The message is logged and the method
                        // returns null.
                        messageCodes[messageIndex] = step.encode(messageKey + messageIndex + step.decode(ch));
                        messageIndex++;
                    }
                    Log.e(tag, new String(messageCodes, 0, messageIndex));
                    return null;
                }
                case 9:
                    // The message comes from Util.decodeString; code 9 only logs and has no title.
                    Log.e(tag, Util.decodeString("", (short) (PcgRandom.lazyInt() ^ 0x4e97)));
                    return null;
                case 10: {
                    short messageKey = (short) (KeyProviderZd.nextKey() ^ 0x469a);
                    short messageStep = (short) (KeyProviderZd.nextKey() ^ 0x2322);
                    int[] messageCodes = new int[""
                            .length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Adds (index * step) ^ key, with the multiplication first, to each code.
                        messageCodes[messageIndex] = step.encode((messageIndex * messageStep ^ messageKey) + step.decode(ch));
                        messageIndex++;
                    }
                    Log.e(tag, new String(messageCodes, 0, messageIndex));
                    return null;
                }
                case 11: {
                    short messageKey = (short) (RandomSource.lazyInt() ^ 0x1588);
                    short messageShift = (short) (RandomSource.lazyInt() ^ 0x32bf);
                    int[] messageCodes = new int[""
                            .length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Subtracts key, index and shift, so with key 1 and shift 2 the code at
                        // index 3 is lowered by 6.
                        messageCodes[messageIndex] = step.encode(step.decode(ch) - (messageKey + messageIndex) - messageShift);
                        messageIndex++;
                    }
                    Log.e(tag, new String(messageCodes, 0, messageIndex));
                    return null;
                }
                case 16:
                    // Code 16 only logs, using a message from ReflectionHelper.decodeString, and
                    // returns null.
                    Log.e(tag, ReflectionHelper.decodeString("", (short) (RandomSource.lazyInt() ^ 0x7683)));
                    return null;
                case 17: {
                    short messageKey = (short) (KeyProviderZd.nextKey() ^ 0x7ef3);
                    int[] messageCodes = new int[""
                            .length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Adds key XOR index, so with key 4 the code at index 1 is raised by 5.
                        messageCodes[messageIndex] = step.encode((messageKey ^ messageIndex) + step.decode(ch));
                        messageIndex++;
                    }
                    Log.e(tag, new String(messageCodes, 0, messageIndex));
                    // After logging, code 17 returns a remote title whose name comes from
                    // ReflectionHelper.decodeStringAlt, or null when the lookup fails.
                    return getLocalizedString(context, ReflectionHelper.decodeStringAlt("", (short) (SeedGenerator.getSeedInt() ^ 0xffffffc4)));
                }
                case 20: {
                    short messageKey = (short) (PcgRandom.lazyInt() ^ 0x68bc);
                    int[] messageCodes = new int[""
                            .length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int ch = messageCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Subtracts three times the key plus the index, so with key 2 the code at
                        // index 1 is lowered by 7.
                        messageCodes[messageIndex] = step.encode(step.decode(ch) - (messageKey + messageKey + messageKey + messageIndex));
                        messageIndex++;
                    }
                    Log.e(tag, new String(messageCodes, 0, messageIndex));
                    // Code 20 returns a remote title named by CodecUtil.decodeWithShift, or null.
                    return getLocalizedString(context, CodecUtil.decodeWithShift("", (short) (KeyProviderTL.nextKey() ^ 0x7eb8), (short) (KeyProviderTL.nextKey() ^ 0x7b49)));
                }
                default: {
                    short prefixKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffff67c);
                    int[] prefixCodes = new int[""
                            .length()];
                    CharCursor prefixCursor = new CharCursor("");
                    int prefixIndex = 0;
                    while (prefixCursor.hasNext()) {
                        int ch = prefixCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Adds three times the key plus the index to build the prefix for unlisted
                        // codes.
                        prefixCodes[prefixIndex] = step.encode(prefixKey + prefixKey + prefixKey + prefixIndex + step.decode(ch));
                        prefixIndex++;
                    }
                    String prefix = new String(prefixCodes, 0, prefixIndex);
                    // append(int) writes the code in decimal, so code 42 logs the prefix followed
                    // by 42.
                    Log.e(tag, new StringBuilder(prefix).append(errorCode).toString());
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fetches a format string by name through getLocalizedString and formats it with appName. When
     * the remote lookup returns null, the local unknown-issue string is used, so a non-null
     * template is always passed to String.format.
     */
    public static String getFormattedString(Context context, String resourceName, String appName) {
        try {
            short classKey = (short) (MersenneTwister.nextInt() ^ 0xb4c);
            short classStep = (short) (MersenneTwister.nextInt() ^ 0x360c);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classIndex = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Java binds * before + and + before ^, so the amount subtracted is table[index %
                // length] ^ (index * step + key).
                classCodes[classIndex] = step.encode(step.decode(ch) - (StringCodec.table[classIndex % StringCodec.table.length] ^ classIndex * classStep + classKey));
                classIndex++;
            }
            Class<?> contextClass = Class.forName(new String(classCodes, 0, classIndex));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            // The method name comes from TextDecoder.decodeString with a PcgRandom key.
            Method resourcesMethod = contextClass.getMethod(TextDecoder.decodeString("", (short) (PcgRandom.lazyInt() ^ 0x2e52)), noTypes);
            Object result;
            try {
                resourcesMethod.setAccessible(true);
                result = resourcesMethod.invoke(context, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Resources resources = (Resources) result;
            // This call takes the lock on stringCache and may refresh the cache for a new locale
            // before this method formats the result.
            String localizedString = getLocalizedString(context, resourceName);
            if (localizedString == null) {
                localizedString = resources.getString(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
            }
            // The explicit array is passed as the whole varargs array, so appName is the single
            // format argument. Formatting uses the locale of the resources' configuration rather
            // than the JVM default.
            return String.format(resources.getConfiguration().locale, localizedString, new Object[]{appName});
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the string named resourceName from remote resources, cached per locale. It returns
     * null when the remote resources are unavailable, the name has no identifier, or the value is
     * empty. None of these nulls is cached, so the lookup is tried again on the next call, while
     * non-empty values are stored and reused until the locale changes.
     */
    public static String getLocalizedString(Context context, String resourceName) {
        try {
            // Two log prefixes computed before taking the lock: the first is used when a found
            // value is empty, the second when the name has no identifier.
            String emptyPrefix = StringCodec.decodeTagged("", (short) (KeyProviderXn2.nextKey() ^ 0x4967));
            String missingPrefix = TextDecoder.decodeWithKey("", (short) (KeyProviderXn2.nextKey() ^ 0x1149),
                    (short) (KeyProviderXn2.nextKey() ^ 0xb56));
            SimpleMap cache = StatusMessages.stringCache;
            // Holding the lock through the whole lookup keeps the locale check, the clear, the get
            // and the put together, so a string cached for an older locale cannot be stored after
            // another thread has switched locales.
            synchronized (cache) {
                short classKey = (short) (MersenneTwister.nextInt() ^ 0x49d8);
                int[] classCodes = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int classIndex = 0;
                while (classCursor.hasNext()) {
                    int ch = classCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    // Adds three times the key plus the index, so with key 3 the code at index 2
                    // is raised by 11.
                    classCodes[classIndex] = step.encode(classKey + classKey + classKey + classIndex + step.decode(ch));
                    classIndex++;
                }
                Class<?> contextClass = Class.forName(new String(classCodes, 0, classIndex));
                Class[] noTypes = new Class[0];
                Object[] noArgs = new Object[0];
                short methodKey = (short) (PcgRandom.lazyInt() ^ 0x550a);
                int[] methodCodes = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodIndex = 0;
                while (methodCursor.hasNext()) {
                    int ch = methodCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    // Subtracts three times the key plus the index from each code.
                    methodCodes[methodIndex] = step.encode(step.decode(ch) - (methodKey + methodKey + methodKey + methodIndex));
                    methodIndex++;
                }
                Method resourcesMethod = contextClass.getMethod(new String(methodCodes, 0, methodIndex), noTypes);
                Object result;
                try {
                    resourcesMethod.setAccessible(true);
                    result = resourcesMethod.invoke(context, noArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                LocaleList locales = ConfigurationLocales.getLocales(((Resources) result).getConfiguration());
                Object defaultList = LocaleListHolder.defaultList;
                // Only the first locale in the configuration's list decides whether the cache
                // stays valid.
                Locale locale = locales.get(0);
                // A change, for example from one language to another, empties the whole cache
                // before any lookup, so entries never mix locales.
                if (!locale.equals(StatusMessages.currentLocale)) {
                    cache.clear();
                    StatusMessages.currentLocale = locale;
                }
                String cached = (String) cache.get(resourceName);
                // A hit returns straight away, with no remote resource access.
                if (cached != null) {
                    return cached;
                }
                // When the remote Resources cannot be obtained, null is returned and nothing is
                // cached.
                Resources remoteResource = GooglePlayServicesUtil.getRemoteResource(context);
                if (remoteResource == null) {
                    return null;
                }
                short typeKey = (short) (PcgRandom.lazyInt() ^ 0x7f93);
                short typeShift = (short) (PcgRandom.lazyInt() ^ 0x20bd);
                int[] typeCodes = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int typeIndex = 0;
                while (typeCursor.hasNext()) {
                    int ch = typeCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    // Adds key plus index and subtracts the shift, so with key 6 and shift 2 the
                    // code at index 1 is raised by 5.
                    typeCodes[typeIndex] = step.encode(typeKey + typeIndex + step.decode(ch) - typeShift);
                    typeIndex++;
                }
                String resourceType = new String(typeCodes, 0, typeIndex);
                short packageKey = (short) (KeyProviderTL.nextKey() ^ 0x4cd6);
                int[] packageCodes = new int[""
                        .length()];
                CharCursor packageCursor = new CharCursor("");
                int packageIndex = 0;
                while (packageCursor.hasNext()) {
                    int ch = packageCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    // Adds key XOR index to each code to form the package name passed to
                    // getIdentifier.
                    packageCodes[packageIndex] = step.encode((packageKey ^ packageIndex) + step.decode(ch));
                    packageIndex++;
                }
                // Resources.getIdentifier returns 0 when no resource of that type and name exists
                // in the given package.
                int identifier = remoteResource.getIdentifier(resourceName, resourceType, new String(packageCodes, 0, packageIndex));
                if (identifier == 0) {
                    short tagKey = (short) (KeyProviderTL.nextKey() ^ 0x7fc3);
                    int[] tagCodes = new int["".length()];
                    CharCursor tagCursor = new CharCursor("");
                    int tagIndex = 0;
                    while (tagCursor.hasNext()) {
                        int ch = tagCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Subtracts key XOR index to form the warning's log tag.
                        tagCodes[tagIndex] = step.encode(step.decode(ch) - (tagKey ^ tagIndex));
                        tagIndex++;
                    }
                    // The warning carries the missing-identifier prefix followed by the requested
                    // name, and null is returned uncached.
                    Log.w(new String(tagCodes, 0, tagIndex), missingPrefix.concat(resourceName));
                    return null;
                }
                String value = remoteResource.getString(identifier);
                // A null or zero-length value is treated like a miss: it is logged with the other
                // prefix and not cached.
                if (TextUtils.isEmpty(value)) {
                    Log.w(ReflectionHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8d77)), emptyPrefix.concat(resourceName));
                    return null;
                }
                // Only non-empty values reach the cache, and only after a miss, so each name is
                // stored once per locale.
                cache.put(resourceName, value);
                return value;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked, so no ClassCastException occurs and the
        // original Throwable, checked or not, propagates unchanged; the declared return type is
        // never produced.
        throw (T) thrown;
    }
}
