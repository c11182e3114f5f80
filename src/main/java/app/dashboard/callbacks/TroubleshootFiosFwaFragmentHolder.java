/*
 * Holds the troubleshooting fragment passed to the constructor in a final public field that cannot
 * be reassigned.
 */
package app.dashboard.callbacks;

import com.pelvatix.homeapp.app.dashboard.fragments.TroubleshootFiosFwaFragment;

public final class TroubleshootFiosFwaFragmentHolder {
  public final TroubleshootFiosFwaFragment fragment;

  public TroubleshootFiosFwaFragmentHolder(TroubleshootFiosFwaFragment fragment) {
    this.fragment = fragment;
  }
}
