/*
 * Final, empty subclass of HiltFragmentBase; all behavior is inherited.
 */
package app.devices3;

public final class StubFragment extends HiltFragmentBase {
}
