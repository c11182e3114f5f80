/*
 * Runs an initialization method supplied by Google Play services, found through reflection, with
 * the caller's context. installIfNeeded first checks Play services availability. Then, under a
 * shared lock, it tries a dynamite module context and otherwise falls back to the Play services
 * remote context. Either path ends in loadProviderModule, which loads a class through that
 * context's class loader and invokes a static method on it. Resolved Method objects are cached in
 * static fields so later calls skip the lookup. Every name, tag and message is assembled at
 * runtime from code points by CodecStep, using keys derived from key provider values XORed with
 * constants.
 */
package app.security;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule.LoadingException;
import com.google.android.gms.dynamite.DynamiteModule;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.Util;
import app.reflect.BaseKeyProvider;
import app.reflect.CodecStep;
import app.reflect.SeedGenerator;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import app.reflect.ReflectionHelper2;
import app.reflect.ReflectionHelper3;
import app.reflect.StringDecoder2;
import app.reflect.MaskKeyProvider;
import app.reflect.StringCodec;
import app.reflect.CodecUtil;
import app.reflect.OffsetKeyProvider;
import app.reflect.SaltKeyProvider;

public abstract class SecurityProviderInstaller {
    /**
     * Cached static one-argument (Context) method set by loadProviderModule. Once set, later calls
     * reuse it and ignore the class name they are given.
     */
    public static Method initMethod = null;
    /**
     * Serializes the body of installIfNeeded, including its calls to loadProviderModule.
     * loadProviderModule itself takes no lock.
     */
    public static final Object lock = new Object();
    /**
     * Cached static (Context, long, long) method resolved from the remote context. It is filled
     * only on the first successful lookup.
     */
    public static Method timedInitMethod = null;
    public static final GoogleApiAvailabilityLight apiAvailability = GoogleApiAvailabilityLight.getInstance();

