package resource.loader;

/**
 * A value kept for a fragment's view; LifecycleCallbackObserver clears it when the view is
 * destroyed.
 */
public class FragmentProperty {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
