package app.dialog

/** A dialog window. */
typealias BaseDialog = android.app.Dialog
