/*
 * Holds a map of values. The copying constructor snapshots the argument's map into an unmodifiable
 * copy, so later changes to the source are not seen; the set constructor completes only for an
 * empty set, since any element leads to a thrown exception.
 */
package vision.mlkit;

import androidx.room.w_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ModelRegistry {

    public final Map values;

    public ModelRegistry(Set registered) {
        this.values = new HashMap();
        new HashMap();

        Iterator iterator = registered.iterator();
        if (iterator.hasNext()) {
            app.dashboard.util.CastCheck.verify(iterator.next());
            throw null;
        }
    }

    public ModelRegistry(w_2 other) {
        this.values = Collections.unmodifiableMap(new HashMap(other.a));
    }

    public ModelRegistry() {
        this.values = new HashMap();
    }
}
