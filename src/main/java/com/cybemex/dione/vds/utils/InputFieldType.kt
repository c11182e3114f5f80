/*
 * Tags the kind of input field; only InlineAction and Password carry data, and each holds a
 * callback.
 */
package com.cybemex.dione.vds.utils

sealed class InputFieldType {
    object TextInput : InputFieldType()
    object CreditCard : InputFieldType()
    data class InlineAction(val label: String, val action: () -> Unit) : InputFieldType()
    /**
     * The mutable showPassword is part of data-class equality.
     */
    data class Password(var showPassword: Boolean = false, val toggleButton: () -> Unit):
        InputFieldType()

    object PhoneNumber : InputFieldType()

    object SecurityCode : InputFieldType()
}
