/*
 * Shows nine fixed bill categories in a three-column grid inside a bottom dialog that is 60% of
 * the screen height. A caller sets checkedPosition before the view is created to preselect an
 * entry. onViewCreated fills the adapter and copies that position into it. Whenever the dialog is
 * dismissed, onDismiss reads the adapter's current checked index and reports that entry and its
 * index to onFilterDismissListener.
 */
package com.lanvelia.zylm.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogBillFilterBinding
import com.lanvelia.zylm.ui.adapter.BillFilterAdapter
import com.lanvelia.zylm.ui.entity.BillFilterTypeBean

class BillFilterDialog : AbsDialogFragment<DialogBillFilterBinding>(){
    override fun getStyle(): Int {
        return R.style.BottomDialogStyle
    }

    override fun issCancelable(): Boolean {
        return true
    }
    /**
     * The adapter is created with the fragment, so getBillFilterAdapter works even before the view
     * exists; its list is filled only in onViewCreated.
     */
    private val billFilterAdapter = BillFilterAdapter()

    var onFilterDismissListener: OnFilterDismissListener? =null

    /**
     * Read once in onViewCreated; changing it afterwards does not change the checked entry.
     */
    var checkedPosition: Int =0
    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        val dialogWindow: Window = dialog!!.window!!
        // For example, a screen 2000 px tall gives a window 1200 px high and as wide as the
        // screen.
        val len = (dm.heightPixels * 0.6).toInt()
        dialogWindow.setLayout(-1, len)
        dialogWindow.setGravity(Gravity.BOTTOM)
    }

    override fun createViewBinding(): DialogBillFilterBinding {
        return DialogBillFilterBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every dismissal, from the close icon or from cancelling, and reports the entry
     * checked at that moment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFilterDismissListener?.let {
            val index = billFilterAdapter.checkedPosition
            // A negative index means no entry is checked, so no callback is made.
            if (index>-1){
                val filterTypeBean = billFilterAdapter.data[index]
                it.onDismiss(filterTypeBean, index)
            }

        }
    }

    fun getBillFilterAdapter(): BillFilterAdapter {
        return billFilterAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            this@BillFilterDialog.dismissAllowingStateLoss()
        }
        val billFilterList = mutableListOf<BillFilterTypeBean>()
        // The range 0..8 is inclusive, which gives nine entries; each bean's number equals its
        // list position, so a grid position and its category number are the same value.
        for (i in 0 .. 8) {
            when (i) {
                0 -> {
                    billFilterList.add(BillFilterTypeBean("全部", i))
                }
                1 -> {
                    billFilterList.add(BillFilterTypeBean("话费充值", i))

                }
                2 -> {
                    billFilterList.add(BillFilterTypeBean("拼团购", i))

                }
                3 -> {
                    billFilterList.add(BillFilterTypeBean("加油卡充值",i))

                }
                4 -> {
                    billFilterList.add(BillFilterTypeBean("商品购物", i))
                }
                5 -> {
                    billFilterList.add(BillFilterTypeBean("代理收益", i))

                }
                6 -> {
                    billFilterList.add(BillFilterTypeBean("广宣补贴", i))

                }
                7 -> {
                    billFilterList.add(BillFilterTypeBean("电费充值", i))

                }
                8 -> {
                    billFilterList.add(BillFilterTypeBean("团队奖", i))

                }
            }
        }
        // With three columns, the nine entries form three rows.
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvFilterBill.layoutManager = gridLayoutManager
        billFilterAdapter.setList(billFilterList)
        // The position is applied after setList, so it points into the list just loaded.
        billFilterAdapter.setCheckPosition(checkedPosition)
        binding.rvFilterBill.adapter = billFilterAdapter
        billFilterAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    interface OnFilterDismissListener{
        fun  onDismiss(data: BillFilterTypeBean, checkPosition: Int)
    }
}
