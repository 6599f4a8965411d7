/*
 * Home screen listing five calorie levels, 1200 to 2000 in steps of 200, through a CalorieAdapter
 * in a vertical RecyclerView. Tapping a level then follows CalorieAdapter's click handling into
 * ResultActivity.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CalorieAdapter
import app.model.CalorieItem
import com.lornetor.diabeticdietplan.R

class HomeFragment: Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CalorieAdapter
    private val items = arrayListOf<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val homeView = inflater.inflate(R.layout.home_fragment_layout, container, false)
        recyclerView = homeView.findViewById(R.id.recycler_view)

        // The levels are strings because CalorieItem passes them unchanged into row labels and an
        // Intent extra.
        items.add(CalorieItem("1200"))
        items.add(CalorieItem("1400"))
        items.add(CalorieItem("1600"))
        items.add(CalorieItem("1800"))
        items.add(CalorieItem("2000"))

        // context!! throws if the fragment is not attached to a host.
        adapter = CalorieAdapter(items, context!!)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        try {
            recyclerView.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return homeView
    }
}
