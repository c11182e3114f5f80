package app.template

/** A dashboard equipment template: the template model of the shared library. */
typealias EQDashboardTemplate = com.pelvatix.vz_common_mw_lib.template.models.EQTemplate
