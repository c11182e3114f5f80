/*
 * Wraps the MethodItem list posted to methodsLiveData; the list is empty on errors.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class MethodsResult {
    public final List methods;

    public MethodsResult(ArrayList arrayList) {
        this.methods = arrayList;
    }
}
