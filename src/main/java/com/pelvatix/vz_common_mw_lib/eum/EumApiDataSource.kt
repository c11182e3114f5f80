package com.pelvatix.vz_common_mw_lib.eum

/**
 * The source of the EUM data the store is given through the dependency container. The store
 * reads nothing of it yet, so it has no members.
 */
interface EumApiDataSource
