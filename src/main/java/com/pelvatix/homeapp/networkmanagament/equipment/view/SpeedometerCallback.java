package com.pelvatix.homeapp.networkmanagament.equipment.view;

/**
 * Declares no methods, so implementers take on no obligations through it.
 */
public interface SpeedometerCallback {}
