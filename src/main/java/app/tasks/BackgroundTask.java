package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import bootstrap.ClassNameDecoder;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import bootstrap.KeySource;
import bootstrap.KeyedDecoder;
import bootstrap.MaskSource;
import app.reflect.MersenneTwister;
import bootstrap.NameDecoder;
import bootstrap.OffsetDecoder;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.ReflectBridge;
import bootstrap.SaltSource;
import app.reflect.SeedGenerator;
import bootstrap.ShiftSource;
import app.reflect.StringCodec;
import bootstrap.TextDecoder;

import collection.WeakListElementIterator;
import collection.WeakListIterator;
import collection.WeakRefList;

import com.dorrotro.android.client.metrics.Tabulator;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import locales.LocaleListHolder;
import locales.LocaleResult;
import settings.SettingsReader;
import support.ProfileCallback;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Context context;

    public BackgroundTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            Context context = this.context;
            switch (kind) {
                case 0: {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 33) {
                        ComponentName componentName = new ComponentName(context, KeyedDecoder.decodeWithKey("", (short) (RandomSource.lazyInt() ^ 0x12a4), (short) (RandomSource.lazyInt() ^ 0x29e0)));
                        Class<?> contextClass = Class.forName(KeyedDecoder.decodeWithSeed("", (short) (KeySource.value() ^ 0xffffc275)));
                        Class[] noParams = new Class[0];
                        Object[] noArgs = new Object[0];
                        short getterKey = (short) (RandomSource.lazyInt() ^ 0x3f59);
                        int[] getterChars = new int["".length()];
                        CharCursor getterCursor = new CharCursor("");
                        int getterPos = 0;
                        while (getterCursor.hasNext()) {
                            int ch = getterCursor.nextChar();
                            CodecStep step = CodecStep.forIndex(ch);
                            getterChars[getterPos] = step.encode(step.offsetOf(ch) - (getterKey + getterKey + getterKey + getterPos));
                            getterPos++;
                        }
                        Method m = contextClass.getMethod(new String(getterChars, 0, getterPos), noParams);
                        Object managerResult;
                        try {
                            m.setAccessible(true);
                            managerResult = m.invoke(context, noArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        PackageManager packageManager = (PackageManager) managerResult;

                        Class<?> managerClass = Class.forName(CodecUtil.decodeWithShift("", (short) (MaskSource.value() ^ 0x431f), (short) (MaskSource.value() ^ 0x5bec)));
                        Class[] stateParams = new Class[1];
                        short typeKey = (short) (RandomSource.lazyInt() ^ 0x6f45);
                        int[] typeChars = new int["".length()];
                        CharCursor typeCursor = new CharCursor("");
                        int typePos = 0;
                        while (typeCursor.hasNext()) {
                            int ch = typeCursor.nextChar();
                            CodecStep step = CodecStep.forIndex(ch);
                            typeChars[typePos] = step.encode((typeKey ^ typePos) + step.offsetOf(ch));
                            typePos++;
                        }
                        stateParams[0] = Class.forName(new String(typeChars, 0, typePos));
                        Object[] stateArgs = new Object[1];

                        stateArgs[0] = componentName;
                        short stateKey = (short) (MaskSource.value() ^ 0x12bd);
                        int[] stateChars = new int["".length()];
                        CharCursor stateCursor = new CharCursor("");
                        int statePos = 0;
                        while (stateCursor.hasNext()) {
                            int ch = stateCursor.nextChar();
                            CodecStep step = CodecStep.forIndex(ch);
                            stateChars[statePos] = step.encode(step.offsetOf(ch) - (stateKey ^ statePos));
                            statePos++;
                        }
                        Method m2 = managerClass.getMethod(new String(stateChars, 0, statePos), stateParams);
                        Object state;
                        try {
                            m2.setAccessible(true);
                            state = m2.invoke(packageManager, stateArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        if (((Integer) state).intValue() != 1) {
                            String lookupKey = TextDecoder.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc1b5));
                            LocaleResult localeResult;
                            if (sdk >= 33) {
                                WeakRefList listHead = BleApi.devices;
                                listHead.getClass();
                                WeakListIterator it = new WeakListElementIterator(listHead);
                                Object obj = null;
                                // Only the first live entry with a context is queried
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    Object element = it.next();
                                    WeakReference ref = (WeakReference) element;
                                    BleApi api = (BleApi) ref.get();

                                    if (api == null) {
                                        continue;
                                    }
                                    Context devContext = ((BleDevice) api).context;
                                    if (devContext == null) {
                                        continue;
                                    }

                                    Class<?> profileClass = Class.forName(
                                            NameDecoder.decodeString("", (short) (KeySource.value() ^ 0xffffe5b7),
                                                    (short) (KeySource.value() ^ 0xffffd011))
                                    );
                                    Class[] lookupParams = new Class[1];
                                    short typeMask = (short) (MaskSource.value() ^ 0x3a1f);
                                    short typeStep = (short) (MaskSource.value() ^ 0x2058);
                                    int[] paramChars = new int["".length()];
                                    CharCursor paramCursor = new CharCursor("");
                                    int paramPos = 0;
                                    while (paramCursor.hasNext()) {
                                        int ch = paramCursor.nextChar();
                                        CodecStep step = CodecStep.forIndex(ch);
                                        paramChars[paramPos] = step.encode((paramPos * typeStep ^ typeMask) + step.offsetOf(ch));
                                        paramPos++;
                                    }
                                    lookupParams[0] = Class.forName(new String(paramChars, 0, paramPos));
                                    Object[] lookupArgs = new Object[1];
                                    lookupArgs[0] = lookupKey;
                                    short methodKey = (short) (PcgRandom.lazyInt() ^ 0x4cb);
                                    int[] methodChars = new int["".length()];
                                    CharCursor methodCursor = new CharCursor("");
                                    int methodPos = 0;
                                    while (methodCursor.hasNext()) {
                                        int ch = methodCursor.nextChar();
                                        CodecStep step = CodecStep.forIndex(ch);
                                        int offset = step.offsetOf(ch);
                                        methodChars[methodPos] = step.encode((OffsetDecoder.keys[methodPos % OffsetDecoder.keys.length] ^ methodKey + methodKey + methodPos) + offset);
                                        methodPos++;
                                    }
                                    Method m3 = profileClass.getMethod(new String(methodChars, 0, methodPos), lookupParams);
                                    Object service;
                                    try {
                                        m3.setAccessible(true);
                                        service = m3.invoke(devContext, lookupArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getCause();
                                    }
                                    obj = (Object) service;
                                    break;
                                }
                                Object authenticator = obj;
                                if (authenticator != null) {

                                    LocaleList list = ActivityHistoryRepository.getLocales(authenticator);
                                    localeResult = new LocaleResult(new LocaleListHolder(list));
                                } else {
                                    localeResult = LocaleResult.EMPTY;
                                }
                            } else {
                                LocaleResult cached = BleApi.cachedResult;
                                if (cached == null) {
                                    cached = LocaleResult.EMPTY;
                                }
                                localeResult = cached;
                            }
                            if (((LocaleListHolder) localeResult.value).list.isEmpty()) {
                                String profileTag = SettingsReader.read(context);

                                String className = StringCodec.decodeLookup("", (short) (MersenneTwister.nextInt() ^ 0x102b));
                                Class<?> claz = Class.forName(className);
                                Class[] params = { Class.forName(OffsetDecoder.decodeOffset("", (short) (SaltSource.value() ^ 0x3f7e))) };
                                Object[] argsVal = { lookupKey };
                                short shiftKey = (short) (ShiftSource.value() ^ 0x3175);
                                short shiftBase = (short) (ShiftSource.value() ^ 0x6fbc);
                                int[] serviceChars = new int["".length()];
                                CharCursor serviceCursor = new CharCursor("");
                                int servicePos = 0;
                                while (serviceCursor.hasNext()) {
                                    int ch = serviceCursor.nextChar();
                                    CodecStep step = CodecStep.forIndex(ch);
                                    serviceChars[servicePos] = step.encode(step.offsetOf(ch) - (shiftKey + servicePos) + shiftBase);
                                    servicePos++;
                                }

                                Method method = claz.getMethod(new String(serviceChars, 0, servicePos), params);
                                Object getSavedTokens;
                                try {
                                    method.setAccessible(true);
                                    getSavedTokens = method.invoke(context, argsVal);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getCause();
                                }
                                Object someAuthenticator = (Object) getSavedTokens;
                                if (someAuthenticator != null) {
                                    ActivityHistoryRepository.setLocales(someAuthenticator, LocaleTagParser.fromTag(profileTag));
                                }
                            }
                            Class<?> contextClass2 = Class.forName(ClassNameDecoder.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8bfa), (short) (SeedGenerator.getSeedInt() ^ 0xffffe222)));
                            Class[] noParams2 = new Class[0];
                            Object[] noArgs2 = new Object[0];
                            Method m7 = contextClass2.getMethod(ReflectBridge.decodeString("", (short) (RandomSource.lazyInt() ^ 0x3274), (short) (RandomSource.lazyInt() ^ 0x4764)), noParams2);
                            Object managerResult2;
                            try {
                                m7.setAccessible(true);
                                managerResult2 = m7.invoke(context, noArgs2);
                            } catch (InvocationTargetException ex) {
                                throw ex.getCause();
                            }
                            PackageManager packageManager3 = (PackageManager) managerResult2;
                            Class<?> managerClass2 = Class.forName(BootstrapUtils.decodeIndexedString("", (short) (SaltSource.value() ^ 0xc90), (short) (SaltSource.value() ^ 0x7d81)));
                            Class[] settingParams = new Class[3];

                            settingParams[0] = Class.forName(KeyedDecoder.decodeShifted("", (short) (SaltSource.value() ^ 0x7136)));
                            settingParams[1] = Integer.TYPE;
                            settingParams[2] = Integer.TYPE;
                            Object[] settingArgs = new Object[3];
                            settingArgs[0] = componentName;
                            settingArgs[1] = 1;
                            settingArgs[2] = 1;

                            short settingKey = (short) (MaskSource.value() ^ 0x3a37);
                            int[] settingChars = new int["".length()];
                            CharCursor settingCursor = new CharCursor("");
                            int settingPos = 0;
                            while (settingCursor.hasNext()) {
                                int ch = settingCursor.nextChar();
                                CodecStep step = CodecStep.forIndex(ch);
                                settingChars[settingPos] = step.encode(step.offsetOf(ch) - (settingKey + settingKey + settingPos));
                                settingPos++;
                            }
                            Method m8 = managerClass2.getMethod(new String(settingChars, 0, settingPos), settingParams);
                            try {
                                m8.setAccessible(true);
                                m8.invoke(packageManager3, settingArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getCause();
                            }
                        }
                    }
                    BleApi.initialized = true; // set state flag
                    break;
                }
                case 1: {
                    new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                            .execute(new BackgroundTask(context, 2));
                    break;
                }
                case 2: {
                    androidx.profileinstaller.d_2.p(context, new ProfileCallback(6), androidx.profileinstaller.d_2.a, false);
                    break;
                }
                default: {
                    Tabulator instance = Tabulator.getInstance();
                    short metricKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffffe24);
                    CharCursor lazyChar = new CharCursor("");
                    int[] metricChars = new int["".length()];
                    int pos3 = 0;
                    while (true) {
                        if (!lazyChar.hasNext()) {
                            break;
                        }
                        int lazyInt3 = lazyChar.nextChar();
                        CodecStep codecStep3 = CodecStep.forIndex(lazyInt3);
                        metricChars[pos3] = codecStep3.encode(codecStep3.offsetOf(lazyInt3) - (metricKey + metricKey + pos3));
                        pos3++;
                    }

                    instance.updateMetricTime(context, new String(metricChars, 0, pos3));
                    break;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
