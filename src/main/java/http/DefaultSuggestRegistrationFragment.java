package http;

import android.content.Context;

import app.http.SuggestRegistrationController;
import app.http.SuggestRegistrationFragment2;

/**
 * The registration suggestion screen AdaptiveUI hands out: the default suggestion UI with the
 * caller's choice of whether the suggestion may be cancelled.
 */
public class DefaultSuggestRegistrationFragment extends SuggestRegistrationFragment2 {

    /** Whether the fragment has been started; AdaptiveUI hands it out unstarted. */
    public boolean started;

    /**
     * Whether the user may cancel the suggestion. When not, a single suggested method is taken at
     * once (the screen's suppressCancel).
     */
    public boolean registrationSuggestionCancellable;

    public DefaultSuggestRegistrationFragment() {
        super();
    }

    public DefaultSuggestRegistrationFragment(SuggestRegistrationController controller) {
        super(controller);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        suppressCancel = !registrationSuggestionCancellable;
    }
}
