package com.cybemex.dione

/** The post-setup view model under the name its video and feedback screens give it. */
typealias ActionState = SetupViewModel
