/*
 * Finds installed service apps, binds to each one and sends requests to them over their
 * IUafAsmService binder interface. getServiceModuleList finds candidate apps with AppFinder and
 * optionally drops user-installed ones. It then asks to bind every service that is not already
 * live, waits up to 30 seconds on bindSemaphore for the connections and returns the keys of the
 * services map. onServiceConnected fills that map and releases a permit, and onServiceDisconnected
 * removes the entry and reflectively hands this connection to a method on the framework context.
 * sendRequest looks up a live service by key and answers its callback synchronously, and this
 * object's monitor guards the map.
 */
package com.dorrotro.android.uaf.framework.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.fido.android.framework.service.Mfac;
import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.mfac.ASMCommunicationClientRequest;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.uaf.AppFinder;
import com.dorrotro.android.uaf.asm.service.IUafAsmService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import bootstrap.CharCodec;
import app.reflect.CharCursor;
import bootstrap.DualKeyDecoder;
import bootstrap.KeyAlpha;
import bootstrap.KeyBeta;
import bootstrap.KeyDelta;
import bootstrap.KeyEpsilon;
import bootstrap.KeyEta;
import bootstrap.KeyGamma;
import bootstrap.KeyTable;
import bootstrap.KeyTheta;
import bootstrap.KeyZeta;
import bootstrap.PairKeyDecoder;
import bootstrap.SingleKeyDecoder;
import bootstrap.TextDecoder;

public class UAFServiceASMCommunicationClient implements ICommunicationClient, ServiceConnection {

    /**
     * Maps a key built from a service's package name, a separator and its class name to the binder
     * proxy received for it. Entries are added in onServiceConnected and removed when a ping fails
     * or the service disconnects, and every access in this class holds this object's monitor.
     */
    public final HashMap<String, IUafAsmService> services = new HashMap<String, IUafAsmService>();

    /**
     * Replaced by a zero-permit semaphore at the start of each getServiceModuleList call, so
     * permits from an earlier call never count toward the current wait; each onServiceConnected
     * callback releases one permit on whatever semaphore the field holds at that moment.
     */
    public Semaphore bindSemaphore = null;

    //Get a currently active service
    public final synchronized IUafAsmService getService(String name) {
        IUafAsmService service = services.get(name);

        //service active?
        if (service != null) {
            IBinder binder = service.asBinder();
            // pingBinder fails once the process hosting the service is gone, so the stale proxy is
            // dropped and null is returned. In getServiceModuleList a null here causes a fresh
            // bind for that key.
            if (!binder.pingBinder()) {
                //deactivated? remove from list
                services.remove(name);
                service = null;
            }
        }

        return service;
    }

    @Override
    public String[] getServiceModuleList(String s) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        try {
            //first find all installed service apps

            bindSemaphore = new Semaphore(0, false);

            // Framework context from Mfac; its getter result (appContext) is what the finder,
            // config and bind calls use, while onServiceDisconnected invokes on this Mfac context
            // directly.
            Context context = Mfac.Instance().getContext();

            //Decode the class that provides the context getter
            short classKey = (short) (KeyZeta.value() ^ 0xffff8a9e);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            // Each character from the cursor is turned into a value by its CharCodec, combined
            // with a key mixed from KeyTable and the position, and turned back into a character.
            // The later loops in this file follow the same shape with their own keys and mixing.
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int value = codec.toValue(ch);
                classCodes[classLength] = codec.toChar((KeyTable.values[classLength % KeyTable.values.length] ^ classKey + classKey + classLength) + value);
                classLength++;
            }
            Class<?> contextClass = Class.forName(new String(classCodes, 0, classLength));

            //Decode the getter name
            short getterKey = (short) (KeyBeta.value() ^ 0x642d);
            int[] getterCodes = new int["".length()];
            CharCursor getterCursor = new CharCursor("");
            int getterLength = 0;
            while (getterCursor.hasNext()) {
                int ch = getterCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                getterCodes[getterLength] = codec.toChar(getterKey + getterLength + codec.toValue(ch));
                getterLength++;
            }
            // Looked up with no parameter types, so only a public no-argument method of that name
            // matches; getMethod throws NoSuchMethodException otherwise, which the outer catch
            // rethrows.
            Method contextGetter = contextClass.getMethod(new String(getterCodes, 0, getterLength), new Class[0]);
            Object contextObject;
            try {
                contextGetter.setAccessible(true);
                contextObject = contextGetter.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the getter's own exception reaches the outer
                // catch and leaves this method unchanged.
                throw e.getCause();
            }
            Context appContext = (Context) contextObject;

