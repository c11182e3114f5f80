/*
 * A multi-purpose adapter that holds one untyped value and an int kind, and implements many
 * unrelated callback interfaces over them. Each constructor fixes the kind and either stores a
 * given object or seeds value with a container or helper chosen by kind. Each callback casts value
 * to the type it expects, so a caller must pair a constructor with the methods that match what it
 * stored; a mismatched call throws ClassCastException. A few methods also switch on kind to choose
 * behaviour. A static helper turns base64 image data URLs into byte streams.
 */
package library;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.camera.camera2.internal.o0_2;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.video.Recorder;
import androidx.compose.ui.node.j1_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.h_2;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import accessibility.ViewCommand;

import app.connection.ConnectionFailedListener;
import app.drawable.ActivityHistoryRepository;
import app.drawable.AppViewModel;
import app.drawable.DeleteConfirmListener;
import app.drawable.ParentalControlViewModel;
import app.drawable.RepositoryFactory;
import app.exception.TaskListener;
import app.holder.FileUriResolver;
import app.metadata.Metadata;
import app.util.AddMobileContinuation;
import app.util.GetLiveActivityContinuation;
import app.util.HeaderUtils;

import androidx.viewbinding.ViewBinding;

import callback.CapabilityFlags;

import carousel.PagerHolder;

import checks.LifecycleScopes;

import concurrent.FutureCompleter;

import delegate.WindowDelegate;

import functions.FutureFunction;

import futures.FutureUtils;
import futures.ResultCallback;

import hashing.DigestHasher;

import insets.ComposeExtensions;
import insets.InsetsControllerImpl;
import insets.InsetsListener;
import insets.InsetsSnapshot;
import insets.LegacyInsetsController;

import lifecycle.LifecycleListener;

import media.MimeTypeUtil;

import pending.PendingRequest;

import provider.ObjectProvider;

import quirks.CameraQuirk;
import quirks.QuirkRegistry;

import selection.TypeCodeSource;

import subtitle.CueParser;
import subtitle.ParseOptions;
import subtitle.TimedCues;

import text.CueBuilder;
import text.TextCue;

import threads.ThreadChecks;

import touch.ViewHandler;

import util.ParsableBytes;
import util.Platform;
import util.ResultConsumer;

import webvtt.CueInfoBuilder;
import webvtt.CueTextParser;
import com.google.android.gms.common.internal.Preconditions;
import android.util.Log;

