/*
 * Contract for objects that report an array of supported Feature descriptors.
 */
package apiclient;

import com.google.android.gms.common.Feature;

public interface FeatureProvider {
    Feature[] getFeatures();
}
