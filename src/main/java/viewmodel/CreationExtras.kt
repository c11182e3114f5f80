package viewmodel

/** The extra values a view model is created with. */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
