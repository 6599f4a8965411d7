/*
 * Shows one day's meal plan. The caller passes five meal texts, a day and a calorie level as
 * string extras. onCreate copies each meal into its TextView and builds the toolbar title from the
 * day and level, and the up arrow goes back.
 */
package com.lornetor.diabeticdiet.activites

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.lornetor.diabeticdietplan.R

class DetailsActivity : AppCompatActivity() {

    private lateinit var breakfast: TextView
    private lateinit var morningSnacks: TextView
    private lateinit var lunch: TextView
    private lateinit var afternoonSnacks: TextView
    private lateinit var dinner: TextView

    private lateinit var breakfastMenu: String
    private lateinit var morningSnacksMenu: String
    private lateinit var lunchMenu: String
    private lateinit var afternoonSnacksMenu: String
    private lateinit var dinnerMenu: String

    private lateinit var day: String
    private lateinit var calorieLevel: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.details_activity_layout)

        // Each key must match what the launching screen puts in the intent. The values go into
        // lateinit fields, so all seven extras are expected to be present.
        breakfastMenu = intent.getStringExtra("BREAKFAST")
        morningSnacksMenu = intent.getStringExtra("MORNING")
        lunchMenu = intent.getStringExtra("LUNCH")
        afternoonSnacksMenu = intent.getStringExtra("AFTERNOON")
        dinnerMenu = intent.getStringExtra("DINNER")
        day = intent.getStringExtra("DAY")
        calorieLevel = intent.getStringExtra("CALORIE_LEVEL")


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            // With calorie level 1500 and day 3, the title reads "Calorie Level: 1500 - Day- 3".
            supportActionBar!!.setTitle("Calorie Level: $calorieLevel - Day- $day")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        breakfast = findViewById<TextView>(R.id.breakfast_text)
        morningSnacks = findViewById<TextView>(R.id.morning_snacks_text)
        lunch = findViewById<TextView>(R.id.lunch_text)
        afternoonSnacks = findViewById<TextView>(R.id.afternoon_snacks_text)
        dinner = findViewById<TextView>(R.id.dinner_text)

        breakfast.text = breakfastMenu
        morningSnacks.text = morningSnacksMenu
        lunch.text = lunchMenu
        afternoonSnacks.text = afternoonSnacksMenu
        dinner.text = dinnerMenu


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow reports android.R.id.home and is handled like the back key, and the
        // event still passes on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

}
