package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest;

/**
 * Declares no members, but the sheet's component must still implement it.
 */
public interface SpeedTestSheetEntryPoint {}
