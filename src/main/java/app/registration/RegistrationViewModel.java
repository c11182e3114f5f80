package app.registration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

/**
 * Holds the observable results shared between the fragment and the task classes.
 * @see ViewModel
 */
public final class RegistrationViewModel extends ViewModel
{
    /** User registrations loaded by {@link ListRegistrationsTask}. */
    public final j0_2 registrations = new j0_2();
    /** Pair of the result type and the error message of a delete operation. */
    public final j0_2 deleteResult = new j0_2();
    /** Pair of the result type and the error message of a rename operation. */
    public final j0_2 renameResult = new j0_2();
    /** Holds the {@link AppState} object. */
    public AppState state = null;
}
