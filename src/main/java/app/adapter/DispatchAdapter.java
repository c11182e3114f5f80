/*
 * DispatchAdapter packs many unrelated roles into one class: the int `kind` picks the role, and
 * the two untyped fields, source and payload, hold that role's collaborators and state. Each
 * constructor sets kind and fills the fields. Each method then casts the fields back to the types
 * its role stored, without checking kind, so a call made on an instance built for another role
 * fails with a cast or null error. Roles shown here include a size-keyed bitmap pool (13),
 * encoder-profile providers that filter (3) or override (5) a wrapped provider, a tagged logger
 * (18), a key-manager bridge (23), an exact-size byte buffer (24), a lazily loaded backend-name
 * map, a value pair (11), and future callbacks that release camera resources.
 */
package app.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.camera.camera2.internal.l0_2;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.ImageProxy;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.encoder.b0_2;

import binder.ServiceProxy;

import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProviderTL;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderXn2;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.ReflectBridge;
import app.reflect.ReflectionHelper;
import app.reflect.ReflectionHelper2;
import app.reflect.SeedGenerator;
import bootstrap.StringCipher;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;
import app.reflect.Util;

import bounds.Endpoint;

import callback.ConnectedDevicesHolder;
import callback.DialogOptions;

import camera.ResolutionQuirk;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.internal.measurement.u_2;
import com.google.android.gms.internal.mlkit_common.q_2;
import com.google.android.gms.internal.mlkit_common.s_2;
import com.google.android.gms.internal.mlkit_common.v_2;
import com.google.android.gms.internal.mlkit_common.w_2;
import com.google.android.gms.internal.mlkit_vision_barcode.sd_2;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.x0_2;
import com.google.crypto.tink.shaded.protobuf.y_2;
import com.google.mlkit.common.sdkinternal.g_2;

import app.dashboard.util.CommonUtils;

import app.connection.ConnectableClient;
import connection.RemoteClient;

import crypto.KeyFactorySpec;

import dispatch.CallbackRunnable;

import drawable.ParentalControlViewModel;

import encoder.EncoderConfigs;

import app.exception.Completer;
import app.exception.Continuation2;
import app.exception.Describable;
import app.exception.Task2;

import resource.loader.FragmentProperty;

import futures.ResultCallback;

import app.holder.FileUriResolver;
import app.holder.MultiHolder;
import app.holder.TaggedHolder;

import imaging.BitmapUtils;

import install.InstallCallback;
import install.InstallClient;
import install.InstallService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import keygen.KeyFormatHandler;

import logging.LoggerFactory;

import messaging.DirectExecutor;
import messaging.MessengerClient;
import messaging.ResultContinuation;

import metadata.MetadataSource;

import pair.ValuePair;

import parcel.ParcelWriter;

import parser.AcknowledgeContinuation;
import parser.Config2;

import pool.BitmapStrategy;
import pool.BufferPool;
import pool.KeyPool;
import pool.Poolable;
import pool.SizeKey;

import proto.KeyRecord;

import quirk.ProfileQuirk;

import remote.ActivityLauncher;

import app.build.RequestBuilder;

import resolution.Resolutions;

import state.StateCell;

import trace.TraceUtil;

import app.util.PrimitiveKeyManager;
import com.google.android.gms.tasks.Tasks;

public final class DispatchAdapter implements ResultCallback, EncoderProfilesProvider, Config2, BitmapStrategy, Describable, ActivityLauncher, u_2, Continuation2 {
    // Selects which of the implemented roles this instance serves.
    public int kind;
    /**
     * Role-specific state, for example the bitmap map (kind 13), the quality override map (kind
     * 5), the log prefix (kind 18), the primitive class (kind 23) or the byte array (kind 24). It
     * may be null until a method fills it, as with the backend map in loadBackendFactory.
     */
    public Object payload;
    /**
     * The wrapped collaborator for the role, for example the base profile provider, the key pool,
     * the log tag, the key manager, the Context or the input stream.
     */
    public Object source;

    /**
     * Stores the three values with no checks, so the caller must pass objects that match what the
     * chosen kind's methods will cast them to.
     */
    public DispatchAdapter(int kind, Object payload, Object source) {
        this.kind = kind;
        this.payload = payload;
        this.source = source;
    }

    /**
     * Only kind is recorded: the factory argument is ignored, and source and payload stay null.
     */
    public DispatchAdapter(int kind, LoggerFactory loggerFactory) {
        this.kind = kind;
    }

