package com.dorrotro.android.client.extension;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.HelperActivity;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.MobileServicesAvailabilityChecker;

import compat.ColorHolder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyProviderDy;
import bootstrap.KeyProviderEB;
import bootstrap.KeyProviderJi;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import bootstrap.KeyProviderXn;
import app.reflect.KeyProviderXn2;
import bootstrap.KeyedDecoder;
import bootstrap.MessageDecoder;
import bootstrap.SeedDecoder;
import bootstrap.ShuffleDecoder;
import app.reflect.StringCodec;
import bootstrap.StringDecoder;
import bootstrap.TextDecoder;

/**
 * Extension that collects the device location. Even when the extension is active the location
 * might not be collected completely; the reason is captured in the <code>status</code> attribute.
 * <p>
 * Extension data attributes are: status, longitude, latitude, accuracy and countryCode.
 */
public class LocationTracker implements IExtensionProcessor, ILocationServiceListener {

    public static final Semaphore permissionLock = new Semaphore(1);
    public final Context context;
    // released by the location service callbacks
    public final Semaphore locationReady = new Semaphore(0);
    // lastLocation is set by ILocationServiceListener#onSuccess
    public Location lastLocation = null;
    // from config and location collection permission
    public boolean tracking;
    public StatusCode statusCode;

