package app.actions

/** The biometric view model under the name its lazily built SDK and dialog callbacks use. */
typealias BootUpContinuation = FidoViewModel
