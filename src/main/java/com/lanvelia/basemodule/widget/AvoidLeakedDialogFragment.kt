/*
 * Defines a file-private tag string, visible only inside this file.
 */
package com.lanvelia.basemodule.widget

private const val TAG = "NoLeakedDialogFragment"
