/*
 * Marker interface with no members that HiltInjectedBindingDialogFragment casts its generated
 * component to.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest;

public interface DialogBindingEntryPoint {}
