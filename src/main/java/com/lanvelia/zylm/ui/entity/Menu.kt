/*
 * Immutable value holding one menu entry's name, drawable id, image URL and type.
 */
package com.lanvelia.zylm.ui.entity

/**
 * As a data class, equality and hashing compare all four fields.
 */
data class Menu(val menuName: String,
                val menuDrawableId: Int,
                val menuImageUrl: String,
                val type: Int)
