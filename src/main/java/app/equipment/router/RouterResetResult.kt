/*
 * Bundles one reset outcome: an int type, any data and a success flag.
 */
package app.equipment.router

data class RouterResetResult(
        val type: Int,
        val data: Any,
        val isSuccess: Boolean,
    )
