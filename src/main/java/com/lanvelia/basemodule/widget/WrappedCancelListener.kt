/*
 * Forwards dialog cancel events to a delegate held only weakly, so this listener does not keep it
 * reachable; once the delegate is collected, cancels are ignored.
 */
package com.lanvelia.basemodule.widget

import android.content.DialogInterface

import java.lang.ref.WeakReference

class WrappedCancelListener(delegate: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
    private var weakRef: WeakReference<DialogInterface.OnCancelListener> = WeakReference(delegate)

    override fun onCancel(dialog: DialogInterface?) {
        weakRef.get()?.onCancel(dialog)
    }
}
