package no.nordicsemi.android.ble;

/** Gives the text of a log message, built only when it is logged. */
public interface h0_2 {
    String a();
}
