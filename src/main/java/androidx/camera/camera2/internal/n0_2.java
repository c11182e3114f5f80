/*
 * Serves as one callback object for several single-method interfaces, with the constructor's kind
 * value choosing which branch each method runs. The owner and payload fields hold the receiver and
 * argument each branch needs, and are cast to that branch's types on entry. If the kind does not
 * match the objects supplied, the cast fails with ClassCastException. The largest path is
 * dispatch, which turns a batch of player event flags into session-tracker updates and into
 * playback metrics: DRM type, errors, track formats, network type and playback state. The other
 * methods cover camera capture-session futures, building track lists, event-store work, push
 * handling, labelled completer setup and task continuations.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Range;
import android.util.SparseArray;
import android.view.Surface;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import chunk.ChunkSource;
import chunk.MediaChunkInfo;
import concurrent.CancelableRef;
import concurrent.Completer;
import concurrent.Resolver;
import config.CallbackTask;
import db.EventWriter;
import dispatch.DispatchCodeException;
import dispatch.DispatchException;
import drm.DrmException;
import drm.DrmKeyException;
import drm.UnsupportedDrmException;
import errors.ErrorInfo;
import futures.AsyncFunction;
import futures.CameraProviderFuture;
import futures.NativeSessionEvent;
import futures.SessionFailure;
import futures.SessionFutures;
import futures.SessionResult;
import lifecycle.CameraLock;
import media.CurrentTracks;
import media.DrmSchemes;
import media.FeatureFlags;
import media.FlagSet;
import media.FormatBuilder;
import media.MediaId;
import media.PlayerError;
import media.TrackGroupArray;
import media.TrackGroupInfo;
import media.UnsupportedContentException;
import media.VideoSize;
import pending.PendingRequest;
import app.playback.MediaHost;
import playback.MetricsBuilder;
import playback.MetricsEvents;
import playback.PlaybackListener;
import playback.PlaybackSource;
import app.playback.PlaybackState;
import playback.SessionTracker;
import app.playback.Target;
import playback.TrackedItem;
import player.Player;
import player.RendererError;
import preview.PreviewSurfaceHolder;
import preview.SurfaceRequestCallback;
import processing.ImageRequest;
import push.PushDispatcher;
import push.PushRegistry;
import sink.Sink;
import sink.SinkEvent;
import source.ConnectionException;
import source.FileDataException;
import source.HttpStatusException;
import source.InvalidResponseException;
import source.ReadException;
import startup.RenderTask;
import library.TypedDelegate;
import store.EventStore;
import stream.StreamException;
import stream.StreamTimeoutException;
import sync.Computable;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import track.AdaptiveTrack;
import track.TextTrack;
import track.TrackDefaults;
import track.TrackOptions;
import track.TrackSelectionFactory;
import util.EventInvoker;
import util.ListenerEvent;
import util.NetworkTypes;
import util.Util;
import work.TaskHolder;

/**
 * Shared implementation of several callbacks; {@code kind} selects which behaviour a method runs.
 */
public final class n0_2 implements Resolver, EventInvoker, ListenerEvent, TrackSelectionFactory, Computable, Sink, TaskCompleteListener, TaskContinuation, AsyncFunction {
    /**
     * Selects the branch; for example apply uses 0 for the camera timeout path and any other value
     * for the surface check, and createTracks uses 22 for adaptive tracks and anything else for
     * text tracks.
     */
    public final int kind;
    /**
     * The object a branch acts on, such as the camera, track options, playback source, event
     * writer or registry; each branch casts it to its own expected type.
     */
    public final Object owner;
    /**
     * The second captured value, such as a future, surface list, renderer-support array, string,
     * map or surface; its type depends on kind just as owner's does.
     */
    public final Object payload;

