package lifecycle;

import app.di.hilt.Config2;

/**
 * Entry point of the retained component that owns its lifecycle values.
 */
public interface RetainedLifecycleOwner extends Config2 {
}
