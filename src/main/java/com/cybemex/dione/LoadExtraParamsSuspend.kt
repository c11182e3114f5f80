package com.cybemex.dione

import java.util.HashMap

/** Builds a session flow from the owner's extra parameters and collects it. */
internal class LoadExtraParamsSuspend(private val owner: BaseNavViewModel) {
    suspend operator fun invoke() {
        val extraParams: HashMap<String, Any?> = owner.extraParams
        // The session gets only extraParams and the owner's repository; every other constructor
        // argument is null.
        val session = FwaSession(
            null, 
            null, 
            null, 
            extraParams, 
            owner.dioneRepository, 
            null
        )
        val executor = t7.h_2(session)
        val handler = EnableInternetHandler(owner)

        executor.c(handler)
    }
}
