/*
 * Works out whether the MFAC client package is present and in what state, then starts the matching
 * activity. installMFAC builds each class, method, package, URI and version string at run time
 * through the codec helpers and calls the platform through reflection. isInstalledMFAC repeats the
 * same package lookup and version comparison but only returns a boolean. In installMFAC a missing
 * package leads to a store intent, and a version name that differs from the decoded one returns
 * ALREADY_INSTALLED. A matching version leads to an integer query against the package manager,
 * which picks either an explicit activity in the package or an action intent with a URI.
 */
package com.dorrotro.android.client.appsdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import codec.KeyProvider;
import codec.KeyTable;
import codec.LiteralDecoder;
import codec.MaskProvider;
import codec.MaskedString;
import codec.NonceProvider;
import codec.OffsetProvider;
import codec.PadProvider;
import codec.RuntimeHook;
import codec.SaltProvider;
import codec.SeedProvider;
import codec.ShiftProvider;
import codec.ShiftedString;
import app.reflect.StringCodec;
import codec.StringDecoder;
import codec.StringUnmasker;
import codec.TextCodec;
import codec.TextDecoder;

/**
 * Checks whether the MFAC client is installed and starts its installation or setup.
 * All class, method and string names are decoded at run time and used through reflection.
 */
public class MFACInstaller {

