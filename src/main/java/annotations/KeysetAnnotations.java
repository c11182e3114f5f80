package annotations;

import java.util.Collections;
import java.util.Map;

/** Annotations of a keyset, passed to its monitoring; none means it is not monitored. */
public final class KeysetAnnotations {

    public final Map<String, String> entries;

    public KeysetAnnotations(Map<String, String> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }
}
