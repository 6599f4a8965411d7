/*
 * Shows each CalorieItem as a RecyclerView row reading "<calories> Kcal". Tapping a row starts
 * ResultActivity through CalorieClickListener, which gets its Intent from buildIntent. Every row
 * uses one layout and one holder type, so every element of the list must be a CalorieItem or
 * binding throws.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CalorieItem
import com.lornetor.diabeticdietplan.R

class CalorieAdapter(listItems: List<Any>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = arrayListOf<Any>()

    init {
        // The cast throws ClassCastException unless the caller passes a real ArrayList, such as
        // the arrayListOf list built in HomeFragment.
        this.items = listItems as ArrayList<Any>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.categories_custom_layout, parent, false)
        return CalorieHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val calorieHolder = holder as CalorieAdapter.CalorieHolder
        val item = items[position] as CalorieItem
        calorieHolder.amountView.text = "${item.calories} Kcal"

        try {
            // Each bind attaches a fresh listener, so a recycled row always opens the item now at
            // its position, not the one it first showed.
            holder.itemView.setOnClickListener(CalorieClickListener(this, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by CalorieClickListener. The adapter's stored context, not the row view's, becomes
     * the Intent's source, with one string extra under the given key.
     */
    fun buildIntent(key: String, value: String, target: Class<*>): Intent {
        val intent = Intent(this.context, target)
        intent.putExtra(key, value)
        return intent
    }

    inner class CalorieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountView: TextView = itemView.findViewById(R.id.calorie_amount)

    }
}
