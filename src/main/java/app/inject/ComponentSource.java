package app.inject;

/**
 * Marks a component that view models are built from.
 */
public interface ComponentSource {
}
