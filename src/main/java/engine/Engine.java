package engine;

import java.io.Closeable;
import java.util.Set;

import jq.k0_2;

/**
 * Engines are Closeable and must be closed when done; getCapabilities returns a raw Set.
 */
public interface Engine extends k0_2, Closeable {
   Set getCapabilities();
}
