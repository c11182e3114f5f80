/*
 * Holds one composable lambda built once at class load by s1.q_2 from
 * BleGatewayFoundContent.INSTANCE, false and an int.
 */
package com.cybemex.dione;

public abstract class ModalKeys {

    public static final androidx.compose.runtime.internal.ComposableLambda modalKey;

    static {
        final BleGatewayFoundContent modalContent = BleGatewayFoundContent.INSTANCE;
        modalKey = new s1.q_2(modalContent, false, 1472399258);
    }
}
