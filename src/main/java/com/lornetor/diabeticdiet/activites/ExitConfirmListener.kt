/*
 * Ends the given MainActivity when its dialog button is clicked, whichever button that is.
 */
package com.lornetor.diabeticdiet.activites

import android.content.DialogInterface

internal class ExitConfirmListener(private val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
