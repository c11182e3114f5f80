package com.dorrotro.android.client.asm.core.shared;

import android.content.Context;

import com.dorrotro.android.client.asm.sdk.IAuthenticatorDescriptor;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * The authenticator descriptors this ASM offers: each registered descriptor class is built with
 * the application context; one that does not fit the device (its constructor throws) is left out.
 */
public final class DescriptorLoader {
    public static final String TAG = "DescriptorLoader";

    private static final List<String> sRegistered = new ArrayList<>();

    static {
        sRegistered.add("com.dorrotro.android.client.asm.descriptor.fps.FpAuthNexusDescriptor");
        sRegistered.add("com.dorrotro.android.client.asm.descriptor.fps.FpAuthDescriptor");
        sRegistered.add("com.dorrotro.android.client.asm.descriptor.fps.UnboundBiometricDescriptor");
    }

    private DescriptorLoader() {
    }

    /** Adds a descriptor class (with a constructor taking a Context) to those loaded. */
    public static synchronized void registerDescriptor(String className) {
        if (!sRegistered.contains(className)) {
            sRegistered.add(className);
        }
    }

    public static synchronized List<IAuthenticatorDescriptor> enumerateAndLoadRegisteredDescriptors(Context context) {
        List<IAuthenticatorDescriptor> descriptors = new ArrayList<>();
        for (String className : sRegistered) {
            try {
                Class<? extends IAuthenticatorDescriptor> cls =
                        Class.forName(className).asSubclass(IAuthenticatorDescriptor.class);
                descriptors.add(cls.getConstructor(Context.class).newInstance(context));
            } catch (InvocationTargetException e) {
                Logger.i(TAG, String.format("Descriptor %s not loaded: %s", className, e.getCause()));
            } catch (ReflectiveOperationException | ClassCastException e) {
                Logger.w(TAG, String.format("Descriptor %s not available", className), e);
            }
        }
        return descriptors;
    }
}
