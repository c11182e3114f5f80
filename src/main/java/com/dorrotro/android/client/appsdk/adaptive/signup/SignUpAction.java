/*
 * Abstract sign-up step; subclasses define what execute runs.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

public abstract class SignUpAction {
    public abstract void execute();
}
