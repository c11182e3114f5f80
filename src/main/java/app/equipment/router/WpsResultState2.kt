package app.equipment.router

/** The outcome of a Wi-Fi protected setup run, as RouterEquipmentViewModel2's wpsResultStateData carries it; nothing posts one yet. */
open class WpsResultState2
