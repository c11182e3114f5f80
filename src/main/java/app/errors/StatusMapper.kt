package app.errors

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/** Turns the failed [Status] of an API call into the exception its task fails with. */
class StatusMapper {
    fun getException(status: Status): Exception = ApiException(status)
}
