package app.tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.impl.Quirks;

import checks.StateChecks;

import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import completer.FutureEntry;

import flags.FlagSet;

import futures.FunctionAdapter;
import futures.FutureChain;
import futures.ListFuture;
import futures.ResultCallback;

import graphics.InsetValues;

import insets.InsetsImpl;
import insets.WindowInsetsState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import listeners.InsetsListener;

import menu.MenuCallback;
import menu.MenuModel;
import menu.OverflowPopup;

import padding.InitialPadding;

import quirks.CaptureQuirk;
import quirks.SessionQuirk;

import results.ResultSink;

import runnables.IndexedRunnable;

import shared.Defaults;

public final class StateHolder implements MenuCallback, ResultCallback, InsetsListener {
    public int kind;
    public final Object payload;
    public boolean busy;

    public StateHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public StateHolder(Object payload, boolean busy, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.busy = busy;
    }

    public StateHolder(boolean busy, Object payload, int kind) {
        this.kind = kind;
        this.busy = busy;
        this.payload = payload;
    }


    public StateHolder(int kind) {
        this.kind = kind;
        if (this.kind == 5) {
            payload = Defaults.instance;
        } else if (this.kind != 6) {
            SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
            this.payload = sparseBooleanArray;
        } else {
            payload = new Handler(Looper.getMainLooper(), new com.bumptech.glide.load.engine.j0_2(0));
        }
    }


    public StateHolder(Quirks quirks) {
        kind = 1;
        payload = Collections.synchronizedList(new ArrayList());
        busy = quirks.a(SessionQuirk.class) || quirks.a(CaptureQuirk.class);

    }

    public final void appendKey(int key) {
        StateChecks.checkState(!busy);
        ((SparseBooleanArray) payload).append(key, true);
    }


    @Override
    public final void onMenuClosed(MenuModel menu, boolean z) {
        if (busy) {
            return;
        }
        busy = true;
        MenuHolder holder = (MenuHolder) payload;
        ActionMenuView actionMenuView = holder.bar.toolbar.menuView;
        if (actionMenuView != null) {
            androidx.appcompat.widget.b_2 menuPresenter = actionMenuView.t;
            if (menuPresenter != null) {
                menuPresenter.c();
                OverflowPopup popup = menuPresenter.u;
                if (popup != null && popup.isShowing()) {
                    popup.window.dismiss();
                }
            }
        }
        holder.callback.onPanelClosed(108, menu);
        busy = false;
    }

    @Override
    public final WindowInsetsState onApplyInsets(View view, WindowInsetsState windowInsets, InitialPadding doOnDestroy) {
        boolean v;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) payload;
        InsetsImpl systemBars = windowInsets.impl;

        InsetValues insets = systemBars.getInsets(7);

        InsetValues insets2 = systemBars.getInsets(32);

        bottomSheetBehavior.w = insets.top;

        v = t9_2.v(view);

        int initialPadding = view.getPaddingBottom();

        int initialLeft = view.getPaddingLeft();
        int initialRight = view.getPaddingRight();


        if (bottomSheetBehavior.o) {
            initialPadding = (bottomSheetBehavior.v = windowInsets.bottomInset()) + doOnDestroy.bottom;
        }

        if (bottomSheetBehavior.p) {
            initialLeft = (v ? doOnDestroy.end : doOnDestroy.start) + insets.left;
        }

        if (bottomSheetBehavior.q) {
            initialRight = (v ? doOnDestroy.start : doOnDestroy.end) + insets.right;
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        boolean changed = false;
        boolean s = bottomSheetBehavior.s;
        int layoutTop = insets.top;
        if (s && lp.leftMargin != insets.left) {
            lp.leftMargin = insets.left;
            changed = true;
        }

        if (bottomSheetBehavior.t && lp.rightMargin != insets.right) {
            lp.rightMargin = insets.right;
            changed = true;
        }

        if (bottomSheetBehavior.u && lp.topMargin != layoutTop) {
            lp.topMargin = layoutTop;
            view.setLayoutParams(lp);
        } else if (changed) {
            view.setLayoutParams(lp);
        }

        view.setPadding(initialLeft, view.getPaddingTop(), initialRight, initialPadding);

        boolean shouldInspectDrop = busy;

        if (shouldInspectDrop) {
            bottomSheetBehavior.m = insets2.bottom;
        }

        if (bottomSheetBehavior.o || shouldInspectDrop) {
            bottomSheetBehavior.Q();
        }

        return windowInsets;
    }

    public final FlagSet createSnapshot() {
        StateChecks.checkState(!busy);
        busy = true;
        return new FlagSet((SparseBooleanArray) payload);
    }

    public final synchronized void release() {
        busy = false;
    }

    /**
     * Adds a new entry whose future is tracked in the payload list.
     */
    public final FutureEntry addFuture() {
        final FutureEntry entry = new FutureEntry();
        final com.google.common.util.concurrent.a_2 completerFuture = (com.google.common.util.concurrent.a_2) entry.future;
        ((List) payload).add(completerFuture);
        completerFuture.a(new IndexedRunnable(12, this, completerFuture), com.dorrotro.android.client.appsdk.adaptive.signup.j_2.h());

        return entry;
    }

    /**
     * Combines the tracked futures into a single future.
     */
    public final com.google.common.util.concurrent.a_2 combineFutures() {
        final List futures = (List) payload;
        if (futures.isEmpty()) {
            return FutureChain.immediate(null);
        }
        ListFuture depFuture = FutureChain.combine(new ArrayList<>(futures));
        com.google.common.util.concurrent.a_2 allTasksFuture = FutureChain.wrap(FutureChain.transform(depFuture, new FunctionAdapter(new androidx.camera.camera2.internal.l0_2(4)), com.dorrotro.android.client.appsdk.adaptive.signup.j_2.h()));

        return allTasksFuture;
    }


    public final synchronized boolean tryAcquire() {
        if (busy) {
            return false;
        }
        busy = true;
        notifyAll();
        return true;
    }

    public final synchronized void runOrPost(com.bumptech.glide.load.engine.g0_2 resource, boolean z) {
        if (busy || z) {
            ((Handler) payload).obtainMessage(1, resource).sendToTarget();
        } else {
            busy = true;
            resource.e();
            busy = false;
        }
    }


    @Override
    public final boolean onMenuOpened(MenuModel menu) {
        MenuHolder holder = (MenuHolder) payload;
        holder.callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final void onSuccess(Object list) {
        ArrayList list2 = new ArrayList<>(Objects.requireNonNull((List) list));
        if (busy) {
            list2.removeAll(Collections.singleton(null));
        }
        ResultSink results = (ResultSink) payload;
        results.set(list2);
    }

    @Override
    public final String toString() {
        switch (kind) {

            case 7:
                String label = (String) payload;
                int length = String.valueOf(label).length();
                StringBuilder sb = new StringBuilder(length + 7);
                sb.append("{");
                sb.append(label);
                sb.append("}");
                sb.append(busy);
                return sb.toString();

            default: return super.toString();
        }
    }

    @Override
    public final void onFailure(Throwable failure) {
        if (failure instanceof TimeoutException) {
            ResultSink results = (ResultSink) payload;
            results.setException(failure);
        } else {
            ResultSink results = (ResultSink) payload;
            results.set(Collections.emptyList());
        }
    }
}
