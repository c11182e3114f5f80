/*
 * Declares an empty ViewModel subclass that adds no state or behaviour.
 */
package app.home2;

import androidx.lifecycle.ViewModel;

public final class PlaceholderViewModel extends ViewModel {
}
