/*
 * Forwards dialog dismiss events to a delegate held only weakly, so this listener does not keep it
 * reachable; after the delegate is collected, dismisses do nothing.
 */
package com.lanvelia.basemodule.widget

import android.content.DialogInterface

import java.lang.ref.WeakReference

class WrappedDismissDialogListener(delegate: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
    private var weakRef: WeakReference<DialogInterface.OnDismissListener> = WeakReference(delegate)

    override fun onDismiss(dialog: DialogInterface?) {
        weakRef.get()?.onDismiss(dialog)
    }
}
