package app.util;

/**
 * Told when a menu opens or closes. An implementer that does not take part leaves the menu as it
 * is: closing does nothing and opening is not handled.
 */
public interface GetLiveActivityContinuation {

    default void onMenuModeChange(Object menu, boolean closeAll) {
    }

    default boolean onMenuOpened(Object menu) {
        return false;
    }
}
