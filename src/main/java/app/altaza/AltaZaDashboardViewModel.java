package app.altaza;

import app.bootup.BaseViewModel;
import app.bootup.CombineCollector;
import app.home2.WifiFlowLambda;
import logging.TaggedLogger;
import app.util.LoggerFactory;

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2;

import kotlin.collections.CollectionsKt;

public final class AltaZaDashboardViewModel extends BaseViewModel {

    public final String tag = "AltaZaDashBoardViewModel";
    public final TaggedLogger logger = LoggerFactory.createLogger("AltaZaDashBoardViewModel", "tag", "AltaZaDashBoardViewModel");

    /**
     * Field initializers run before the rest of the constructor body, so these are already set
     * when the constructor puts them into arrays.
     */
    public final mq.f1_2 homeState = mq.s0_2.c(null);
    public final mq.f1_2 deviceState = mq.s0_2.c(null);
    public final mq.f1_2 networkState = mq.s0_2.c(null);
    public final mq.f1_2 alertState = mq.s0_2.c(null);
    public final mq.f1_2 sceneState = mq.s0_2.c(null);
    public final mq.f1_2 awarenessState = mq.s0_2.c(null);

    public final mq.m0_2 dashboardState;

    public final mq.m0_2 uiState;

    public AltaZaDashboardViewModel() {
        super(0);

        // liveActivityState and localState both feed the uiState combination, so they are built
        // before it.
        mq.m0_2 liveActivityState = j9_2.w(
                new CombineCollector(2, new mq.h_2[]{homeState, networkState, alertState, deviceState}, new LiveActivityCombiner(this, null)),
                androidx.lifecycle.f1_2.f(this),
                mq.u0_2.b,
                new ActivityState()
        );

        mq.m0_2 localState = j9_2.w(
                new mq.h0_2(awarenessState, alertState, new WifiFlowLambda(this, null, 2)),
                androidx.lifecycle.f1_2.f(this),
                mq.u0_2.b,
                new ActivityState()
        );
        // dashboardState and the third source of uiState are the same object.
        this.dashboardState = localState;

        // The list passed last holds an ActivityState, a HistoryState and a SettingsState, in that
        // order.
        this.uiState = j9_2.w(
                new CombineCollector(1, new mq.h_2[]{liveActivityState, sceneState, localState}, new DashboardStateCombiner(this, null)),
                androidx.lifecycle.f1_2.f(this),
                mq.u0_2.b,
                CollectionsKt.mutableListOf(new Condition[]{
                        new ActivityState(),
                        new HistoryState(null, true),
                        new SettingsState(null, null, true)
                })
        );
    }
}
