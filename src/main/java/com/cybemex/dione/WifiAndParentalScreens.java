package com.cybemex.dione;

import java.util.HashMap;

/**
 * Name and route strings match for every entry. screensByName is a raw HashMap, so values need
 * casting on read.
 */
public abstract class WifiAndParentalScreens {

  public static final HashMap screensByName = new HashMap();

  public static final ScreenDestination wifiClients = new ScreenDestination("wifiClients",
          "wifiClients", "All devices", false, null, 24);

  /**
   * This third string is shared by wifiClientDetails, removeWifiClient, wifiClientTechnicalInfo
   * and wifiClientsSignalStrength, so it cannot identify a screen.
   */
  public static final ScreenDestination wifiClientDetails = new ScreenDestination("wifiClientDetails",
          "wifiClientDetails", "Device details", false, null, 24);

  /**
   * This is the only entry here that passes null as its third string.
   */
  public static final ScreenDestination identifyWifiClients = new ScreenDestination("identifyWifiClients",
          "identifyWifiClients", null, false, null, 28);

  public static final ScreenDestination removeWifiClient = new ScreenDestination("removeWifiClient",
          "removeWifiClient", "Device details", false, null, 24);

  public static final ScreenDestination wifiClientTechnicalInfo = new ScreenDestination("wifiClientTechnicalInfo",
          "wifiClientTechnicalInfo", "Device details", false, null, 24);

  public static final ScreenDestination wifiClientsSignalStrength = new ScreenDestination("wifiClientsSignalStrength",
          "wifiClientsSignalStrength", "Device details", false, null, 24);

  /**
   * All seven parental destinations below share 'Device group', so tell them apart by name or
   * route.
   */
  public static final ScreenDestination parentalEditName = new ScreenDestination("parentalEditName",
          "parentalEditName", "Device group", false, null, 24);

  public static final ScreenDestination parentalClientsSelection = new ScreenDestination("parentalClientsSelection",
          "parentalClientsSelection", "Device group", false, null, 24);

  public static final ScreenDestination parentalDowntimeSchedule = new ScreenDestination("parentalDowntimeSchedule",
          "parentalDowntimeSchedule", "Device group", false, null, 24);

  public static final ScreenDestination parentalWebsiteExceptions = new ScreenDestination("parentalWebsiteExceptions",
          "parentalWebsiteExceptions", "Device group", false, null, 24);

  public static final ScreenDestination parentalReviewAndCreate = new ScreenDestination("parentalReviewAndCreate",
          "parentalReviewAndCreate", "Device group", false, null, 24);

  public static final ScreenDestination parentalCancelCreateFlowModal = new ScreenDestination("parentalCancelCreateFlowModal",
          "parentalCancelCreateFlowModal", "Device group", false, null, 24);

  public static final ScreenDestination parentalManageDowntimeSchedule = new ScreenDestination("parentalManageDowntimeSchedule",
          "parentalManageDowntimeSchedule", "Device group", false, null, 24);
}
