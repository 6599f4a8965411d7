// Replaces the amplify feedback-prompt library, which can't be had here: own code written from the
// calls in BaseApplication and MainActivity, with only those members. The prompt shows when the app
// was installed, updated and last crashed long enough ago and no answer has reached its maximum
// count; counts and the crash time persist in SharedPreferences.
package com.github.stkent.amplify.tracking

import android.app.Application
import android.content.Context
import android.view.View
import com.github.stkent.amplify.feedback.IFeedbackCollector
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView
import com.github.stkent.amplify.tracking.rules.MaximumCountRule
import java.util.concurrent.TimeUnit

enum class PromptInteractionEvent { USER_GAVE_POSITIVE_FEEDBACK, USER_GAVE_CRITICAL_FEEDBACK }

class Amplify private constructor(private val app: Application) {
    private val preferences = app.getSharedPreferences("amplify", Context.MODE_PRIVATE)
    private val collectors = HashMap<PromptInteractionEvent, List<IFeedbackCollector>>()
    private val countRules = HashMap<PromptInteractionEvent, MaximumCountRule>()
    private var installTimeCooldownDays = 0
    private var lastUpdateTimeCooldownDays = 0
    private var lastCrashTimeCooldownDays = 0

    fun setPositiveFeedbackCollectors(vararg feedbackCollectors: IFeedbackCollector) = apply {
        collectors[PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK] = feedbackCollectors.toList()
    }

    fun setCriticalFeedbackCollectors(vararg feedbackCollectors: IFeedbackCollector) = apply {
        collectors[PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK] = feedbackCollectors.toList()
    }

    fun setInstallTimeCooldownDays(days: Int) = apply { installTimeCooldownDays = days }

    fun setLastUpdateTimeCooldownDays(days: Int) = apply { lastUpdateTimeCooldownDays = days }

    fun setLastCrashTimeCooldownDays(days: Int) = apply { lastCrashTimeCooldownDays = days }

    fun addTotalEventCountRule(event: PromptInteractionEvent, rule: MaximumCountRule) =
        apply { countRules[event] = rule }

    /** Shows the prompt only when every rule holds; otherwise it stays hidden. */
    fun promptIfReady(promptView: DefaultLayoutPromptView) {
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        val ready = daysSince(packageInfo.firstInstallTime) >= installTimeCooldownDays &&
            daysSince(packageInfo.lastUpdateTime) >= lastUpdateTimeCooldownDays &&
            (!preferences.contains(LAST_CRASH_TIME) ||
                daysSince(preferences.getLong(LAST_CRASH_TIME, 0)) >= lastCrashTimeCooldownDays) &&
            countRules.all { (event, rule) -> rule.allowsPrompt(preferences.getInt(event.name, 0)) }
        promptView.visibility = if (ready) View.VISIBLE else View.GONE
    }

    /** Counts the user's answer and hands on to the collectors for it. */
    fun onUserAnswered(context: Context, event: PromptInteractionEvent) {
        preferences.edit().putInt(event.name, preferences.getInt(event.name, 0) + 1).apply()
        collectors[event].orEmpty().forEach { it.collectFeedback(context) }
    }

    private fun daysSince(time: Long) =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time)

    companion object {
        private const val LAST_CRASH_TIME = "last_crash_time"
        private var sharedInstance: Amplify? = null

        /** Also records the time of every uncaught exception, then hands it on. */
        fun initSharedInstance(app: Application): Amplify {
            val amplify = Amplify(app)
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                amplify.preferences.edit()
                    .putLong(LAST_CRASH_TIME, System.currentTimeMillis()).commit()
                previousHandler?.uncaughtException(thread, error)
            }
            sharedInstance = amplify
            return amplify
        }

        fun getSharedInstance(): Amplify = sharedInstance!!
    }
}
