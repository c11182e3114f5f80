/*
 * A fragment that inflates a list screen, checks its required child views, and turns a millisecond
 * timestamp string into a "last used" phrase for the rows. When its view is created and the
 * inherited holder is set, it replaces its result observer in OperationResultListener and feeds
 * four LiveData sources into ResultObserver instances. It then hides the action button and, with
 * network available, starts a ListRegistrationsTask on a first creation. The observer registered
 * in onViewCreated is removed both before a replacement is added and again in onDestroy.
 */
package app.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.appsdk_plus.NetworkConnection;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.OperationResultObserver;
import com.dorrotro.android.client.appsdk_plus.R;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;
import com.dorrotro.android.client.utils.ViewWrapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.ui.binding.RecyclerLayoutBinding;

import app.home.adapter.ClickDispatcher;

public class TokenDeregistrationFragment extends ViewModelFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Fills the pattern with the count as argument {0} and the looked-up unit word as {1}. The
     * singular key is used only when the value is exactly 1, so 0 and 2 both take the plural key,
     * giving for example "0 seconds". Each word comes from the LEVELS_MANAGE_REG_VIEW config, with
     * the resource id as its fallback.
     */
    public static String formatTimeUnit(Context context, String format, int value, String key, String keys, int keyDefault, int keysDefault) {
        return MessageFormat.format(
                format,
                value,
                UiConfig.getText(context, UIConfigTags.LEVELS_MANAGE_REG_VIEW, value != 1 ? keys : key, value != 1 ? keysDefault : keyDefault)
        );
    }

    /**
     * Null until the first onViewCreated that passes the holder check, then replaced on each such
     * call.
     */
    public OperationResultObserver resultObserver;
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * Set only by onCreateView and read in onViewCreated, so it assumes the view was created by
     * this class.
     */
    public RecyclerLayoutBinding binding;

    /**
     * The cast picks the AppState overload of the superclass constructor, passing it a null state.
     */
    public TokenDeregistrationFragment() {
        super((AppState) null);
    }

    public TokenDeregistrationFragment(AppState state) {
        super(state);
    }

    /**
     * Returns "" when the fragment has no context or the timestamp is not a number. Elapsed time
     * is split with fixed units (a 365-day year, a 30-day month and a 7-day week), and only the
     * largest nonzero unit is reported.
     */
    public final String formatLastUsed(String timestamp) {
        Context context = getContext();
        if (context == null) return "";

        try {
            // The timestamp is read as epoch milliseconds. One later than now makes every unit
            // zero or negative, so the seconds branch reports a zero or negative count.
            long timeDiff = Calendar.getInstance().getTimeInMillis() - Long.parseLong(timestamp);
            long seconds = timeDiff / 1000;
            // For example, 90 days is 7,776,000 seconds: years is 7,776,000 / 31,536,000 = 0, and
            // months is 7,776,000 / 2,592,000 = 3, so the result uses "3 months". The constant
            // products fit in int.
            int years = (int) (seconds / (365 * 24 * 60 * 60));
            int months = (int) (seconds % (365 * 24 * 60 * 60) / (30 * 24 * 60 * 60));
            int weeks = (int) (seconds % (365 * 24 * 60 * 60) % (30 * 24 * 60 * 60) / (7 * 24 * 60 * 60));
            int days = (int) (seconds % (365 * 24 * 60 * 60) % (30 * 24 * 60 * 60) % (7 * 24 * 60 * 60) / (24 * 60 * 60));
            int hours = (int) (seconds % (365 * 24 * 60 * 60) % (30 * 24 * 60 * 60) % (7 * 24 * 60 * 60) % (24 * 60 * 60) / (60 * 60));
            int minutes = (int) (seconds % (365 * 24 * 60 * 60) % (30 * 24 * 60 * 60) % (7 * 24 * 60 * 60) % (24 * 60 * 60) % (60 * 60) / 60);
            int sec = (int) (seconds % (365 * 24 * 60 * 60) % (30 * 24 * 60 * 60) % (7 * 24 * 60 * 60) % (24 * 60 * 60) % (60 * 60) % 60);

            // Read once per call; the same pattern is shared by every unit branch below.
            String LAST_USED_AUTHENTICATOR_FORMAT = UiConfig.getText(context, UIConfigTags.LEVELS_MANAGE_REG_VIEW, "last_used_authenticator_format", R.string.last_used_authenticator_format);

            // The first nonzero unit wins, so 1 year and 2 months renders as "1 year" with the
            // singular key.
            if (years > 0)
                return formatTimeUnit(context, LAST_USED_AUTHENTICATOR_FORMAT, years, "year", "years", R.string.year, R.string.years);
            else if (months > 0)
                return formatTimeUnit(context, LAST_USED_AUTHENTICATOR_FORMAT, months, "month", "months", R.string.month, R.string.months);
            else if (weeks > 0)
                return formatTimeUnit(context, LAST_USED_AUTHENTICATOR_FORMAT, weeks, "week", "weeks", R.string.week, R.string.weeks);
            else if (days > 0)
                return formatTimeUnit(context, LAST_USED_AUTHENTICATOR_FORMAT, days, "day", "days", R.string.day, R.string.days);
            else if (hours > 0)
                return formatTimeUnit(context, LAST_USED_AUTHENTICATOR_FORMAT, hours, "hour", "hours", R.string.hour, R.string.hours);
            else if (minutes > 0)
                return formatTimeUnit(context, LAST_USED_AUTHENTICATOR_FORMAT, minutes, "minute", "minutes", R.string.minute, R.string.minutes);
            else
                return formatTimeUnit(context, LAST_USED_AUTHENTICATOR_FORMAT, sec, "second", "seconds", R.string.second, R.string.seconds);

        } catch (NumberFormatException exception) {
            // Long.parseLong also throws NumberFormatException for a null string, so a missing
            // value ends here too.
            Logger.e("TokenDeregistrationFragment", "Failed to identify authenticator last used time", exception);
            return "";
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment returns this view for the framework to
        // attach.
        View view = inflater.inflate(R.layout.nnl_appsdk_list_fragment, container, false);
        // Bind every required child view; report the first one that is missing
        int missingId = R.id.btnRemoveAll;
        Button removeAllButton = ViewBindings.findChildViewById(view, missingId);
        if (removeAllButton != null) {
            missingId = R.id.emptylvTokens;
            // This view and the two after the RecyclerView are only checked for presence; just the
            // button and the RecyclerView go into the binding.
            if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                missingId = R.id.ll_tokens;
                RecyclerView tokenList = ViewBindings.findChildViewById(view, missingId);
                if (tokenList != null) {
                    missingId = R.id.lyt_top;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.tv_list_title;
                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                            // The layout root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            RelativeLayout rootView = (RelativeLayout) view;
                            binding = new RecyclerLayoutBinding(rootView, removeAllButton, tokenList);
                            return rootView;
                        }
                    }
                }
            }
        }
        // missingId still holds the id that failed, so the message names the first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in onViewCreated so the listener no longer refers to it
        // after destruction.
        OperationResultListener.removeInstance(resultObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a holder, no observers are wired and no task is started.
        if ((AppState) holder == null)
            return;
        new ViewWrapper(binding.rootView).onShow();

        // Removes any observer left from an earlier view of this fragment before a new one is
        // registered.
        OperationResultListener.removeInstance(resultObserver);
        resultObserver = new OperationResultObserver();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OperationResultListener.addInstance(resultObserver);
        ((RegistrationViewModel) dataHolder).deleteResult.observe(getViewLifecycleOwner(), new ResultObserver(this, 0));
        ((RegistrationViewModel) dataHolder).renameResult.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
        ((RegistrationViewModel) dataHolder).registrations.observe(getViewLifecycleOwner(), new ResultObserver(this, 2));
        // Tags 0 to 3 pair with deleteResult, renameResult, registrations and the operation
        // observer's LiveData. All use the view's lifecycle owner, so LiveData stops delivering to
        // them once the view is destroyed.
        resultObserver.getLiveData().observe(getViewLifecycleOwner(), new ResultObserver(this, 3));
        binding.actionButton.setVisibility(View.GONE);
        // Clicks go to ClickDispatcher with code 7 and this fragment.
        binding.actionButton.setOnClickListener(
                new ClickDispatcher(7, this)
        );

        // Without network, only the message is shown. With network, the task runs only when
        // savedInstanceState is null, so a recreated fragment does not refetch the list.
        if (!NetworkConnection.isNetworkAvailable(requireContext()))
            NetworkConnection.showNetworkUnavailableMessage(getContext());
        else if (savedInstanceState == null)
            new ListRegistrationsTask(AppState.sdk, AppState.sessionData, AppState.extras,
                    (RegistrationViewModel) dataHolder).execute();
    }
}
