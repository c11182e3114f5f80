package com.dorrotro.android.client.oobsdk;

/** Handed to the QR scanner fragment that ScannerFragmentHelper creates by reflection. */
public interface IScannerStateChangeListener {
}
