package app.support2

import components.Qualified

/** Gives the components it holds by their qualified type; null when it holds none of that type. */
interface ComponentContainer {
    fun get(type: Qualified): Any?
}
