package pipeline;

import app.phase.q0_2;

import up.d_2;

public final class ResponsePhases extends d_2 {
    public static final q0_2 beforePhase = new q0_2("Before");
    public static final q0_2 statePhase = new q0_2("State");
    public static final q0_2 afterPhase = new q0_2("After");
    public final boolean isDevelopment;

    public ResponsePhases(boolean isDevelopment) {
        // Phases are registered in this order: Before, State, After.
        super(new q0_2[]{beforePhase, statePhase, afterPhase});
        this.isDevelopment = isDevelopment;
    }

    @Override
    public final boolean d() {
        return isDevelopment;
    }
}
