/*
 * Declares one error route and a raw HashMap registry created empty in the static block; this
 * class puts nothing into it.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class NavigationScreens {
    public static final HashMap registry;

    public static final NavDestinationRoute navRouteError =
            new NavDestinationRoute("navRouteError", "navRouteError",
                    "Navigation Error", false, null, 24);

    static {
        registry = new HashMap();
    }
}