    /**
     * Stores the three values as given, with no checks; type errors show up only when a method
     * later casts owner or payload.
     */
    public n0_2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 0 wraps the payload future in a timed session event; every other kind checks the
     * surfaces resolved for a capture session and fails the session if any are missing.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                u0_2 camera = (u0_2) this.owner;
                ListenableFuture future = (ListenableFuture) this.payload;
                // getClass here only forces a NullPointerException when owner is null; its result
                // is not used.
                camera.getClass();
                // Three seconds becomes 3000 milliseconds; this is the timeout handed to
                // NativeSessionEvent along with the payload future.
                long timeoutMillis = TimeUnit.SECONDS.toMillis(3L);
                camera.getClass();
                return com.google.android.gms.internal.mlkit_common.w_2.g(new NativeSessionEvent(future, null, null, timeoutMillis, 0));
            default:
                y2_2 captureSession = (y2_2) this.owner;
                List list = (List) this.payload;
                List list2 = (List) obj;
                captureSession.getClass();
                // Logs the resolved surfaces before the check so that a failed session open can be
                // traced to the surface list it got.
                android.util.Log.d("SyncCaptureSessionBase", "[" + captureSession + "] getSurface done with results: " + list2);
                // An empty list fails first; then a null entry fails with the matching element of
                // payload, so list and list2 must be in the same order, e.g. [s0, null, s2]
                // reports list.get(1) as closed; otherwise the surfaces go on to
                // SessionFutures.fromSurfaces.
                return list2.isEmpty() ? new SessionFailure(new IllegalArgumentException("Unable to open capture session without surfaces")) : list2.contains(null) ? new SessionFailure(new androidx.camera.core.impl.j0_2((androidx.camera.core.impl.l0_2) list.get(list2.indexOf(null)), "Surface closed")) : SessionFutures.fromSurfaces(list2);
        }
    }

    /**
     * Builds one track object per format in the group; kind 22 gives adaptive tracks that carry a
     * viewport flag, and other kinds give text tracks tagged with the payload string.
     */
    @Override
    public final com.google.common.collect.h1_2 createTracks(int index, TrackGroupArray trackGroupArray, int[] supportedFormats) {
        switch (this.kind) {
            case 22: {
                TrackOptions trackOptions = (TrackOptions) this.owner;
                int[] rendererSupports = (int[]) this.payload;
                com.google.common.collect.g1_2 fallback = TrackDefaults.FALLBACK;
                // The support value for the renderer at this index, passed to every track built
                // below.
                int i3 = rendererSupports[index];
                int viewportWidth = trackOptions.viewportWidth;
                int viewportHeight;
                int maxPixels;
                // The pixel limit applies only when both viewport dimensions are set; if either is
                // Integer.MAX_VALUE the limit stays at MAX_VALUE and every track counts as within
                // the viewport.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = trackOptions.viewportHeight) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    // Finds the smallest pixel count among formats that still cover the viewport
                    // once it is fitted to each format's aspect ratio; formats with a width or
                    // height of zero or less are skipped.
                    for (int i = 0; i < trackGroupArray.length; i++) {
                        Format format = trackGroupArray.formats[i];
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int maxHeight;
                                int maxWidth;
                                // Swap the viewport when the video and the viewport differ in orientation.
                                if (trackOptions.orientationAware && (width > height) != (viewportWidth > viewportHeight)) {
                                    // With orientation awareness on, a landscape video shown in a
                                    // portrait viewport (or the reverse) is compared against the
                                    // swapped viewport, so 1080x1920 is tested as 1920x1080.
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without floating point:
                                // width*maxHeight against height*maxWidth says whether the video
                                // is wider than the viewport.
                                int scaledWidth = width * maxHeight;
                                int scaledHeight = height * maxWidth;
                                Point viewportDimensions;
                                if (scaledWidth >= scaledHeight) {
                                    // Rounds up so a fitted edge is never smaller than needed; for
                                    // 1920x1080 in 1280x720 both products are 1382400, giving
                                    // Point(1280, ceil(1382400/1920)=720).
                                    viewportDimensions = new Point(maxWidth, Util.ceilDivide(scaledHeight, width));
                                } else {
                                    viewportDimensions = new Point(Util.ceilDivide(scaledWidth, height), maxHeight);
                                }
                                int formatWidth = format.width;
                                int pixels = formatWidth * height;
                                // A format qualifies if it reaches 98% of the fitted size on both
                                // axes; for a 1280x720 target the cut-offs are 1254 and 705, so
                                // 1920x1080 (2073600 px) and then 1280x720 (921600 px) each lower
                                // maxPixels, ending at 921600.
                                if (formatWidth >= ((int) (viewportDimensions.x * 0.98f)) && height >= ((int) (viewportDimensions.y * 0.98f)) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                com.google.common.collect.j0_2 builder = com.google.common.collect.m0_2.w();
                for (int i = 0; i < trackGroupArray.length; i++) {
                    int pixelCount = trackGroupArray.formats[i].getPixelCount();
                    // A format with an unknown pixel count (-1) is marked outside the viewport
                    // whenever a limit exists; with no limit every format is inside.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    // Every format gets a track whatever the flag says; the flag is only data
                    // passed to AdaptiveTrack.
                    builder.y(new AdaptiveTrack(index, trackGroupArray, i, trackOptions, supportedFormats[i], i3, withinViewport));
                }
                return builder.D();
            }
            default: {
                // Text tracks do not use a viewport; each format becomes a TextTrack carrying the
                // payload string and its own entry from supportedFormats.
                TrackOptions trackOptions = (TrackOptions) this.owner;
                String str = (String) this.payload;
                com.google.common.collect.g1_2 fallback = TrackDefaults.FALLBACK;
                com.google.common.collect.j0_2 builder = com.google.common.collect.m0_2.w();
                for (int i = 0; i < trackGroupArray.length; i++) {
                    builder.y(new TextTrack(index, trackGroupArray, i, trackOptions, supportedFormats[i], str));
                }
                return builder.D();
            }
        }
    }

    /**
     * Handles one batch of player events. It first updates session tracking for each event flag,
     * then derives metrics from the state collected on playbackState and reports each one through
     * metricsManager.
     */
    @Override
    public final void dispatch(Object obj, FlagSet flagSet) {
        PlaybackSource playbackSource = (PlaybackSource) this.owner;
        FeatureFlags featureFlags = (FeatureFlags) this.payload;
        Target target = (Target) obj;
        // Pairs the incoming flags with the events held by the playback source; field b holds the
        // flag set, and c maps each flag to the MediaHost recorded for it.
        com.google.android.gms.internal.measurement.i3_2 listenerEvents = new com.google.android.gms.internal.measurement.i3_2(flagSet, playbackSource.events);
        PlaybackState playbackState = (PlaybackState) target;
        playbackState.getClass();
        // An empty batch returns before the clock is read, so no metrics at all are produced for
        // it.
        if (((FlagSet) listenerEvents.b).flags.size() == 0) {
            return;
        }
        for (int i = 0; i < ((FlagSet) listenerEvents.b).flags.size(); i++) {
            // Each flag is looked up in the sparse array; getClass on the result throws if a flag
            // has no MediaHost entry.
            int eventFlag = ((FlagSet) listenerEvents.b).get(i);
            MediaHost mediaHost = (MediaHost) ((SparseArray) listenerEvents.c).get(eventFlag);
            mediaHost.getClass();
            // Flag 0 moves the tracker to the new timeline. Sessions are kept only if they stay
            // valid across the old and new timeline and have not finished at this event.
            if (eventFlag == 0) {
                SessionTracker sessionTracker = playbackState.tracker;
                synchronized (sessionTracker) {
                    sessionTracker.listener.getClass();
                    MediaId previousTimeline = sessionTracker.currentTimeline;
                    sessionTracker.currentTimeline = mediaHost.mediaId;
                    Iterator it = sessionTracker.sessions.values().iterator();
                    while (it.hasNext()) {
                        TrackedItem trackedItem = (TrackedItem) it.next();
                        if (trackedItem.isValidAfter(previousTimeline, sessionTracker.currentTimeline) && !trackedItem.isFinishedAtEvent(mediaHost)) {
                            continue;
                        }
                        // Removal happens before the notification, so listeners never see a
                        // finished session still in the map; items that were never created are
                        // dropped with no callback.
                        it.remove();
                        if (trackedItem.isCreated) {
                            // Only the current session is ended explicitly, and that happens
                            // before the listener hears it finished.
                            if (trackedItem.sessionId.equals(sessionTracker.currentSessionId)) {
                                sessionTracker.endSession(trackedItem);
                            }
                            PlaybackListener playbackListener = sessionTracker.listener;
                            String str = trackedItem.sessionId;
                            ((PlaybackState) playbackListener).onSessionFinished(mediaHost, str);
                        }
                    }
                    // Runs after the removals so that sessions are created or updated against the
                    // new timeline only.
                    sessionTracker.updateSessions(mediaHost);
                }
            } else if (eventFlag == 11) {
                SessionTracker sessionTracker2 = playbackState.tracker;
                int seekType = playbackState.seekType;
                synchronized (sessionTracker2) {
                    sessionTracker2.listener.getClass();
                    // A seek type of 0 marks the transition as automatic.
                    boolean autoTransition = seekType == 0;
                    Iterator it = sessionTracker2.sessions.values().iterator();
                    while (it.hasNext()) {
                        TrackedItem trackedItem2 = (TrackedItem) it.next();
                        if (trackedItem2.isFinishedAtEvent(mediaHost)) {
                            it.remove();
                            if (trackedItem2.isCreated) {
                                boolean equals = trackedItem2.sessionId.equals(sessionTracker2.currentSessionId);
                                if (autoTransition && equals) {
                                    boolean wasActive = trackedItem2.isActive;
                                }
                                if (equals) {
                                    sessionTracker2.endSession(trackedItem2);
                                }
                                PlaybackListener playbackListener2 = sessionTracker2.listener;
                                String str2 = trackedItem2.sessionId;
                                ((PlaybackState) playbackListener2).onSessionFinished(mediaHost, str2);
                            }
                        }
                    }
                    sessionTracker2.updateSessions(mediaHost);
                }
            } else {
                // Any other flag just lets the tracker update its sessions for that event's
                // MediaHost.
                playbackState.tracker.updateSessionsOnEvent(mediaHost);
            }
        }
        // One timestamp serves the whole batch, so the error, track, network and state events
        // reported below all share the same time-since-created.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (listenerEvents.y(0)) {
            MediaHost mediaHost2 = (MediaHost) ((SparseArray) listenerEvents.c).get(0);
            mediaHost2.getClass();
            // A session is started only while a metrics builder exists; with no builder the new
            // timeline is not recorded here.
            if (playbackState.metricsBuilder != null) {
                playbackState.startSession(mediaHost2.mediaId, mediaHost2.chunkSource);
            }
        }
        // On a track change, the labelled loop finds the first selected format in any group that
        // carries DRM init data; break search leaves both loops at once.
        if (listenerEvents.y(2) && playbackState.metricsBuilder != null) {
            com.google.common.collect.a_2 listIterator = ((Player) featureFlags).getCurrentTracks().groups.listIterator(0);
            DrmInitData drmInitData;
            search:
            while (true) {
                if (!listIterator.hasNext()) {
                    drmInitData = null;
                    break;
                }
                TrackGroupInfo trackGroupInfo = (TrackGroupInfo) listIterator.next();
                for (int i = 0; i < trackGroupInfo.length; i++) {
                    if (trackGroupInfo.selected[i]) {
                        drmInitData = trackGroupInfo.group.formats[i].drmInitData;
                        if (drmInitData != null) {
                            break search;
                        }
                    }
                }
            }
            if (drmInitData != null) {
                PlaybackMetrics.Builder metricsBuilder = (PlaybackMetrics.Builder) playbackState.metricsBuilder;
                // The first scheme entry that matches one of the three DrmSchemes constants
                // decides the type (3, the starting 2, or 6); entries that match none are skipped,
                // and if none match the type is 1.
                int drmType = 2;
                int i = 0;
                while (true) {
                    if (i < drmInitData.d) {
                        UUID uuid = drmInitData.a[i].b;
                        if (uuid.equals(DrmSchemes.WIDEVINE)) {
                            drmType = 3;
                        } else if (!uuid.equals(DrmSchemes.CLEARKEY)) {
                            if (!uuid.equals(DrmSchemes.PLAYREADY)) {
                                i++;
                                continue;
                            }
                            drmType = 6;
                        }
                    } else {
                        drmType = 1;
                    }
                    MetricsBuilder.setDrmType(metricsBuilder, drmType);
                    break;
                }
            }
        }
        // Each batch containing flag 1011 adds one to the rebuffer count.
        if (listenerEvents.y(1011)) {
            playbackState.rebufferCount++;
        }
        // An error is converted into a code pair and reported once; it is cleared at the end of
        // this block, so a later batch does not report it again.
        PlayerError playerError = playbackState.playbackError;
        if (playerError != null) {
            // Error source 4 only matters for connection or unsupported-content causes, where it
            // picks 10 instead of 11.
            boolean isTimeout = playbackState.errorSource == 4;
            int errorCode = playerError.errorCode;
            ErrorInfo errorInfo;
            // Error code 1001 maps to 20 before the cause is looked at at all.
            if (errorCode == 1001) {
                errorInfo = new ErrorInfo(20, 0);
            } else {
                boolean isRendererError;
                int formatSupport;
                // Renderer type and format support come only from a RendererError; any other error
                // counts as not a renderer error with support 0.
                if (playerError instanceof RendererError) {
                    RendererError rendererError = (RendererError) playerError;
                    isRendererError = rendererError.type == 1;
                    formatSupport = rendererError.formatSupport;
                } else {
                    isRendererError = false;
                    formatSupport = 0;
                }
                Throwable cause = playerError.getCause();
                // The error must have a cause; getClass throws a NullPointerException if it has
                // none.
                cause.getClass();
                // 27 is the DRM code kept when the mapped platform error is not one of 6002 to
                // 6005.
                int drmErrorCode = 27;
                // IOException causes are sorted by exact type, in order: invalid response (its
                // HTTP response code becomes the sub-code), connection or unsupported content,
                // HTTP status or read errors, and then all other I/O errors.
                if (cause instanceof IOException) {
                    if (cause instanceof InvalidResponseException) {
                        errorInfo = new ErrorInfo(5, ((InvalidResponseException) cause).responseCode);
                    } else if (!(cause instanceof ConnectionException) && !(cause instanceof UnsupportedContentException)) {
                        boolean isHttpError = cause instanceof HttpStatusException;
                        if (!isHttpError && !(cause instanceof ReadException)) {
                            // For I/O causes that are not network types, error code 1002 wins
                            // before the DRM and file checks run.
                            if (errorCode == 1002) {
                                errorInfo = new ErrorInfo(21, 0);
                            } else if (cause instanceof DrmException) {
                                Throwable drmCause = cause.getCause();
                                drmCause.getClass();
                                int sdkInt = Util.SDK_INT;
                                // A DRM state exception from API 21 on gives both a mapped code
                                // and the raw diagnostic number, which is parsed from the
                                // diagnostic string.
                                if (sdkInt >= 21 && drmCause instanceof MediaDrm.MediaDrmStateException) {
                                    int diagnosticCode = Util.diagnosticCode(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                    switch (Util.errorCodeForDrmError(diagnosticCode)) {
                                        case 6002:
                                            drmErrorCode = 24;
                                            break;
                                        case 6003:
                                            drmErrorCode = 28;
                                            break;
                                        case 6004:
                                            drmErrorCode = 25;
                                            break;
                                        case 6005:
                                            drmErrorCode = 26;
                                            break;
                                        default:
                                            break;
                                    }
                                    errorInfo = new ErrorInfo(drmErrorCode, diagnosticCode);
                                } else {
                                    // Checked in order, so the first matching cause type wins; the
                                    // reset exception is recognised only from API 23, and an
                                    // unknown DRM cause gets 30.
                                    errorInfo = sdkInt >= 23 && drmCause instanceof MediaDrmResetException ? new ErrorInfo(27, 0)
                                            : drmCause instanceof NotProvisionedException ? new ErrorInfo(24, 0)
                                            : drmCause instanceof DeniedByServerException ? new ErrorInfo(29, 0)
                                            : drmCause instanceof UnsupportedDrmException ? new ErrorInfo(23, 0)
                                            : drmCause instanceof DrmKeyException ? new ErrorInfo(28, 0) : new ErrorInfo(30, 0);
                                }
                            } else if ((cause instanceof FileDataException) && (cause.getCause() instanceof FileNotFoundException)) {
                                Throwable fileCause = cause.getCause();
                                fileCause.getClass();
                                Throwable errnoCause = fileCause.getCause();
                                errorInfo = Util.SDK_INT >= 21 && errnoCause instanceof ErrnoException
                                        && ((ErrnoException) errnoCause).errno == OsConstants.EACCES ? new ErrorInfo(32, 0)
                                        : new ErrorInfo(31, 0);
                            } else {
                                // Any other I/O cause gets the generic code 9.
                                errorInfo = new ErrorInfo(9, 0);
                            }
                        } else if (NetworkTypes.getInstance(playbackState.context).getNetworkType() == 1) {
                            errorInfo = new ErrorInfo(3, 0);
                        } else {
                            Throwable cause2 = cause.getCause();
                            // The nested cause decides the rest: unknown host 6, socket timeout 7,
                            // an HTTP status error of type 1 gives 4, and anything else 8.
                            errorInfo = cause2 instanceof UnknownHostException ? new ErrorInfo(6, 0)
                                    : cause2 instanceof SocketTimeoutException ? new ErrorInfo(7, 0)
                                    : isHttpError && ((HttpStatusException) cause).type == 1 ? new ErrorInfo(4, 0) : new ErrorInfo(8, 0);
                        }
                    } else {
                        errorInfo = new ErrorInfo(isTimeout ? 10 : 11, 0);
                    }
                } else if (isRendererError && (formatSupport == 0 || formatSupport == 1)) {
                    errorInfo = new ErrorInfo(35, 0);
                } else if (isRendererError && formatSupport == 3) {
                    errorInfo = new ErrorInfo(15, 0);
                } else if (isRendererError && formatSupport == 2) {
                    errorInfo = new ErrorInfo(23, 0);
                } else if (cause instanceof DispatchCodeException) {
                    errorInfo = new ErrorInfo(13, Util.diagnosticCode(((DispatchCodeException) cause).diagnosticInfo));
                } else if (cause instanceof DispatchException) {
                    errorInfo = new ErrorInfo(14, ((DispatchException) cause).errorCode);
                } else if (cause instanceof OutOfMemoryError) {
                    errorInfo = new ErrorInfo(14, 0);
                } else if (cause instanceof StreamException) {
                    errorInfo = new ErrorInfo(17, ((StreamException) cause).errorCode);
                } else if (cause instanceof StreamTimeoutException) {
                    errorInfo = new ErrorInfo(18, ((StreamTimeoutException) cause).errorCode);
                } else if (cause instanceof MediaCodec.CryptoException) {
                    // Crypto errors use the same platform-to-code mapping as DRM state errors,
                    // with the raw crypto error code as the sub-code.
                    int cryptoErrorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                    switch (Util.errorCodeForDrmError(cryptoErrorCode)) {
                        case 6002:
                            drmErrorCode = 24;
                            break;
                        case 6003:
                            drmErrorCode = 28;
                            break;
                        case 6004:
                            drmErrorCode = 25;
                            break;
                        case 6005:
                            drmErrorCode = 26;
                            break;
                        default:
                            break;
                    }
                    errorInfo = new ErrorInfo(drmErrorCode, cryptoErrorCode);
                } else {
                    // Any cause not matched above gets 22.
                    errorInfo = new ErrorInfo(22, 0);
                }
            }
            // The event's time is measured from when playbackState was created, and the original
            // error is attached as the exception.
            PlaybackErrorEvent build = MetricsBuilder.newErrorEventBuilder().setTimeSinceCreatedMillis(elapsedRealtime - playbackState.createdTimeMillis).setErrorCode(errorInfo.code).setSubErrorCode(errorInfo.subCode).setException(playerError).build();
            playbackState.metricsManager.reportPlaybackErrorEvent(build);
            // Marks the collected metrics as changed so they are written out again.
            playbackState.metricsDirty = true;
            playbackState.playbackError = null;
        }
        // After a track change, any of the three track types that is no longer selected has its
        // stored format cleared and reported as null, but only if at least one of the types is
        // still selected.
        if (listenerEvents.y(2)) {
            CurrentTracks currentTracks = ((Player) featureFlags).getCurrentTracks();
            boolean isSelected = currentTracks.isSelected(2);
            boolean isSelected2 = currentTracks.isSelected(1);
            boolean isSelected3 = currentTracks.isSelected(3);
            if (isSelected || isSelected2 || isSelected3) {
                if (!isSelected && !Util.areEqual(playbackState.videoFormat, null)) {
                    // The guard above means the stored format is non-null here, so this reason
                    // works out to 0.
                    int reason = playbackState.videoFormat == null ? 1 : 0;
                    playbackState.videoFormat = null;
                    playbackState.reportTrackChange(1, elapsedRealtime, null, reason);
                }
                if (!isSelected2 && !Util.areEqual(playbackState.audioFormat, null)) {
                    int reason = playbackState.audioFormat == null ? 1 : 0;
                    playbackState.audioFormat = null;
                    playbackState.reportTrackChange(0, elapsedRealtime, null, reason);
                }
                if (!isSelected3 && !Util.areEqual(playbackState.textFormat, null)) {
                    int reason = playbackState.textFormat == null ? 1 : 0;
                    playbackState.textFormat = null;
                    playbackState.reportTrackChange(2, elapsedRealtime, null, reason);
                }
            }
        }
        // A pending video format waits until its height is known (not -1); invoke kind 20 fills
        // the size in, and until then the pending entry stays in place.
        if (playbackState.isPending(playbackState.pendingVideo)) {
            x1_2 pendingVideo = playbackState.pendingVideo;
            Format videoFormat = (Format) pendingVideo.c;
            if (videoFormat.height != -1) {
                int reason = pendingVideo.b;
                if (!Util.areEqual(playbackState.videoFormat, videoFormat)) {
                    // The first format reported with reason 0 is reported as 1; e.g. videoFormat
                    // null and reason 0 gives 1, while an existing format with reason 3 keeps 3.
                    int changeReason = playbackState.videoFormat == null && reason == 0 ? 1 : reason;
                    playbackState.videoFormat = videoFormat;
                    playbackState.reportTrackChange(1, elapsedRealtime, videoFormat, changeReason);
                }
                // Cleared only once applied, so a pending format with an unknown height carries
                // over to a later batch.
                playbackState.pendingVideo = null;
            }
        }
        // Audio formats have no height check and are applied on the first batch that sees them.
        if (playbackState.isPending(playbackState.pendingAudio)) {
            x1_2 pendingAudio = playbackState.pendingAudio;
            Format audioFormat = (Format) pendingAudio.c;
            int reason = pendingAudio.b;
            if (!Util.areEqual(playbackState.audioFormat, audioFormat)) {
                int changeReason = playbackState.audioFormat == null && reason == 0 ? 1 : reason;
                playbackState.audioFormat = audioFormat;
                playbackState.reportTrackChange(0, elapsedRealtime, audioFormat, changeReason);
            }
            playbackState.pendingAudio = null;
        }
        if (playbackState.isPending(playbackState.pendingText)) {
            x1_2 pendingText = playbackState.pendingText;
            Format textFormat = (Format) pendingText.c;
            int reason = pendingText.b;
            if (!Util.areEqual(playbackState.textFormat, textFormat)) {
                int changeReason = playbackState.textFormat == null && reason == 0 ? 1 : reason;
                playbackState.textFormat = textFormat;
                playbackState.reportTrackChange(2, elapsedRealtime, textFormat, changeReason);
            }
            playbackState.pendingText = null;
        }
        int networkType;
        // Maps the platform network type to the metrics value; codes with no case, such as 6 or 8,
        // become 1.
        switch (NetworkTypes.getInstance(playbackState.context).getNetworkType()) {
            case 0:
                networkType = 0;
                break;
            case 1:
                networkType = 9;
                break;
            case 2:
                networkType = 2;
                break;
            case 3:
                networkType = 4;
                break;
            case 4:
                networkType = 5;
                break;
            case 5:
                networkType = 6;
                break;
            case 7:
                networkType = 3;
                break;
            case 9:
                networkType = 8;
                break;
            case 10:
                networkType = 7;
                break;
            default:
                networkType = 1;
                break;
        }
        // A network event is sent only when the mapped type differs from the last one reported.
        if (networkType != playbackState.networkType) {
            playbackState.networkType = networkType;
            NetworkEvent build2 = MetricsEvents.networkEventBuilder().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - playbackState.createdTimeMillis).build();
            playbackState.metricsManager.reportNetworkEvent(build2);
        }
        Player player2 = (Player) featureFlags;
        // The stalled flag lasts only while the player stays in state 2; any other state clears
        // it.
        if (player2.getPlaybackState() != 2) {
            playbackState.stalled = false;
        }
        // Playback info is refreshed first so that the error check below reads current values.
        player2.refreshPlaybackInfo();
        // playingAd is cleared when the player has no error, and set only when an error exists and
        // flag 10 is in this batch; otherwise it keeps its old value.
        if (player2.playbackInfo.playbackError == null) {
            playbackState.playingAd = false;
        } else if (listenerEvents.y(10)) {
            playbackState.playingAd = true;
        }
        int state = player2.getPlaybackState();
        int newState;
        // States are derived in priority order: stalled, then playingAd, then player state 4, 2, 3
        // and 1; e.g. a previous state of 4 with player state 2 and no suppression gives 7.
        if (playbackState.stalled) {
            newState = 5;
        } else if (playbackState.playingAd) {
            newState = 13;
        } else if (state == 4) {
            newState = 11;
        } else if (state == 2) {
            int currentState = playbackState.playbackState;
            // Coming from state 0, 2 or 12, buffering reports 2; otherwise the suppression reason
            // picks 7, 10 or 6.
            if (currentState != 0 && currentState != 2 && currentState != 12) {
                if (!player2.isSuppressed()) {
                    newState = 7;
                } else {
                    player2.refreshPlaybackInfo();
                    if (player2.playbackInfo.suppressionReason != 0) {
                        newState = 10;
                    } else {
                        newState = 6;
                    }
                }
            } else {
                newState = 2;
            }
        } else if (state == 3) {
            // Player state 3 gives 4 when not suppressed, and 9 or 3 according to the refreshed
            // suppression reason.
            if (!player2.isSuppressed()) {
                newState = 4;
            } else {
                player2.refreshPlaybackInfo();
                if (player2.playbackInfo.suppressionReason != 0) {
                    newState = 9;
                } else {
                    newState = 3;
                }
            }
        } else if (state != 1 || playbackState.playbackState == 0) {
            newState = playbackState.playbackState;
        } else {
            newState = 12;
        }
        // A state event is sent and the metrics marked changed only when the derived state
        // actually differs.
        if (playbackState.playbackState != newState) {
            playbackState.playbackState = newState;
            playbackState.metricsDirty = true;
            PlaybackStateEvent build3 = MetricsEvents.stateEventBuilder().setState(playbackState.playbackState).setTimeSinceCreatedMillis(elapsedRealtime - playbackState.createdTimeMillis).build();
            playbackState.metricsManager.reportPlaybackStateEvent(build3);
        }
        // Flag 1028 ends the current session and then removes every tracked item, notifying the
        // listener for each created one.
        if (listenerEvents.y(1028)) {
            SessionTracker sessionTracker3 = playbackState.tracker;
            MediaHost mediaHost3 = (MediaHost) ((SparseArray) listenerEvents.c).get(1028);
            mediaHost3.getClass();
            synchronized (sessionTracker3) {
                String currentSessionId = sessionTracker3.currentSessionId;
                if (currentSessionId != null) {
                    TrackedItem trackedItem3 = (TrackedItem) sessionTracker3.sessions.get(currentSessionId);
                    // getClass throws if the current session id has no entry in the map.
                    trackedItem3.getClass();
                    sessionTracker3.endSession(trackedItem3);
                }
                Iterator it = sessionTracker3.sessions.values().iterator();
                while (it.hasNext()) {
                    TrackedItem trackedItem4 = (TrackedItem) it.next();
                    it.remove();
                    if (trackedItem4.isCreated) {
                        PlaybackListener playbackListener3 = sessionTracker3.listener;
                        // Here the listener is checked for null before each notification.
                        if (playbackListener3 != null) {
                            String str4 = trackedItem4.sessionId;
                            ((PlaybackState) playbackListener3).onSessionFinished(mediaHost3, str4);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the same event to owner and then payload; if the first sink throws, the second never
     * receives it.
     */
    @Override
    public final void accept(SinkEvent sinkEvent) {
        Sink first = (Sink) this.owner;
        Sink second = (Sink) this.payload;
        first.accept(sinkEvent);
        second.accept(sinkEvent);
    }

    /**
     * Kind 24 deletes stored events by id; other kinds record dropped-event counts per key, each
     * in its own transaction.
     */
    @Override
    public final Object compute() {
        switch (this.kind) {
            case 24: {
                EventWriter eventWriter = (EventWriter) this.owner;
                Iterable iterable = (Iterable) this.payload;
                EventStore eventStore = (EventStore) eventWriter.store;
                eventStore.getClass();
                // An empty id collection skips the delete statement entirely.
                if (iterable.iterator().hasNext()) {
                    // The id list is built straight into the SQL text rather than bound as
                    // parameters.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                EventWriter eventWriter = (EventWriter) this.owner;
                Map map = (Map) this.payload;
                eventWriter.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each map value must be an Integer and is widened to long for the count.
                    long count = ((Integer) entry.getValue()).intValue();
                    LogEventDropped$Reason reason = LogEventDropped$Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventStore metricsStore = (EventStore) eventWriter.metricsStore;
                    metricsStore.getClass();
                    // Every key is recorded with the same drop reason and its own count, in a
                    // separate transaction for each entry.
                    metricsStore.inTransaction(new a2_2(key, reason, count, 4));
                }
                return null;
            }
        }
    }

    /**
     * The task's result is not looked at; once it completes, the captured intent goes to the
     * dispatcher.
     */
    @Override
    public final void onComplete(Task task) {
        PushDispatcher pushDispatcher = (PushDispatcher) this.owner;
        Intent intent = (Intent) this.payload;
        int pendingCount = PushDispatcher.pendingCount;
        pushDispatcher.handle(intent);
    }

    /**
     * Each branch sets up work that will later complete the completer, and returns a label that
     * names the operation.
     */
    @Override
    public final String describe(Completer completer) {
        switch (this.kind) {
            case 0: {
                com.bumptech.glide.d_2 captureRequest = (com.bumptech.glide.d_2) this.owner;
                androidx.camera.core.impl.d0_2 cameraControl = (androidx.camera.core.impl.d0_2) this.payload;
                captureRequest.getClass();
                // The capture request and completer go into a callback handed to the camera
                // control; the completer is completed from there.
                cameraControl.b(new j_2(captureRequest, completer));
                return "submitStillCapture";
            }
            case 1: {
                u0_2 camera = (u0_2) this.owner;
                AtomicReference atomicReference = (AtomicReference) this.payload;
                int mode = u0_2.a;
                camera.getClass();
                // Runs on the executor returned by j_2.t(), passing the camera, reference and
                // completer to the task.
                com.dorrotro.android.client.appsdk.adaptive.signup.j_2.t().execute(new g_2(camera, atomicReference, completer, 1));
                return "OnScreenFlashStart";
            }
            case 3: {
                androidx.camera.core.u_2 cameraX = (androidx.camera.core.u_2) this.owner;
                Context context = (Context) this.payload;
                Executor executor = cameraX.d;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The start time is taken before the task is queued and passed to RenderTask along
                // with the same executor.
                executor.execute(new RenderTask(cameraX, context, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            }
            case 4: {
                androidx.camera.core.SurfaceRequest surfaceRequest = (androidx.camera.core.SurfaceRequest) this.owner;
                AtomicReference atomicReference = (AtomicReference) this.payload;
                Range defaultRange = androidx.camera.core.SurfaceRequest.o;
                surfaceRequest.getClass();
                // The completer is only stored here; whoever later reads the reference must
                // complete it, or the future never finishes.
                atomicReference.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            case 5: {
                TaskHolder taskHolder = (TaskHolder) this.owner;
                ImageRequest imageRequest = (ImageRequest) this.payload;
                ((Executor) taskHolder.executor).execute(new g_2(taskHolder, imageRequest, completer, 6));
                // The label includes the request's hashCode so that concurrent requests can be
                // told apart.
                return "InternalImageProcessor#process " + imageRequest.hashCode();
            }
            case 6: {
                CameraLock cameraLock = (CameraLock) this.owner;
                androidx.camera.core.u_2 cameraX = (androidx.camera.core.u_2) this.payload;
                // The init future is read and chained under the lock, so two callers cannot
                // interleave their setup.
                synchronized (cameraLock.lock) {
                    CameraProviderFuture providerFuture = CameraProviderFuture.getInstance(cameraLock.initFuture);
                    m0_2 initFunction = new m0_2(2, cameraX);
                    androidx.camera.core.impl.utils.executor.a_2 directExecutor = com.dorrotro.android.client.appsdk.adaptive.signup.j_2.h();
                    providerFuture.getClass();
                    // The callback receives the lock holder, completer and camera so it can finish
                    // the future with the result of the transformed future.
                    SessionFutures.addCallback(SessionFutures.transform(providerFuture, initFunction, directExecutor), new TaskHolder(cameraLock, completer, cameraX, 11),
                            com.dorrotro.android.client.appsdk.adaptive.signup.j_2.h());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
            case 7: {
                androidx.camera.video.d0_2 videoCapture = (androidx.camera.video.d0_2) this.owner;
                androidx.camera.core.impl.p1_2 sessionBuilder = (androidx.camera.core.impl.p1_2) this.payload;
                androidx.camera.video.c0_2 defaults = androidx.camera.video.d0_2.z;
                videoCapture.getClass();
                Integer completerHash = completer.hashCode();
                // Tags the session config with the completer's hashCode under the stream-update
                // key so the stream callback can match this request.
                sessionBuilder.b.j.a.put("androidx.camera.video.VideoCapture.streamUpdate", completerHash);
                // The shared flag lets the cancellation listener and the stream callback
                // coordinate who finishes first.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                androidx.camera.video.a0_2 streamCallback = new androidx.camera.video.a0_2(atomicBoolean, completer, sessionBuilder);
                // On cancellation the listener gets the flag, the builder and the callback, so the
                // callback can be detached again.
                completer.addCancellationListener(new g_2(atomicBoolean, sessionBuilder, streamCallback, 8), com.dorrotro.android.client.appsdk.adaptive.signup.j_2.h());
                sessionBuilder.b.b(streamCallback);
                // The label shows the same completer hash, in hexadecimal, that was stored in the
                // tag map.
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
            }
            case 8: {
                TypedDelegate typedDelegate = (TypedDelegate) this.owner;
                PendingRequest pendingRequest = (PendingRequest) typedDelegate.value;
                // A request still pending is cancelled before it is replaced, so only the newest
                // request holds a live completer.
                if (pendingRequest != null) {
                    Completer completer2 = (Completer) pendingRequest.completer;
                    Objects.requireNonNull(completer2);
                    completer2.cancelled = true;
                    CancelableRef cancelableRef = completer2.cancelRef;
                    // Its result, reference and tag are cleared only if the underlying cancel
                    // succeeds; if cancel fails they stay as they were, with cancelled still set.
                    if (cancelableRef != null && cancelableRef.delegate.cancel(true)) {
                        completer2.result = null;
                        completer2.cancelRef = null;
                        completer2.tag = null;
                    }
                }
                Object obj = this.payload;
                // Stores the new completer with the payload value, which the label also shows.
                typedDelegate.value = new PendingRequest(completer, obj);
                return "PendingValue " + obj;
            }
            default: {
                PreviewSurfaceHolder previewSurfaceHolder = (PreviewSurfaceHolder) this.owner;
                Surface surface = (Surface) this.payload;
                previewSurfaceHolder.getClass();
                android.util.Log.d("TextureViewImpl", "Surface set on Preview.");
                // Hands the surface to the request; the callback completes the completer once the
                // request reports back.
                previewSurfaceHolder.surfaceRequest.b(surface, com.dorrotro.android.client.appsdk.adaptive.signup.j_2.h(), new SurfaceRequestCallback(1, completer));
                return "provideSurface[request=" + previewSurfaceHolder.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }

    /**
     * Kind 19 queues a format change for dispatch to apply later, kind 20 fills in a missing video
     * size, and other kinds only null-check the target.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 19: {
                MediaHost mediaHost = (MediaHost) this.owner;
                MediaChunkInfo mediaChunkInfo = (MediaChunkInfo) this.payload;
                PlaybackState playbackState = (PlaybackState) ((Target) obj);
                playbackState.getClass();
                // Chunks with no chunk source are ignored, and no pending format is recorded.
                if (mediaHost.chunkSource != null) {
                    Format format = mediaChunkInfo.format;
                    format.getClass();
                    ChunkSource chunkSource = mediaHost.chunkSource;
                    chunkSource.getClass();
                    MediaId mediaId = mediaHost.mediaId;
                    // The session id comes from the tracker for this media id and chunk source, so
                    // the change is tied to the right session.
                    String sessionId = playbackState.tracker.getSessionId(mediaId, chunkSource);
                    int selectionReason = mediaChunkInfo.selectionReason;
                    x1_2 pendingFormat = new x1_2(format, selectionReason, sessionId);
                    int trackType = mediaChunkInfo.trackType;
                    // Track types 0 and 2 both set the pending video format, 1 sets audio, 3 sets
                    // text, and any other type is dropped.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            playbackState.pendingAudio = pendingFormat;
                            return;
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return;
                            }
                            playbackState.pendingText = pendingFormat;
                            return;
                        }
                    }
                    playbackState.pendingVideo = pendingFormat;
                }
                return;
            }
            case 20: {
                VideoSize videoSize = (VideoSize) this.payload;
                PlaybackState playbackState = (PlaybackState) ((Target) obj);
                x1_2 pendingVideo = playbackState.pendingVideo;
                if (pendingVideo != null) {
                    Format format = (Format) pendingVideo.c;
                    // Only a pending video format whose height is unknown is rebuilt; the copy
                    // keeps the original selection reason and session id.
                    if (format.height == -1) {
                        FormatBuilder formatBuilder = format.buildUpon();
                        formatBuilder.width = videoSize.width;
                        formatBuilder.height = videoSize.height;
                        Format resized = new Format(formatBuilder);
                        int selectionReason = pendingVideo.b;
                        String sessionId = (String) pendingVideo.d;
                        // With the size filled in, the next dispatch can pass its height check and
                        // report the format.
                        playbackState.pendingVideo = new x1_2(resized, selectionReason, sessionId);
                    }
                }
                int width = videoSize.width;
                return;
            }
            default:
                ((Target) obj).getClass();
                return;
        }
    }

    /**
     * Kind 28 removes the pending entry and passes the same task on; other kinds start a fetch
     * with the task and map.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 28: {
                PushRegistry pushRegistry = (PushRegistry) this.owner;
                String str = (String) this.payload;
                // The entry is removed under the registry's lock, and the task itself is returned
                // so the chain carries on with the original outcome.
                synchronized (pushRegistry) {
                    pushRegistry.pending.remove(str);
                    return task;
                }
            }
            default: {
                CallbackTask callbackTask = (CallbackTask) this.owner;
                Map map = (Map) this.payload;
                int[] table = CallbackTask.TABLE;
                // The fetch gets 0L as its first argument, plus the finished task and the captured
                // map.
                return callbackTask.fetch(0L, task, map);
            }
        }
    }
}
