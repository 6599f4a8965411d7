/*
 * Turns the bundled diabetic_diet.json asset into DietEntry objects. readAsset loads the whole
 * file as UTF-8 text, and loadItems selects one named top-level array and maps the seven string
 * fields of each object. A JSONException is printed and ends parsing, and whatever was collected
 * up to that point is returned, possibly an empty list.
 */
package app.data

import android.content.Context
import app.model.DietEntry
import java.io.InputStream
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

object DietDataLoader {

    fun loadItems(context: Context, arrayName: String): ArrayList<Any> {
        val list = ArrayList<Any>()
        try {
            val obj = JSONObject(readAsset(context))
            val jsA = obj.getJSONArray(arrayName)
            // If entry i lacks a key, getString throws, which ends the loop. Entries 0 to i-1 stay
            // in the returned list.
            for (i in 0 until jsA.length()) {
                val jO = jsA.getJSONObject(i)
                val entry = DietEntry(
                    day = jO.getString("day"),
                    breakfast = jO.getString("breakfast"),
                    morningSnacks = jO.getString("morning_snacks"),
                    lunch = jO.getString("lunch"),
                    afternoonSnacks = jO.getString("afternoon_snacks"),
                    dinner = jO.getString("dinner"),
                    calorieLevel = jO.getString("calorie_level")
                )
                list.add(entry)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    private fun readAsset(context: Context): String? {
        try {
            val inputStream: InputStream = context.assets.open("diabetic_diet.json")
            // The buffer is sized from available(), and a single read call fills it, so the whole
            // asset is taken in one pass.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charset.forName("UTF-8"))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
