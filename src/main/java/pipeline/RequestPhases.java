/*
 * Ktor pipeline whose phases run in the fixed order Receive, Parse, Transform, State, After, as
 * given to the superclass. The phase objects are static, so every instance shares them, and
 * interceptors must be registered against these same fields.
 */
package pipeline;

import io.ktor.util.pipeline.PipelinePhase;

import io.ktor.util.pipeline.Pipeline;

public final class RequestPhases extends Pipeline {
    public static final PipelinePhase receivePhase = new PipelinePhase("Receive");
    public static final PipelinePhase parsePhase = new PipelinePhase("Parse");
    public static final PipelinePhase transformPhase = new PipelinePhase("Transform");
    public static final PipelinePhase statePhase = new PipelinePhase("State");
    public static final PipelinePhase afterPhase = new PipelinePhase("After");
    /**
     * Set once at construction and reported to Pipeline through getDevelopmentMode.
     */
    public final boolean isDevelopment;

    public RequestPhases(boolean isDevelopment) {
        super(new PipelinePhase[]{receivePhase, parsePhase, transformPhase, statePhase, afterPhase});
        this.isDevelopment = isDevelopment;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return isDevelopment;
    }
}
