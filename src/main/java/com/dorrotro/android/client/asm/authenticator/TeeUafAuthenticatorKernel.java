/*
 * Forwards authenticator requests to a remote crypto service over a bound connection. The
 * constructor gets a Context by reflectively calling a method named by a decoded string and stores
 * it in a static field, and ServiceBind then uses that Context to bind the service. The connection
 * callback stores the service interface and releases a semaphore that ServiceBind waits on.
 * processRequest sends each request as Base64 text and decodes the Base64 reply, and it returns
 * null until the connection is up.
 */
package com.dorrotro.android.client.asm.authenticator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.dorrotro.android.client.asm.core.AKDigestMethod;
import com.dorrotro.android.client.asm.sdk.IAKDigestMethod;
import com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.Semaphore;

import app.reflect.RandomSource;
import app.reflect.Util;
import app.reflect.ReflectionHelper;
import app.reflect.ReflectBridge;
import app.reflect.CodecStep;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import bootstrap.TextDecoder;
import bootstrap.StringDecoder;
import app.reflect.BootstrapUtils;
import bootstrap.MaskProvider;
import app.reflect.StringCodec;
import app.reflect.CodecUtil;
import bootstrap.KeyProvider;
import bootstrap.SaltProvider;

public class TeeUafAuthenticatorKernel implements IAuthenticatorKernel {
    public static final String TAG = "";
    /**
     * Static, so every instance binds with the Context stored by the most recent constructor call.
     */
    public static Context mContext;
    public IFidoCryptoService mRemoteService;
    /**
     * Starts with no permits, so acquire blocks until onServiceConnected releases one; a permit
     * released while nobody waits stays available, so a later acquire returns at once.
     */
    public final Semaphore mSemaphore = new Semaphore(0, true);
    public final ServiceConnection mRemoteConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TeeUafAuthenticatorKernel.this.mRemoteService = IFidoCryptoService.Stub.asInterface(iBinder);
            TeeUafAuthenticatorKernel.this.mSemaphore.release();
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the field makes processRequest return null and lets a later ServiceBind
            // call bind again.
            TeeUafAuthenticatorKernel.this.mRemoteService = null;
        }
    };

    /**
     * The class and method names are decoded from stored strings with keys derived from provider
     * values. The method is called with no arguments on the given context, and its result must be
     * a Context or the cast throws ClassCastException.
     */
    public TeeUafAuthenticatorKernel(Context context, IMatcher iMatcher) throws Throwable {
        // Decode the embedded class name
        short key = (short) (KeyProvider.key() ^ 0x6910);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CodecStep step = CodecStep.of(codePoint);
            // Each code point is shifted back by the key XORed with its index.
            codePoints[i] = step.fromValue(step.toValue(codePoint) - (key ^ i));
            i++;
        }
        Class<?> targetClass = Class.forName(new String(codePoints, 0, i));
        Class[] parameterTypes = new Class[0];
        Object[] arguments = new Object[0];
        Method method = targetClass.getMethod(Util.decode("",
                (short) (MersenneTwister.nextInt() ^ 0x78d8)), parameterTypes);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(context, arguments);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows the invoked method's own exception instead of the reflection
            // wrapper.
            throw e.getCause();
        }
        mContext = (Context) result;
    }

    public void ServiceBind() throws Throwable {
        Intent intent = new Intent(TextDecoder.decode("",
                (short) (MaskProvider.key() ^ 0xffffaddf), (short) (MaskProvider.key() ^ 0xffffb271)));
        intent.setPackage(CodecUtil.decode("",
                (short) (SaltProvider.key() ^ 0x439), (short) (SaltProvider.key() ^ 0x368)));
        // Binding is attempted only while no service is connected; otherwise the call only builds
        // the intent and returns.
        if (this.mRemoteService == null) {
            Context context = TeeUafAuthenticatorKernel.mContext;
            ServiceConnection connection = this.mRemoteConnection;
            Class<?> targetClass = Class.forName(ReflectionHelper.decode("",
                    (short) (KeyProvider.key() ^ 0x6053)));
            Class[] parameterTypes = {Class.forName(StringCodec.decode("", (short) (MaskProvider.key() ^ 0xffffb53b))),
                    Class.forName(StringDecoder.decode("",
                    (short) (RandomSource.key() ^ 0x1205))), int.class};
            // The argument order must match the decoded parameter types: intent, connection, then
            // the int 1.
            Object[] arguments = {intent, connection, 1};
            Method method = targetClass.getMethod(BootstrapUtils.decode("", (short) (MersenneTwister.nextInt() ^ 0x19a4),
                    (short) (MersenneTwister.nextInt() ^ 0x7877)), parameterTypes);
            Object bound;
            try {
                method.setAccessible(true);
                bound = method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A refused bind never connects, so there is nothing to wait for
            if (!Boolean.TRUE.equals(bound)) {
                return;
            }
            // Waiting for the connection on the main thread would block its callback
            if (Looper.myLooper() == Looper.getMainLooper()) {
                String str = TAG;
                short firstKey = (short) (KeyProvider.key() ^ 0x5e81);
                short secondKey = (short) (KeyProvider.key() ^ 0x2060);
                int[] codePoints = new int[""
                        .length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CodecStep step = CodecStep.of(codePoint);
                    codePoints[i] = step.fromValue(firstKey + i + step.toValue(codePoint) + secondKey);
                    i++;
                }
                Logger.w(str, new String(codePoints, 0, i));
                return;
            }
            try {
                // Blocks the calling thread with no timeout until onServiceConnected releases a
                // permit.
                this.mSemaphore.acquire();
            } catch (InterruptedException e) {
                // An interrupted wait is rethrown as IllegalArgumentException with the
                // interruption as its cause.
                throw new IllegalArgumentException(ReflectBridge.decode("",
                        (short) (MaskProvider.key() ^ 0xffff9f4f), (short) (MaskProvider.key() ^ 0xffffb977)), e);
            }
        }
    }

    @Override // com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel
    public EnumSet<IAuthenticatorKernel.AttachmentHint> getAttachmentHint() {
        return EnumSet.of(IAuthenticatorKernel.AttachmentHint.ATTACHMENT_HINT_INTERNAL);
    }

    @Override // com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel
    public IAKDigestMethod getDigestMethod() {
        return new AKDigestMethod();
    }

    @Override // com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel
    public boolean postProcess() {
        return true;
    }

    @Override // com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel
    public byte[] processRequest(byte[] request, Map<IAuthenticatorKernel.AKDataKeys, Object> map) {
        // Not connected yet, or disconnected: no remote call is made.
        if (this.mRemoteService == null) {
            Logger.e(TAG, "");
            return null;
        }
        try {
            // The buffer has exactly the request's length, so its array holds the same bytes; a
            // null request throws NullPointerException here.
            ByteBuffer buffer = ByteBuffer.allocate(request.length);
            buffer.put(request);
            // Flag 0 is Base64.DEFAULT for both directions, so the sent text carries line breaks
            // that the service must accept. A malformed reply makes decode throw
            // IllegalArgumentException, which is not caught here.
            return Base64.decode(this.mRemoteService.process(Base64.encodeToString(buffer.array(), 0)), 0);
        } catch (RemoteException e) {
            Logger.e(TAG, "", e);
            return null;
        }
    }

    @Override // com.dorrotro.android.client.asm.sdk.IAuthenticatorKernel
    public boolean requiresKeyHandleForDereg() {
        return false;
    }
}
