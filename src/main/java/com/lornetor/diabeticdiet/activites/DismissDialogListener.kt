/*
 * Shared singleton that closes the dialog for whichever button it is attached to.
 */
package com.lornetor.diabeticdiet.activites

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
