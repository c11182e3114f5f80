package com.dorrotro.android.client.utils;

import java.util.Map;

/** Shows a transaction's content (text or a PNG image, base64url) and asks the user to confirm it. */
public interface ITransactionUI {
    Outcome openUI(ActivityProxy activityProxy, String content, String mimeType, Map<String, String> params);
}
