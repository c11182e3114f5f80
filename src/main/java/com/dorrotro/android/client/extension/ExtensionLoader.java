/*
 * Builds, once per loader, the list of extension processors: five built-in processors, then any
 * classes named in the customExtensions config array, each created through a public constructor
 * that takes a Context. getInstance hands out one shared loader, so every later caller sees the
 * list built by the first loadExtensions call.
 */
package com.dorrotro.android.client.extension;

import android.content.Context;

import com.google.gson.JsonElement;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ExtensionLoader {
    public final Context context;
    /**
     * Null until the first loadExtensions call; that null check is what keeps the list from being
     * built twice.
     */
    public ArrayList<IExtensionProcessor> extensionProcessors;

    public static ExtensionLoader instance = null;

    public ExtensionLoader(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the context passed on
     * later calls is ignored because the first one is kept.
     */
    synchronized public static ExtensionLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ExtensionLoader(context);
        }
        return instance;
    }

    public List<IExtensionProcessor> loadExtensions() {
        if (extensionProcessors == null) {
            extensionProcessors = new ArrayList<>();

            // Given no nonce generator, so its start returns at once and it never adds its
            // extension.
            extensionProcessors.add(new PlayIntegrity(context,null));
            extensionProcessors.add(new LocationTracker(context));
            extensionProcessors.add(new JailBreakRiskSignal(context));
            extensionProcessors.add(new WifiNameExtProc(context));
            extensionProcessors.add(new MetricsExtProc(context));

            JsonElement corePropertyJsonElement = AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.customExtensions);
            if ( corePropertyJsonElement != null) {
                // getAsJsonArray and getAsString run outside the try, so a config value of the
                // wrong shape throws out of this method instead of being logged.
                for ( JsonElement systemPropertiesJsonElements: corePropertyJsonElement.getAsJsonArray()) {
                    String extensionClass = systemPropertiesJsonElements.getAsString();
                    try {
                        // asSubclass throws ClassCastException when the named class does not
                        // implement IExtensionProcessor; the RuntimeException catch logs it and
                        // the loop moves on to the next name.
                        Class<?> extClazz = Class.forName(extensionClass).asSubclass(IExtensionProcessor.class);
                        Constructor<?> constructor = extClazz.getConstructor(Context.class);
                        extensionProcessors.add((IExtensionProcessor) constructor.newInstance(context));
                    } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | InstantiationException  e) {
                        Logger.e("ExtensionLoader", "Unable to load extension class :" + extensionClass, e);
                    } catch (RuntimeException e) {
                        Logger.e("ExtensionLoader", "RuntimeException while loading extension class :" + extensionClass, e);
                    }
                }
            }
        }

        return extensionProcessors;
    }
}
