package com.pelvatix.homeapp.networkmanagament.equipment.viewmodel

/** The WPS states under the name the WPS view models and states use. */
typealias WpsStateStore = WPSState
