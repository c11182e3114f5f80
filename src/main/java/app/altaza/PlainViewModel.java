/*
 * View model that adds nothing to BaseViewModel and passes 0 to its constructor.
 */
package app.altaza;

import app.bootup.BaseViewModel;

public final class PlainViewModel extends BaseViewModel {
    public PlainViewModel() {
        super(0);
    }
}
