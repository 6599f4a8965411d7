/*
 * Click handler for a calorie row: it opens ResultActivity with the item's calories string, for
 * example "1600", under the extra key "CalorieAmount".
 */
package app.adapter

import android.view.View
import app.model.CalorieItem
import com.lornetor.diabeticdiet.activites.ResultActivity

class CalorieClickListener(val adapter: CalorieAdapter, val item: CalorieItem) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = adapter.buildIntent("CalorieAmount", item.calories, ResultActivity::class.java)
        adapter.context.startActivity(intent)
    }
}
