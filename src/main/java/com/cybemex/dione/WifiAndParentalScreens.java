/*
 * Declares thirteen device and parental-group destinations as shared static constants; each passes
 * the same string twice, the flag false and no argument list, beside a raw name map.
 */
package com.cybemex.dione;

import java.util.HashMap;

public abstract class WifiAndParentalScreens {

  /**
   * Mutable raw HashMap; the final modifier fixes only the reference, and this class puts no
   * entries in it.
   */
  public static final HashMap screensByName = new HashMap();

  public static final NavDestinationRoute wifiClients = new NavDestinationRoute("wifiClients",
          "wifiClients", "All devices", false, null, 24);

  /**
   * Four routes in this class share the title Device details, so the title alone does not identify
   * a route.
   */
  public static final NavDestinationRoute wifiClientDetails = new NavDestinationRoute("wifiClientDetails",
          "wifiClientDetails", "Device details", false, null, 24);

  /**
   * No title and 28 as the last argument, where every other route here has a title and 24.
   */
  public static final NavDestinationRoute identifyWifiClients = new NavDestinationRoute("identifyWifiClients",
          "identifyWifiClients", null, false, null, 28);

  public static final NavDestinationRoute removeWifiClient = new NavDestinationRoute("removeWifiClient",
          "removeWifiClient", "Device details", false, null, 24);

  public static final NavDestinationRoute wifiClientTechnicalInfo = new NavDestinationRoute("wifiClientTechnicalInfo",
          "wifiClientTechnicalInfo", "Device details", false, null, 24);

  public static final NavDestinationRoute wifiClientsSignalStrength = new NavDestinationRoute("wifiClientsSignalStrength",
          "wifiClientsSignalStrength", "Device details", false, null, 24);

  /**
   * The seven parental routes from here down all use the title Device group.
   */
  public static final NavDestinationRoute parentalEditName = new NavDestinationRoute("parentalEditName",
          "parentalEditName", "Device group", false, null, 24);

  public static final NavDestinationRoute parentalClientsSelection = new NavDestinationRoute("parentalClientsSelection",
          "parentalClientsSelection", "Device group", false, null, 24);

  public static final NavDestinationRoute parentalDowntimeSchedule = new NavDestinationRoute("parentalDowntimeSchedule",
          "parentalDowntimeSchedule", "Device group", false, null, 24);

  public static final NavDestinationRoute parentalWebsiteExceptions = new NavDestinationRoute("parentalWebsiteExceptions",
          "parentalWebsiteExceptions", "Device group", false, null, 24);

  public static final NavDestinationRoute parentalReviewAndCreate = new NavDestinationRoute("parentalReviewAndCreate",
          "parentalReviewAndCreate", "Device group", false, null, 24);

  public static final NavDestinationRoute parentalCancelCreateFlowModal = new NavDestinationRoute("parentalCancelCreateFlowModal",
          "parentalCancelCreateFlowModal", "Device group", false, null, 24);

  /**
   * Last constant; being static, it is built during class initialization after all the routes
   * above.
   */
  public static final NavDestinationRoute parentalManageDowntimeSchedule = new NavDestinationRoute("parentalManageDowntimeSchedule",
          "parentalManageDowntimeSchedule", "Device group", false, null, 24);
}
