package com.pelvatix.homeapp.app.dashboard.adapter

/** The "for you" rail's vocabulary: the screen a rail adapter serves. */
object ForYouRailAdapter {

    /** The screen a "for you" rail adapter serves. */
    enum class ForYouRailAdapterType {
        HomePage
    }
}
