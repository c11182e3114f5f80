/*
 * Registers one shared Session and one UserDataCacheDao with Koin, each built by its definition.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.UserDataCacheDao
import org.koin.dsl.module

val AppModule = module {
    single<Session>(definition = SessionFactory)
    single<UserDataCacheDao>(definition = UserDataCacheDaoDefinition)
}
