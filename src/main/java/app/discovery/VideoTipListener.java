/*
 * Declares a single callback invoked with the DiscoverVideoTipItem that was picked.
 */
package app.discovery;

import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipItem;

public interface VideoTipListener {

    void onVideoTipSelected(DiscoverVideoTipItem item);

}
