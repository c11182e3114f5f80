package subcomponents;

/**
 * Entry point of a child component of the application component.
 */
public interface SubcomponentEntryPoint {
}
