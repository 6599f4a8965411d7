package com.lornetor.diabeticdiet.activites

import android.app.Application

import d.d.a.a.a.d_2

/**
 * Application.onCreate runs once per process before any activity, so this setup is in place before
 * MainActivity starts.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        val amplify = d.d.a.a.c.a_2.a(this)
        amplify.b(*arrayOf<d_2>(d.d.a.a.a.c_2()))
        amplify.a(*arrayOf<d_2>(d.d.a.a.a.b_2("feedback@example.com")))
        amplify.a(1)
        amplify.c(1)
        amplify.b(3)
        amplify.a(d.d.a.a.c.d_2.USER_GAVE_POSITIVE_FEEDBACK, d.d.a.a.c.c.b_2(2))
        amplify.a(d.d.a.a.c.d_2.USER_GAVE_CRITICAL_FEEDBACK, d.d.a.a.c.c.b_2(2))
    }

}
