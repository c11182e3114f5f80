/*
 * Holds one pending authentication. rawData and remainingTimeMillis are always set; the other
 * three fields stay null unless PendingAuthParser finds them in the JSON.
 */
package app.pendingauth;

public final class PendingAuth {
    public String deviceInfo;
    public final String rawData;
    public final String remainingTimeMillis;
    public String pushStatus;
    public String transactionText;

    public PendingAuth(String rawData, String remainingTimeMillis) {
        this.rawData = rawData;
        this.remainingTimeMillis = remainingTimeMillis;
    }
}
