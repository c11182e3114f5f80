package provider

import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import datasource.AbstractDeviceApi

/** A repository over device data sources; [selectService] gives the one of a network mode. */
abstract class ApiProvider : app.repository.ApiProvider<AbstractDeviceApi>() {
    abstract fun selectService(mode: NetworkMode): AbstractDeviceApi

    final override fun getDataSource(networkMode: NetworkMode): AbstractDeviceApi = selectService(networkMode)
}
