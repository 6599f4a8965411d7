/*
 * Plays the animation from R.anim.scal on a launcher image, and SplashAnimationListener moves on
 * to MainActivity when it ends.
 */
package com.lornetor.diabeticdiet.activites

import android.app.Activity
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.lornetor.diabeticdietplan.R

class SplashScreen : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen_activity_layout)

        val splashScreenImage = findViewById<ImageView>(R.id.ice_cream_launcher_image)
        val splashAnimation = AnimationUtils.loadAnimation(this, R.anim.scal)
        splashScreenImage.animation = splashAnimation

        // The listener is attached in onCreate, before the first frame is drawn, so the animation
        // cannot end before its callback is registered.
        splashAnimation.setAnimationListener(SplashAnimationListener(this))
    }
}
