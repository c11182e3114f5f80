package app.logs.trigger

/** The SON screen's view model under the name the device loader uses: [SonViewModel]. */
typealias DeviceListViewModel = SonViewModel
