package app.animation;

/** Takes each new value of a running animation, with the factor it is scaled by. */
public interface AcknowledgeContinuation {
    void update(float value, float factor);
}
