/*
 * Keeps one process-wide binding to a UAF operation service and forwards UAF request intents to
 * it. init records the target package, tears down the old binding when a different context
 * arrives, and, if nothing is bound yet, binds through Connection.bind. The service connection
 * stores the IUAFOperation proxy and posts a message to a handler. process first checks that the
 * existing binding is live, meaning the proxy is non-null and its binder answers a ping. Otherwise
 * it disconnects, rebinds with the class's own main-looper handler and blocks on connectWait until
 * that handler releases a permit. Replies return through IUAFResponseListenerImpl, and checked
 * throwables from reflective calls are rethrown unchecked.
 */
package com.dorrotro.android.uaf.framework.agent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.dorrotro.android.client.appsdk.FidoOut;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.uaf.UafIntentParser;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Semaphore;

import org.fidoalliance.aidl.IUAFOperation;
import org.fidoalliance.aidl.IUAFResponseListener;

import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderZd;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.ReflectionHelper2;
import app.reflect.SeedGenerator;
import app.reflect.MersenneTwister;
import app.reflect.StringDecoder2;
import app.reflect.Util;

public class UafAppSdkAidl {
    /**
     * Created by Instance(); init and process send their disconnect and rebind calls through this
     * shared object rather than through this.
     */
    public static UafAppSdkAidl instance = null;
    /**
     * Static, so every instance shares the context used for binding; init replaces it under the
     * class lock.
     */
    public static Context context = null;
    /**
     * Fair semaphore that starts with no permits; each handler message adds one, and process takes
     * one to wait for a bind to finish.
     */
    public final Semaphore connectWait = new Semaphore(0, true);
    public Connection connection = null;
    public String packageName = null;

    public static UafAppSdkAidl Instance() {
        synchronized (UafAppSdkAidl.class) {
            if (instance == null) {
                instance = new UafAppSdkAidl();
            }
        }
        return instance;
    }

