/*
 * Keeps a single DiscoverFragment in a final public field, fixed when the holder is built.
 */
package app.dashboard.callbacks;

import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment;

public final class DiscoverFragmentHolder {
  public final DiscoverFragment fragment;

  public DiscoverFragmentHolder(DiscoverFragment fragment) {
    this.fragment = fragment;
  }
}
