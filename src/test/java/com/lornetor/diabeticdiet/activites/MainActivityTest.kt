/*
 * Checks MainActivity's drawer, dialogs and back handling under Robolectric. JUnit makes a new
 * instance for each test method, so every test gets a freshly set-up activity. select dispatches a
 * drawer item as a tap would and then drains the main looper. content and nextUri then read the
 * resulting fragment or started intent. nextUri consumes the intent it reads, so successive calls
 * see the starts in order.
 */
package com.lornetor.diabeticdiet.activites

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.fragment.AboutFragment
import app.fragment.HomeFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.lornetor.diabeticdietplan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Taps a drawer item as NavigationView hands it to MainActivity. */
    private fun select(itemId: Int) {
        // performIdentifierAction hands the item to the navigation listener as a tap would; idling
        // then runs anything that listener posted to the main looper before the test asserts.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun content() = activity.supportFragmentManager.findFragmentById(R.id.container_layout)

    private fun nextUri() = shadowOf(activity).nextStartedActivity.data.toString()

    @Test
    fun showsHomeAndVersionInDrawerHeader() {
        assertTrue(content() is HomeFragment)
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Version : 3.0", header.findViewById<TextView>(R.id.app_version).text)
    }

    @Test
    fun recipesAndAboutSwapContentCheckTheItemAndCloseTheDrawer() {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        val title = activity.findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
        // The drawer opens with no animation, so the listener added after it sees only the closing
        // that select triggers.
        drawer.openDrawer(GravityCompat.START, false)

        var drawerState = DrawerLayout.STATE_IDLE
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { drawerState = newState }
        })
        select(R.id.nav_about_us)
        // Robolectric draws no frames, so the closing drawer stays settling.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState)
        assertTrue(content() is AboutFragment)
        // The About screen carries its own version label, which is expected to match the drawer
        // header.
        assertEquals("Version : 3.0", content()!!.requireView().findViewById<TextView>(R.id.app_version).text)
        assertTrue(menu.findItem(R.id.nav_about_us).isChecked)
        assertEquals("About us", title.title)

        // Switching back restores the home fragment, the checked item and the app name as the
        // toolbar title.
        select(R.id.nav_recipes)
        assertTrue(content() is HomeFragment)
        assertTrue(menu.findItem(R.id.nav_recipes).isChecked)
        assertEquals(activity.getString(R.string.app_name), title.title)
    }

    @Test
    fun rateUsOpensTheStoreOrElseTheWebPageAndMoreAppsTheDeveloperPage() {
        select(R.id.nav_rate_us)
        // By default Robolectric records starts without resolving them, so the store URI is seen
        // even though no store app is installed.
        assertEquals("market://details?id=com.example.diabeticdietplan", nextUri())
        select(R.id.nav_more_app)
        assertEquals("market://developer?id=" + activity.getString(R.string.more_apps), nextUri())

        // No store app: only a browser handles the https page.
        shadowOf(activity.application).checkActivities(true)
        val browser = ComponentName("browser", "Browser")
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        // The DEFAULT category is needed because implicit intents passed to startActivity match
        // only filters that declare it.
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        select(R.id.nav_rate_us)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.diabeticdietplan", nextUri())
    }

    @Test
    fun exitAsksFirstThenYesFinishesAndCancelStays() {
        select(R.id.nav_exit)
        // Each select opens a new dialog, and getLatestDialog returns the newest one.
        val cancelDialog = ShadowDialog.getLatestDialog() as AlertDialog
        cancelDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling lets the dismissal and any posted click handling run before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cancelDialog.isShowing)
        assertFalse(activity.isFinishing)

        select(R.id.nav_exit)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backTwiceExits() {
        // The two presses come back to back with no clock advance: the first only shows a toast,
        // and the second finishes the activity.
        activity.onBackPressed()
        assertEquals("Press again for Exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
