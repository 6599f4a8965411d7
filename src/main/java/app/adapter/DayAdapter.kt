/*
 * Lists DietEntry rows by their day text in a RecyclerView. A tap hands the whole entry to
 * DayClickListener, which opens DetailsActivity. Its input is the kind of list
 * DietDataLoader.loadItems returns.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.DietEntry
import com.lornetor.diabeticdietplan.R

class DayAdapter(listItems: List<Any>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = arrayListOf<Any>()

    init {
        // The cast throws unless the caller passes an ArrayList. Every element must also be a
        // DietEntry, or onBindViewHolder fails on its own cast.
        this.items = listItems as ArrayList<Any>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.result_activity_custom_layout, parent, false)
        return DayHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dayHolder = holder as DayAdapter.DayHolder
        val item = items[position] as DietEntry
        dayHolder.dayView.text = item.day

        try {
            // Rebinding replaces the listener, so a recycled row carries the entry for its current
            // position.
            holder.itemView.setOnClickListener(DayClickListener(this, item))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class DayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayView: TextView = itemView.findViewById(R.id.day_count)

    }
}
