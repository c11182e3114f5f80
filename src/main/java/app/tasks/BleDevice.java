package app.tasks;

import android.content.Context;

/** The delegate of one open activity; {@link #context} is the activity it serves. */
public class BleDevice extends BleApi {
    public Context context;

    public BleDevice(Context context) {
        this.context = context;
        BleApi.devices.add(this);
    }
}
