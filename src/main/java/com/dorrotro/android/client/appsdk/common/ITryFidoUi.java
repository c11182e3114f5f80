package com.dorrotro.android.client.appsdk.common;

/** The UI that offers the user to try FIDO sign-in; TryFidoUiFactory makes it. */
public interface ITryFidoUi {
}
