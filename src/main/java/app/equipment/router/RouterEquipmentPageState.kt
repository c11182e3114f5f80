package app.equipment.router

/** The state of the router equipment page as a whole, as RouterEquipmentViewModel2's pageStateData carries it; nothing posts one yet. */
open class RouterEquipmentPageState
