package devices

/**
 * The screen that lists parental control groups in a bottom sheet and receives the group the user
 * picks there (the groups adapter hands its selection back to it).
 */
interface BottomSheetGroupsListener
