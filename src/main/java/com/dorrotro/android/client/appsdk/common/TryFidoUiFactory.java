/*
 * Holds a replaceable, process-wide factory for ITryFidoUi objects; the default factory creates
 * DefaultTryFidoUi and setInstance swaps in another.
 */
package com.dorrotro.android.client.appsdk.common;

public abstract class TryFidoUiFactory {

    public static TryFidoUiFactory instance = new TryFidoUiFactory() {
        @Override
        public ITryFidoUi createTryFidoUiInstance() {

            // Each call builds a fresh DefaultTryFidoUi; nothing is cached.
            return new DefaultTryFidoUi();
        }
    };

    public static TryFidoUiFactory getInstance() {
        return instance;
    }

    public static void setInstance(TryFidoUiFactory instance) {
        synchronized(TryFidoUiFactory.class) {
            TryFidoUiFactory.instance = instance;
        }
    }

    public abstract ITryFidoUi createTryFidoUiInstance();
}
