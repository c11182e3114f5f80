package defaults;

import state.holders.ComponentHolder;

/**
 * Overrides nothing, so every member comes from ComponentHolder unchanged.
 */
public final class FallbackPlugin extends ComponentHolder {
}
