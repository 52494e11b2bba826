/*
 * Forwards dialog show events to a delegate held only weakly, so this listener does not keep it
 * reachable; once the delegate is collected, show events are dropped.
 */
package com.lanvelia.basemodule.widget

import android.content.DialogInterface

import java.lang.ref.WeakReference

class WrappedShowListener(delegate: DialogInterface.OnShowListener?) : DialogInterface.OnShowListener {
    private var weakRef: WeakReference<DialogInterface.OnShowListener> = WeakReference(delegate)

    override fun onShow(dialog: DialogInterface?) {
        weakRef.get()?.onShow(dialog)
    }
}
