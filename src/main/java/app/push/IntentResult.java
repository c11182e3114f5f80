/*
 * Holds two objects and a boolean and serves three unrelated callbacks, each casting the fields to
 * its own types. They describe a GATT notification as text, continue IntentDispatcher's background
 * path, and complete a step that may cache a ConfigSnapshot in a ConfigCache. Which constructor
 * was used decides which callback can be called without a cast failure.
 */
package app.push;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import bytes.ByteText;
import callback.CallbackAdapter;
import callbacks.ConfigCache;
import callbacks.ConfigSnapshot;
import app.exception.Continuation2;
import app.exception.Describable;
import exec.SimpleExecutor;
import no.nordicsemi.android.ble.h0_2;
import com.google.android.gms.tasks.Tasks;

public final class IntentResult implements Describable, Continuation2, h0_2 {
    public final Object first;
    public final Object second;
    /**
     * In the intent path this is the requested flag, in the GATT description it is shown as
     * confirm, and in then it decides whether to cache.
     */
    public final boolean cached;

    public IntentResult(Context arg0, Intent arg1, boolean arg2) {
        this.first = arg0;
        this.second = arg1;
        this.cached = arg2;
    }

    /**
     * Always sets cached to true, so then on an instance built this way stores the snapshot.
     */
    public IntentResult(Object loopVariable, Object config0) {
        this.first = loopVariable;
        this.cached = true;
        this.second = config0;
    }

    @Override
    public final String a() {
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) this.first;
        byte[] payload = (byte[]) this.second;
        // ByteText.describe renders the payload bytes for the log text.
        return "[Server] gattServer.notifyCharacteristicChanged(" + characteristic.getUuid() + ", confirm=" + this.cached + ", value=" + ByteText.describe(payload) + ")";
    }

    @Override
    public final Object apply(Task task) {
        Context context = (Context) this.first;
        Intent sourceIntent = (Intent) this.second;
        Object result = task.getResult();
        // Any result other than 402 passes the task through unchanged. A result of 402 falls back
        // to dispatch, and dispatch's result is mapped through CallbackAdapter(10).
        if (((Integer) result).intValue() != 402) {
            return task;
        } else {
            return IntentDispatcher.dispatch(context, sourceIntent, this.cached).continueWith(new SimpleExecutor(9), new CallbackAdapter(10));
        }
    }

    @Override
    public final Task then(Object item) {
        ConfigCache registry = (ConfigCache) this.first;
        boolean flag = this.cached;
        ConfigSnapshot config1 = (ConfigSnapshot) this.second;
        HashMap registry2 = ConfigCache.instances;
        if (flag) {
            // cachedTask is written under the registry's own lock. Both branches return a task
            // completed with the same snapshot.
            synchronized (registry) {
                registry.cachedTask = Tasks.forResult(config1);
            }
            return Tasks.forResult(config1);
        }
        registry.getClass();
        return Tasks.forResult(config1);
    }
}