    /**
     * Any message, whatever its contents, releases one permit. Because process passes this handler
     * to init, the immediate messages from init and the later one from onServiceConnected can each
     * end the wait.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            connectWait.release();
        }
    };

    /**
     * Makes a reflective call on the connection's own context with its service connection. It logs
     * an IllegalArgumentException from that call instead of propagating it, clears the stored
     * proxy and drops the connection.
     */
    public final void disconnect() {
        try {
            Connection connection = this.connection;
            if (connection != null) {
                try {
                    Context context = connection.context;
                    ServiceConnection serviceConnection = connection.serviceConnection;
                    // Reflective call on the connection's context, passing its service connection.
                    Class<?> contextClass = Class.forName(StringDecoder2.decode("", (short) (RandomSource.key() ^ 0x4b3f)));
                    Class<?>[] parameterTypes = new Class<?>[1];
                    parameterTypes[0] = Class.forName(ReflectionHelper2.decode("", (short) (RandomSource.key() ^ 0x5c60)));
                    Object[] arguments = {serviceConnection};
                    Method method = contextClass.getMethod(Util.decode("", (short) (KeyProviderZd.key() ^ 0x7f88), (short) (KeyProviderZd.key() ^ 0x7cb7)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(context, arguments);
                    } catch (InvocationTargetException e) {
                        // Unwrapping lets the underlying exception reach the catch below if it is
                        // an IllegalArgumentException, and reach sneakyThrow otherwise.
                        throw e.getCause();
                    }
                } catch (IllegalArgumentException e) {
                    // Builds the log tag one character at a time, shifting each code by key XOR
                    // its position; i ends as the count of characters written.
                    short key = (short) (KeyProviderUd.key() ^ 0xfffffe7d);
                    int[] tagCodes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CodecStep step = CodecStep.of(ch);
                        tagCodes[i] = step.fromCode((key ^ i) + step.toCode(ch));
                        i++;
                    }
                    Logger.e(new String(tagCodes, 0, i), CodecUtil.decode("", (short) (KeyProviderUd.key() ^ 0xffffa094)), e);
                }
                // Clears the proxy on the old Connection object as well, so any other holder of it
                // cannot keep using the proxy.
                connection.operation = null;
            }
            // Runs even when no connection existed, so calling disconnect twice is harmless.
            this.connection = null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns SUCCESS when a bind has been started or a connection already exists. Returns
     * NOT_INSTALLED when the bind call returns false or Connection rejects a null handler or
     * context. On a started bind, the handler's message arrives later from onServiceConnected.
     */
    public ResultType init(Context context, Handler handler, String packageName) {
        this.packageName = packageName;
        synchronized (UafAppSdkAidl.class) {
            if (UafAppSdkAidl.context == null)
                UafAppSdkAidl.context = context;
            else if (!UafAppSdkAidl.context.equals(context)) {
                disconnect();
                UafAppSdkAidl.context = context;
            }
        }

        if (connection == null) {
            try {
                // Uses the static field, which may hold an earlier context that equals the
                // argument rather than the argument itself.
                Connection conn = new Connection(UafAppSdkAidl.context, handler);
                if (Connection.bind(conn, packageName)) {
                    connection = conn;
                    return ResultType.SUCCESS;
                } else {
                    // When process is the caller it throws before acquiring, so this permit
                    // lingers until its next drainPermits.
                    handler.sendEmptyMessage(0);
                    return ResultType.NOT_INSTALLED;
                }
            } catch (ServiceException e) {
                // Reached when the Connection constructor rejects a null handler or context.
                instance.disconnect();
                return ResultType.NOT_INSTALLED;
            }
        } else {
            Logger.i("", "");
            handler.sendEmptyMessage(0);
            return ResultType.SUCCESS;
        }
    }

    /**
     * Rebinding reuses the static context and packageName, so init must have run first. For
     * example, if the service process died, the proxy is non-null but pingBinder is false: the
     * connection is dropped, then init binds again and acquire waits for onServiceConnected's
     * message.
     */
    public void process(Intent intent, ICommunicationClientResponse listener) throws ServiceException {
        // The first clause short-circuits when the proxy is null, so pingBinder is only called on
        // a non-null proxy.
        if ((connection != null && connection.operation == null) || (connection != null && !connection.operation.asBinder().pingBinder()))
            instance.disconnect();

        if (connection == null) {

            try {
                // A permit left by an earlier failed bind does not mean this one has connected.
                connectWait.drainPermits();
                // A non-SUCCESS result is turned into InterruptedException so it shares the
                // ServiceException path below.
                if (!instance.init(context, handler, packageName).equals(ResultType.SUCCESS)) {
                    throw new InterruptedException();
                }
                // This semaphore will be released by the handler in init most of the time.
                connectWait.acquire();
            } catch (InterruptedException e) {
                throw new ServiceException("");
            }

            // A permit only shows that a message arrived, not that a connection is still stored.
            if (connection == null) {
                throw new ServiceException("");
            }
        }

        try {
            // Read into a local so that onServiceDisconnected clearing the field cannot null it
            // between the check and the call.
            IUAFOperation operation = connection.operation;
            if (operation != null) {
                operation.process(intent, new IUAFResponseListenerImpl(listener));
            } else {
                instance.disconnect();
                throw new ServiceException("");
            }
        } catch (RemoteException e) {
            instance.disconnect();
            throw new ServiceException("");
        }
    }

    /**
     * The cast to T is erased, so any Throwable is thrown without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) so flow analysis sees
     * the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Pairs the context that binds with the service connection used for both bind and release,
     * plus the proxy once connected.
     */
    public static class Connection {
        public final Context context;
        public IUAFOperation operation;
        public final ServiceConnection serviceConnection;

        /**
         * Both arguments are required; the handler is captured by the callbacks below.
         */
        public Connection(Context context, final Handler handler) throws ServiceException {
            if (handler == null || context == null)
                throw new ServiceException("");

            this.context = context;
            this.operation = null;
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // asInterface returns a proxy for a remote binder or the local object in the
                    // same process.
                    IUAFOperation operation = IUAFOperation.Stub.asInterface(service);
                    Connection.this.operation = operation;
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Only the proxy is cleared; the Connection stays stored, so process later
                    // sees a null proxy and rebinds.
                    Connection.this.operation = null;
                }
            };
        }

        /**
         * Builds an intent limited to packageName and adds a type only when the customClient
         * setting is absent or has no string value. It then invokes a three-argument method on the
         * context with the intent, the service connection and flag 1, returning its Boolean
         * result.
         */
        public static boolean bind(Connection connection, String packageName) {
            try {
                Intent intent = new Intent(BootstrapUtils.decode("", (short) (KeyProviderZd.key() ^ 0x6de2), (short) (KeyProviderZd.key() ^ 0x355e))).setPackage(packageName);
                Context context = connection.context;
                if (AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.customClient) == null
                        || AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.customClient).getAsString() == null) {
                    short key = (short) (SeedGenerator.key() ^ 0xfffffaa3);
                    int[] typeCodes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Each character is shifted by twice the key plus its position.
                        typeCodes[i] = step.fromCode(key + key + i + step.toCode(ch));
                        i++;
                    }
                    intent.setType(new String(typeCodes, 0, i));
                }
                ServiceConnection serviceConnection = connection.serviceConnection;
                // Reflective call on the context with the intent, the service connection and a flag.
                Class<?> contextClass = Class.forName(ReflectionHelper2.unmask("", (short) (PcgRandom.key() ^ 0x37c7)));
                Class<?>[] parameterTypes = new Class<?>[3];
                short firstKey = (short) (MersenneTwister.key() ^ 0x35be);
                short firstStride = (short) (MersenneTwister.key() ^ 0x1849);
                int[] firstTypeCodes = new int["".length()];
                CharCursor firstCursor = new CharCursor("");
                int i = 0;
                while (firstCursor.hasNext()) {
                    int ch = firstCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    int code = step.toCode(ch);
                    // Since + binds tighter than ^, the shift is KEYS[i mod length] XOR (2 ×
                    // firstKey + i × firstStride).
                    firstTypeCodes[i] = step.fromCode((ReflectionHelper2.KEYS[i % ReflectionHelper2.KEYS.length] ^ firstKey + firstKey + i * firstStride) + code);
                    i++;
                }
                parameterTypes[0] = Class.forName(new String(firstTypeCodes, 0, i));
                short secondKey = (short) (KeyProviderUd.key() ^ 0xffffd7c7);
                int[] secondTypeCodes = new int["".length()];
                CharCursor secondCursor = new CharCursor("");
                int j = 0;
                while (secondCursor.hasNext()) {
                    int ch = secondCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    // Each character is shifted by three times the key plus its position.
                    secondTypeCodes[j] = step.fromCode(secondKey + secondKey + secondKey + j + step.toCode(ch));
                    j++;
                }
                parameterTypes[1] = Class.forName(new String(secondTypeCodes, 0, j));
                // The boxed 1 in the arguments is unboxed by reflection to match this primitive
                // parameter.
                parameterTypes[2] = int.class;
                Object[] arguments = {intent, serviceConnection, 1};
                Method method = contextClass.getMethod(ReflectionHelper2.decode("", (short) (PcgRandom.key() ^ 0x4d1e)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A false result leads init to report NOT_INSTALLED and post its own wake-up
                // message.
                return (Boolean) result;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Adapts the AIDL callback to the client listener. It parses the reply intent into a FidoOut
     * and passes null as the first response argument.
     */
    public static class IUAFResponseListenerImpl extends IUAFResponseListener.Stub {
        public final ICommunicationClientResponse response;

        public IUAFResponseListenerImpl(ICommunicationClientResponse l) {
            response = l;
        }

        @Override
        public void onResult(Intent data) {
            FidoOut fidoOut = UafIntentParser.parseUafResponseIntent(data);
            response.onResponse(null, fidoOut);
        }
    }

    /**
     * Checked failure that process reports for every bind, wait or remote-call problem.
     */
    public static class ServiceException extends Exception {
        public ServiceException(String msg) {
            super(msg);
        }
    }
}
