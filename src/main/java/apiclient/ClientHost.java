package apiclient;

import apiinternal.LifecycleListener;

public interface ClientHost extends LifecycleListener {
}
