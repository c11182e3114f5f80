/*
 * Loads a drawable by id. It finds a no-argument method by computed class and method names,
 * invokes it on the given context, and passes the result, which must be a Resources, to
 * ResourcesCompat.getDrawable with no theme. An exception thrown inside the invoked method is
 * unwrapped and rethrown as is.
 */
package com.dorrotro.android.client.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.core.content.res.ResourcesCompat;

import app.reflect.KeyTable;
import app.reflect.ReflectionHelper2;
import app.reflect.SaltSource;
import app.reflect.ShiftSource;

public class GetResourcesWrapper {

    public static Drawable getDrawable(Context context, int resId) throws Throwable {

        Class<?> targetClass = Class.forName(KeyTable.decode("", (short) (SaltSource.value() ^ 0x1943)));

        Class<?>[] paramTypes = {
        };
        Object[] args = {
        };

        Method method = targetClass.getMethod(ReflectionHelper2.decodeWithKeys("", (short) (ShiftSource.value() ^ 0xaa1), (short) (ShiftSource.value() ^ 0x7dac)), paramTypes);

        try {
            method.setAccessible(true);
            Object o = method.invoke(context, args);

            return ResourcesCompat.getDrawable((Resources) o, resId, null);

        } catch (InvocationTargetException t) {
            throw t.getCause();
        }
    }
}
