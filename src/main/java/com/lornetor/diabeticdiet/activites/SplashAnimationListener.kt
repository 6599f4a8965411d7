/*
 * Waits for the splash animation to end, then opens MainActivity and finishes the splash screen so
 * that back does not return to it. Start and repeat events are ignored.
 */
package com.lornetor.diabeticdiet.activites

import android.content.Intent
import android.view.animation.Animation

class SplashAnimationListener internal constructor(private val splashScreen: SplashScreen) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        splashScreen.startActivity(Intent(splashScreen, MainActivity::class.java))
        splashScreen.finish()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
