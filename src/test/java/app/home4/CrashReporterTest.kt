/*
 * Gives CrashReporter a fresh PlusHomeApp and a previous handler that stores what it receives. It
 * then feeds the reporter a crash whose reporting throws.
 */
package app.home4

import android.app.Application
import com.pelvatix.homeapp.PlusHomeApp
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReporterTest {

    @Test
    fun thePreviousHandlerGetsTheCrashWhenReportingItFails() {
        var forwarded: Throwable? = null
        val reporter = CrashReporter(PlusHomeApp()) { _, e -> forwarded = e }
        val crash = IllegalStateException("crash")

        // Here the report stops at its first class lookup, whose name is blank.
        runCatching { reporter.uncaughtException(Thread.currentThread(), crash) }

        // The very same exception object reaches the previous handler, even though reporting
        // failed.
        assertSame(crash, forwarded)
    }
}
