package com.dorrotro.android.client.extension;

/** When the configuration lets an extension send its data. */
public enum ExtensionMode {
    /** Never sent. */
    never,
    /** Sent when the request asks for it. */
    requested,
    /** Sent without asking the user. */
    silently,
    /** Always sent. */
    always
}
