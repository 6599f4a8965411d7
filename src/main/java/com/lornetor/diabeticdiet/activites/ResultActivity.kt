/*
 * Lists the diet plan for one calorie level. The level arrives as the "CalorieAmount" string extra
 * and titles the toolbar. It is then passed to DietDataLoader, whose items DayAdapter shows in a
 * vertical RecyclerView. The up arrow acts like back.
 */
package com.lornetor.diabeticdiet.activites

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.DayAdapter
import app.data.DietDataLoader

import com.lornetor.diabeticdietplan.R

import java.util.ArrayList

class ResultActivity : AppCompatActivity() {

    private var recyclerView: RecyclerView? = null
    private var adapter: DayAdapter? = null
    private var calorieAmount: String? = null
    private var toolbar: Toolbar? = null
    private var meals: List<Any> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is required, since the later !! accesses throw if the caller left it out.
        calorieAmount = intent.getStringExtra("CalorieAmount")

        setContentView(R.layout.result_activity_layout)

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // toolbar fancy stuff
        if (supportActionBar != null) {
            supportActionBar!!.setTitle("Calorie Level: ${calorieAmount!!}")
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The loaded list is kept in meals and handed to the adapter together with this activity.
        meals = DietDataLoader.loadItems(this, calorieAmount!!)
        adapter = DayAdapter(meals, this)

        val layoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = layoutManager
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring.
        recyclerView!!.setHasFixedSize(true)

        try {
            recyclerView!!.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
