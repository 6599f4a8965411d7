/*
 * Hosts the main screen, made of a toolbar, a navigation drawer and a container that holds
 * HomeFragment or AboutFragment. onCreate shows the StartApp splash ad, may show the Amplify
 * rating prompt, sets up interstitial ads, wires the drawer and its listener, and loads
 * HomeFragment. Drawer items swap fragments and retitle the collapsing toolbar, open store pages,
 * or ask before closing. Back needs two presses within 1.5 seconds to exit.
 */
package com.lornetor.diabeticdiet.activites

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import app.fragment.AboutFragment
import app.fragment.HomeFragment

import com.lornetor.diabeticdietplan.R
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView
import com.github.stkent.amplify.tracking.Amplify
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.startapp.android.publish.ads.splash.SplashConfig
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private var navigationView: NavigationView? = null
    private var drawerLayout: DrawerLayout? = null
    private var startAppAd: StartAppAd? = null
    /**
     * Time in milliseconds of the back press that last showed the exit toast, or zero before the
     * first press.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Replaces whatever fragment is in the container. Any failure, such as committing after the
     * state has been saved, is only logged.
     */
    private fun showFragment(fragment: Fragment) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container_layout, fragment)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Handles drawer menu clicks. Only the two fragment items mark themselves checked and retitle
     * the toolbar, while the store links and the exit dialog leave the current screen as it is.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Closing drawer on item click

        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        }

        when (item.itemId) {
            R.id.nav_recipes -> {
                showFragment(HomeFragment())
                item.isChecked = true
                val appName = getString(R.string.app_name)
                setToolbarTitle(appName)
            }

            // If no installed app handles the market scheme, startActivity throws and the web link
            // to the same store page is opened instead.
            R.id.nav_rate_us -> try {
                val uri = Uri.parse("market://details?id=com.example.diabeticdietplan")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (exception: Exception) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.diabeticdietplan")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            R.id.nav_more_app -> try {
                // The developer id comes from a string resource and is appended to both the market
                // form and the web form of the link.
                val uri = Uri.parse("market://developer?id=" + getString(R.string.more_apps))
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (exception: Exception) {
                val uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.more_apps))
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }



            R.id.nav_about_us -> {
                showFragment(AboutFragment())
                item.isChecked = true
                setToolbarTitle("About us")
            }

            R.id.nav_exit -> {
                // Yes finishes this activity through ExitConfirmListener, and Cancel only
                // dismisses the dialog.
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Exit Application!")
                builder.setMessage(" Do you really want to exit?")
                builder.setPositiveButton("Yes", ExitConfirmListener(this))
                builder.setNegativeButton("Cancel", DismissDialogListener)
                builder.create()
                builder.show()
            }
        }
        return false
    }

    override fun onBackPressed() {

        // For example, a press at 10000 ms shows the toast. A second press at 11000 ms comes 1000
        // ms later, within 1500, so it finishes. A press at 12000 ms would instead show the toast
        // again and restart the window.
        val currentTime = System.currentTimeMillis()
        // checking for double press of back button
        if (currentTime - lastBackPressTime > 1500) {

            Toast.makeText(baseContext, "Press again for Exit", Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StartAppAd.showSplash(
                this, savedInstanceState,
                SplashConfig()
                        .setAppName(getString(R.string.app_name))
                        .setLogo(R.mipmap.ic_launcher)
                        .setTheme(SplashConfig.Theme.DEEP_BLUE)
        )
        //set layout file for main activity
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The rating prompt is only considered on a fresh start, not when the activity is
        // recreated, such as after rotation. promptIfReady lets Amplify's rules decide whether the
        // view appears.
        if (savedInstanceState == null) {
            val amplify = Amplify.getSharedInstance()
            amplify.promptIfReady(findViewById<DefaultLayoutPromptView>(R.id.default_layout_prompt_view_no_customization))
        }

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true)
        StartAppAd.enableAutoInterstitial()
        // Automatic interstitials are spaced at least 25 seconds and 4 activities apart.
        StartAppAd.setAutoInterstitialPreferences(AutoInterstitialPreferences()
                .setSecondsBetweenAds(25)
                .setActivitiesBetweenAds(4))
        startAppAd = StartAppAd(this)

        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toggle links the toolbar's drawer icon to the drawer, and syncState matches the icon
        // to the drawer's current open state.
        val drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string
                .navigation_drawer_open, R.string.navigation_drawer_close)

        //show navigation drawer menu item
        drawerLayout!!.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        //set navigation view for selecting menu options
        navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView!!.setNavigationItemSelectedListener(this)

        //add version name on navigation drawer menu
        val versionTextView = navigationView?.getHeaderView(0)?.findViewById<View>(R.id.app_version) as TextView
        versionTextView.text = "Version : 3.0"

        //load menu page for food items
        showFragment(HomeFragment())
    }


    /**
     * Sets the title on the collapsing toolbar layout rather than on the support action bar set in
     * onCreate.
     */
    private fun setToolbarTitle(title: String) {
        findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).title = title
    }
}
