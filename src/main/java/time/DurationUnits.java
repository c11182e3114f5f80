/*
 * Abstract comparable, serializable base sharing one static list of factors 60, 60, 24.
 */
package time;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DurationUnits implements Comparable, Serializable {
    public static final List factors = CollectionsKt.listOf(60, 60, 24);
}
