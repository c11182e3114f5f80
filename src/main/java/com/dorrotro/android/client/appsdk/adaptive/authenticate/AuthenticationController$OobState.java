/*
 * Three OobState values, ALWAYS, CONDITIONALLY and NEVER, with no added behavior.
 */
package com.dorrotro.android.client.appsdk.adaptive.authenticate;

public enum AuthenticationController$OobState {
        ALWAYS,
        CONDITIONALLY,
        NEVER
    }
