package state

/** The object ModuleProvider makes for its ids 7 and 8 (one each); no caller reads anything of it. */
class StateHolder
