package awareness

/** The motion log of the home, as the activity screen observes it. */
typealias HomeAwarenessObservationDetails = com.pelvatix.vz_crsp_sdk_lib.model.HALog
