package com.pelvatix.vz_common_mw_lib.utils

import android.app.Application
import android.content.pm.ProviderInfo
import app.logging.ContextHolder
import cache2.CacheDirectory
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rm.ContextProvider

/** The manifest's context provider hands the application context to the common library before any screen runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidContextProviderTest {

    @Test
    fun theDeclaredProviderFillsTheHoldersAndRefusesTheBareAuthority() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates a manifest provider only when its authority is first used, not at start-up.
        app.contentResolver.acquireContentProviderClient("com.pelvatix.homeapp.androidContextProvider")
        assertSame(app, ContextProvider.contextReference.get())
        assertSame(app, CacheDirectory.context.get())
        assertSame(app, ContextHolder.contextReference.get())
        val bare = ProviderInfo().apply { authority = "com.pelvatix.common.context.androidContextProvider" }
        assertThrows(IllegalStateException::class.java) { AndroidContextProvider().attachInfo(app, bare) }
    }
}
