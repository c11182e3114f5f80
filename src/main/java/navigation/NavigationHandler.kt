package navigation

/** A shared marker type of helper objects; it declares nothing of its own. */
interface NavigationHandler