            //Decode the filter used to find the service apps
            short filterKey = (short) (KeyDelta.value() ^ 0xffffc18a);
            int[] filterCodes = new int["".length()];
            CharCursor filterCursor = new CharCursor("");
            int filterLength = 0;
            while (filterCursor.hasNext()) {
                int ch = filterCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                filterCodes[filterLength] = codec.toChar(codec.toValue(ch) - (filterKey + filterLength));
                filterLength++;
            }
            String filter = new String(filterCodes, 0, filterLength);

            //Get a list of installed service apps
            AppFinder finder = new AppFinder(appContext, filter);
            // Candidate services, one ResolveInfo each; every entry's serviceInfo supplies the
            // package and class used for the map key below.
            List<ResolveInfo> serviceApps = finder.getServiceApps();

            //See if we need to look only for preloaded
            if (AppSDKConfig.getInstance(appContext).get(AppSDKConfig.Key.usePreloadedOnly).getAsBoolean()) {
                //Remove from list, apps that are not preloaded.
                finder.removeUserApps(serviceApps);
            }

            //Prepare to create the intent
            Intent serviceIntent = new Intent();

            // The action and the type set next are fixed once, and the same Intent is reused for
            // every bind below with only its package changed per app.
            serviceIntent.setAction(PairKeyDecoder.decode("", (short) (KeyTheta.value() ^ 0xf2d),
                    (short) (KeyTheta.value() ^ 0x3b15)));

