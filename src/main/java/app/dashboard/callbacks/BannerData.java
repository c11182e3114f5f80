package app.dashboard.callbacks;

/**
 * The entry point that EquipmentListFragmentBase casts the fragments' component to when it injects
 * EquipmentListFragment (HomeComponent implements it).
 */
public interface BannerData {
}
