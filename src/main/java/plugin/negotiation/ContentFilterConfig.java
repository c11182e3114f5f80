/*
 * Holds a mutable set of ignored types for each instance and an empty pending list. The set starts
 * as the union of StreamTypes.inputStreamTypes and ContentNegotiationKeys.bypassTypes.
 */
package plugin.negotiation;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ContentFilterConfig {
    public final Set ignoredTypes;
    public final ArrayList pendingItems;

    public ContentFilterConfig() {
        // toMutableSet copies the union, so changes here leave the shared static sets untouched.
        this.ignoredTypes = CollectionsKt.toMutableSet((Iterable) SetsKt.plus(StreamTypes.inputStreamTypes, (Iterable) ContentNegotiationKeys.bypassTypes));
        this.pendingItems = new ArrayList();
    }
}
