/*
 * Keeps the lifecycles of fragments in a ViewPager2 in step with the visible page, and separately
 * builds a logging event that describes a scanned image. updateFragments is called by
 * AcknowledgeContinuation kind 0 with force false on page selection and scroll-state changes, and
 * by AdapterDataObserver with force true on adapter changes. It caps off-screen fragments at
 * STARTED, resumes the current one, and records the handled page in lastPosition. d() reads the
 * fields set by the other constructor to describe the scanner options, the image format and the
 * byte size. Both paths share fields but cast them to different types, so an instance serves only
 * the path its constructor set up.
 */
package app.viewpager;

import android.graphics.Bitmap;
import android.media.Image;
import android.view.ViewParent;

import androidx.camera.camera2.internal.x1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.format.LockSharedState;

import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.mlkit_vision_barcode.ae_2;
import com.google.android.gms.internal.mlkit_vision_barcode.da_2;
import com.google.android.gms.internal.mlkit_vision_barcode.i1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.va_2;
import com.google.android.gms.internal.mlkit_vision_barcode.z9_2;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpj;

import app.events.FragmentEvents;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.support2.LogEventBuilder;

import app.dashboard.util.CommonUtils;

import app.image.AntennaListener;

import app.scanner.DeviceActionListener;
import app.scanner.FlagSetter;
import com.google.android.gms.common.internal.Preconditions;

public final class Config2 implements ae_2 {
    /**
     * Scan-logging setup: fills every field that d() reads, and stores lastPosition as a value for
     * d() to log.
     */
    public Config2(DeviceActionListener config, long lastPosition, zzpj formatInfo, c4_2 sizeInfo, c4_2 pager, AntennaListener owner) {
        this.config = config;
        this.lastPosition = lastPosition;
        this.formatInfo = formatInfo;
        this.sizeInfo = sizeInfo;
        this.pager = pager;
        this.owner = owner;
    }

    /**
     * Pager setup: lastPosition starts at -1, which no page index equals, so the first
     * updateFragments call gets past the same-page check; pager stays null and must be assigned a
     * ViewPager2 before updateFragments runs, or the cast-and-call there throws
     * NullPointerException.
     */
    public Config2(ConnectedDevicesHolder owner) {
        this.owner = owner;
        this.lastPosition = -1L;
    }

