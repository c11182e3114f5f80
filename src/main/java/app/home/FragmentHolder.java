/*
 * Keeps a fixed reference to a HomeActivity so it can be passed around as one object.
 */
package app.home;

public final class FragmentHolder {
    public final HomeActivity fragment;

    public FragmentHolder(HomeActivity fragment) {
        this.fragment = fragment;
    }
}
