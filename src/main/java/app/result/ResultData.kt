/*
 * Groups a status with optional data and an optional ApiError, and compares and hashes all three
 * fields by value.
 */
package app.result

import app.dashboard.state.ApiError
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils.Status

class ResultData(val status: Status, val `data`: Any?, val failure: ApiError?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResultData) return false
    if (status != other.status) return false
    if (data != other.data) return false
    if (failure != other.failure) return false
    return true
  }

  override fun hashCode(): Int {
    var result = status.hashCode()
    // Null fields count as 0, so with data and failure both null the hash is 961 *
    // status.hashCode().
    result = 31 * result + (data?.hashCode() ?: 0)
    result = 31 * result + (failure?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ResultData(status=$status, data=$data, failure=$failure)"
  }
}
