package com.cybemex.dione

object EmptyAction2 {
    /**
     * Does nothing; serves where a callback is required.
     */
    operator fun invoke() {
    }
}
