/*
 * Five auto-start modes, declared as plain constants without fields or methods.
 */
package com.dorrotro.android.client.appsdk.adaptive.authenticate;

public enum AuthenticationController$AutoStart {AUTO_NONE, AUTO_FIDO, AUTO_ANY, AUTO_CHECK, SIGN_IN}
