package com.pelvatix.vz_common_mw_lib.session.models.bootup

/** A feature the account can subscribe to; [key] is the name of its SubInfo in the boot-up. */
enum class SubscribedFeature(val key: String) {
    HOME_AWARENESS("home_awareness")
}
