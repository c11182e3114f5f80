package module

/** A dependency module. */
typealias Module = org.koin.core.module.Module
