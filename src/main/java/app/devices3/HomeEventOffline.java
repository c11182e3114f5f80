package app.devices3;

/**
 * The router went offline: the dashboard hides its banner.
 */
public final class HomeEventOffline extends HiltFragmentBase {
}
