package pipeline;

import app.phase.q0_2;

import up.d_2;

public final class RequestPhases extends d_2 {
    public static final q0_2 receivePhase = new q0_2("Receive");
    public static final q0_2 parsePhase = new q0_2("Parse");
    public static final q0_2 transformPhase = new q0_2("Transform");
    public static final q0_2 statePhase = new q0_2("State");
    public static final q0_2 afterPhase = new q0_2("After");
    public final boolean isDevelopment;

    public RequestPhases(boolean isDevelopment) {
        // Registers five phases in order. These State and After objects are separate from the ones
        // in ResponsePhases.
        super(new q0_2[]{receivePhase, parsePhase, transformPhase, statePhase, afterPhase});
        this.isDevelopment = isDevelopment;
    }

    @Override
    public final boolean d() {
        return isDevelopment;
    }
}