    /**
     * Returns the ViewPager2 that directly holds a pager's inner RecyclerView; any other parent,
     * including null for a detached view, throws IllegalStateException.
     */
    public static ViewPager2 findViewPager(RecyclerView view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2)parent;
        } else {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
    }

    public final void updateFragments(boolean force) {

        final ConnectedDevicesHolder owner = (ConnectedDevicesHolder) this.owner;
        if (owner.fragmentManager.P()) {
            return;
        }

        // ===== 1. Check scroll state =====
        int scrollState = ((ViewPager2) pager).getScrollState();
        // While dragging or settling, the current item may still change, so the sync waits; a
        // scroll-state callback calls again once the pager is idle.
        if (scrollState != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }

        // There is nothing to sync when no fragments exist or the adapter is empty.
        if (owner.fragments.isEmpty() || owner.getItemCount() == 0) {
            return;
        }

        final int currentItem = ((ViewPager2) pager).getCurrentItem();
        // Guards against a stale current item after the adapter shrinks, for example current item
        // 5 with only 3 items left.
        if (currentItem >= owner.getItemCount()) {
            return;
        }

        // A bare getClass() call here only throws NullPointerException if the receiver is null;
        // the other bare getClass() calls in this method work the same way.
        owner.getClass();
        // Fragments are looked up by page index as a long key, so page 2 is found under key 2L.
        final long itemId = currentItem;
        // Without force, a repeat call for the page already synced is skipped; adapter changes
        // pass true because the set of fragments may differ even when the page has not.
        if (itemId == lastPosition && !force) {
            return;
        }

        Fragment currentFragment = (Fragment) owner.fragments.get(itemId);
        // If the current page's fragment is missing or not yet added, lastPosition stays
        // unchanged, so a later call retries.
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }

        // Set before the loop because the loop compares every fragment's key against it.
        lastPosition = itemId;

        // ===== 4. Fragment transaction =====
        FragmentManager fm = owner.fragmentManager;
        fm.getClass();

        // All lifecycle caps go into this one transaction, so they take effect together on commit.
        FragmentTransaction ft = fm.beginTransaction();

        List<List> savedFragmentChanges = new ArrayList<>();
        Fragment primaryFragment = null;

        // ===== 5. Iterate attached fragments =====
        for (int ix = 0; ix < owner.fragments.size(); ix++) {

            long id = owner.fragments.keyAt(ix);
            Fragment fragment = (Fragment) owner.fragments.valueAt(ix);

            // A max lifecycle cannot be set on fragments that are not added to the manager, so
            // they are left alone.
            if (!fragment.isAdded()) {
                continue;
            }

            // Every added fragment other than the current page is capped at STARTED, so it is not
            // resumed; the current one is held back and resumed after the loop.
            if (id != lastPosition) {
                // Move non-active fragments to STARTED
                ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                FragmentEvents events = owner.fragmentEvents;
                events.getClass();
                List changes = new ArrayList<>();
                Iterator iterator = events.callbacks.iterator();
                if (iterator.hasNext()) {
                    CommonUtils.castCallback(iterator.next());
                    throw null;
                }
                savedFragmentChanges.add(changes);
            } else {
                primaryFragment = fragment;
            }

            // ===== 6. Menu visibility =====
            fragment.setMenuVisibility(id == lastPosition);
        }

        // The current fragment's RESUMED cap is queued after every other cap, making it the last
        // operation in the transaction.
        if (primaryFragment != null) {
            // Active fragment -> RESUMED
            ft.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
            FragmentEvents events = owner.fragmentEvents;
            events.getClass();
            List changes = new ArrayList<>();
            Iterator iterator = events.callbacks.iterator();
            if (iterator.hasNext()) {
                CommonUtils.castCallback(iterator.next());
                throw null;
            }
            savedFragmentChanges.add(changes);
        }

        // ===== 7. Commit transaction if changes exist =====
        if (!ft.isEmpty()) {
            // commitNow applies the caps synchronously, so they are already in effect when the
            // post-change lists are dispatched.
            ft.commitNow();

            // Post fragment change notifications
            Collections.reverse(savedFragmentChanges);
            // Lists are dispatched in the reverse of their build order, so the current fragment's
            // list, added last, goes first.
            for (List changes : savedFragmentChanges) {
                owner.fragmentEvents.getClass();
                FragmentEvents.dispatchPostEvents(changes);
            }
        }
    }

    /**
     * Last page synced by updateFragments, or -1 before any sync; d() instead logs it as a value
     * with its sign bit cleared.
     */
    public long lastPosition;
    public Object config;
    public Object formatInfo;
    public Object sizeInfo;
    /**
     * Holds the ViewPager2 in the pager setup and a c4_2 in the scan-logging setup.
     */
    public Object pager;
    /**
     * Holds a ConnectedDevicesHolder for updateFragments or an AntennaListener for d(); the
     * constructor used decides which.
     */
    public final Object owner;

    @Override
    public final x1_2 d() {
        DeviceActionListener scanner = (DeviceActionListener)this.config;

        scanner.getClass();
        i1_2 eventInfo = new i1_2();
        i1_2 callInfo = new i1_2();
        // Masking with Long.MAX_VALUE clears the sign bit, so the logged value is never negative:
        // 5 stays 5, and -1 becomes Long.MAX_VALUE.
        callInfo.c = Long.valueOf(this.lastPosition) & 9223372036854775807L;
        callInfo.a = (zzpj)this.formatInfo;
        callInfo.b = DeviceActionListener.coldCall;
        callInfo.e = callInfo.d = Boolean.TRUE;
        eventInfo.a = new da_2(callInfo);
        eventInfo.c = FlagSetter.convertOptions(scanner.options);
        eventInfo.d = ((c4_2)this.sizeInfo).e();
        eventInfo.e = ((c4_2)this.pager).e();
        AntennaListener image = (AntennaListener)this.owner;
        int format = image.format;
        DeviceActionListener.imageUtils.getClass();
        int formatForSize = image.format;
        int allocationByteCount;
        // Size estimate: a bitmap reports its allocation, NV21 and YV12 their buffer's limit, format
        // 35 uses the first plane's limit times 1.5, and other formats report 0.
        if (formatForSize == -1) {
            Bitmap bitmap = image.bitmap;
            // The code treats format -1 as bitmap-backed, and checkNotNull throws if that bitmap
            // is null.
            Preconditions.checkNotNull(bitmap);
            allocationByteCount = bitmap.getAllocationByteCount();
        } else if (formatForSize != 17 && formatForSize != 842094169) {
            if (formatForSize != 35) {
                allocationByteCount = 0;
            } else {
                Image.Plane[] planes = image.getPlanes();
                Preconditions.checkNotNull(planes);
                // Only the first plane's buffer is read, and the integer math multiplies before
                // dividing so the half is kept: a 1000-byte plane gives 1500.
                allocationByteCount = planes[0].getBuffer().limit() * 3 / 2;
            }
        } else {
            ByteBuffer buffer = image.byteBuffer;
            Preconditions.checkNotNull(buffer);
            allocationByteCount = buffer.limit();
        }

        LockSharedState imageInfo = new LockSharedState();
        zzoq imageFormat;
        // Maps the format to a logging value: -1 to BITMAP, 17 to NV21, 35 to YUV_420_888,
        // 842094169 to YV12, 16 to NV16 and anything else to UNKNOWN_FORMAT; format 16 is thus
        // named NV16 but gets a size of 0 from the estimate above.
        if (format == -1) {
            imageFormat = zzoq.BITMAP;
        } else if (format != 17) {
            if (format != 35) {
                if (format != 842094169) {
                    if (format != 16) {
                        imageFormat = format != 17 ? zzoq.UNKNOWN_FORMAT : zzoq.NV21;
                    } else {
                        imageFormat = zzoq.NV16;
                    }
                } else {
                    imageFormat = zzoq.YV12;
                }
            } else {
                imageFormat = zzoq.YUV_420_888;
            }
        } else {
            imageFormat = zzoq.NV21;
        }

        imageInfo.format = imageFormat;
        // Clearing the sign bit keeps the logged size non-negative.
        imageInfo.size = allocationByteCount & Integer.MAX_VALUE;
        eventInfo.b = new z9_2(imageInfo);
        LogEventBuilder event = new LogEventBuilder();
        // The scanner's useThickModel flag decides which model type is recorded.
        event.modelType = scanner.useThickModel ? zzpi.TYPE_THICK : zzpi.TYPE_THIN;
        event.detectionInfo = new va_2(eventInfo);
        return new x1_2(event, 0);
    }
}