    /**
     * Tries the dynamite module first and the remote context second, returning after the first
     * path that reaches loadProviderModule. If neither context is available it logs an error and
     * throws.
     */
    public static void installIfNeeded(Context context) throws Throwable {
        // The XOR result is truncated to 16 bits, so the key is a signed short that widens to an
        // int in the arithmetic below.
        short key = (short) (BaseKeyProvider.getKey() ^ 0x4f61);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        // Each code point picks its CodecStep, is encoded, shifted by twice the key plus its
        // index, then decoded. For example, with key k, index 2 is shifted by 2k + 2. The counter
        // i ends as the number of filled entries, which bounds the String built from the array.
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            CodecStep step = CodecStep.forIndex(nextChar);
            iArr[i] = step.decode(key + key + i + step.encode(nextChar));
            i++;
        }
        String nullMessage = new String(iArr, 0, i);
        // The message is built before the null check. A null context fails here, before any Play
        // services call.
        if (context == null) {
            throw new NullPointerException(nullMessage);
        }
        // Throws before the lock is taken if Play services is missing or older than the given
        // minimum version.
        apiAvailability.verifyGooglePlayServicesIsAvailable(context, 11925000);
        synchronized (lock) {
            // Start timestamp taken inside the lock. It is later passed as the first time value to
            // the timed init method.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Context moduleContext;
            try {
                if (false) {
                    throw (LoadingException) null;
                }
                // This policy lets DynamiteModule choose the higher of the remote and local module
                // versions.
                VersionPolicy descriptor = DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING;
                short moduleKey = (short) (OffsetKeyProvider.getKey() ^ 0x7df3);
                int[] iArr3 = new int["".length()];
                CharCursor moduleCursor = new CharCursor("");
                int i2 = 0;
                while (moduleCursor.hasNext()) {
                    int nextChar = moduleCursor.nextChar();
                    CodecStep step = CodecStep.forIndex(nextChar);
                    // Unlike the message loop, this one subtracts the key term, 2 * moduleKey +
                    // i2, from the encoded value.
                    iArr3[i2] = step.decode(step.encode(nextChar) - (moduleKey + moduleKey + i2));
                    i2++;
                }
                moduleContext = DynamiteModule.load(context, descriptor, new String(iArr3, 0, i2)).getModuleContext();
            } catch (LoadingException e) {
                short tagKey = (short) (OffsetKeyProvider.getKey() ^ 0x3874);
                short tagStep = (short) (OffsetKeyProvider.getKey() ^ 0xd3a);
                int[] iArr4 = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int i4 = 0;
                while (tagCursor.hasNext()) {
                    int nextChar = tagCursor.nextChar();
                    CodecStep step = CodecStep.forIndex(nextChar);
                    int code = step.encode(nextChar);
                    // The + operators bind tighter than ^, so each entry is the table value XOR (2
                    // * tagKey + i4 * tagStep), and the table index wraps with the modulo.
                    iArr4[i4] = step.decode((StringDecoder2.table[i4 % StringDecoder2.table.length] ^ tagKey + tagKey + i4 * tagStep) + code);
                    i4++;
                }
                String tag = new String(iArr4, 0, i4);
                String message = e.getMessage();
                Log.w(tag, ReflectionHelper2.decodeWithSeed("", (short) (PcgRandom.lazyInt() ^ 0x7d5)).concat(String.valueOf(message)));
                moduleContext = null;
            }
            // On success the provider module is loaded from the dynamite context while the lock is
            // still held, and the remote path is skipped.
            if (moduleContext != null) {
                short classKey = (short) (MaskKeyProvider.getKey() ^ 0xffffa531);
                int[] iArr5 = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int i5 = 0;
                while (classCursor.hasNext()) {
                    int nextChar = classCursor.nextChar();
                    CodecStep step = CodecStep.forIndex(nextChar);
                    iArr5[i5] = step.decode(step.encode(nextChar) - (classKey + classKey + classKey + i5));
                    i5++;
                }
                loadProviderModule(moduleContext, new String(iArr5, 0, i5));
                return;
            }
            // Second timestamp. Together with elapsedRealtime it brackets the time spent on the
            // dynamite attempt.
            long elapsedRealtime1 = SystemClock.elapsedRealtime();
            // A null remote context skips both remote steps and leads to the error path below.
            Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
            if (remoteContext != null) {
                try {
                    // The class and method lookup runs only while the cache is empty. Afterwards
                    // only the invoke at the end of this block is repeated.
                    if (timedInitMethod == null) {
                        short classKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffec20);
                        short classOffset = (short) (SeedGenerator.getSeedInt() ^ 0xffffd00a);
                        int[] iArr6 = new int["".length()];
                        CharCursor classCursor = new CharCursor("");
                        int i6 = 0;
                        while (classCursor.hasNext()) {
                            int nextChar = classCursor.nextChar();
                            CodecStep step = CodecStep.forIndex(nextChar);
                            // Key term is classKey + i6 - classOffset, added around the encoded
                            // value.
                            iArr6[i6] = step.decode(classKey + i6 + step.encode(nextChar) - classOffset);
                            i6++;
                        }
                        String className = new String(iArr6, 0, i6);
                        short methodKey = (short) (RandomSource.lazyInt() ^ 0x530e);
                        int[] iArr7 = new int["".length()];
                        CharCursor methodCursor = new CharCursor("");
                        int i7 = 0;
                        while (methodCursor.hasNext()) {
                            int nextChar = methodCursor.nextChar();
                            CodecStep step = CodecStep.forIndex(nextChar);
                            // Here the index is XORed with the key rather than added. Index 3, for
                            // example, contributes methodKey ^ 3.
                            iArr7[i7] = step.decode((methodKey ^ i7) + step.encode(nextChar));
                            i7++;
                        }
                        String methodName = new String(iArr7, 0, i7);
                        Class[] clsArr2 = new Class[]{Context.class, Long.TYPE, Long.TYPE};
                        // The class and getter names come from decoded strings. The getter is
                        // invoked reflectively on the remote context to obtain its class loader.
                        Class<?> contextClass = Class.forName(Util.decodeText("", (short) (SaltKeyProvider.getKey() ^ 0x26a4)));
                        Class[] clsArr = new Class[0];
                        Object[] objArr = new Object[0];
                        Method classLoaderGetter = contextClass.getMethod(Util.decodeMember("", (short) (RandomSource.lazyInt() ^ 0x5a5f)), clsArr);
                        Object classLoader;
                        try {
                            // InvocationTargetException is unwrapped so the getter's own exception
                            // propagates. An Exception cause is then caught and logged below,
                            // while an Error cause escapes the method.
                            classLoaderGetter.setAccessible(true);
                            classLoader = classLoaderGetter.invoke(remoteContext, objArr);
                        } catch (InvocationTargetException e2) {
                            throw e2.getCause();
                        }
                        timedInitMethod = ((ClassLoader) classLoader).loadClass(className).getMethod(methodName, clsArr2);
                    }
                    // The null receiver means the method is static. It gets the caller's context,
                    // not the remote one, plus both timestamps.
                    timedInitMethod.invoke(null, new Object[]{context, Long.valueOf(elapsedRealtime), Long.valueOf(elapsedRealtime1)});
                } catch (Exception e3) {
                    String tag = ReflectionHelper3.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff825d), (short) (SeedGenerator.getSeedInt() ^ 0xffff81e2));
                    String message = e3.getMessage();
                    Log.w(tag, CodecUtil.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff954e), (short) (SeedGenerator.getSeedInt() ^ 0xffffb3d4)).concat(String.valueOf(message)));
                }
            }
            // Reached whether or not the timed call succeeded, so a non-null remote context always
            // ends in loadProviderModule.
            if (remoteContext != null) {
                short classKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff92b4);
                int[] iArr8 = new int["".length()];
                CharCursor classCursor = new CharCursor("");
                int i8 = 0;
                while (classCursor.hasNext()) {
                    int nextChar = classCursor.nextChar();
                    CodecStep step = CodecStep.forIndex(nextChar);
                    int code = step.encode(nextChar);
                    iArr8[i8] = step.decode((StringDecoder2.table[i8 % StringDecoder2.table.length] ^ classKey + classKey + i8) + code);
                    i8++;
                }
                loadProviderModule(remoteContext, new String(iArr8, 0, i8));
                return;
            }
            // Neither a module context nor a remote context was obtained, so an error is logged
            // before throwing.
            String errorTag = StringCodec.decode("", (short) (BaseKeyProvider.getKey() ^ 0x5bc1));
            short messageKey = (short) (RandomSource.lazyInt() ^ 0x33d4);
            int[] iArr9 = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int i9 = 0;
            while (messageCursor.hasNext()) {
                int nextChar = messageCursor.nextChar();
                CodecStep step = CodecStep.forIndex(nextChar);
                iArr9[i9] = step.decode(step.encode(nextChar) - (messageKey + i9));
                i9++;
            }
            Log.e(errorTag, new String(iArr9, 0, i9));
            // Code 8 is ConnectionResult.INTERNAL_ERROR.
            throw new GooglePlayServicesNotAvailableException(8);
        }
    }

    /**
     * Resolves, caches and invokes a static one-argument init method from class str, using the
     * class loader of the given context. Every failure is turned into
     * GooglePlayServicesNotAvailableException.
     */
    public static void loadProviderModule(Context context, String str) throws Throwable {
        try {
            // The lookup happens only while the cache is empty, so str is used only on the first
            // successful resolution.
            if (initMethod == null) {
                short d = (short) (RandomSource.lazyInt() ^ 0x5c81);
                short offset = (short) (RandomSource.lazyInt() ^ 0x1044);
                int[] iArr = new int["".length()];
                CharCursor cVar = new CharCursor("");
                int i2 = 0;
                while (cVar.hasNext()) {
                    int nextChar = cVar.nextChar();
                    CodecStep a = CodecStep.forIndex(nextChar);
                    // Key term is offset - (d + i2) added to the encoded value. With d = 5, offset
                    // = 2 and index 1, for example, the shift is -4.
                    iArr[i2] = a.decode(a.encode(nextChar) - (d + i2) + offset);
                    i2++;
                }
                String str2 = new String(iArr, 0, i2);
                Class[] clsArr = new Class[]{Context.class};
                short classKey = (short) (SaltKeyProvider.getKey() ^ 0x7a31);
                short classOffset = (short) (SaltKeyProvider.getKey() ^ 0x949);
                int[] iArr1 = new int["".length()];
                CharCursor cVar1 = new CharCursor("");
                int i1 = 0;
                while (cVar1.hasNext()) {
                    int nextChar1 = cVar1.nextChar();
                    CodecStep a1 = CodecStep.forIndex(nextChar1);
                    iArr1[i1] = a1.decode(classKey + i1 + a1.encode(nextChar1) + classOffset);
                    i1++;
                }
                // The class named here supplies a no-argument getter, called on the given context
                // to obtain its class loader.
                Class contextClass = Class.forName(new String(iArr1, 0, i1));
                Class[] clsArr2 = new Class[0];
                Object[] objArr = new Object[0];
                short d2 = (short) (MersenneTwister.nextInt() ^ 0x2af7);
                short d3 = (short) (MersenneTwister.nextInt() ^ 0x25ba);
                int[] iArr2 = new int["".length()];
                CharCursor cVar2 = new CharCursor("");
                int i = 0;
                while (cVar2.hasNext()) {
                    int nextChar2 = cVar2.nextChar();
                    CodecStep a2 = CodecStep.forIndex(nextChar2);
                    // Multiplication binds first and then ^, so the subtracted term is (i * d3) ^
                    // d2.
                    iArr2[i] = a2.decode(a2.encode(nextChar2) - (i * d3 ^ d2));
                    i++;
                }
                Method classLoaderGetter = contextClass.getMethod(new String(iArr2, 0, i), clsArr2);
                Object classLoader;
                try {
                    classLoaderGetter.setAccessible(true);
                    classLoader = classLoaderGetter.invoke(context, objArr);
                } catch (InvocationTargetException e) {
                    // Unwrapped so the getter's own exception reaches the outer catch if it is an
                    // Exception.
                    throw e.getCause();
                }
                // Both the class name and the method name must resolve, or the outer catch turns
                // the failure into the standard exception.
                initMethod = ((ClassLoader) classLoader).loadClass(str).getMethod(str2, clsArr);
            }
            // Static call with the same context whose class loader supplied the class.
            initMethod.invoke(null, new Object[]{context});
        } catch (Exception e2) {
            Throwable cause = e2.getCause();
            short d = (short) (OffsetKeyProvider.getKey() ^ 0x6bff);
            short stepKey = (short) (OffsetKeyProvider.getKey() ^ 0x5e5c);
            int[] iArr3 = new int["".length()];
            CharCursor cVar3 = new CharCursor("");
            int i3 = 0;
            while (cVar3.hasNext()) {
                int codePoint = cVar3.nextChar();
                CodecStep a3 = CodecStep.forIndex(codePoint);
                // Each entry subtracts table[i3 mod length] XOR (i3 * stepKey + d) from the
                // encoded value.
                iArr3[i3] = a3.decode(a3.encode(codePoint) - (StringDecoder2.table[i3 % StringDecoder2.table.length] ^ i3 * stepKey + d));
                i3++;
            }
            String tag = new String(iArr3, 0, i3);
            // Level 6 is Log.ERROR, so the message is built only when error logging is enabled for
            // this tag.
            if (Log.isLoggable(tag, 6)) {
                // Prefers the cause's message, which for a failed invoke is the init method's own
                // error.
                String str3 = String.valueOf(cause == null ? e2.getMessage() : cause.getMessage());
                Log.e(tag, ReflectionHelper2.decodeShifted("", (short) (SeedGenerator.getSeedInt() ^ 0xffff80f9)).concat(str3));
            }
            // Thrown on every failure path, whether or not anything was logged.
            throw new GooglePlayServicesNotAvailableException(8);
        }
    }
}
