package com.dorrotro.android.client.appsdk.adaptive;

import com.dorrotro.android.client.appsdk_plus.RestResponse;

/**
 * What the server answers for the out-of-band modes asked: the QR image and its raw data.
 */
public class OobModeResultData {
    public RestResponse.ModeResult modeResult;
}
