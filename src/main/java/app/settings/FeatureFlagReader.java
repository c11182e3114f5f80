/*
 * Works out one boolean flag at construction and stores it in enabled. It opens a preferences
 * store through a reflectively resolved method on the wrapped context, named by a decoded prefix
 * plus suffix, and reads a decoded key; if the store lacks that key, it looks the key up in
 * application meta-data reached through the PackageManager. Class and method names are rebuilt at
 * run time by keyed codec loops, and any failure escapes the constructor unchecked.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import core.AcknowledgeContinuation;
import core.ColorHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import bootstrap.AltKeyProvider;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.ExtraKeyProvider;
import bootstrap.KeyProvider;
import bootstrap.KeyTable;
import app.reflect.MersenneTwister;
import bootstrap.NameDecoder;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.ReflectBridge;
import app.reflect.ReflectionHelper2;
import bootstrap.SpareKeyProvider;
import app.reflect.StringCodec;
import bootstrap.TextDecoder;

public final class FeatureFlagReader {
    public final boolean enabled;

    public FeatureFlagReader(Context context, String suffix) {
        try {
            // reading the field makes sure ColorHolder is initialized
            Object holder = ColorHolder.INSTANCE;
            Context ctx = AcknowledgeContinuation.wrap(context);
            // The store name depends on suffix, so different suffixes read different stores for
            // the same key.
            String prefsName = TextDecoder.decode("", (short) (KeyProvider.key() ^ 0xffffa86c), (short) (KeyProvider.key() ^ 0xffff908f)) + suffix;
            Class<?> prefsClz = Class.forName(ReflectBridge.decode("", (short) (AltKeyProvider.key() ^ 0x58a3), (short) (AltKeyProvider.key() ^ 0x5b1b)));
            Class<?>[] prefsParams = {Class.forName(NameDecoder.decode("", (short) (KeyProvider.key() ^ 0xffffba64), (short) (KeyProvider.key() ^ 0xffffcccb))), Integer.TYPE};
            // the method name is decoded one character at a time
            short prefsMethodKey = (short) (SpareKeyProvider.key() ^ 0xffffb7da);
            int[] prefsMethodChars = new int["".length()];
            CharCursor prefsMethodCursor = new CharCursor("");
            int prefsMethodLength = 0;
            while (prefsMethodCursor.hasNext()) {
                int code = prefsMethodCursor.next();
                CodecStep step = CodecStep.forChar(code);
                // Each character is shifted by twice the key plus its index; with a key of 5, the
                // character at index 3 gets 5 + 5 + 3 = 13 added to its code.
                prefsMethodChars[prefsMethodLength] = step.charOf(prefsMethodKey + prefsMethodKey + prefsMethodLength + step.codeOf(code));
                prefsMethodLength++;
            }
            Method getSharedPrefs = prefsClz.getMethod(new String(prefsMethodChars, 0, prefsMethodLength), prefsParams);
            SharedPreferences prefs;
            try {
                getSharedPrefs.setAccessible(true);
                // The result is cast to SharedPreferences, so any other return type throws
                // ClassCastException.
                prefs = (SharedPreferences) getSharedPrefs.invoke(ctx, prefsName, 0);
            } catch (InvocationTargetException ite) {
                // Rethrows the exception the invoked method itself threw, instead of the
                // reflection wrapper, so the outer catch sees the real cause.
                throw ite.getCause();
            }
            short keyShift = (short) (AltKeyProvider.key() ^ 0x626);
            int[] keyChars = new int["".length()];
            CharCursor keyCursor = new CharCursor("");
            int keyLength = 0;
            while (keyCursor.hasNext()) {
                int code = keyCursor.next();
                CodecStep step = CodecStep.forChar(code);
                // Here the shift is subtracted: with keyShift 3, the character at index 2 loses 3
                // + 3 + 2 = 8 from its code.
                keyChars[keyLength] = step.charOf(step.codeOf(code) - (keyShift + keyShift + keyLength));
                keyLength++;
            }
            String key = new String(keyChars, 0, keyLength);
            // True is the result when neither the preferences nor the meta-data hold the key.
            boolean value = true;
            // Preferences win: the meta-data is consulted only when the store has no entry for the
            // key at all; a stored value of another type makes getBoolean throw
            // ClassCastException.
            if (prefs.contains(key)) {
                value = prefs.getBoolean(key, true);
            } else {
                // fall back to the meta-data of the application
                try {
                    Class<?> pmClz = Class.forName(ReflectionHelper2.decode("", (short) (ExtraKeyProvider.key() ^ 0x5d4b), (short) (ExtraKeyProvider.key() ^ 0x2736)));
                    Method getPm = pmClz.getMethod(ReflectionHelper2.decodeWithKey("", (short) (AltKeyProvider.key() ^ 0x2856)), new Class[0]);
                    PackageManager pm;
                    try {
                        getPm.setAccessible(true);
                        pm = (PackageManager) getPm.invoke(ctx, new Object[0]);
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    // A null PackageManager skips the meta-data lookup and leaves the default
                    // true.
                    if (pm != null) {
                        short classShift = (short) (RandomSource.lazyInt() ^ 0xb14);
                        int[] classChars = new int["".length()];
                        CharCursor classCursor = new CharCursor("");
                        int classLength = 0;
                        while (classCursor.hasNext()) {
                            int code = classCursor.next();
                            CodecStep step = CodecStep.forChar(code);
                            // Subtracts three times the shift plus the index, e.g. with classShift
                            // 2 the character at index 1 loses 2 + 2 + 2 + 1 = 7.
                            classChars[classLength] = step.charOf(step.codeOf(code) - (classShift + classShift + classShift + classLength));
                            classLength++;
                        }
                        Class<?> ctxClz = Class.forName(new String(classChars, 0, classLength));
                        short nameKey = (short) (KeyProvider.key() ^ 0xffffc385);
                        short nameShift = (short) (KeyProvider.key() ^ 0xffffcf6c);
                        int[] nameChars = new int["".length()];
                        CharCursor nameCursor = new CharCursor("");
                        int nameLength = 0;
                        while (nameCursor.hasNext()) {
                            int code = nameCursor.next();
                            CodecStep step = CodecStep.forChar(code);
                            // Two keys act here: the offset at index i is nameKey - nameShift + i.
                            nameChars[nameLength] = step.charOf(nameKey + nameLength + step.codeOf(code) - nameShift);
                            nameLength++;
                        }
                        Method getPkgName = ctxClz.getMethod(new String(nameChars, 0, nameLength), new Class[0]);
                        String packageName;
                        try {
                            getPkgName.setAccessible(true);
                            packageName = (String) getPkgName.invoke(ctx, new Object[0]);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        Class<?> pmClz2 = Class.forName(StringCodec.decode("", (short) (PcgRandom.lazyInt() ^ 0x2821)));
                        Class<?>[] infoParams = new Class[2];
                        short typeKey = (short) (RandomSource.lazyInt() ^ 0x3ce6);
                        int[] typeChars = new int["".length()];
                        CharCursor typeCursor = new CharCursor("");
                        int typeLength = 0;
                        while (typeCursor.hasNext()) {
                            int code = typeCursor.next();
                            CodecStep step = CodecStep.forChar(code);
                            // The offset is typeKey XOR the index, so it does not grow steadily;
                            // typeKey 6 gives offsets 6, 7, 4, 5 for indices 0 to 3.
                            typeChars[typeLength] = step.charOf(step.codeOf(code) - (typeKey ^ typeLength));
                            typeLength++;
                        }
                        infoParams[0] = Class.forName(new String(typeChars, 0, typeLength));
                        infoParams[1] = Integer.TYPE;
                        short infoKey = (short) (MersenneTwister.nextInt() ^ 0x4b25);
                        int[] infoChars = new int["".length()];
                        CharCursor infoCursor = new CharCursor("");
                        int infoLength = 0;
                        while (infoCursor.hasNext()) {
                            int code = infoCursor.next();
                            CodecStep step = CodecStep.forChar(code);
                            // The offset mixes a table entry, reused cyclically through the index
                            // modulo the table length, with infoKey plus the index; with a table
                            // of length 4, index 5 uses entry 1.
                            infoChars[infoLength] = step.charOf(step.codeOf(code) - (KeyTable.values[infoLength % KeyTable.values.length] ^ (infoKey + infoLength)));
                            infoLength++;
                        }
                        Method getMeta = pmClz2.getMethod(new String(infoChars, 0, infoLength), infoParams);
                        ApplicationInfo pkgInfo;
                        try {
                            getMeta.setAccessible(true);
                            pkgInfo = (ApplicationInfo) getMeta.invoke(pm, packageName, 128);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        if (pkgInfo != null) {
                            BaseBundle meta = pkgInfo.metaData;
                            // The meta-data overrides the default only when it holds the key;
                            // getBoolean then yields false for a value that is not a boolean.
                            if (meta != null && meta.containsKey(key)) {
                                value = pkgInfo.metaData.getBoolean(key);
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            this.enabled = value;
        } catch (Throwable thrown) {
            // Rethrows anything caught, checked or not, without wrapping, so callers see the
            // original exception though the constructor declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