    public LocationTracker(final Context context) {
        try {
            Class<?> contextClass = Class.forName(StringCodec.decode("",
                    (short) (KeyProviderXn.key() ^ 0xffff931c)));
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            short key = (short) (KeyProviderJi.key() ^ 0xb72);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CodecStep step = CodecStep.of(ch);
                chars[length] = step.fromCode(key + length + step.toCode(ch));
                length++;
            }
            Method method = contextClass.getMethod(new String(chars, 0, length), paramTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            this.context = (Context) result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final boolean hasLocationPermission() {

        return ColorHolder.checkPermission(context, "") == PackageManager.PERMISSION_GRANTED
                || ColorHolder.checkPermission(context, "") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void start(final IExtensionList list, final HashMap<ExtProcParamKey, String> inParams,
            final ActivityProxy activityProxy) {
        try {
            tracking = false;

            final String extensionId = ShuffleDecoder.decodeShuffled("",
                    (short) (KeyProviderXn2.key() ^ 0x276), (short) (KeyProviderXn2.key() ^ 0x4a6b));
            boolean locationExt = list.getExtension(extensionId) != null;
            ExtensionMode mode = ExtensionConfigHelper.getConfigExtensionMode(context,
                    AppSDKConfig.Key.sendLocation.name(),
                    inParams.get(ExtProcParamKey.EXT_OP_TYPE));

            switch (mode) {
                case always:
                    tracking = true;
                    break;
                case requested:
                    if (locationExt) {
                        tracking = true;
                    }
                    break;
                case silently:
                    if (hasLocationPermission()) {
                        tracking = true;
                    }
            }

            if (tracking) {

                statusCode = StatusCode.OK;
                if (locationExt) {
                    list.removeExtension(extensionId);
                }

                short serviceKey1 = (short) (KeyProviderTL.key() ^ 0x15e8);
                short serviceKey2 = (short) (KeyProviderTL.key() ^ 0x10c2);
                int[] serviceChars = new int["".length()];
                CharCursor serviceCursor = new CharCursor("");
                int serviceLength = 0;
                while (serviceCursor.hasNext()) {
                    int ch = serviceCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    serviceChars[serviceLength] = step.fromCode((serviceLength * serviceKey2 ^ serviceKey1)
                            + step.toCode(ch));
                    serviceLength++;
                }
                final String serviceName = new String(serviceChars, 0, serviceLength);

                Class<?> contextClass = Class.forName(StringCodec.decode("",
                        (short) (KeyProviderTL.key() ^ 0x1cbe)));
                Class[] paramTypes = new Class[1];
                short typeKey = (short) (KeyProviderEB.key() ^ 0x2b7b);
                int[] typeChars = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int typeLength = 0;
                while (typeCursor.hasNext()) {
                    int ch = typeCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    typeChars[typeLength] = step.fromCode(typeKey + typeLength + step.toCode(ch));
                    typeLength++;
                }
                paramTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
                Object[] args = {serviceName};
                short methodKey = (short) (KeyProviderXn2.key() ^ 0x736e);
                int[] methodChars = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int ch = methodCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    methodChars[methodLength] = step.fromCode(step.toCode(ch) - (methodKey + methodLength));
                    methodLength++;
                }
                Method method = contextClass.getMethod(new String(methodChars, 0, methodLength), paramTypes);
                Object service;
                try {
                    method.setAccessible(true);
                    service = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final KeyguardManager kgm = (KeyguardManager) service;
                final String TAG = KeyedDecoder.decodeWithKey("", (short) (KeyProviderDy.key() ^ 0x3377),
                        (short) (KeyProviderDy.key() ^ 0x435f));

                if ((kgm != null) && kgm.inKeyguardRestrictedInputMode()) {
                    statusCode = StatusCode.NO_APP_PERMISSION;
                    short lockedKey1 = (short) (KeyProviderTL.key() ^ 0x7ffe);
                    short lockedKey2 = (short) (KeyProviderTL.key() ^ 0x62ee);
                    int[] lockedChars = new int["".length()];
                    CharCursor lockedCursor = new CharCursor("");
                    int lockedLength = 0;
                    while (lockedCursor.hasNext()) {
                        int ch = lockedCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        lockedChars[lockedLength] = step.fromCode(lockedKey1 + lockedLength + step.toCode(ch)
                                + lockedKey2);
                        lockedLength++;
                    }
                    Logger.w(TAG, new String(lockedChars, 0, lockedLength));
                    return;
                }

                final boolean gmsAvailable;
                final boolean gmsLocationAvailable;
                final boolean hmsAvailable;
                final boolean hmsLocationAvailable;
                gmsAvailable = MobileServicesAvailabilityChecker.isGMSAvailable(
                        context);
                gmsLocationAvailable = gmsAvailable
                        && MobileServicesAvailabilityChecker.isGMSLocationLibraryAvailable(context);
                hmsAvailable = !gmsLocationAvailable && MobileServicesAvailabilityChecker.isHMSAvailable(
                        context);
                hmsLocationAvailable = hmsAvailable
                        && MobileServicesAvailabilityChecker.isHMSLocationLibraryAvailable(context);

                if ((gmsAvailable && gmsLocationAvailable) || (hmsAvailable && hmsLocationAvailable)) {

                    final boolean permissionAvailable;

                    try {
                        try {
                            permissionLock.acquire();
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(SeedDecoder.decodeWithSeed("",
                                    (short) (KeyProviderDy.key() ^ 0xe12), (short) (KeyProviderDy.key() ^ 0x3f30)),
                                    e);
                        }
                        if (hasLocationPermission()) {
                            permissionAvailable = true;
                        } else if (activityProxy.hasActivity()) {
                            activityProxy.startActivityForResult(
                                    activityProxy.createIntent(HelperActivity.class),
                                    null);
                            permissionAvailable = hasLocationPermission();
                        } else {
                            throw new IllegalArgumentException(StringDecoder.decodeMessage("",
                                    (short) (KeyProviderXn.key() ^ 0xffffa34d)));
                        }
                    } finally {
                        permissionLock.release();
                    }

                    if (!permissionAvailable) {
                        statusCode = StatusCode.NO_APP_PERMISSION;
                        short deniedKey1 = (short) (KeyProviderUd.key() ^ 0xffff9170);
                        short deniedKey2 = (short) (KeyProviderUd.key() ^ 0xffffdce7);
                        int[] deniedChars = new int["".length()];
                        CharCursor deniedCursor = new CharCursor("");
                        int deniedLength = 0;
                        while (deniedCursor.hasNext()) {
                            int ch = deniedCursor.next();
                            CodecStep step = CodecStep.of(ch);
                            deniedChars[deniedLength] = step.fromCode(step.toCode(ch)
                                    - (deniedLength * deniedKey2 ^ deniedKey1));
                            deniedLength++;
                        }
                        Logger.w(TAG, new String(deniedChars, 0, deniedLength));
                        return;
                    }

                    if (MobileServicesAvailabilityChecker.isGMSAvailable(context)) {

                        final GMSLocationService lc = new GMSLocationService();
                        lc.instantiate(this, context);

                    } else {
                        short classKey1 = (short) (KeyProviderTL.key() ^ 0x4e5a);
                        short classKey2 = (short) (KeyProviderTL.key() ^ 0x461b);
                        int[] classChars = new int["".length()];
                        CharCursor classCursor = new CharCursor("");
                        int classLength = 0;
                        while (classCursor.hasNext()) {
                            int ch = classCursor.next();
                            CodecStep step = CodecStep.of(ch);
                            classChars[classLength] = step.fromCode(step.toCode(ch)
                                    - (StringDecoder.table[classLength % StringDecoder.table.length]
                                    ^ classLength * classKey2 + classKey1));
                            classLength++;
                        }
                        final String className = new String(classChars, 0, classLength);

                        try {
                            final Class<?> clazz = Class.forName(className);
                            short instantiateKey = (short) (KeyProviderTL.key() ^ 0x533e);
                            int[] instantiateChars = new int["".length()];
                            CharCursor instantiateCursor = new CharCursor("");
                            int instantiateLength = 0;
                            while (instantiateCursor.hasNext()) {
                                int ch = instantiateCursor.next();
                                CodecStep step = CodecStep.of(ch);
                                instantiateChars[instantiateLength] = step.fromCode(instantiateKey + instantiateKey
                                        + instantiateLength + step.toCode(ch));
                                instantiateLength++;
                            }
                            final Method instantiate = clazz.getDeclaredMethod(
                                    new String(instantiateChars, 0, instantiateLength),
                                    ILocationServiceListener.class,
                                    Context.class);

                            instantiate.invoke(clazz.getConstructor().newInstance(), this, context);

                        } catch (final NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException e) {

                            statusCode = StatusCode.LOCATION_SERVICES_NOT_INSTALLED;
                        }
                    }
                } else {
                    statusCode = StatusCode.LOCATION_SERVICES_NOT_INSTALLED;
                    Logger.w(TAG, SeedDecoder.decode("", (short) (KeyProviderJi.key() ^ 0x17ca)));
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void finish(final IExtensionList list, final HashMap<ExtProcParamKey, String> inParams) {
        try {
            if (!tracking) {
                return;
            }

            LocationParams params = new LocationParams();

            if (statusCode == StatusCode.OK) {

                try {
                    locationReady.tryAcquire(2, TimeUnit.SECONDS);
                } catch (final InterruptedException e) {
                    throw new IllegalStateException(e);
                }

                final Location loc = lastLocation;
                short tagKey = (short) (KeyProviderXn.key() ^ 0xffffcc3f);
                int[] tagChars = new int["".length()];
                CharCursor tagCursor = new CharCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int ch = tagCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    tagChars[tagLength] = step.fromCode(step.toCode(ch) - (tagKey + tagLength));
                    tagLength++;
                }
                final String TAG = new String(tagChars, 0, tagLength);
                final Context context = this.context;
                StatusCode code;

                if (loc != null) {
                    params.longitude = loc.getLongitude();
                    params.latitude = lastLocation.getLatitude();
                    params.accuracy = lastLocation.getAccuracy();

                    final Locale loc1 = Locale.getDefault();
                    final Geocoder geo = new Geocoder(this.context, loc1);

                    final List<Address> addresses;
                    try {
                        addresses = geo.getFromLocation(params.latitude,
                                params.longitude, 1);

                        if ((addresses != null) && (addresses.size() > 0))
                            params.countryCode = addresses.get(0).getCountryCode();
                    } catch (final IOException e) {
                        Logger.w(TAG, TextDecoder.decodeMessage("", (short) (KeyProviderUd.key() ^ 0xffffa557)));
                    }

                    code = StatusCode.OK;

                } else {
                    short serviceKey1 = (short) (KeyProviderJi.key() ^ 0x16a7);
                    short serviceKey2 = (short) (KeyProviderJi.key() ^ 0x4525);
                    int[] serviceChars = new int["".length()];
                    CharCursor serviceCursor = new CharCursor("");
                    int serviceLength = 0;
                    while (serviceCursor.hasNext()) {
                        int ch = serviceCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        serviceChars[serviceLength] = step.fromCode(step.toCode(ch) - (serviceKey1 + serviceLength)
                                + serviceKey2);
                        serviceLength++;
                    }
                    final String serviceName = new String(serviceChars, 0, serviceLength);

                    short classKey1 = (short) (KeyProviderJi.key() ^ 0x750b);
                    short classKey2 = (short) (KeyProviderJi.key() ^ 0x2eee);
                    int[] classChars = new int["".length()];
                    CharCursor classCursor = new CharCursor("");
                    int classLength = 0;
                    while (classCursor.hasNext()) {
                        int ch = classCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        classChars[classLength] = step.fromCode(classKey1 + classLength + step.toCode(ch)
                                + classKey2);
                        classLength++;
                    }
                    Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
                    Class[] paramTypes = new Class[1];
                    short typeKey1 = (short) (KeyProviderUd.key() ^ 0xffffbf1a);
                    short typeKey2 = (short) (KeyProviderUd.key() ^ 0xfffff644);
                    int[] typeChars = new int["".length()];
                    CharCursor typeCursor = new CharCursor("");
                    int typeLength = 0;
                    while (typeCursor.hasNext()) {
                        int ch = typeCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        typeChars[typeLength] = step.fromCode(step.toCode(ch) - (typeLength * typeKey2 ^ typeKey1));
                        typeLength++;
                    }
                    paramTypes[0] = Class.forName(new String(typeChars, 0, typeLength));
                    Object[] args = {serviceName};
                    Method method = contextClass.getMethod(KeyedDecoder.decode("",
                            (short) (KeyProviderTL.key() ^ 0x6ca7),
                            (short) (KeyProviderTL.key() ^ 0x743d)), paramTypes);
                    Object service;
                    try {
                        method.setAccessible(true);
                        service = method.invoke(context, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    final LocationManager manager = (LocationManager) service;

                    if (manager != null) {
                        short secondKey = (short) (KeyProviderXn2.key() ^ 0x28ef);
                        int[] secondChars = new int["".length()];
                        CharCursor secondCursor = new CharCursor("");
                        int secondLength = 0;
                        while (secondCursor.hasNext()) {
                            int ch = secondCursor.next();
                            CodecStep step = CodecStep.of(ch);
                            secondChars[secondLength] = step.fromCode(step.toCode(ch)
                                    - (secondKey + secondKey + secondLength));
                            secondLength++;
                        }
                        final String secondProvider = new String(secondChars, 0, secondLength);

                        short firstKey1 = (short) (KeyProviderEB.key() ^ 0x585a);
                        short firstKey2 = (short) (KeyProviderEB.key() ^ 0x235c);
                        int[] firstChars = new int["".length()];
                        CharCursor firstCursor = new CharCursor("");
                        int firstLength = 0;
                        while (firstCursor.hasNext()) {
                            int ch = firstCursor.next();
                            CodecStep step = CodecStep.of(ch);
                            int value = step.toCode(ch);
                            firstChars[firstLength] = step.fromCode((StringDecoder.table[firstLength
                                    % StringDecoder.table.length] ^ firstKey1 + firstKey1 + firstLength * firstKey2)
                                    + value);
                            firstLength++;
                        }

                        final String[] providers = new String[2];
                        providers[0] = new String(firstChars, 0, firstLength);
                        providers[1] = secondProvider;
                        boolean enabled = false;
                        for (String provider : Arrays.asList(providers)) {
                            try {
                                enabled = manager.isProviderEnabled(provider);
                                if (enabled) {
                                    break;
                                }
                                Logger.w(TAG, new StringBuilder()
                                        .append(SeedDecoder.decode("", (short) (KeyProviderEB.key() ^ 0x45c6)))
                                        .append(provider)
                                        .append(StringDecoder.decode("", (short) (KeyProviderXn.key() ^ 0xffffb64f)))
                                        .toString());
                            } catch (RuntimeException e) {
                                short errorKey1 = (short) (KeyProviderUd.key() ^ 0xffff809a);
                                short errorKey2 = (short) (KeyProviderUd.key() ^ 0xffff88e9);
                                int[] errorChars = new int["".length()];
                                CharCursor errorCursor = new CharCursor("");
                                int errorLength = 0;
                                while (errorCursor.hasNext()) {
                                    int ch = errorCursor.next();
                                    CodecStep step = CodecStep.of(ch);
                                    errorChars[errorLength] = step.fromCode(errorKey1 + errorLength + step.toCode(ch)
                                            - errorKey2);
                                    errorLength++;
                                }
                                Logger.w(TAG, new StringBuilder(new String(errorChars, 0, errorLength))
                                        .append(provider)
                                        .append(MessageDecoder.decode("", (short) (KeyProviderTL.key() ^ 0x3742)))
                                        .append(e)
                                        .toString());
                            }
                        }
                        code = !enabled ? StatusCode.LOCATION_SENSOR_UNAVAILABLE
                                : StatusCode.LOCATION_SIGNAL_UNAVAILABLE;
                    } else {
                        short missingKey = (short) (KeyProviderUd.key() ^ 0xfffff276);
                        int[] missingChars = new int["".length()];
                        CharCursor missingCursor = new CharCursor("");
                        int missingLength = 0;
                        while (missingCursor.hasNext()) {
                            int ch = missingCursor.next();
                            CodecStep step = CodecStep.of(ch);
                            missingChars[missingLength] = step.fromCode(missingKey + missingKey + missingLength
                                    + step.toCode(ch));
                            missingLength++;
                        }
                        Logger.w(TAG, new String(missingChars, 0, missingLength));
                        code = StatusCode.LOCATION_SERVICES_NOT_INSTALLED;
                    }
                }
                statusCode = code;
            }

            params.status = statusCode.getCode();

            final Gson gson = new Gson();
            final String json = gson.toJson(params);

            list.addExtension(TextDecoder.decodeName("", (short) (KeyProviderUd.key() ^ 0xfffff2c3)), json, false);
            tracking = false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onSuccess(final Location location) {

        lastLocation = location;
        locationReady.release();
    }

    @Override
    public void onFailure(final Exception ex) {

        Logger.w("", "" + ex.getMessage());
        locationReady.release();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum StatusCode {

        OK(0, ""), UNKNOWN(1, ""), LOCATION_SENSOR_UNAVAILABLE(2,
                ""), LOCATION_SERVICES_NOT_INSTALLED(
                3,
                ""),
        LOCATION_SIGNAL_UNAVAILABLE(4, ""), NO_APP_PERMISSION(5,
                "");

        /**
         * Status code as integer.
         */
        public final int code;
        /**
         * Description of the status code.
         */
        public final String description;

        /**
         * Instantiates a new status code.
         *
         * @param code        the code.
         * @param description the description.
         */
        StatusCode(final int code,
                   final String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Holder for location data.
     */
    public static class LocationParams {

        @Expose
        public String countryCode;

        @Expose
        public Double latitude;

        @Expose
        public Double longitude;

        @Expose
        public Float accuracy;

        @Expose
        public int status;
    }
}
