/*
 * Carries the offered method combinations, each an inner list of methods, as one methods-event
 * value.
 */
package app.http;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;

import java.util.List;

public final class MethodListResult {
        public final List<List<AdaptiveMethod>> methods;
        public MethodListResult(List<List<AdaptiveMethod>> methods) {
            this.methods = methods;
        }
    }
