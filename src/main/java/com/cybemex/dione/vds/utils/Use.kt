package com.cybemex.dione.vds.utils

/** The emphasis a VDS component is drawn with. */
enum class Use {
    Primary,
    Secondary
}
