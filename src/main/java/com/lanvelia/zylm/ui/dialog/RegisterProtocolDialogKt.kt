/*
 * Timing for the agreement countdown: a 1000 ms tick over 6000 ms in total.
 */
@file:JvmName("RegisterProtocolDialogKt")

package com.lanvelia.zylm.ui.dialog

internal const val ONCE_TIME = 1000
internal const val TOTAL_TIME = 6 * ONCE_TIME
