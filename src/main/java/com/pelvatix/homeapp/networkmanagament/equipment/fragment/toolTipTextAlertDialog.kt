package com.pelvatix.homeapp.networkmanagament.equipment.fragment

/** The tooltip dialog of a settings screen: [title] over [message] (see [SettingsDialogFragment]). */
fun toolTipTextAlertDialog(title: String, message: String): SettingsDialogFragment =
    SettingsDialogFragment.newInstance(title, message)
