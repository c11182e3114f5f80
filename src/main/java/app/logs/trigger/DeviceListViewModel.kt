package app.logs.trigger

/** The SON screen's view model under the name the device loader uses: [UploadLogger]. */
typealias DeviceListViewModel = UploadLogger
