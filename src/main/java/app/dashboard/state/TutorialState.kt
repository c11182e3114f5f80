package app.dashboard.state

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.ContainerStatus

/** The tutorial screen's container status, as TutorialViewModel.containerStatusLive holds it. */
typealias TutorialState = Response<ContainerStatus>
