package app.equipment.router

/** The state of the router's information block, as RouterEquipmentViewModel2's routerInfoStateData carries it; nothing posts one yet. */
open class RouterInfoState2
