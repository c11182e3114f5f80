/*
 * Packs up to three objects and a kind code into one Runnable, and run casts the objects according
 * to the kind. Kind 0 processes an intent and then completes a Completer. Kind 1 logs a
 * personalization assignment once per changed choice. Kind 3 adds a surface to a sync group around
 * an inner task. Kind 4 and every other kind deliver a response or a failure to a callback.
 */
package app.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

import analytics.AnalyticsConnector;
import analytics.AnalyticsConnectorImpl;
import callbacks.ConfigFormat;
import callbacks.ConfigSnapshot;
import compat.SurfaceCompat;
import app.exception.Completer;
import app.holder.MultiHolder;
import retrofit.Call2;
import retrofit.CallHolder;
import retrofit.Callback;
import http.Response;
import personalization.Personalization;
import app.playerview.SurfaceSyncHelper;
import provider.ComponentProvider;
import support.Checks;
import app.dashboard.util.CommonUtils;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object elem0, Object elem1, Object elem2, int index) {
        this.kind = index;
        this.first = elem0;
        this.second = elem1;
        this.third = elem2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LockSharedState config = (LockSharedState) this.first;
                Intent intent = (Intent) this.second;
                Completer task = (Completer) this.third;
                config.getClass();
                try {
                    config.processIntent(intent);
                } finally {
                    // The Completer is completed in finally, so waiters are released even when
                    // processIntent throws; the exception still propagates.
                    task.setResult(null);
                }
                return;
            case 1:
                Personalization local = (Personalization) this.first;
                String param1 = (String) this.second;
                ConfigSnapshot config2 = (ConfigSnapshot) this.third;
                Pattern pattern = ConfigFormat.valuePattern;
                MultiHolder wrapper = local.holder;
                // The method returns early when no AnalyticsConnector is available, or when the
                // metadata, the values, the entry for param1 or its choiceId is empty or missing.
                AnalyticsConnector store = (AnalyticsConnector) ((ComponentProvider) wrapper.first).get();
                if (store == null) {
                    return;
                }
                JSONObject mapA = config2.personalizationMetadata;
                if (mapA.length() < 1) {
                    return;
                }
                JSONObject mapB = config2.values;
                if (mapB.length() < 1) {
                    return;
                }
                JSONObject data = mapA.optJSONObject(param1);
                if (data == null) {
                    return;
                }
                String newId = data.optString("choiceId");
                if (newId.isEmpty()) {
                    return;
                }
                Map store2 = (Map) wrapper.second;
                // The map is checked and updated under its own lock, so a choice already recorded
                // for param1 is not logged twice. Example: if param1 maps to choice A and the
                // snapshot now says B, then B is stored and logged, and a second run with B
                // returns here.
                synchronized (store2) {
                    if (newId.equals(((Map) wrapper.second).get(param1))) {
                        return;
                    }
                    ((Map) wrapper.second).put(param1, newId);
                }
                Bundle bundle = new Bundle();
                bundle.putString("", param1);
                bundle.putString("arm_value", mapB.optString(param1));
                bundle.putString("personalization_id", data.optString("personalizationId"));
                // armIndex defaults to -1 when the metadata entry lacks it.
                bundle.putInt("arm_index", data.optInt("armIndex", -1));
                bundle.putString("group", data.optString("group"));
                AnalyticsConnectorImpl pipeline = (AnalyticsConnectorImpl) store;
                pipeline.logEvent("", "personalization_assignment", bundle);
                // A fresh Bundle carries only _fpid with the choice id for the second event.
                bundle = new Bundle();
                bundle.putString("_fpid", newId);
                pipeline.logEvent("", "", bundle);
                return;
            case 2:
                CommonUtils.assertNullObject(this.first);
                throw null;
            case 3:
                SurfaceSyncHelper helper = (SurfaceSyncHelper) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                Runnable innerTask = (Runnable) this.third;
                helper.getClass();
                // Nothing runs, not even innerTask, when the view has no root surface control.
                AttachedSurfaceControl rootControl = surfaceView.getRootSurfaceControl();
                if (rootControl != null) {
                    // A new sync group is stored on the helper and the root control is added to
                    // it, with Checks.check receiving the add's result. The inner task then runs
                    // before the transaction is applied.
                    Checks.check((helper.syncGroup = androidx.compose.ui.text.input.c_2.a())
                            .add(rootControl, new androidx.camera.camera2.internal.f_2(8)));
                    innerTask.run();
                    SurfaceCompat.applyTransaction(rootControl, new SurfaceControl.Transaction());
                }
                return;
            case 4:
                CallHolder wrapperA = (CallHolder) this.first;
                Callback handler = (Callback) this.second;
                Response result = (Response) this.third;
                Call2 call = (Call2) wrapperA.call;
                // Cancellation is checked at delivery time, so a call cancelled after its response
                // arrived still reports an IOException instead of the response.
                if (call.delegate.isCanceled()) {
                    handler.onFailure(call, new IOException("Canceled"));
                } else {
                    handler.onResponse(call, result);
                }
                return;
            default:
                CallHolder wrapperB = (CallHolder) this.first;
                Callback handlerB = (Callback) this.second;
                Throwable error = (Throwable) this.third;
                // Any kind outside 0 to 4 treats third as the error and reports it to the callback
                // as a failure.
                handlerB.onFailure((Call2) wrapperB.call, error);
                return;
        }
    }
}
