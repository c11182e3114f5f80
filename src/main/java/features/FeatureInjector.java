package features;

/**
 * Entry point of an activity's component for the features it injects.
 */
public interface FeatureInjector {
}
