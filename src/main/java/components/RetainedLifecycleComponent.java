package components;

/**
 * Marks the component kept across an activity's configuration changes.
 */
public interface RetainedLifecycleComponent {
}
