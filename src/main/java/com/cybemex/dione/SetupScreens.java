/*
 * Declares six navigation destinations for the post-setup survey, network details and video
 * screens as shared static constants, with static getters returning the same objects, plus a raw
 * name map created alongside them.
 */
package com.cybemex.dione;

import java.util.HashMap;

import com.google.android.gms.internal.mlkit_vision_barcode.s9_2;

import kotlin.collections.CollectionsKt;

public abstract class SetupScreens {

  /**
   * Each getter returns the field itself, so getter callers and field callers see one shared
   * object.
   */
  public static final NavDestinationRoute getVideoTranscript() {
    return SetupScreens.videoTranscript;
  }

  public static final NavDestinationRoute getPostSetupNetworkDetails() {
    return SetupScreens.postSetupNetworkDetails;
  }

  public static final NavDestinationRoute getPostSetupSurvey() {
    return SetupScreens.postSetupSurvey;
  }

  public static final NavDestinationRoute getPostSetupSurveySubmitted() {
    return SetupScreens.postSetupSurveySubmitted;
  }

  public static final NavDestinationRoute getVideoLibraryPlayerAndPlaylist() {
    return SetupScreens.videoLibraryPlayerAndPlaylist;
  }

  public static final NavDestinationRoute getVideoLibrarySelection() {
    return SetupScreens.videoLibrarySelection;
  }

  /**
   * Raw mutable HashMap created empty; the final modifier fixes only the reference, its entries
   * can still change, and this class adds none.
   */
  public static final HashMap screensByName = new HashMap();

  public static final NavDestinationRoute postSetupSurvey = new NavDestinationRoute(
          "postSetupSurvey",
          "postSetupSurvey",
          "Setup survey",
          false,
          null,
          24);

  public static final NavDestinationRoute postSetupSurveySubmitted = new NavDestinationRoute(
          "postSetupSurveySubmitted",
          "postSetupSurveySubmitted",
          "Feedback submitted",
          false,
          null,
          24);

  /**
   * Unlike most routes here, the second string differs from the first, the flag is true and the
   * last argument is 16 instead of 24.
   */
  public static final NavDestinationRoute postSetupNetworkDetails = new NavDestinationRoute(
          "postSetupNetworkDetails",
          "updateNetworkDetails",
          "Network details",
          true,
          null,
          16);

  /**
   * Has no title string, its flag is true, its second string differs from the first, and its last
   * argument is 4; its argument list holds three NamedNavArgument elements built from the strings
   * title, videoId and analyticsData.
   */
  public static final NavDestinationRoute videoTranscript = new NavDestinationRoute(
          "videoTranscript",
          "transcript",
          null,
          true,
          CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{
            s9_2.k("title", NavArgumentConfig2.INSTANCE),
            s9_2.k("videoId", NavArgumentConfigurer.INSTANCE),
            s9_2.k("analyticsData", NullableNavArgument.INSTANCE)
          }),
          4);

  /**
   * Like the survey routes, this and the next route repeat the same string twice, pass false and
   * no argument list, and end with 24.
   */
  public static final NavDestinationRoute videoLibrarySelection = new NavDestinationRoute(
          "videoLibrarySelection",
          "videoLibrarySelection",
          "About your network",
          false,
          null,
          24);

  public static final NavDestinationRoute videoLibraryPlayerAndPlaylist = new NavDestinationRoute(
          "videoLibraryPlayerAndPlaylist",
          "videoLibraryPlayerAndPlaylist",
          "Learn about your network",
          false,
          null,
          24);
}
