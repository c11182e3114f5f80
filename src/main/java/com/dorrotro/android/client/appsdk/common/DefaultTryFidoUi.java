package com.dorrotro.android.client.appsdk.common;

/** The try-FIDO UI used unless the app sets its own factory. */
public class DefaultTryFidoUi implements ITryFidoUi {
}
