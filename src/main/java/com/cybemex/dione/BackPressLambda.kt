/*
 * Passes a back press to the fragment's host activity.
 */
package com.cybemex.dione

class BackPressLambda(
    private val owner: DioneFragment
) : Function0<Unit> {
    override fun invoke() {
        owner.requireActivity().onBackPressed()
    }
}
