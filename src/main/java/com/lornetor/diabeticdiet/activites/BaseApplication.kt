/*
 * Configures the Amplify rating-prompt library once per process, when the application starts and
 * before any activity runs. MainActivity later fetches this shared instance to show the prompt, so
 * initSharedInstance has to run here first.
 */
package com.lornetor.diabeticdiet.activites

import android.app.Application

import com.github.stkent.amplify.feedback.DefaultEmailFeedbackCollector
import com.github.stkent.amplify.feedback.GooglePlayStoreFeedbackCollector
import com.github.stkent.amplify.tracking.Amplify
import com.github.stkent.amplify.tracking.PromptInteractionEvent
import com.github.stkent.amplify.tracking.rules.MaximumCountRule

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        val amplify = Amplify.initSharedInstance(this)
        amplify.setPositiveFeedbackCollectors(GooglePlayStoreFeedbackCollector())
        amplify.setCriticalFeedbackCollectors(DefaultEmailFeedbackCollector("feedback@example.com"))
        // Cooldowns hold the prompt back until one day after install or update and three days
        // after a crash. Each count rule stops prompting once the user has given that kind of
        // feedback twice.
        amplify.setInstallTimeCooldownDays(1)
        amplify.setLastUpdateTimeCooldownDays(1)
        amplify.setLastCrashTimeCooldownDays(3)
        amplify.addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK, MaximumCountRule(2))
        amplify.addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK, MaximumCountRule(2))
    }

}