    /**
     * Sets kind 0 and keeps the given context in source. payload gets the object that w_2.a
     * returns for a key built from "common", looked up while holding the w_2 class lock.
     */
    public DispatchAdapter(g_2 context) {

        kind = 0;
        s_2 options;

        synchronized (w_2.class) {
            byte flags = (byte) (1 | 2);
            if (flags != 3) {
                StringBuilder sb = new StringBuilder();
                if ((flags & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }
            q_2 key = new q_2("common", true, 1);
            // Java monitors are reentrant, so taking the same class lock again inside the outer
            // block cannot block this thread.
            synchronized (w_2.class) {

                // The shared static instance is created on first use while the lock is held, so
                // concurrent callers end up sharing one instance.
                if (w_2.a == null) {
                    w_2.a = new v_2(0);
                }
                options = (s_2) w_2.a.o(key);
            }
        }

        this.source = context;
        this.payload = options;
    }

    /**
     * Same role as the first constructor, but the argument order is source, payload, then kind.
     */
    public DispatchAdapter(Object source, Object payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Kind 21 keeps only the metadata source, in payload; source stays null.
     */
    public DispatchAdapter(MetadataSource metadataSource) {
        this.kind = 21;

        this.payload = metadataSource;
    }

    /**
     * Delegates with no prefix, so payload ends up null and prefixWith returns its input
     * unchanged.
     */
    public DispatchAdapter(String tag) {
        this(tag, (String) null);
        this.kind = 18;
    }

    /**
     * Tags longer than 23 characters are rejected. For example, a 23-character tag is accepted,
     * while a 24-character tag throws IllegalArgumentException with a message naming the tag and
     * the limit 23. A null tag fails at tag.length() with NullPointerException.
     */
    public DispatchAdapter(String tag, String prefix) {

        this.kind = 18;
        int length = tag.length();
        Object[] formatArgs = {tag, 23};
        boolean withinLimit = true;
        if (length > 23) {
            withinLimit = false;
        }
        if (withinLimit) {

            this.source = tag;
            // A null or empty prefix is stored as null, so prefixWith only has to test for null to
            // decide whether to concatenate.
            if (prefix == null || prefix.length() <= 0) {
                prefix = null;
            }
            this.payload = prefix;
        } else {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
        }
    }

    /**
     * Wraps the builder in a new view model and delegates to the view-model constructor, ending as
     * kind 14.
     */
    public DispatchAdapter(RequestBuilder requestBuilder) {

        this(new ParentalControlViewModel(requestBuilder));
        this.kind = 14;
    }

    /**
     * Kind 14 keeps the view model in source and a new androidx.room.w_2 built with 3 in payload.
     */
    public DispatchAdapter(ParentalControlViewModel parentalControlViewModel) {
        this.kind = 14;

        this.payload = new androidx.room.w_2(3);
        this.source = parentalControlViewModel;
    }

    /**
     * Accepts only primitive classes present among the keys of the manager's holder map, or Void.
     * A Void adapter passes here but is refused later by createPrimitive; buildKeyData never reads
     * payload, so it still works for Void.
     */
    public DispatchAdapter(PrimitiveKeyManager primitiveKeyManager, Class primitiveClass) {

        this.kind = 23;
        if (!((Map) primitiveKeyManager.holder).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", primitiveKeyManager.toString(), primitiveClass.getName()));
        }

        this.source = primitiveKeyManager;
        this.payload = primitiveClass;
    }

    /**
     * Kind 3 wraps a base provider. Every ResolutionQuirk found in quirks goes into a
     * TaggedHolder. d and e read holder.first as a List, where empty means no filtering, and
     * holder.second as a Set of allowed sizes.
     */
    public DispatchAdapter(tasks.Config2 config2, Quirks quirks) {

        this.kind = 3;
        this.source = config2;
        ArrayList resolutionQuirks = quirks.d(ResolutionQuirk.class);

        this.payload = new TaggedHolder(3, resolutionQuirks);
    }

    /**
     * The second argument is ignored. Kind 13 sets up the bitmap pool (a KeyPool of reusable keys
     * plus a MultiHolder of bitmaps). Kind 15 gets an AtomicReference and a StateCell(0). Kind 26
     * leaves both fields null. Any other kind gets an empty ArrayList in source and a 64-element
     * float array in payload.
     */
    public DispatchAdapter(int kind, Object unused) {

        this.kind = kind;
        if (kind != 13) {
            if (kind != 15) {
                if (kind == 26) {
                    return;
                }
                this.source = new ArrayList();
                this.payload = new float[64];
                return;
            }
            this.source = new AtomicReference();
            StateCell stateCell = new StateCell(0);

            this.payload = stateCell;
        } else {
            this.source = new KeyPool(0);
            this.payload = new MultiHolder(13);
        }
    }

    /**
     * Kind 5 builds an override map of profiles by quality that lookupFormat checks before it asks
     * the wrapped provider. With no ProfileQuirk, payload stays null and every lookup is
     * delegated. With more than one ProfileQuirk, checkState rejects the setup.
     */
    public DispatchAdapter(EncoderProfilesProvider provider, Quirks quirks, CameraInternal cameraInfo) {
        l0_2 encoderInfoFinder = b0_2.d;
        this.kind = 5;
        this.source = provider;
        ArrayList profileQuirks = quirks.d(ProfileQuirk.class);
        if (profileQuirks.isEmpty()) {

            return;
        }
        boolean single = true;
        if (profileQuirks.size() != 1) {
            single = false;
        }
        // Exactly one ProfileQuirk is allowed past this point, so taking element 0 is well
        // defined.
        FileUriResolver.checkState(null, single);
        ProfileQuirk profileQuirk = (ProfileQuirk) profileQuirks.get(0);
        EncoderProfilesProvider baseProvider = (EncoderProfilesProvider) this.source;
        profileQuirk.getClass();
        Map map = null;
        // When the quirk is disabled, the map is empty rather than null. lookupFormat still
        // delegates every quality, but payload is set.
        if (!ProfileQuirk.isEnabled()) {
            map = Collections.emptyMap();
        } else if ("1".equals(cameraInfo.f()) && !baseProvider.e(4)) {
            EncoderProfilesProxy profiles = baseProvider.d(1);
            // Only the first video profile of quality 1 is used. If quality 1 has no profiles, map
            // stays null and payload stays null.
            androidx.camera.core.impl.f_2 videoProfile = (profiles == null || profiles.c().isEmpty()) ? null : (androidx.camera.core.impl.f_2) profiles.c().get(0);
            if (videoProfile != null) {
                androidx.camera.video.internal.encoder.a0_2 encoderInfo = (androidx.camera.video.internal.encoder.a0_2) encoderInfoFinder.apply(EncoderConfigs.fromProfile(videoProfile));
                // Uses the bitrate range of the encoder that matches the profile, or the static
                // androidx.camera.video.h_2.f range when no encoder info is found.
                Range bitrateRange = encoderInfo != null ? encoderInfo.b() : androidx.camera.video.h_2.f;
                Size size = Resolutions.TARGET_SIZE;

                int width = size.getWidth();
                int height = size.getHeight();
                androidx.camera.core.impl.f_2 resizedProfile = com.dorrotro.android.client.appsdk.adaptive.signup.j_2.g(videoProfile, size, bitrateRange);

                HashMap hashMap = new HashMap();
                // The resized profile replaces the video list and keeps the other three values
                // from the quality 1 profiles. It is installed as quality 4.
                androidx.camera.core.impl.e_2 resizedProfiles = androidx.camera.core.impl.e_2.e(profiles.d(), profiles.a(), profiles.b(), Collections.singletonList(resizedProfile));
                hashMap.put(4, resizedProfiles);


                Size profileSize = new Size(videoProfile.e, videoProfile.f);
                // Quality 1 is also overridden only when the target area exceeds the original
                // area. For example, with a 1280x720 target (921600) and a 640x480 profile
                // (307200), quality 1 maps to the resized profiles too.
                if (width * height > profileSize.getWidth() * profileSize.getHeight()) {
                    hashMap.put(1, resizedProfiles);
                }
                map = hashMap;
            }
        }
        if (map != null) {

            // Copies the map into a new HashMap, so payload is always a HashMap even when map came
            // from Collections.emptyMap().
            this.payload = new HashMap(map);
        }
    }

    /**
     * Kind 16 supplies the Context used by loadBackendFactory. A null payload marks the backend
     * map as not yet loaded.
     */
    public DispatchAdapter(Context context) {

        this.kind = 16;
        this.payload = null;
        this.source = context;
    }

    /**
     * Kind 8 keeps the Handler that postTo posts to, and the dialog options.
     */
    public DispatchAdapter(Handler handler, DialogOptions options) {
        this.kind = 8;
        this.source = handler;
        this.payload = options;
    }

    /**
     * Stores the name in source and the map in payload through the (Object, Object, int)
     * constructor with kind 10.
     */
    public DispatchAdapter(String name, Map map) {
        this(name, map, 10);
        this.kind = 10;
    }

    /**
     * The second argument is ignored; this is the same as the single-int constructor.
     */
    public DispatchAdapter(int size, int unused) {

        this(size);
        this.kind = 24;
    }

    /**
     * Kind 24 holds a byte array of exactly size bytes in payload, and an n_2 built over that same
     * array and size in source. buildKeyData hands source to the key's write call and then reads
     * payload.
     */
    public DispatchAdapter(int size) {

        this.kind = 24;
        byte[] buffer = new byte[size];

        this.payload = buffer;
        this.source = new n_2(buffer, size);
    }

    /**
     * Kind 22 stores both endpoints. Calling getClass() on each throws NullPointerException for a
     * null argument before anything is stored.
     */
    public DispatchAdapter(Endpoint start, Endpoint end) {

        this.kind = 22;
        start.getClass();
        end.getClass();
        FileUriResolver.checkArgument(0.0f <= 0.0f);

        this.source = start;
        this.payload = end;
    }

    /**
     * Formats from raw dimensions, so a bitmap that has not been created yet can be described the
     * same way as an existing one in describeBitmapSize.
     */
    @Override
    public String describeBitmap(int width, int height, Bitmap.Config config) {

        return formatDescription(width, height, config);
    }

    public static String formatDescription(int width, int height, Bitmap.Config config) {
        return x0_2.l("[", width, "", height, "], ").append(config).toString();
    }

    @Override
    public int getBitmapSize(Bitmap bitmap) {

        return BitmapUtils.byteSize(bitmap);
    }

    /**
     * Needs kind 13. Fills a pooled key, or a new one when the queue is empty, with the requested
     * width, height and config, then looks up a matching bitmap in the MultiHolder. The result is
     * whatever get returns for that key.
     */
    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {

        KeyPool keyPool = (KeyPool) this.source;
        // Queue.poll returns null on an empty queue, in which case a fresh key is created below.
        Poolable poolable = (Poolable) ((Queue) keyPool.queue).poll();
        SizeKey key = (SizeKey) (poolable == null ? keyPool.create() : poolable);

        key.width = width;
        key.height = height;
        key.config = config;

        return (Bitmap) ((MultiHolder) this.payload).get(key);
    }

    /**
     * Removes and returns the last entry the MultiHolder gives back, whatever its size.
     */
    @Override
    public Bitmap pollBitmap() {

        return (Bitmap) ((MultiHolder) this.payload).removeLast();
    }

    /**
     * The bitmap is filed under a key built from its own width, height and config. For example,
     * recycling a 100x50 ARGB_8888 bitmap stores it under a key with those three values, which
     * obtainBitmap(100, 50, ARGB_8888) rebuilds.
     */
    @Override
    public void recycleBitmap(Bitmap bitmap) {

        KeyPool keyPool = (KeyPool) this.source;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();

        Poolable poolable = (Poolable) ((Queue) keyPool.queue).poll();
        SizeKey key = (SizeKey) (poolable == null ? keyPool.create() : poolable);

        key.width = width;
        key.height = height;
        key.config = config;

        ((MultiHolder) this.payload).put(key, bitmap);
    }

    @Override
    public String describeBitmapSize(Bitmap bitmap) {

        return formatDescription(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Only kind 3 filters here. Every other kind, including kind 5, goes through lookupFormat and
     * its override map.
     */
    @Override
    public final EncoderProfilesProxy d(int quality) {
        switch (this.kind) {

            default:
                return lookupFormat(quality);

            case 3:
                EncoderProfilesProxy result = null;
                // The base provider is asked whether the quality is available before it is asked
                // for the profiles. When it says no, the result is null.
                boolean available = ((EncoderProfilesProvider) this.source).e(quality);

                if (available) {

                    EncoderProfilesProxy profiles = ((EncoderProfilesProvider) this.source).d(quality);

                    // With no resolution quirks, the base profiles are returned unfiltered.
                    if (!((List) ((TaggedHolder) this.payload).first).isEmpty()) {

                        TaggedHolder taggedHolder = (TaggedHolder) this.payload;
                        if (profiles == null) {

                            return null;
                        }
                        if (!((List) taggedHolder.first).isEmpty()) {

                            ArrayList filtered = new ArrayList();

                            // Keep only the video profiles whose size is supported.
                            for (androidx.camera.core.impl.f_2 videoProfile : (List<androidx.camera.core.impl.f_2>) profiles.c()) {

                                Size size = new Size(videoProfile.e, videoProfile.f);

                                if (((Set) taggedHolder.second).contains(size)) {
                                    filtered.add(videoProfile);
                                }
                            }

                            // If no video size is in the allowed set, null is returned, so the
                            // quality looks unsupported. For example, with 1920x1080 and 1280x720
                            // profiles and only 1280x720 allowed, the result keeps just the
                            // 1280x720 entry.
                            if (filtered.isEmpty()) {

                                return null;
                            }

                            // Rebuilds the profiles with the base's first three values and only
                            // the surviving video profiles.
                            return androidx.camera.core.impl.e_2.e(profiles.d(), profiles.a(), profiles.b(), filtered);
                        }
                    }
                    result = profiles;
                }
                return result;
        }
    }

    /**
     * Kind 3 answers the same question as d without building a filtered list: it stops at the
     * first video profile whose size is in the allowed set. Other kinds report whether
     * lookupFormat finds anything.
     */
    @Override
    public final boolean e(int quality) {
        boolean hasProfile;
        switch (this.kind) {

            default:
                hasProfile = lookupFormat(quality) != null;
                return hasProfile;
            case 3:
                hasProfile = false;
                // An unavailable quality stays false without fetching profiles.
                boolean available = ((EncoderProfilesProvider) this.source).e(quality);

                if (available) {
                    if (!((List) ((TaggedHolder) this.payload).first).isEmpty()) {

                        EncoderProfilesProxy profiles = ((EncoderProfilesProvider) this.source).d(quality);

                        TaggedHolder taggedHolder = (TaggedHolder) this.payload;
                        if (profiles == null) {

                            return false;
                        } else if (((List) taggedHolder.first).isEmpty()) {

                            return !profiles.c().isEmpty();
                        } else {


                            Iterator it = profiles.c().iterator();
                            while (it.hasNext()) {
                                androidx.camera.core.impl.f_2 videoProfile = (androidx.camera.core.impl.f_2) it.next();

                                Size size = new Size(videoProfile.e, videoProfile.f);

                                if (((Set) taggedHolder.second).contains(size)) {


                                    return true;
                                }

                            }
                            return false;
                        }
                    }
                    // With no resolution quirks, availability is taken straight from the base
                    // provider.
                    hasProfile = true;
                }
                return hasProfile;
        }
    }

    /**
     * reset() runs in finally, so the stream goes back to its most recent mark even when
     * readOrientation throws, and later readers start from the same position.
     */
    @Override
    public int decodeStream(AcknowledgeContinuation parser) throws IOException {
        try {

            return parser.readOrientation((InputStream) this.source, (BufferPool) this.payload);
        } finally {
            ((InputStream) this.source).reset();
        }
    }

    /**
     * Override entries win, keyed by quality. For example, with payload {4: resized}, quality 4
     * returns the resized profiles and quality 2 is asked of the wrapped provider. A null map or a
     * missing key delegates.
     */
    public final EncoderProfilesProxy lookupFormat(int quality) {

        Object profiles = this.payload;
        if (profiles == null || !((Map) profiles).containsKey(quality)) {

            return ((EncoderProfilesProvider) this.source).d(quality);
        }

        return (EncoderProfilesProxy) ((Map) this.payload).get(quality);
    }

    /**
     * Needs the kind 18 constructors, which put the length-checked tag in source.
     */
    public final boolean isLoggable(int level) {

        return Log.isLoggable((String) this.source, level);
    }

    public final void postTo(ConnectedDevicesHolder devicesHolder) {
        Handler handler;
        synchronized (devicesHolder) {
        }

        // With no Handler the call does nothing. Otherwise a CallbackRunnable carrying this
        // adapter and the holder runs later on the handler's thread, not on the caller's.
        handler = (Handler) this.source;
        if (handler != null) {

            handler.post(new CallbackRunnable(this, devicesHolder, 0));
        }
    }

    // Lazily reads the backend mappings from the discovery service metadata, then instantiates the named backend.
    public final CctBackendFactory loadBackendFactory(String name) {

        try {
            // Both message formats are computed before the map check, so the catch branches at the
            // end can use them whichever path was taken.
            String instantiationFormat = ReflectBridge.decodeString("", (short) (MersenneTwister.nextInt() ^ 5395), (short) (MersenneTwister.nextInt() ^ 1169));
            String constructorFormat = BootstrapUtils.decodeIndexedString("", (short) (RandomSource.lazyInt() ^ 2289), (short) (RandomSource.lazyInt() ^ 12682));
            Map map = (Map) this.payload;
            // The log tag is built code point by code point: each decoded value is shifted by
            // twice tagKey plus its index, then re-encoded through the same CodecStep.
            short tagKey = (short) (MersenneTwister.nextInt() ^ 32211);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CodecStep step = CodecStep.forCodePoint(codePoint);
                tagChars[tagLength] = step.encode(tagKey + tagKey + tagLength + step.decode(codePoint));
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);
            // The mappings are read once. After loading, payload holds the map, which may be
            // empty, so later calls skip straight to the name lookup.
            if (map == null) {
                Context context = (Context) this.source;
                String contextClassName = StringDecoder2.decodeSimple("", (short) (KeyProviderTL.current() ^ 3518));
                Bundle bundle = null;
                try {

                    // A method found by a computed name on a computed class is invoked
                    // reflectively on the context, and its result is cast to PackageManager.
                    Class<?> contextClass = Class.forName(contextClassName);
                    String getterName = ReflectionHelper2.decodeWithKey("", (short) (KeyProviderXn2.current() ^ -5853), (short) (KeyProviderXn2.current() ^ -8578));
                    Method method = contextClass.getMethod(getterName, new Class[0]);
                    Object managerObject = null;
                    try {
                        method.setAccessible(true);
                        managerObject = method.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper so the real exception reaches the
                        // NameNotFoundException handler below or the outer Throwable handler.
                        throw e.getCause();
                    }
                    PackageManager packageManager = (PackageManager) managerObject;
                    // A null manager only logs. bundle stays null, which leads to caching an empty
                    // map.
                    if (packageManager == null) {

                        String message = ReflectionHelper2.decodeWithSeed("", (short) (KeyProviderTL.current() ^ 12489));
                        Log.w(tag, message);
                    } else {
                        // The component refers to TransportBackendDiscovery in this context. It is
                        // passed with the value 128 to a reflected two-parameter method, and the
                        // result is cast to ServiceInfo, whose metaData bundle supplies the
                        // mappings.
                        ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                        short managerKey = (short) (KeyProviderUd.current() ^ -828);
                        int[] managerChars = new int["".length()];
                        CharCursor managerCursor = new CharCursor("");
                        int managerLength = 0;
                        while (managerCursor.hasNext()) {
                            int codePoint = managerCursor.next();
                            CodecStep step = CodecStep.forCodePoint(codePoint);
                            // Same per-code-point scheme as the tag, but each value is lowered by
                            // three times managerKey plus the index.
                            managerChars[managerLength] = step.encode(step.decode(codePoint) - (managerKey + managerKey + managerKey + managerLength));
                            managerLength++;
                        }
                        Class<?> managerClass = Class.forName(new String(managerChars, 0, managerLength));
                        Class[] parameterTypes = new Class[2];
                        String componentClassName = StringCipher.decodePair("", (short) (SeedGenerator.next() ^ 27364), (short) (SeedGenerator.next() ^ 29951));
                        parameterTypes[0] = Class.forName(componentClassName);
                        parameterTypes[1] = int.class;
                        Object[] arguments = new Object[]{componentName, 128};
                        Method method2 = managerClass.getMethod(StringCodec.decodeStringAlt("", (short) (MersenneTwister.nextInt() ^ 25301)), parameterTypes);
                        Object infoObject = null;
                        try {
                            method2.setAccessible(true);
                            infoObject = method2.invoke(packageManager, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        ServiceInfo serviceInfo = (ServiceInfo) infoObject;
                        if (serviceInfo == null) {
                            String message = Util.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 12155));

                            Log.w(tag, message);
                        } else {
                            bundle = serviceInfo.metaData;

                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    String message = Util.decodeText("", (short) (MersenneTwister.nextInt() ^ 2566));
                    Log.w(tag, message);
                }

                // With no metadata, an empty map is cached, so every later name lookup returns
                // null without repeating the reflection.
                if (bundle == null) {
                    short shift = (short) (KeyProviderUd.current() ^ -20181);
                    short offset = (short) (KeyProviderUd.current() ^ -20549);
                    int[] messageChars = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int codePoint = messageCursor.next();
                        CodecStep step = CodecStep.forCodePoint(codePoint);
                        // Each value is lowered by shift plus its index, then by offset, before
                        // re-encoding.
                        messageChars[messageLength] = step.encode(step.decode(codePoint) - (shift + messageLength) - offset);
                        messageLength++;
                    }

                    Log.w(tag, new String(messageChars, 0, messageLength));
                    map = Collections.emptyMap();

                } else {
                    HashMap hashMap = new HashMap();
                    // Only String values whose keys start with the computed prefix contribute.
                    // Other value types and non-matching keys are skipped.
                    for (String key : bundle.keySet()) {
                        Object value = bundle.get(key);
                        if (value instanceof String) {
                            short mask = (short) (PcgRandom.next() ^ 5819);
                            short factor = (short) (PcgRandom.next() ^ 19700);
                            int[] prefixChars = new int["".length()];
                            CharCursor prefixCursor = new CharCursor("");
                            int prefixLength = 0;
                            while (prefixCursor.hasNext()) {
                                int codePoint = prefixCursor.next();
                                CodecStep step = CodecStep.forCodePoint(codePoint);
                                // The prefix is built by adding (index * factor) XOR mask to each
                                // decoded value.
                                prefixChars[prefixLength] = step.encode((prefixLength * factor ^ mask) + step.decode(codePoint));
                                prefixLength++;
                            }
                            if (key.startsWith(new String(prefixChars, 0, prefixLength))) {
                                // The limit -1 keeps trailing empty pieces, which the trim and
                                // isEmpty check then drop. Each remaining name maps to the key
                                // with its first 8 characters removed, and that becomes the class
                                // name to load.
                                for (String backendName : ((String) value).split(ReflectionHelper.decodeString("", (short) (KeyProviderUd.current() ^ -5846)), -1)) {
                                    String trim = backendName.trim();
                                    if (!trim.isEmpty()) {
                                        // put overwrites, so when two metadata keys list the same
                                        // backend name, the key iterated later wins, and the
                                        // bundle's key order is not specified.
                                        hashMap.put(trim, key.substring(8));
                                    }
                                }
                            }

                        }
                    }
                    map = hashMap;

                }
                this.payload = map;
            }
            String className = (String) ((Map) this.payload).get(name);
            // An unknown backend name gives null rather than an exception.
            if (className == null) {
                return null;
            }
            try {
                // asSubclass throws ClassCastException when the class is not a CctBackendFactory.
                // That is not among the handlers below, so it reaches the outer handler and is
                // rethrown.
                return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // Every loading or construction failure is logged and turned into null, so callers
                // must handle a null factory.
                Log.w(tag, String.format(StringCodec.decodeLookup("", (short) (KeyProviderUd.current() ^ -25416)), className), e);
                return null;
            } catch (IllegalAccessException e) {
                Log.w(tag, String.format(instantiationFormat, className), e);
                return null;
            } catch (InstantiationException e) {
                Log.w(tag, String.format(instantiationFormat, className), e);
                return null;
            } catch (NoSuchMethodException e) {
                Log.w(tag, String.format(constructorFormat, className), e);
                return null;
            } catch (InvocationTargetException e) {
                Log.w(tag, String.format(constructorFormat, className), e);
                return null;
            }
        } catch (Throwable th) {
            // Anything else, checked or unchecked, leaves the method unchanged through rethrow.
            throw rethrow(th);
        }

    }

    /**
     * The cast to T is erased at runtime, so checked exceptions are thrown without being declared.
     * The RuntimeException return type lets callers write throw rethrow(th) so the compiler treats
     * the path as ended. The method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {

        throw (T) th;
    }

    public final String prefixWith(String str) {
        // Needs kind 18, where payload is null or a non-empty prefix. With prefix "ui:", "start"
        // becomes "ui:start".
        String prefix = (String) this.payload;
        if (prefix == null) {
            return str;
        }
        return prefix.concat(str);
    }

    @Override
    public final String toString() {

        // Kind 11 prints source and payload as a pair, for example Pair{a b}. Kind 13 dumps the
        // pooled bitmap map. Other kinds use Object.toString.
        switch (this.kind) {
            case 11:
                return "Pair{" + this.source + " " + this.payload + "}";
            case 13:
                return "AttributeStrategy:\n  " + (MultiHolder) this.payload;
            default:
                return super.toString();
        }

    }

    @Override
    public final FragmentProperty v(com.google.android.gms.internal.measurement.n_2 value) {

        ((FragmentProperty) this.source).setProperty((String) this.payload, value);
        return (FragmentProperty) this.source;
    }

    @Override
    public final Task then(Object settings) {
        Task2 result;

        // With null settings a warning is logged and no reports are sent. In both branches the
        // returned task is already complete with null, so nothing chained after it waits for the
        // calls made in the else branch.
        if ((com.google.firebase.crashlytics.internal.settings.a_2) settings == null) {

            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            result = Tasks.forResult(null);
        } else {
            // The else branch works on the object stored in the second slot of the MultiHolder
            // reached through payload, and uses source as the Executor for one of its calls.
            com.google.firebase.crashlytics.internal.common.j_2.b((com.google.firebase.crashlytics.internal.common.j_2) ((MultiHolder) ((androidx.camera.core.impl.utils.executor.b_2) this.payload).c).second);


            ((com.google.firebase.crashlytics.internal.common.j_2) ((MultiHolder) ((androidx.camera.core.impl.utils.executor.b_2) this.payload).c).second).l.d(null, (Executor) this.source);

            ((com.google.firebase.crashlytics.internal.common.j_2) ((MultiHolder) ((androidx.camera.core.impl.utils.executor.b_2) this.payload).c).second).p.d(null);

            result = Tasks.forResult(null);
        }
        return result;
    }

    public final Object createPrimitive(com.google.crypto.tink.shaded.protobuf.b_2 key) throws GeneralSecurityException {

        // Void is refused here even though the constructor accepted it. The key is validated
        // before the primitive is built, so invalid keys fail before construction.
        if (!Void.class.equals((Class) this.payload)) {
            ((PrimitiveKeyManager) this.source).validateKeyData(key);
            return ((PrimitiveKeyManager) this.source).getPrimitive(key, (Class) this.payload);
        }
        throw new GeneralSecurityException("Cannot create a primitive for Void");
    }

    /**
     * Parses the serialized format with the manager's key format handler, validates it, creates a
     * key, and serializes the key into an exact-size buffer. It then assembles a KeyRecord with
     * the type URL, those bytes and the key material type. A protobuf parse failure (f0_2) becomes
     * GeneralSecurityException.
     */
    public final KeyRecord buildKeyData(com.google.crypto.tink.shaded.protobuf.j_2 serializedFormat) throws GeneralSecurityException {

        try {

            KeyFactorySpec keyFactory;
            sd_2 factoryHolder = new sd_2(keyFactory = ((PrimitiveKeyManager) this.source).getKeyFormat());
            y_2 keyFormat = ((KeyFormatHandler) keyFactory).parseKeyFormat(serializedFormat);
            ((KeyFormatHandler) factoryHolder.a).validateKeyFormat(keyFormat);
            y_2 key = ((KeyFormatHandler) factoryHolder.a).createKey(keyFormat);
            com.google.crypto.tink.shaded.protobuf.w_2 builder = KeyRecord.newBuilder();
            String typeUrl = ((PrimitiveKeyManager) this.source).getTypeUrl();
            builder.e();
            KeyRecord.setTypeUrl((KeyRecord) builder.b, typeUrl);
            com.google.crypto.tink.shaded.protobuf.i_2 keyBytes;
            try {


                // The size is computed first, so the kind 24 buffer is allocated at exactly that
                // many bytes.
                int size = key.b(null);

                DispatchAdapter output = new DispatchAdapter(size, 0);
                key.f((n_2) output.source);
                n_2 stream = (n_2) output.source;
                // The check throws if the write left part of the buffer unfilled, so a record
                // never carries a partly written key.
                if (stream.c - stream.d != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                keyBytes = new com.google.crypto.tink.shaded.protobuf.i_2((byte[]) output.payload);
            } catch (IOException e) {

                // IOException is wrapped unchecked, with a message built by key.c("ByteString").
                throw new RuntimeException(key.c("ByteString"), e);
            }
            builder.e();
            KeyRecord.setValue((KeyRecord) builder.b, keyBytes);
            KeyData$KeyMaterialType keyMaterialType = ((PrimitiveKeyManager) this.source).getKeyMaterialType();
            builder.e();
            KeyRecord.setKeyMaterialType((KeyRecord) builder.b, keyMaterialType);
            return (KeyRecord) builder.b();
        } catch (f0_2 e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }

    }

    @Override
    public final Object continueWith(Task task) {
        MessengerClient client = (MessengerClient) this.source;
        Bundle request = (Bundle) this.payload;
        // Only when task.k() is true and its result Bundle has the "google.messenger" key is the
        // same request sent again through the client. The chained task replaces the original. In
        // every other case, including a null result, the original task is returned unchanged.
        if (task.k()) {
            Bundle response = (Bundle) task.i();
            if (response != null && response.containsKey("google.messenger")) {
                task = client.send(request).m(DirectExecutor.INSTANCE, ResultContinuation.INSTANCE);
            }
        }
        return task;
    }

    @Override
    public final int hashCode() {
        // Kind 11 XORs both hashes, counting null as 0, which is consistent with equals. For
        // example, hashes 6 and 3 give 5. Swapping source and payload gives the same hash even
        // though equals is order-sensitive.
        switch (this.kind) {
            case 11:
                Object first = this.source;
                int secondHash = 0;
                int firstHash = first == null ? 0 : first.hashCode();
                Object second = this.payload;
                if (second != null) {
                    secondHash = second.hashCode();
                }
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    @Override
    public final void writeRequest(ConnectableClient connectableClient, Object completer) {

        // Casts the client to InstallClient and the request to ApiFeatureRequest, so this needs a
        // payload of that type.
        RemoteClient client = (InstallClient) connectableClient;
        InstallCallback callback = new InstallCallback((Completer) completer, 1);
        ServiceProxy service = (InstallService) client.getService();
        ApiFeatureRequest request = (ApiFeatureRequest) this.payload;
        Parcel parcel = service.obtainData();
        // The order of the writes fixes the parcel layout sent with code 2: callback binder,
        // request parcelable, then a null binder.
        ParcelWriter.writeBinder(parcel, callback);
        ParcelWriter.writeParcelable(parcel, request);
        ParcelWriter.writeBinder(parcel, null);
        service.transact(parcel, 2);
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            // Kind 11 compares against a ValuePair, not another DispatchAdapter. first is matched
            // to source and second to payload, with null equal only to null.
            case 11:
                boolean equal = false;
                if (obj instanceof ValuePair) {
                    ValuePair pair = (ValuePair) obj;
                    Object first = pair.first;
                    Object source = this.source;
                    if (first == source || (first != null && first.equals(source))) {
                        Object payload = this.payload;
                        Object second = pair.second;
                        if (second == payload || (second != null && second.equals(payload))) {
                            equal = true;
                        }
                    }
                }
                return equal;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        try {
            switch (this.kind) {
                // Kind 1 closes the held image on failure.
                case 1:
                    ((ImageProxy) this.source).close();
                    return;
                case 2:
                    // Kind 2 ends the trace section, closes source quietly, then closes the
                    // holder's first value and clears it, so a repeated close does not touch it
                    // again.
                    TraceUtil.endSection();
                    CommonUtils.closeQuietly(this.source);

                    MultiHolder multiHolder = (MultiHolder) this.payload;

                    CommonUtils.closeQuietly(multiHolder.first);
                    multiHolder.first = null;
                    return;
                default:
                    Log.d("Recorder", "Error in ReadyToReleaseFuture: " + th);
                    return;
            }
        } catch (Throwable error) {
            // Any error raised while cleaning up is rethrown unchecked.
            throw rethrow(error);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            // Kinds 1 and 2 need no work on success.
            case 1:
                return;
            case 2:
                return;
            default:
                androidx.camera.video.internal.encoder.k_2 encoder = (androidx.camera.video.internal.encoder.k_2) result;

                Log.d("Recorder", "VideoEncoder can be released: " + encoder);
                // A null encoder only logs. Otherwise the pending future in z is cancelled without
                // interrupting, and Recorder.k runs only when that cancel succeeds and the
                // recorder's current encoder t is this same object.
                if (encoder != null) {
                    Future releaseFuture = ((androidx.camera.video.Recorder) this.payload).z;
                    if (releaseFuture != null && releaseFuture.cancel(false)) {
                        androidx.camera.video.internal.encoder.x_2 videoEncoder = ((androidx.camera.video.Recorder) this.payload).t;
                        if (videoEncoder != null && videoEncoder == encoder) {
                            androidx.camera.video.Recorder.k(videoEncoder);
                        }
                    }

                    // After any cancel, source is stored into the recorder's B field, and s(null)
                    // and then o() are called, whether or not the cancel succeeded.
                    androidx.camera.video.Recorder recorder = (androidx.camera.video.Recorder) this.payload;
                    recorder.B = (Recorder) this.source;
                    recorder.s(null);
                    recorder.o();
                }
                return;
        }
    }
}
