/*
 * Inflates the about screen and writes a fixed version label into its app_version view, with no
 * other state or interaction.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lornetor.diabeticdietplan.R

class AboutFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val aboutUsView = inflater.inflate(R.layout.about_us_layout, container, false)
        // The label text is fixed here rather than read from build data.
        aboutUsView.findViewById<TextView>(R.id.app_version).text = "Version : 3.0"

        return aboutUsView
    }
}
