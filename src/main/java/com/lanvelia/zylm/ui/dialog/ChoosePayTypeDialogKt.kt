/*
 * Pay-type codes that ChoosePayTypeDialog hands to ChooseResultListener.onChoose.
 */
@file:JvmName("ChoosePayTypeDialogKt")

package com.lanvelia.zylm.ui.dialog

//1:Alipay 2:balance
const val ALIPAY = 1
const val BALANCE_PAY = 2
