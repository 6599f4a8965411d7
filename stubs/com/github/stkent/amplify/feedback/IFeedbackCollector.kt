// Replaces the amplify library's feedback collectors, which can't be had here.
package com.github.stkent.amplify.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri

interface IFeedbackCollector {
    fun collectFeedback(context: Context)
}

/** Opens the app's page in the store. */
class GooglePlayStoreFeedbackCollector : IFeedbackCollector {
    override fun collectFeedback(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/** Opens a mail to emailAddress. */
class DefaultEmailFeedbackCollector(private val emailAddress: String) : IFeedbackCollector {
    override fun collectFeedback(context: Context) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress")))
    }
}
