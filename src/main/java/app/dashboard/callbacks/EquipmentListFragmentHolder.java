/*
 * Holds one EquipmentListFragment, given to the constructor and kept in a final field.
 */
package app.dashboard.callbacks;

import com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment;

public final class EquipmentListFragmentHolder {
  public final EquipmentListFragment fragment;

  public EquipmentListFragmentHolder(EquipmentListFragment fragment) {
    this.fragment = fragment;
  }
}
