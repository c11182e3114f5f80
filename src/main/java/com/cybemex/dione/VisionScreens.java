package com.cybemex.dione;

import java.util.HashMap;

/**
 * Name and route strings are identical for every destination here. screensByName is a raw HashMap,
 * so reads need casts.
 */
public abstract class VisionScreens {

  public static final HashMap screensByName = new HashMap();

  public static final ScreenDestination visionIntro = new ScreenDestination("visionIntro",
          "visionIntro", "Identify status lights", false, null, 24);

  public static final ScreenDestination visionCameraPreview = new ScreenDestination("visionCameraPreview",
          "visionCameraPreview", "Point camera at Gateway", false, null, 24);

  /**
   * This is the only vision destination that passes null as its third string.
   */
  public static final ScreenDestination visionIdentifyingLights = new ScreenDestination("visionIdentifyingLights",
          "visionIdentifyingLights", null, false, null, 28);

  public static final ScreenDestination visionDetectionError = new ScreenDestination("visionDetectionError",
          "visionDetectionError","Detection error", false, null, 24);

  public static final ScreenDestination visionDummyExit = new ScreenDestination("visionDummyExit",
          "visionDummyExit", "Dummy exit screen", false, null, 24);
}
