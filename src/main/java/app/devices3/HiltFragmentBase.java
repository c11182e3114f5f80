package app.devices3;

/**
 * An event about the home network for the dashboard: the router went offline, or the dashboard
 * should refresh (StubFragment).
 */
public abstract class HiltFragmentBase {
}
