/*
 * Opens ConfirmationActivity to show transaction content and returns the Outcome produced by
 * activityProxy.startActivityForResult. Non-PNG content is Base64url-decoded to UTF-8 text and
 * shown as the subtext beneath a configured title. PNG content is passed on unchanged as Base64
 * under KEY_PROMPT_IMG_64.
 */
package com.dorrotro.android.client.utils;

import android.content.Intent;
import android.util.Base64;

import com.pelvatix.homeapp.R;

import java.util.Map;

public class DefaultTransactionUI implements ITransactionUI {

    @Override
    public Outcome openUI(ActivityProxy activityProxy, String content, String mimeType, Map<String, String> params) {

        if (!activityProxy.hasActivity()) {
            throw new IllegalArgumentException("Caller Activity is required for showing Transaction UI");
        }

        final Intent intent = activityProxy.createIntent(ConfirmationActivity.class);
        // Any mime type other than exactly image/png is treated as text, and mimeType must not be
        // null.
        if (!mimeType.equals("image/png")) {
            final byte[] data = Base64.decode(content, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            String txt = new String(data, Charsets.utf8Charset);
            intent.putExtra(ConfirmationActivity.KEY_PROMPT_TEXT, UiConfig.getText(activityProxy.getApplicationContext(), UIConfigTags.LEVELS_TRANS_CONFIRMATION_VIEW, "trans_confirmation_title", R.string.nnl_transaction_title));
            intent.putExtra(ConfirmationActivity.KEY_PROMPT_SUB_TEXT, txt);
        } else {
            intent.putExtra(ConfirmationActivity.KEY_PROMPT_IMG_64, content);
        }
        // Null params or a missing key give false; Boolean.parseBoolean returns true only for
        // "true", ignoring case.
        intent.putExtra(ConfirmationActivity.KEY_SHOW_WHEN_LOCKED, params != null ? Boolean.parseBoolean(params.get(ConfirmationActivity.KEY_SHOW_WHEN_LOCKED)) : false);
        return (Outcome) activityProxy.startActivityForResult(intent, null);
    }
}
