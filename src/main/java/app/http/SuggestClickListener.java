/*
 * Click handler for the fragment's 'never ask' and 'no' buttons: each forwards its answer to the
 * controller's triggerSuggestion, together with the fragment's activity and view model.
 */
package app.http;

import android.view.View;

import com.dorrotro.android.client.appsdk.adaptive.suggest.SuggestRegistrationController$SuggestRegisterStatus;

// 0 handles the 'never ask' button, any other value the 'no' button
public final class SuggestClickListener implements View.OnClickListener {
        public final int mode;
        public final SuggestRegistrationFragment2 fragment;

        public SuggestClickListener(SuggestRegistrationFragment2 fragment, int mode) {
            this.mode = mode;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            switch (mode) {
                case 0:
                    // requireActivity throws if the fragment is no longer attached; never-ask also
                    // makes the controller store the per-user flag before it cancels.
                    fragment.controller.triggerSuggestion(fragment.requireActivity(), SuggestRegistrationController$SuggestRegisterStatus.SUGGEST_NEVER_ASK, fragment.viewModel);
                    return;
                default:
                    fragment.controller.triggerSuggestion(fragment.requireActivity(), SuggestRegistrationController$SuggestRegisterStatus.SUGGEST_NO, fragment.viewModel);
                    return;
            }
        }
    }