    /**
     * Starts the installation or the setup of the MFAC client.
     *
     * @param context
     *         the context to use
     *
     * @return the result of the operation
     */
    public ResultType installMFAC(Context context) throws Throwable {
        // The package name is decoded once and reused for the package lookup, the integer query,
        // and as the package of the explicit activity intent.
        String packageName = StringCodec.decode("",
                (short) (SeedProvider.value() ^ 0xffffbcf3), (short) (SeedProvider.value() ^ 0xfffff98f));
        Class<?> contextClass = Class.forName(StringDecoder.decode("",
                (short) (SaltProvider.value() ^ 0x427b)));
        Class<?>[] noParameters = new Class<?>[0];
        Object[] noArguments = new Object[0];
        Method managerGetter = contextClass.getMethod(TextDecoder.decode("", (short) (KeyProvider.value() ^ 0x238a)), noParameters);
        Object managerResult;
        try {
            managerGetter.setAccessible(true);
            managerResult = managerGetter.invoke(context, noArguments);
        } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException rethrows the exception the target itself threw,
            // so the catch clauses below see platform exceptions such as NameNotFoundException or
            // ActivityNotFoundException directly; every reflective call here follows the same
            // pattern.
            throw e.getCause();
        }
        // The getter's result becomes the receiver for both the package lookup and the integer
        // query below.
        PackageManager packageManager = (PackageManager) managerResult;
        // The cast to short keeps only the low 16 bits of the XOR, so the high half of
        // sign-extended constants such as 0xfffffb92 never reaches the key.
        short managerClassKey = (short) (SeedProvider.value() ^ 0xfffffb92);
        // The buffer is sized by the source length and the String is built from only the first
        // managerClassLength entries, so slots beyond the written count are ignored.
        int[] managerClassChars = new int["".length()];
        CharCursor managerClassCursor = new CharCursor("");
        int managerClassLength = 0;
        while (managerClassCursor.hasNext()) {
            int codePoint = managerClassCursor.next();
            CodecStep step = CodecStep.forCodePoint(codePoint);
            // Each code point is mapped to a value by its CodecStep, reduced by a
            // position-dependent amount, and mapped back; since + binds tighter than ^, the amount
            // is KEYS[i % KEYS.length] ^ (key + i), so at position 3 with a table of length 8 it
            // is KEYS[3] ^ (key + 3).
            managerClassChars[managerClassLength] = step.fromValue(step.toValue(codePoint)
                    - (KeyTable.KEYS[managerClassLength % KeyTable.KEYS.length] ^ managerClassKey + managerClassLength));
            managerClassLength++;
        }
        String managerClassName = new String(managerClassChars, 0, managerClassLength);
        // Every path inside this labeled block returns, so the store code after it runs only when
        // the package lookup breaks out on NameNotFoundException.
        notInstalled:
        {
            PackageInfo packageInfo;
            try {
                Class<?> managerClass = Class.forName(managerClassName);
                Class<?>[] infoParameters = new Class<?>[2];
                String nameParameterClassName = TextCodec.decode("",
                        (short) (SaltProvider.value() ^ 0x4c6a), (short) (SaltProvider.value() ^ 0x4083));
                infoParameters[0] = Class.forName(nameParameterClassName);
                infoParameters[1] = int.class;
                // The arguments are the decoded package name and the int 1, matching the
                // String-typed and int.class parameter types built above.
                Object[] infoArguments = new Object[]{packageName, 1};
                String infoMethodName = StringCodec.reveal("",
                        (short) (MaskProvider.value() ^ 0x7b4a), (short) (MaskProvider.value() ^ 0x6a0f));
                Method infoGetter = managerClass.getMethod(infoMethodName, infoParameters);
                Object infoResult;
                try {
                    infoGetter.setAccessible(true);
                    infoResult = infoGetter.invoke(packageManager, infoArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                packageInfo = (PackageInfo) infoResult;
            } catch (PackageManager.NameNotFoundException e) {
                // The package is missing, so it is installed from the store below.
                break notInstalled;
            }
            String versionName = packageInfo.versionName;
            // Any version name other than the decoded one, including null since equals then
            // returns false, counts as installed; only an exact match goes on to the query and
            // launch steps below.
            if (!LiteralDecoder.decode("", (short) (SeedProvider.value() ^ 0xffffcd0f)).equals(versionName)) {
                return ResultType.ALREADY_INSTALLED;
            }
            short queryClassKey = (short) (SaltProvider.value() ^ 0x3284);
            int[] queryClassChars = new int["".length()];
            CharCursor queryClassCursor = new CharCursor("");
            int queryClassLength = 0;
            while (queryClassCursor.hasNext()) {
                int codePoint = queryClassCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                // Unlike the manager class loop, no key table is used; the added shift grows by
                // one per position.
                queryClassChars[queryClassLength] = step.fromValue(queryClassKey + queryClassLength + step.toValue(codePoint));
                queryClassLength++;
            }
            Class<?> queryClass = Class.forName(new String(queryClassChars, 0, queryClassLength));
            Class<?>[] queryParameters = {Class.forName(KeyTable.decode("",
                    (short) (MaskProvider.value() ^ 0x2c74)))};
            Object[] queryArguments = {packageName};
            // Key and offset both come from KeyProvider, so each char is shifted by the offset
            // minus (key + i).
            short queryMethodKey = (short) (KeyProvider.value() ^ 0x2cdb);
            short queryMethodOffset = (short) (KeyProvider.value() ^ 0x7f79);
            int[] queryMethodChars = new int["".length()];
            CharCursor queryMethodCursor = new CharCursor("");
            int queryMethodLength = 0;
            while (queryMethodCursor.hasNext()) {
                int codePoint = queryMethodCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                queryMethodChars[queryMethodLength] = step.fromValue(step.toValue(codePoint)
                        - (queryMethodKey + queryMethodLength) + queryMethodOffset);
                queryMethodLength++;
            }
            Method queryMethod = queryClass.getMethod(new String(queryMethodChars, 0, queryMethodLength), queryParameters);
            Object queryResult;
            try {
                queryMethod.setAccessible(true);
                queryResult = queryMethod.invoke(packageManager, queryArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A result of 0 starts an explicit activity inside the package and returns SNUB; any
            // other value falls through to the action intent with a URI, which returns SETTINGS.
            if (((Integer) queryResult).intValue() == 0) {
                Intent intent = new Intent();
                short activityKey = (short) (SaltProvider.value() ^ 0x5ca3);
                short activityOffset = (short) (SaltProvider.value() ^ 0x14b2);
                int[] activityChars = new int["".length()];
                CharCursor activityCursor = new CharCursor("");
                int activityLength = 0;
                while (activityCursor.hasNext()) {
                    int codePoint = activityCursor.next();
                    CodecStep step = CodecStep.forCodePoint(codePoint);
                    activityChars[activityLength] = step.fromValue(activityKey + activityLength + step.toValue(codePoint) + activityOffset);
                    activityLength++;
                }
                // The activity is addressed by the same package name used in the lookup, so the
                // intent can only resolve inside that package.
                intent.setClassName(packageName, new String(activityChars, 0, activityLength));
                // The same flag value is added to all three intents this method starts.
                intent.addFlags(335544352);
                // RuntimeHook.run is called after each intent is fully built and before its start
                // method is resolved, in all three launch paths.
                RuntimeHook.run();
                String starterClassName = StringUnmasker.decode("", (short) (KeyProvider.value() ^ 0x3838),
                        (short) (KeyProvider.value() ^ 0x64a9));
                try {
                    Class<?> starterClass = Class.forName(starterClassName);
                    Class<?>[] startParameters = new Class<?>[1];
                    String intentClassName = MaskedString.decode("", (short) (ShiftProvider.value() ^ 0x2555),
                            (short) (ShiftProvider.value() ^ 0x64c5));
                    startParameters[0] = Class.forName(intentClassName);
                    Object[] startArguments = new Object[]{intent};
                    String startMethodName = ShiftedString.decode("", (short) (OffsetProvider.value() ^ 0xffff853c));
                    Method startMethod = starterClass.getMethod(startMethodName, startParameters);
                    try {
                        startMethod.setAccessible(true);
                        // The start method is invoked on the caller's context, not on the package
                        // manager.
                        startMethod.invoke(context, startArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return ResultType.SNUB;
                } catch (ActivityNotFoundException e) {
                    return ResultType.GENERAL_FAILURE;
                }
            }
            // Reached when the query returns nonzero; the intent gets a decoded action here and a
            // decoded URI as its data.
            Intent intent = new Intent(KeyTable.reveal("",
                    (short) (OffsetProvider.value() ^ 0xffffa1bb)));
            short uriKey = (short) (OffsetProvider.value() ^ 0xffffdf1b);
            short uriFactor = (short) (OffsetProvider.value() ^ 0xffffcec3);
            int[] uriChars = new int["".length()];
            CharCursor uriCursor = new CharCursor("");
            int uriLength = 0;
            while (uriCursor.hasNext()) {
                int codePoint = uriCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                int value = step.toValue(codePoint);
                uriChars[uriLength] = step.fromValue((KeyTable.KEYS[uriLength % KeyTable.KEYS.length]
                        ^ uriKey + uriKey + uriLength * uriFactor) + value);
                uriLength++;
            }
            intent.setData(Uri.parse(new String(uriChars, 0, uriLength)));
            intent.addFlags(335544352);
            RuntimeHook.run();
            Class<?> starterClass = Class.forName(ShiftedString.reveal("",
                    (short) (OffsetProvider.value() ^ 0xffff81c0)));
            Class<?>[] startParameters = new Class<?>[1];
            short intentClassKey = (short) (OffsetProvider.value() ^ 0xffffe601);
            int[] intentClassChars = new int["".length()];
            CharCursor intentClassCursor = new CharCursor("");
            int intentClassLength = 0;
            while (intentClassCursor.hasNext()) {
                int codePoint = intentClassCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                intentClassChars[intentClassLength] = step.fromValue(step.toValue(codePoint)
                        - (intentClassKey + intentClassKey + intentClassKey + intentClassLength));
                intentClassLength++;
            }
            startParameters[0] = Class.forName(new String(intentClassChars, 0, intentClassLength));
            Object[] startArguments = {intent};
            Method startMethod = starterClass.getMethod(StringCodec.decode("", (short) (OffsetProvider.value() ^ 0xffffaaf5),
                    (short) (OffsetProvider.value() ^ 0xffff9b47)), startParameters);
            try {
                startMethod.setAccessible(true);
                startMethod.invoke(context, startArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return ResultType.SETTINGS;
        }
        // Reached only through the break on NameNotFoundException; this intent has no action, only
        // a decoded URI as its data.
        Intent intent = new Intent();
        short storeUriKey = (short) (MaskProvider.value() ^ 0x80a);
        int[] storeUriChars = new int["".length()];
        CharCursor storeUriCursor = new CharCursor("");
        int storeUriLength = 0;
        while (storeUriCursor.hasNext()) {
            int codePoint = storeUriCursor.next();
            CodecStep step = CodecStep.forCodePoint(codePoint);
            // The key is XORed with the position before being added, so the shift does not rise
            // steadily as in the additive loops: positions 0 to 3 give key^0, key^1, key^2 and
            // key^3.
            storeUriChars[storeUriLength] = step.fromValue((storeUriKey ^ storeUriLength) + step.toValue(codePoint));
            storeUriLength++;
        }
        intent.setData(Uri.parse(new String(storeUriChars, 0, storeUriLength)));
        intent.addFlags(335544352);
        RuntimeHook.run();
        String starterClassName = TextDecoder.decode("",
                (short) (SeedProvider.value() ^ 0xffffbac3));
        try {
            Class<?> starterClass = Class.forName(starterClassName);
            Class<?>[] startParameters = new Class<?>[1];
            short intentClassKey = (short) (MaskProvider.value() ^ 0xc64);
            int[] intentClassChars = new int["".length()];
            CharCursor intentClassCursor = new CharCursor("");
            int intentClassLength = 0;
            while (intentClassCursor.hasNext()) {
                int codePoint = intentClassCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                intentClassChars[intentClassLength] = step.fromValue(step.toValue(codePoint)
                        - (KeyTable.KEYS[intentClassLength % KeyTable.KEYS.length] ^ intentClassKey + intentClassLength));
                intentClassLength++;
            }
            String intentClassName = new String(intentClassChars, 0, intentClassLength);
            startParameters[0] = Class.forName(intentClassName);
            Object[] startArguments = new Object[]{intent};
            short startMethodKey = (short) (NonceProvider.value() ^ 0x47c9);
            short startMethodOffset = (short) (NonceProvider.value() ^ 0x20bb);
            int[] startMethodChars = new int["".length()];
            CharCursor startMethodCursor = new CharCursor("");
            int startMethodLength = 0;
            while (startMethodCursor.hasNext()) {
                int codePoint = startMethodCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                startMethodChars[startMethodLength] = step.fromValue(step.toValue(codePoint)
                        - (startMethodKey + startMethodLength) - startMethodOffset);
                startMethodLength++;
            }
            String startMethodName = new String(startMethodChars, 0, startMethodLength);
            Method startMethod = starterClass.getMethod(startMethodName, startParameters);
            try {
                startMethod.setAccessible(true);
                startMethod.invoke(context, startArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return ResultType.STORE;
        } catch (ActivityNotFoundException e) {
            return ResultType.SAMSUNG_STORE_NOT_INSTALLED;
        }
    }

    /**
     * Checks whether the MFAC client is installed on the device.
     *
     * @param context
     *         the context to use
     */
    public boolean isInstalledMFAC(Context context) throws Throwable {
        // The steps mirror the start of installMFAC, each name decoded by a different scheme: get
        // the package manager from the context, then look the package up by name with the int 1.
        Class<?> contextClass = Class.forName(StringCodec.reveal("", (short) (ShiftProvider.value() ^ 0x6f70),
                (short) (ShiftProvider.value() ^ 0x1891)));
        Class<?>[] noParameters = new Class<?>[0];
        Object[] noArguments = new Object[0];
        short getterKey = (short) (KeyProvider.value() ^ 0x1036);
        int[] getterChars = new int["".length()];
        CharCursor getterCursor = new CharCursor("");
        int getterLength = 0;
        while (getterCursor.hasNext()) {
            int codePoint = getterCursor.next();
            CodecStep step = CodecStep.forCodePoint(codePoint);
            int value = step.toValue(codePoint);
            getterChars[getterLength] = step.fromValue((KeyTable.KEYS[getterLength % KeyTable.KEYS.length]
                    ^ getterKey + getterKey + getterLength) + value);
            getterLength++;
        }
        Method managerGetter = contextClass.getMethod(new String(getterChars, 0, getterLength), noParameters);
        Object managerResult;
        try {
            managerGetter.setAccessible(true);
            managerResult = managerGetter.invoke(context, noArguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        PackageManager packageManager = (PackageManager) managerResult;
        short packageKey = (short) (OffsetProvider.value() ^ 0xffff9cd6);
        int[] packageChars = new int["".length()];
        CharCursor packageCursor = new CharCursor("");
        int packageLength = 0;
        while (packageCursor.hasNext()) {
            int codePoint = packageCursor.next();
            CodecStep step = CodecStep.forCodePoint(codePoint);
            packageChars[packageLength] = step.fromValue(packageKey + packageLength + step.toValue(codePoint));
            packageLength++;
        }
        // The package name is decoded locally here rather than shared with installMFAC.
        String packageName = new String(packageChars, 0, packageLength);
        String managerClassName = KeyTable.decode("", (short) (PadProvider.value() ^ 0x706e));
        try {
            Class<?> managerClass = Class.forName(managerClassName);
            Class<?>[] infoParameters = new Class<?>[2];
            String nameParameterClassName = MaskedString.reveal("",
                    (short) (MaskProvider.value() ^ 0x4327), (short) (MaskProvider.value() ^ 0x213f));
            infoParameters[0] = Class.forName(nameParameterClassName);
            infoParameters[1] = int.class;
            Object[] infoArguments = new Object[]{packageName, 1};
            short infoMethodKey = (short) (ShiftProvider.value() ^ 0x1450);
            short infoMethodOffset = (short) (ShiftProvider.value() ^ 0x3770);
            int[] infoMethodChars = new int["".length()];
            CharCursor infoMethodCursor = new CharCursor("");
            int infoMethodLength = 0;
            while (infoMethodCursor.hasNext()) {
                int codePoint = infoMethodCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                infoMethodChars[infoMethodLength] = step.fromValue(infoMethodKey + infoMethodLength
                        + step.toValue(codePoint) + infoMethodOffset);
                infoMethodLength++;
            }
            String infoMethodName = new String(infoMethodChars, 0, infoMethodLength);
            Method infoGetter = managerClass.getMethod(infoMethodName, infoParameters);
            Object infoResult;
            try {
                infoGetter.setAccessible(true);
                // NameNotFoundException from the lookup arrives here unwrapped and reaches the
                // catch at the end, which turns it into false.
                infoResult = infoGetter.invoke(packageManager, infoArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PackageInfo packageInfo = (PackageInfo) infoResult;
            String versionToMatch = StringUnmasker.decode("",
                    (short) (NonceProvider.value() ^ 0x5dd5), (short) (NonceProvider.value() ^ 0x6285));
            // Returns true for any version name other than the decoded one, including null, the
            // same rule installMFAC uses for ALREADY_INSTALLED; an exact match returns false even
            // though the package exists.
            return !versionToMatch.equals(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The log tag and message are decoded only on this failure path.
            String logTag = MaskedString.decode("", (short) (ShiftProvider.value() ^ 0x95), (short) (ShiftProvider.value() ^ 0x5503));
            short messageKey = (short) (PadProvider.value() ^ 0x3939);
            int[] messageChars = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                messageChars[messageLength] = step.fromValue(messageKey + messageKey + messageLength + step.toValue(codePoint));
                messageLength++;
            }
            // Only NameNotFoundException is logged and mapped to false; class or method resolution
            // failures still propagate.
            Logger.e(logTag, new String(messageChars, 0, messageLength), e);
            return false;
        }
    }

    /**
     * GENERAL_FAILURE and SAMSUNG_STORE_NOT_INSTALLED come from ActivityNotFoundException in the
     * explicit-activity and store paths, and ALREADY_INSTALLED from a differing version name.
     * SETTINGS, STORE and SNUB come from starting the action-URI, store and explicit-activity
     * intents.
     */
    public enum ResultType {
        GENERAL_FAILURE,
        SAMSUNG_STORE_NOT_INSTALLED,
        ALREADY_INSTALLED,
        SETTINGS,
        STORE,
        SNUB,
    }
}
