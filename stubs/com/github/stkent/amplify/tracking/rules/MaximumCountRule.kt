// Replaces the amplify library's rule of that name, which can't be had here.
package com.github.stkent.amplify.tracking.rules

/** Allows the prompt while an event has been counted fewer than maximumCount times. */
class MaximumCountRule(private val maximumCount: Int) {
    fun allowsPrompt(count: Int) = count < maximumCount
}
