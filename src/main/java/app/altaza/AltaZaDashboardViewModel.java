/*
 * Keeps six nullable input state flows and derives three eagerly shared state flows from them in
 * the view model scope. The home, network, alert and device inputs feed a live-activity flow
 * through LiveActivityCombiner. The awareness and alert inputs feed the flow published as
 * dashboardState through WifiFlowLambda. uiState then merges the live-activity flow, the scene
 * input and dashboardState through DashboardStateCombiner. Callers write to the mutable inputs and
 * read the derived flows, and a change to alertState reaches uiState by two paths, once through
 * each intermediate flow.
 */
package app.altaza;

import androidx.lifecycle.ViewModelKt;

import app.bootup.BaseViewModel;
import app.home2.WifiFlowLambda;
import logging.TaggedLogger;
import logsupport.LoggerFactory;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AltaZaDashboardViewModel extends BaseViewModel {

    public final String tag = "AltaZaDashBoardViewModel";
    private final TaggedLogger log = LoggerFactory.create("AltaZaDashBoardViewModel", "tag", "AltaZaDashBoardViewModel");

    /**
     * Field initializers run before the rest of the constructor body, so these are already set
     * when the constructor combines them.
     */
    public final MutableStateFlow<Object> homeState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> deviceState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> networkState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> alertState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> sceneState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Object> awarenessState = StateFlowKt.MutableStateFlow(null);

    /**
     * Same object as the awareness-and-alert flow built in the constructor, holding a new Activity
     * until its combiner first emits.
     */
    public final StateFlow<Object> dashboardState;

    public final StateFlow<Object> uiState;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public AltaZaDashboardViewModel() {
        super(0);

        // Eager start begins collecting as soon as the flow is built, so derived values stay
        // current even with no subscriber, until the view model scope is cancelled.
        StateFlow liveActivityState = FlowKt.stateIn(
                FlowKt.combine(homeState, networkState, alertState, deviceState, (kotlin.jvm.functions.Function5) new LiveActivityCombiner(this)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                new Activity()
        );

        StateFlow localState = FlowKt.stateIn(
                FlowKt.combine(awarenessState, alertState, (kotlin.jvm.functions.Function3) new WifiFlowLambda(this, null, 2)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                new Activity()
        );
        this.dashboardState = localState;

        // The list passed last holds an activity, a history and a settings state, in that order.
        this.uiState = FlowKt.stateIn(
                FlowKt.combine(liveActivityState, sceneState, localState, (kotlin.jvm.functions.Function4) new DashboardStateCombiner(this)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                CollectionsKt.mutableListOf(new Condition[]{
                        new Activity(),
                        new History(null, true),
                        new Settings(null, null, true)
                })
        );
    }

    public TaggedLogger getLogger() {
        return log;
    }
}
