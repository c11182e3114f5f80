/*
 * Ktor pipeline with three phases that run in the order Before, State, After. The phases are
 * static and shared by all instances, so callers intercept using these fields.
 */
package pipeline;

import io.ktor.util.pipeline.PipelinePhase;

import io.ktor.util.pipeline.Pipeline;

public final class ResponsePhases extends Pipeline {
    public static final PipelinePhase beforePhase = new PipelinePhase("Before");
    public static final PipelinePhase statePhase = new PipelinePhase("State");
    public static final PipelinePhase afterPhase = new PipelinePhase("After");
    /**
     * Fixed per instance and reported through getDevelopmentMode.
     */
    public final boolean isDevelopment;

    public ResponsePhases(boolean isDevelopment) {
        super(new PipelinePhase[]{beforePhase, statePhase, afterPhase});
        this.isDevelopment = isDevelopment;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return isDevelopment;
    }
}
