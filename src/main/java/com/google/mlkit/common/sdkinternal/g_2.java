package com.google.mlkit.common.sdkinternal;

/**
 * The context that ML Kit components are made in.
 */
public class g_2 {
}
