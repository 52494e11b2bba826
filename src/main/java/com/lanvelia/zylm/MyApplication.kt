/*
 * Application subclass that only defers to BaseApplication's startup and adds nothing.
 */
package com.lanvelia.zylm

import com.lanvelia.basemodule.ui.BaseApplication

class MyApplication : BaseApplication(){

    override fun onCreate() {
        super.onCreate()
    }
}
