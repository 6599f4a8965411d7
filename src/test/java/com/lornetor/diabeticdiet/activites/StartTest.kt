/*
 * Starts the app as a launcher would and checks that the splash screen hands over to MainActivity
 * and then finishes itself.
 */
package com.lornetor.diabeticdiet.activites

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does: the manifest's launch activity, then the splash's hand-over. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartsSplashWhichHandsOverToMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()

        // Advances the main looper's clock by two seconds, which the test expects to cover the
        // delay before the splash starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
