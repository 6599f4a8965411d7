/*
 * Exercises the feedback prompt on MainActivity. Its visibility depends on install and update age,
 * past answers and the last crash, and each answer starts the intent of the matching collector.
 * installedDaysAgo must run before mainActivity, because the prompt's visibility is already
 * settled when setup returns. Answer counts and the crash time live in SharedPreferences, so
 * within one test they carry over from one built activity to the next.
 */
package com.lornetor.diabeticdiet.activites

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView
import com.lornetor.diabeticdietplan.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The prompt as BaseApplication sets it up and MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun installedDaysAgo(days: Long) {
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // promptIfReady reads these times through getPackageInfo. For 2 days, firstInstallTime is
        // now minus 172,800,000 ms and toDays gives 2; for 0 days the gap is a few ms and toDays
        // gives 0.
        info.firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)
        // Setting the update time equal to the install time lets one number satisfy both
        // cooldowns.
        info.lastUpdateTime = info.firstInstallTime
    }

    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun prompt(main: MainActivity) =
        main.findViewById<DefaultLayoutPromptView>(R.id.default_layout_prompt_view_no_customization)

    /** Taps the prompt's answer and returns the intent it started. */
    private fun answer(main: MainActivity, label: String): Intent {
        val prompt = prompt(main)
        (0 until prompt.childCount).map { prompt.getChildAt(it) }
            .first { it is Button && it.text == label }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, prompt.visibility)
        // The collector starts its intent from the view's context, which is this activity, so the
        // activity's shadow records it.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun showsOnlyAfterTheInstallAndUpdateCooldowns() {
        installedDaysAgo(0)
        assertEquals(View.GONE, prompt(mainActivity()).visibility)
        installedDaysAgo(2)
        assertEquals(View.VISIBLE, prompt(mainActivity()).visibility)
    }

    @Test
    fun yesOpensTheStorePageAndNoAMailThenThePromptHides() {
        installedDaysAgo(2)
        val store = answer(mainActivity(), "Yes")
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.data.toString())
        val mail = answer(mainActivity(), "No")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@example.com", mail.data.toString())
    }

    @Test
    fun staysHiddenAfterTwoPositiveAnswers() {
        installedDaysAgo(2)
        answer(mainActivity(), "Yes")
        // The two positive answers raise the stored positive count to 2, which the next activity's
        // count rule is expected to reject.
        answer(mainActivity(), "Yes")
        assertEquals(View.GONE, prompt(mainActivity()).visibility)
    }

    @Test
    fun staysHiddenAfterACrash() {
        installedDaysAgo(2)
        // Goes through the default uncaught-exception handler, expected to be the one Amplify
        // installs. It stores now as the last crash time, so zero days have passed since the
        // crash.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException())
        assertEquals(View.GONE, prompt(mainActivity()).visibility)
    }
}
