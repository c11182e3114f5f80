/*
 * Marker interface with no members that HiltInjectedBindingDialogFragmentAlt casts its generated
 * component to.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest;

public interface DialogBindingAltEntryPoint {}
