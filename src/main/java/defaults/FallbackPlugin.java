package defaults;

import plugins.PluginProvider;

/**
 * Overrides nothing, so every member comes from PluginProvider unchanged.
 */
public final class FallbackPlugin extends PluginProvider {
}