            short typeKey = (short) (KeyBeta.value() ^ 0x3420);
            short typeShift = (short) (KeyBeta.value() ^ 0x19db);
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                typeCodes[typeLength] = codec.toChar(typeKey + typeLength + codec.toValue(ch) + typeShift);
                typeLength++;
            }
            serviceIntent.setType(new String(typeCodes, 0, typeLength));

            int activeCount = 0;

            //Bind to each service that is not active yet and count the bind requests
            for (ResolveInfo pack : serviceApps) {
                // Key format for lookups in the services map, matching what getService checks
                // before a bind is attempted.
                String key = pack.serviceInfo.packageName
                        + DualKeyDecoder.decode("\t", (short) (KeyEta.value() ^ 0xf11), (short) (KeyEta.value() ^ 0x7622)) + pack.serviceInfo.name;

                // Services still answering a ping are skipped, so repeated calls bind only new or
                // dead services and activeCount counts only binds issued by this call.
                if (getService(key) == null) {

                    //Set the package name explicitly
                    serviceIntent.setPackage(pack.serviceInfo.applicationInfo.packageName);

                    short bindClassKey = (short) (KeyDelta.value() ^ 0xffffef2b);
                    short bindClassStep = (short) (KeyDelta.value() ^ 0xffffea41);
                    int[] bindClassCodes = new int["".length()];
                    CharCursor bindClassCursor = new CharCursor("");
                    int bindClassLength = 0;
                    while (bindClassCursor.hasNext()) {
                        int ch = bindClassCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        // Class that declares the bind method, resolved by name for each service
                        // inside the loop.
                        bindClassCodes[bindClassLength] = codec.toChar(codec.toValue(ch) - (KeyTable.values[bindClassLength % KeyTable.values.length] ^ bindClassLength * bindClassStep + bindClassKey));
                        bindClassLength++;
                    }
                    String bindClassName = new String(bindClassCodes, 0, bindClassLength);

                    try {
                        Class<?> bindClass = Class.forName(bindClassName);
                        Class[] bindParams = new Class[3];
                        bindParams[0] = Class.forName(TextDecoder.decodeWithKey("",
                                (short) (KeyZeta.value() ^ 0xffffbe50)));

                        short connectionKey = (short) (KeyGamma.value() ^ 0x42c8);
                        int[] connectionCodes = new int["".length()];
                        CharCursor connectionCursor = new CharCursor("");
                        int connectionLength = 0;
                        while (connectionCursor.hasNext()) {
                            int ch = connectionCursor.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            connectionCodes[connectionLength] = codec.toChar(codec.toValue(ch) - (connectionKey + connectionKey + connectionLength));
                            connectionLength++;
                        }
                        bindParams[1] = Class.forName(new String(connectionCodes, 0, connectionLength));
                        bindParams[2] = int.class;
                        // This client is passed as the connection so the resulting binder arrives
                        // in onServiceConnected, which stores it and releases bindSemaphore.
                        Object[] bindArgs = new Object[]{serviceIntent, this, 1};

                        Method bindMethod = bindClass.getMethod(TextDecoder.decodeWithKeys("", (short) (KeyTheta.value() ^ 0x73a1),
                                (short) (KeyTheta.value() ^ 0x53c4)), bindParams);
                        try {
                            bindMethod.setAccessible(true);
                            // Invoked on appContext, the object returned by the getter above, not
                            // on the raw Mfac context.
                            bindMethod.invoke(appContext, bindArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Counted only after the bind call returns normally; a SecurityException
                        // skips the increment so the wait below does not expect a connection that
                        // was refused.
                        activeCount++;
                    } catch (SecurityException securityException) {
                        short messageKey = (short) (KeyAlpha.value() ^ 0x44f6);
                        int[] messageCodes = new int["".length()];
                        CharCursor messageCursor = new CharCursor("");
                        int messageLength = 0;
                        while (messageCursor.hasNext()) {
                            int ch = messageCursor.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            messageCodes[messageLength] = codec.toChar(messageKey + messageKey + messageKey + messageLength + codec.toValue(ch));
                            messageLength++;
                        }
                        // The failing key is appended so the log names which service could not be
                        // bound; the loop then moves on to the next app instead of aborting.
                        String message = new String(messageCodes, 0, messageLength) + key;
                        Logger.e(KeyTable.decodeTag("", (short) (KeyZeta.value() ^ 0xffffc5b9)),
                                message, securityException);
                    }
                }
            }

            try {
                // Waits for one permit per bind issued. Example: 3 binds and 2 connections within
                // 30 seconds makes tryAcquire return false, logs a warning, and the result then
                // lists the 2 new services plus any that were already live. With activeCount 0 it
                // returns true at once.
                if (!bindSemaphore.tryAcquire(activeCount, 30, TimeUnit.SECONDS)) {
                    short timeoutTagKey = (short) (KeyEpsilon.value() ^ 0x6171);
                    short timeoutTagShift = (short) (KeyEpsilon.value() ^ 0x5929);
                    int[] timeoutTagCodes = new int["".length()];
                    CharCursor timeoutTagCursor = new CharCursor("");
                    int timeoutTagLength = 0;
                    while (timeoutTagCursor.hasNext()) {
                        int ch = timeoutTagCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        timeoutTagCodes[timeoutTagLength] = codec.toChar(timeoutTagKey + timeoutTagLength + codec.toValue(ch) - timeoutTagShift);
                        timeoutTagLength++;
                    }
                    String timeoutTag = new String(timeoutTagCodes, 0, timeoutTagLength);

                    short timeoutMessageKey = (short) (KeyEta.value() ^ 0x61b8);
                    int[] timeoutMessageCodes = new int["".length()];
                    CharCursor timeoutMessageCursor = new CharCursor("");
                    int timeoutMessageLength = 0;
                    while (timeoutMessageCursor.hasNext()) {
                        int ch = timeoutMessageCursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        timeoutMessageCodes[timeoutMessageLength] = codec.toChar((timeoutMessageKey ^ timeoutMessageLength) + codec.toValue(ch));
                        timeoutMessageLength++;
                    }
                    String timeoutMessage = new String(timeoutMessageCodes, 0, timeoutMessageLength);

                    Logger.w(timeoutTag, timeoutMessage);
                }
            } catch (InterruptedException e1) {
                short interruptTagKey = (short) (KeyGamma.value() ^ 0xcfa);
                int[] interruptTagCodes = new int["".length()];
                CharCursor interruptTagCursor = new CharCursor("");
                int interruptTagLength = 0;
                while (interruptTagCursor.hasNext()) {
                    int ch = interruptTagCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    interruptTagCodes[interruptTagLength] = codec.toChar(codec.toValue(ch) - (interruptTagKey ^ interruptTagLength));
                    interruptTagLength++;
                }
                String interruptTag = new String(interruptTagCodes, 0, interruptTagLength);

                short interruptMessageKey = (short) (KeyEpsilon.value() ^ 0x5698);
                int[] interruptMessageCodes = new int["".length()];
                CharCursor interruptMessageCursor = new CharCursor("");
                int interruptMessageLength = 0;
                while (interruptMessageCursor.hasNext()) {
                    int ch = interruptMessageCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    interruptMessageCodes[interruptMessageLength] = codec.toChar(codec.toValue(ch) - (KeyTable.values[interruptMessageLength % KeyTable.values.length] ^ interruptMessageKey + interruptMessageLength));
                    interruptMessageLength++;
                }
                Logger.e(interruptTag, new String(interruptMessageCodes, 0, interruptMessageLength), e1);
                // Restores the interrupt flag cleared by the caught InterruptedException so
                // callers further up can still see it; the method then goes on to return whatever
                // services are connected.
                Thread.currentThread().interrupt();
            }

            // Same monitor as getService and the connection callbacks, so the key set cannot
            // change while it is logged and copied.
            synchronized (this) {
                short listTagKey = (short) (KeyEpsilon.value() ^ 0x3bfc);
                short listTagShift = (short) (KeyEpsilon.value() ^ 0x4df6);
                int[] listTagCodes = new int["".length()];
                CharCursor listTagCursor = new CharCursor("");
                int listTagLength = 0;
                while (listTagCursor.hasNext()) {
                    int ch = listTagCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    listTagCodes[listTagLength] = codec.toChar(codec.toValue(ch) - (listTagKey + listTagLength) - listTagShift);
                    listTagLength++;
                }
                String listTag = new String(listTagCodes, 0, listTagLength);

                short listPrefixKey = (short) (KeyGamma.value() ^ 0x2d08);
                short listPrefixStep = (short) (KeyGamma.value() ^ 0x51c);
                int[] listPrefixCodes = new int["".length()];
                CharCursor listPrefixCursor = new CharCursor("");
                int listPrefixLength = 0;
                while (listPrefixCursor.hasNext()) {
                    int ch = listPrefixCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    listPrefixCodes[listPrefixLength] = codec.toChar((listPrefixLength * listPrefixStep ^ listPrefixKey) + codec.toValue(ch));
                    listPrefixLength++;
                }

                Logger.i(listTag, new String(listPrefixCodes, 0, listPrefixLength) + services.keySet());
                // Copies the keys into a new array, so later map changes do not affect the
                // returned list; these keys are not pinged again here.
                return services.keySet().toArray(new String[]{});
            }
        } catch (Throwable throwable) {
            // Lets the declared checked exceptions and any other Throwable leave the method as
            // thrown, without a wrapping exception.
            throw rethrow(throwable);
        }
    }

    @Override
    public long sendRequest(String s, String s1, Object o, ICommunicationClientResponse iCommunicationClientResponse) {
        // Logs the target key before the request is dispatched.
        Logger.i("", "" + s);

        // The payload must be an ASMCommunicationClientRequest; any other type fails the cast with
        // ClassCastException before the callback is reached.
        ASMCommunicationClientRequest request = (ASMCommunicationClientRequest) o;
        String result = null;

        try {
            IUafAsmService service = getService(s);
            if (service != null) {
                // Blocking binder call; the reply string is passed straight to the callback.
                result = service.sendRequest(request.sRequest);
            }
        } catch (RemoteException e) {
            Logger.e("", "", e);
            result = null;
        }

        // Called once on every path that gets this far, with null as the first argument; result is
        // null when no live service matches the key or the remote call failed. The request is
        // therefore answered before sendRequest returns 0.
        iCommunicationClientResponse.onResponse(null, result);

        return 0;
    }

    @Override
    public void postRequest(String s, String s1, Object o) {
    }

    @Override
    public void waitForResponse(long l) {
    }

    @Override
    public void removeRequest(long l) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Key for the map entry written below, built from the component's package and class names.
        String key = componentName.getPackageName() + "" + componentName.getClassName();

        Logger.i("", "" + key);

        synchronized(this) {
            // Wraps the raw binder in a proxy, which getService later pings to check that it is
            // still live.
            services.put(key, IUafAsmService.Stub.asInterface(iBinder));
        }

        // Released only after the entry is in the map, so a thread whose tryAcquire succeeds
        // already sees this service when it reads the key set.
        bindSemaphore.release();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        try {
            synchronized(this) {
                // Drops the entry under the same monitor as the other map accesses; a later
                // getServiceModuleList call will then bind this service again.
                services.remove(componentName.getPackageName() + SingleKeyDecoder.decode("", (short) (KeyGamma.value() ^ 0x7dc8)) + componentName.getClassName());
            }

            Context context = Mfac.Instance().getContext();

            //Decode the class that provides the unbind method
            short classKey = (short) (KeyBeta.value() ^ 0x1c87);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int classLength = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                classCodes[classLength] = codec.toChar(classKey + classLength + codec.toValue(ch));
                classLength++;
            }
            Class<?> mirror = Class.forName(new String(classCodes, 0, classLength));
            Class[] params = new Class[] { Class.forName(KeyTable.decodeName("",
                    (short) (KeyAlpha.value() ^ 0x2255))) };
            // This client is the single argument, matching the one parameter type resolved above.
            Object[] args = new Object[] { this };
            Method m = mirror.getMethod(PairKeyDecoder.decode("", (short) (KeyEpsilon.value() ^ 0x4d4c),
                    (short) (KeyEpsilon.value() ^ 0x6c88)), params);
            try {
                m.setAccessible(true);
                // Invoked on the Mfac context, and any failure from the target is rethrown through
                // the outer catch.
                m.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
