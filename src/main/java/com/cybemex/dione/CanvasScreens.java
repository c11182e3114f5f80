/*
 * Declares two navigation routes and a raw HashMap registry that the static block creates empty;
 * this class never puts anything into it.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class CanvasScreens {
    public static final HashMap canvasRegistry;

    public static final NavDestinationRoute canvasSpeedTestStart =
            new NavDestinationRoute("canvasSpeedTestStart", "canvasSpeedTestStart",
                    "Speed test", false, null, 24);

    /**
     * Both routes carry the title "Speed test", so only their first two strings tell them apart.
     */
    public static final NavDestinationRoute canvasSpeedTestRun =
            new NavDestinationRoute("canvasSpeedTestRun", "canvasSpeedTestRun",
                    "Speed test", false, null, 24);

    static {
        canvasRegistry = new HashMap();
    }
}
