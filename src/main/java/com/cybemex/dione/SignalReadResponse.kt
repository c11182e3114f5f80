package com.cybemex.dione

import android.bluetooth.BluetoothDevice
import com.google.gson.Gson
import com.cybemex.dione.blegatt.data.FivegSignal as FivegSignaln77
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.response.ReadResponse

public class SignalReadResponse : ReadResponse() {

    /**
     * Stays null until a read arrives.
     */
    @JvmField
    var signalData: FivegSignaln77? = null;
    fun getSignalData(): FivegSignaln77? = signalData

    // Parses the text before the first line break of the received bytes as JSON
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        var json = data.value;
        // Null bytes give a null string, and Gson then returns null rather than throwing;
        // malformed JSON throws JsonSyntaxException.
        val cleanJson = json?.decodeToString()?.substringBefore("\n")
        this.signalData = Gson().fromJson(cleanJson, FivegSignaln77::class.java);
    }
}
