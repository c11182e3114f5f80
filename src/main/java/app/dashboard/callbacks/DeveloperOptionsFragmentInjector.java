package app.dashboard.callbacks;

/**
 * An entry point of the fragments' component (HomeComponent implements it); the matching
 * fragment base casts its component to it when it injects the fragment.
 */
public interface DeveloperOptionsFragmentInjector {
}
