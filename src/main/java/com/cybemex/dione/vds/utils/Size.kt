package com.cybemex.dione.vds.utils

/** The two sizes a VDS control comes in. */
enum class Size {
    Small,
    Large
}
