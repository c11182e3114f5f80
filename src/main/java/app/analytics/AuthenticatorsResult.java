/*
 * Wrapper posted to methodsLiveData; its list is null when the parsed data has no authenticators
 * key.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class AuthenticatorsResult {
    public final List authenticators;

    public AuthenticatorsResult(ArrayList arrayList) {
        authenticators = arrayList;
    }
}
