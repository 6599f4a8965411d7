// Replaces the amplify library's prompt view, which can't be had here: one question with Yes and No.
package com.github.stkent.amplify.prompt

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.github.stkent.amplify.tracking.Amplify
import com.github.stkent.amplify.tracking.PromptInteractionEvent

/** Hidden until Amplify.promptIfReady shows it; hides again once answered. */
class DefaultLayoutPromptView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        visibility = GONE
        val question = TextView(context)
        question.text = "Do you enjoy using this app?"
        addView(question)
        addView(answerButton("Yes", PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK))
        addView(answerButton("No", PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK))
    }

    private fun answerButton(label: String, event: PromptInteractionEvent): Button {
        val button = Button(context)
        button.text = label
        button.setOnClickListener {
            visibility = GONE
            Amplify.getSharedInstance().onUserAnswered(context, event)
        }
        return button
    }
}
