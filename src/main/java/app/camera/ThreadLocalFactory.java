/*
 * One ThreadLocal subclass serves many kinds of per-thread value, picked by the type code fixed at
 * construction. initialValue runs on a thread's first get() and dispatches on type, with
 * createDateFormat and createCipher handling their sub-cases. Each thread gets its own copy of
 * objects that are not thread-safe, such as SimpleDateFormat and Cipher, so no locking is needed
 * to share them.
 */
package app.camera;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.ui.platform.AndroidUiDispatcher;


import crypto.CipherFactory;
import crypto.RandomProvider;

import dates.HttpDates;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Cipher;

public final class ThreadLocalFactory extends ThreadLocal {
    /**
     * 0-2 give date formats, 3 an executor, 4 a UI dispatcher, 5 a PathMeasure, 6-7 a Path, 8 a
     * float[4], 9 false, 10 the value 0L, 11-15 ciphers, 16 a SecureRandom, and any other value an
     * HTTP date format.
     */
    public final int type;

    public ThreadLocalFactory(int type) {
        this.type = type;
    }

    /**
     * Reached only for types 0-2; type 2 falls to default and gives date plus time. Locale.US
     * keeps the output independent of the device locale.
     */
    public final SimpleDateFormat createDateFormat() {
        switch (this.type) {
            case 0:
                return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
            case 1:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
            default:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        }
    }

    /**
     * Reached only for types 11-15; 15 takes the default branch. A GeneralSecurityException
     * becomes IllegalStateException, so that get() throws and stores nothing, and the next get()
     * tries again.
     */
    public final Cipher createCipher() {
        switch (this.type) {
            case 11:
                try {
                    return (Cipher) CipherFactory.INSTANCE.provider.get("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 12:
                try {
                    return (Cipher) CipherFactory.INSTANCE.provider.get("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 13:
                try {
                    return (Cipher) CipherFactory.INSTANCE.provider.get("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 14:
                try {
                    return (Cipher) CipherFactory.INSTANCE.provider.get("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                try {
                    return (Cipher) CipherFactory.INSTANCE.provider.get("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        int type = this.type;
        switch (type) {
            case 0:
                return createDateFormat();
            case 1:
                return createDateFormat();
            case 2:
                return createDateFormat();
            case 3:
                {
                    ScheduledExecutorService executor;
                    // The main thread gets the main-thread executor, another thread with a Looper
                    // gets a handler executor on that Looper, and a thread without a Looper gets
                    // null, which is stored as that thread's value.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        executor = CameraXExecutors.mainThreadExecutor();
                    } else if (Looper.myLooper() != null) {
                        Looper looper = Looper.myLooper();
                        Handler handler = new Handler(looper);
                        executor = CameraXExecutors.newHandlerExecutor(handler);
                    } else {
                        executor = null;
                    }
                    return executor;
                }
            case 4:
                {
                    // Fails with a clear message on a thread that has no Looper.
                    Looper looper = Looper.myLooper();
                    if (looper == null) {
                        throw new IllegalStateException("no Looper on this thread");
                    }
                    // The library keeps this thread's dispatcher together with its frame clock.
                    return AndroidUiDispatcher.Companion.getCurrentThread();
                }
            case 5:
                return new PathMeasure();
            case 6:
                {
                    Path path;
                    // Both inner branches build a new Path, so types 6 and 7 each give every
                    // thread its own separate Path.
                    switch (type) {
                        case 6:
                            path = new Path();
                            break;
                        default:
                            path = new Path();
                            break;
                    }
                    return path;
                }
            case 7:
                {
                    Path path2;
                    switch (type) {
                        case 6:
                            path2 = new Path();
                            break;
                        default:
                            path2 = new Path();
                            break;
                    }
                    return path2;
                }
            case 8:
                // A fresh zero-filled four-element array for each thread.
                return new float[4];
            case 9:
                // Boxed starting values; set() on this ThreadLocal replaces them for the calling
                // thread only.
                return Boolean.FALSE;
            case 10:
                return 0L;
            case 11:
                return createCipher();
            case 12:
                return createCipher();
            case 13:
                return createCipher();
            case 14:
                return createCipher();
            case 15:
                return createCipher();
            case 16:
                {
                    ThreadLocalFactory localRandom = RandomProvider.LOCAL_RANDOM;
                    Random random = new SecureRandom();
                    // The first nextLong makes SecureRandom seed itself now rather than on a later
                    // call.
                    random.nextLong();
                    return random;
                }
            default:
                {
                    Locale locale = Locale.US;
                    // HTTP date pattern in English. Non-lenient parsing rejects malformed dates
                    // instead of rolling fields over, and the fixed GMT zone keeps results
                    // independent of the device time zone.
                    DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                    format.setLenient(false);
                    format.setTimeZone(HttpDates.GMT_ZONE);
                    return format;
                }
        }
    }
}