public final class TypedDelegate
    implements GetLiveActivityContinuation,
    ResultCallback,
    TypeCodeSource,
    ObjectProvider,
    CueParser,
    ViewCommand,
    ViewHandler,
    RepositoryFactory,
    DeleteConfirmListener,
    TaskListener,
    ConnectionFailedListener,
    InsetsListener {

    /**
     * Payload whose runtime type depends on the constructor used. transformPending sets it to null
     * once it has consumed a pending request.
     */
    public Object value;
    /**
     * Read by onMenuModeChange and onMenuOpened, where 2 selects the window path. Constructors fix
     * it, for example 9 for a view binding, 11 for insets controllers and 27 for metadata.
     */
    public int kind;
    public static volatile TypedDelegate instance;

    /**
     * Sets only the kind and leaves value null; the second argument is not read.
     */
    public TypedDelegate(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * Seeds value by kind. Kind 5 looks up the CameraQuirk entry in QuirkRegistry, 6 makes the
     * LinkedHashSet that addLensFacing fills, 13 makes a LinkedHashMap, and 16 makes the
     * ParsableBytes buffer that parseMp4Cues reuses.
     */
    public TypedDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                value = (CameraQuirk) QuirkRegistry.quirks.get(CameraQuirk.class);
                return;
            case 6:
                value = new LinkedHashSet();
                return;
            case 13:
                value = new LinkedHashMap();
                return;
            case 14:
                value = new o0_2(28);
                return;
            case 15:
                value = new j1_2(0);
                return;
            case 16:
                value = new ParsableBytes();
                return;
            // Any kind not listed, including 0 and negative numbers, gets a fresh HashSet.
            default:
                value = new HashSet();
                return;
        }
    }

    public TypedDelegate(ViewBinding binding) {
        this.kind = 9;
        this.value = binding;
    }

    /**
     * The caller must pass a value whose type matches what the methods used with this kind cast
     * to.
     */
    public TypedDelegate(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Metadata is required: Preconditions.checkNotNull throws NullPointerException on null before
     * anything is stored.
     */
    public TypedDelegate(Metadata metadata) {
        this.kind = 27;
        Preconditions.checkNotNull(metadata);
        this.value = metadata;
    }

    /**
     * On API 30 and newer the view is wrapped in InsetsControllerImpl, which also gets its view
     * field assigned. Older releases get LegacyInsetsController. Either way kind 11 marks the
     * value as an insets controller.
     */
    public TypedDelegate(View view) {
        this.kind = 11;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controller = new InsetsControllerImpl(view);
            controller.view = view;
            value = controller;
        } else {
            value = new LegacyInsetsController(view);
        }
    }

    /**
     * Builds the API 30+ controller with null passed as the view and sets its controller field
     * directly to the given WindowInsetsController.
     */
    public TypedDelegate(WindowInsetsController windowInsetsController) {
        this.kind = 11;
        InsetsControllerImpl controller = new InsetsControllerImpl(null);
        controller.controller = windowInsetsController;
        value = controller;
    }

    /**
     * Checks three things in order, each failing with IllegalArgumentException: the data:image
     * prefix, a comma, and a ;base64 marker ending the header. For example, in
     * data:image/png;base64,AAAA the comma is at index 21, the header before it ends with ;base64,
     * and the text after the comma is decoded into the returned stream.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = str.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma is checked, so a ;base64 appearing after the
        // comma does not count.
        if (!str.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        // Flag 0 is Base64.DEFAULT. A malformed payload makes Base64.decode throw
        // IllegalArgumentException.
        byte[] decoded = Base64.decode(str.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(decoded);
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        // Throws NullPointerException here if value is null, before any field is touched.
        appBarLayout.getClass();
        WeakHashMap weakHashMap = ComposeExtensions.viewMap;
        InsetsSnapshot applied = appBarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBarLayout.g, applied)) {
            appBarLayout.g = applied;
            // Drawing is enabled only when the layout's v field is non-null and its top inset is
            // greater than 0.
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final ActivityHistoryRepository createCompatDelegate(ParentalControlViewModel parentalControlViewModel) {
        return new AppViewModel(this);
    }

    /**
     * Forwards the result unchanged to the LifecycleListener held in value.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((LifecycleListener) this.value).onConnectionFailed(connectionResult);
    }

    @Override
    public final void onMenuModeChange(AddMobileContinuation addMobileContinuation, boolean closeAll) {
        switch (this.kind) {
            case 2:
                ((WindowDelegate) this.value).closeMenu(addMobileContinuation);
                break;
            default:
                if (addMobileContinuation instanceof HeaderUtils) {
                    // Only menus of type HeaderUtils have their root closed, with false passed to
                    // close.
                    addMobileContinuation.getRoot().close(false);
                }

                GetLiveActivityContinuation getLiveActivityContinuation = ((androidx.appcompat.widget.b_2) this.value).e;
                if (getLiveActivityContinuation != null) {
                    getLiveActivityContinuation.onMenuModeChange(addMobileContinuation, closeAll);
                }
                break;
        }
    }

    /**
     * Must run on the main thread. With no pending request it returns without calling function.
     * Otherwise it applies function to the request's input and passes the resulting future and the
     * request's completer to FutureUtils.propagate.
     */
    public final void transformPending(FutureFunction function) {
        ThreadChecks.checkMainThread();
        PendingRequest request = (PendingRequest) this.value;
        if (request != null) {
            com.google.common.util.concurrent.a_2 future = (com.google.common.util.concurrent.a_2) function.apply(request.input);
            FutureCompleter completer = (FutureCompleter) ((PendingRequest) this.value).completer;
            // A request without a completer fails here with NullPointerException before value is
            // cleared, so that request stays pending.
            Objects.requireNonNull(completer);
            FutureUtils.propagate(future, completer);
            // Clearing value last means each request is transformed at most once, and a later call
            // does nothing.
            this.value = null;
        }
    }

    @Override
    public final boolean onViewTouch(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHolder holder = (PagerHolder) this.value;
        int nextItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = holder.pager;
        if (pager.r) {
            pager.d(nextItem, true);
        }
        return true;
    }

    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * The check must pass for any lens facing other than -1. The filter then goes into the
     * LinkedHashSet made by the kind 6 constructor, which keeps insertion order.
     */
    public final void addLensFacing(int lensFacing) {
        FileUriResolver.checkArgument("The specified lens facing is invalid.", lensFacing != -1);
        ((LinkedHashSet) this.value).add(new LensFacingCameraFilter(lensFacing));
    }

    @Override
    public final Object createMessageDigest() {
        try {
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean onMenuOpened(AddMobileContinuation addMobileContinuation) {
        switch (this.kind) {
            case 2:
                WindowDelegate windowDelegate = (WindowDelegate) this.value;
                Window.Callback callback = windowDelegate.window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, addMobileContinuation);
                }
                return true;
            default:
                androidx.appcompat.widget.b_2 presenter = (androidx.appcompat.widget.b_2) this.value;
                AddMobileContinuation rootMenu = presenter.c;
                boolean handled = false;
                if (addMobileContinuation != rootMenu) {
                    // The cast assumes every menu other than the one in c is a HeaderUtils.
                    presenter.y = ((HeaderUtils) addMobileContinuation).item.id;
                    GetLiveActivityContinuation presenterCallback = presenter.e;
                    if (presenterCallback != null) {
                        handled = presenterCallback.onMenuOpened(addMobileContinuation);
                    }
                }
                return handled;
        }
    }

    @Override
    public final int getCategory() {
        return 2;
    }

    @Override
    public final void parseMp4Cues(byte[] data, int offset, int length, ParseOptions options, ResultConsumer output) {
        ((ParsableBytes) this.value).reset(offset + length, data);
        ((ParsableBytes) this.value).setPosition(offset);
        ArrayList cues = new ArrayList();
        while (((ParsableBytes) this.value).bytesLeft() > 0) {
            // Each top-level box needs a full 8-byte header; fewer leftover bytes fail the check
            // with this message.
            LifecycleScopes.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", ((ParsableBytes) this.value).bytesLeft() >= 8);
            int boxSize = ((ParsableBytes) this.value).readInt();
            if (((ParsableBytes) this.value).readInt() == 1987343459) {
                ParsableBytes cueData = (ParsableBytes) this.value;
                CharSequence text = null;
                CueBuilder builder = null;
                // The payload after the box's own 8-byte header is split into child boxes. For
                // example, a 40-byte box leaves 32 bytes, which could be a 20-byte child followed
                // by a 12-byte child.
                int remaining = boxSize - 8;
                while (remaining > 0) {
                    LifecycleScopes.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = cueData.readInt();
                    int childType = cueData.readInt();
                    // The payload excludes the child's 8-byte header. It is read as a String from
                    // the current position, then skipped, so the reads stay aligned.
                    int payloadSize = childSize - 8;
                    remaining -= 8;
                    int sdk = Platform.sdkInt;
                    String payload = new String(cueData.data, cueData.position, payloadSize, h_2.c);
                    cueData.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // One child type supplies settings, parsed into a CueInfoBuilder. Another
                    // supplies text, trimmed and parsed with an empty style list. Other child
                    // types are read and ignored. A later child of the same type replaces an
                    // earlier one.
                    if (childType != 1937011815) {
                        if (childType == 1885436268) {
                            text = CueTextParser.parseText(null, payload.trim(), Collections.emptyList());
                        }
                    } else {
                        CueInfoBuilder info = new CueInfoBuilder();
                        CueTextParser.parseSettings(payload, info);
                        builder = info.build();
                    }
                }
                // A cue box with no text child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                TextCue cue = null;
                if (builder != null) {
                    builder.text = text;
                    cue = builder.build();
                } else {
                    Pattern pattern = CueTextParser.cuePattern;
                    CueInfoBuilder info = new CueInfoBuilder();
                    info.text = text;
                    cue = info.build().build();
                }
                cues.add(cue);
            } else {
                ((ParsableBytes) this.value).skipBytes(boxSize - 8);
            }
        }

        output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Missing or non-image MIME types get all-zero flags. JPEG, PNG, WebP and BMP get 4; AVIF gets
     * 4 from API 34 and HEIC/HEIF from API 26. Any other image type, or too old an API, falls
     * through to 1. For example, image/heic on API 25 breaks out of the switch and returns flags
     * starting with 1.
     */
    public final int getImageFormatSupport(androidx.media3.common.Format format) {
        String mimeType = format.n;
        if (mimeType == null || !MimeTypeUtil.isImage(mimeType)) {
            return CapabilityFlags.create(0, 0, 0, 0);
        }
        int sdk = Platform.sdkInt;
        String sampleMimeType = format.n;
        sampleMimeType.getClass();
        switch (sampleMimeType) {
            case "image/avif":
                if (sdk >= 34) {
                    return CapabilityFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/heic":
            case "image/heif":
                if (sdk >= 26) {
                    return CapabilityFlags.create(4, 0, 0, 0);
                }
                break;
            case "image/jpeg":
            case "image/png":
            case "image/webp":
            case "image/bmp":
                return CapabilityFlags.create(4, 0, 0, 0);
        }

        return CapabilityFlags.create(1, 0, 0, 0);
    }

    @Override
    public final void onSuccess(Object result) {
        List list = (List) result;
        Log.d("Recorder", "Encodings end successfully.");
        Recorder recorder = (Recorder) this.value;
        recorder.finalizeInProgressRecording(recorder.mRecordingStopError, recorder.mRecordingStopErrorCause);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 openInputStream(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(1, (ContentResolver) this.value, uri);
    }

    @Override
    public final void onFailure(Throwable error) {
        ((Recorder) this.value).getClass();
        FileUriResolver.checkArgument("In-progress recording shouldn't be null", false);
        ((Recorder) this.value).getClass();
        throw null;
    }
}
