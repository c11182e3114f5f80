package com.pelvatix.vz_common_mw_lib.eum

/**
 * The settings the EUM store is given through the dependency container. The store reads nothing
 * of them yet, so they have no members.
 */
interface LimitedSettings
