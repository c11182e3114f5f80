package com.pelvatix.homeapp.networkmanagament.equipment.view;

/**
 * Told by the start button when the user starts a speed test.
 */
public interface SpeedometerCallback {
    void startSpeedTest();
}
