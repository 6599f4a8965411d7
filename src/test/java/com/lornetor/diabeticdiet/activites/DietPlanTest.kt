/*
 * Drives the diet-plan screens under Robolectric: the level list, then one level's days, then one
 * day's meals, checking each screen against the bundled asset. Each step reads the intent that the
 * previous activity recorded as started. It then builds the next activity from that intent with
 * open, so the extras pass along as the app hands them. The last test calls DietDataLoader
 * directly for a level that has no entry.
 */
package com.lornetor.diabeticdiet.activites

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.DietDataLoader
import com.lornetor.diabeticdietplan.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DietPlanTest {
    /**
     * Reads only the children the RecyclerView has laid out and casts each to TextView, so it
     * assumes every row view is a bare TextView.
     */
    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        // buildActivity creates type whatever component the intent names, so this check is what
        // ties the recorded intent to the expected screen.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun assertHomeFinishes(activity: AppCompatActivity) {
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeListsFiveLevelsAndOpensTheTappedOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val levels = rows(main)
        assertEquals(listOf("1200 Kcal", "1400 Kcal", "1600 Kcal", "1800 Kcal", "2000 Kcal"), levels.map { it.text.toString() })

        // Index 2 is the third row, "1600 Kcal"; the extra carries only the number, "1600".
        levels[2].performClick()
        val result = shadowOf(main).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertEquals("1600", result.getStringExtra("CalorieAmount"))
    }

    @Test
    fun levelListsItsDaysFromTheAssetAndEachDayItsMeals() {
        val level = Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java).putExtra("CalorieAmount", "1400")
        val result = open(level, ResultActivity::class.java)
        assertEquals("Calorie Level: 1400", result.supportActionBar!!.title)
        val days = rows(result)
        assertEquals(listOf("1", "2", "3"), days.map { it.text.toString() })

        // days[1] is the second row, day 2, which matches element 1 of the asset's "1400" array
        // read below.
        days[1].performClick()
        val details = open(shadowOf(result).nextStartedActivity, DetailsActivity::class.java)
        assertEquals("Calorie Level: 1400 - Day- 2", details.supportActionBar!!.title)
        // Reads the asset itself, so the meal texts are compared without being copied into the
        // test.
        val asset = details.assets.open("diabetic_diet.json").reader().readText()
        val day = JSONObject(asset).getJSONArray("1400").getJSONObject(1)
        mapOf("breakfast" to R.id.breakfast_text, "morning_snacks" to R.id.morning_snacks_text,
            "lunch" to R.id.lunch_text, "afternoon_snacks" to R.id.afternoon_snacks_text,
            "dinner" to R.id.dinner_text).forEach { (key, id) ->
            assertEquals(day.getString(key), details.findViewById<TextView>(id).text.toString())
        }

        // Details is finished before result, walking back the way the screens were opened.
        assertHomeFinishes(details)
        assertHomeFinishes(result)
    }

    @Test
    fun levelTheAssetLacksLoadsNoDays() {
        // The asset has no "1300" entry, and the loader is expected to give an empty list rather
        // than throw.
        assertTrue(DietDataLoader.loadItems(RuntimeEnvironment.getApplication(), "1300").isEmpty())
    }
}
