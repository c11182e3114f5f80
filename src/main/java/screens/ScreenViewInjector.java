package screens;

/**
 * Entry point of an activity's component from which its views' components are built.
 */
public interface ScreenViewInjector {
}
