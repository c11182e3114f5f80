package s6

import androidx.navigation.NavController

/** Navigates a controller to the destination of a route, on the caller's thread. */
object x_2 {
    @JvmStatic
    fun x(controller: NavController, route: String, flag: Boolean) = controller.navigate(route)
}
