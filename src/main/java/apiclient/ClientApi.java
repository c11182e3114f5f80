package apiclient;

import apiinternal.ConnectionCallbacks;

public interface ClientApi extends ConnectionCallbacks {
}
