package com.dorrotro.android.client.appsdk_plus;

/**
 * Where session data travels: in the request body, as HTTP headers or as cookies.
 */
public enum SessionType {
    BODY,
    HEADER,
    COOKIE
}
