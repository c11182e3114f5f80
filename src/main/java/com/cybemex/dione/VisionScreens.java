/*
 * Declares five vision-flow destinations as shared static constants, each passing one string
 * twice, false and no argument list, next to a raw name map.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class VisionScreens {

  public static final HashMap screensByName = new HashMap();

  public static final NavDestinationRoute visionIntro = new NavDestinationRoute("visionIntro",
          "visionIntro", "Identify status lights", false, null, 24);

  public static final NavDestinationRoute visionCameraPreview = new NavDestinationRoute("visionCameraPreview",
          "visionCameraPreview", "Point camera at Gateway", false, null, 24);

  /**
   * The only route here with no title, and the only one whose last argument is 28 rather than 24.
   */
  public static final NavDestinationRoute visionIdentifyingLights = new NavDestinationRoute("visionIdentifyingLights",
          "visionIdentifyingLights", null, false, null, 28);

  public static final NavDestinationRoute visionDetectionError = new NavDestinationRoute("visionDetectionError",
          "visionDetectionError","Detection error", false, null, 24);

  public static final NavDestinationRoute visionDummyExit = new NavDestinationRoute("visionDummyExit",
          "visionDummyExit", "Dummy exit screen", false, null, 24);
}
