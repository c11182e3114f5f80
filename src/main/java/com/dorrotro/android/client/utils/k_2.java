package com.dorrotro.android.client.utils;

import app.binding.SpeedTestBinding;
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2;

/**
 * A step posted to a view's queue, by kind. Kind 3: the speed test screen's speedometer is shown
 * again: its scale is fitted to the router's speed (first: the binding, second: the fragment).
 */
public final class k_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public k_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((SpeedTestBinding) first).speedometer.setScaleType(((SpeedTestFragment2) second).getScaleType());
                break;
            default:
                throw new IllegalArgumentException("k_2 kind " + kind + " is not known");
        }
    }
}
