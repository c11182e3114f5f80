package components;

/**
 * Marks the application-wide component.
 */
public interface ApplicationScope {
}
