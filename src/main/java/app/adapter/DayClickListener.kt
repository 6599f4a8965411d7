/*
 * Opens DetailsActivity for one diet day by copying each DietEntry field into its own string
 * extra. The receiving screen must read exactly these keys, from "DAY" through "CALORIE_LEVEL".
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.model.DietEntry
import com.lornetor.diabeticdiet.activites.DetailsActivity

class DayClickListener(val adapter: DayAdapter, val item: DietEntry) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, DetailsActivity::class.java)
        intent.putExtra("DAY", item.day)
        intent.putExtra("BREAKFAST", item.breakfast)
        // The snack fields travel under the shorter keys "MORNING" and "AFTERNOON".
        intent.putExtra("MORNING", item.morningSnacks)
        intent.putExtra("LUNCH", item.lunch)
        intent.putExtra("AFTERNOON", item.afternoonSnacks)
        intent.putExtra("DINNER", item.dinner)
        intent.putExtra("CALORIE_LEVEL", item.calorieLevel)
        adapter.context.startActivity(intent)
    }
}
