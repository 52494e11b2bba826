/*
 * Shows cart products with a checkbox and quantity buttons, keeping two separate selections per
 * item: isChecked for normal mode and isEditChecked for edit mode. isEditMode chooses which
 * selection the checkbox shows. Tapping the checkbox or its frame flips the active flag, rescans
 * all rows and reports through onCheckChangeListener whether every row is now selected. The
 * setters select or clear every item at once and redraw. Quantity changes go to the server first
 * and update the item only on success.
 */
package com.lanvelia.zylm.ui.adapter

import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.entity.ProductEntity
import com.lzy.okgo.model.Response

class CartProductAdapter:BaseQuickAdapter<ProductEntity, BaseViewHolder>(R.layout.item_cart_product) {

    var isEditMode=false//编辑模式；true编辑模式，false完成模式

    var isCheckAll=false//普通模式多选框全选
    var isEditCheckAll=false//编辑模式多选框全选

    /**
     * When this is null, reports are skipped, but the item flags still change.
     */
    var onCheckChangeListener:OnCheckChangeListener?=null

    /**
     * Redraws every row so the checkboxes switch to the other selection set; neither set is
     * altered.
     */
    fun setEditMode1(isEdit: Boolean) {
        isEditMode = isEdit
        notifyDataSetChanged()
    }

    /**
     * Overwrites isEditChecked on every item, then redraws; normal-mode isChecked is left as it
     * is.
     */
    fun setEditModeCheckAll(isEditCheckAll: Boolean){
        this.isEditCheckAll = isEditCheckAll

        data.forEach {
                item ->
            item.isEditChecked = isEditCheckAll
        }
        notifyDataSetChanged()
    }

    /**
     * Works like setEditModeCheckAll, but for the normal-mode isChecked flags.
     */
    fun setCheckAll1(isCheckAll: Boolean){
        this.isCheckAll = isCheckAll

        data.forEach {
                item ->
            item.isChecked = isCheckAll
        }
        notifyDataSetChanged()
    }



    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        holder.setText(R.id.tv_product_name, item.name)
        holder.setText(R.id.tv_sku_name, item.sku)
        // The price is converted with toString before formatting and is prefixed with the yuan
        // sign.
        holder.setText(R.id.tv_price, "￥"+PriceUtil.formatMoney(item.price.toString()))
        holder.setText(R.id.tv_number, item.goodsNumber.toString())

        val iv_product_img = holder.getView<ImageView>(R.id.iv_product_img)
        GlideUtil.loadImg(context, item.mainUrl, iv_product_img,R.color.textColor999)

        var ck_product = holder.getView<CheckedTextView>(R.id.ck_product)
        var fl_ck_product = holder.getView<FrameLayout>(R.id.fl_ck_product)
        // This must be set on every bind because views are recycled; otherwise a reused row would
        // keep the previous item's checked state.
        if(isEditMode){
            ck_product.isChecked = item.isEditChecked
        }else{
            ck_product.isChecked = item.isChecked
        }

        // Flips the active mode's flag and recomputes select-all over all of data, not just the
        // visible rows. For example, with three items of which two are checked, checking the third
        // reports true and unchecking any of them reports false. Only the listener receives the
        // result; the isCheckAll and isEditCheckAll fields are not updated here.
        ck_product.setOnClickListener {
            if (isEditMode){
                item.isEditChecked = !item.isEditChecked
                ck_product.isChecked = item.isEditChecked
                var isCheckAll=true
                data.forEach { item ->
                    if (!item.isEditChecked){
                        isCheckAll=false
                    }
                }
                if (onCheckChangeListener!=null){
                    onCheckChangeListener?.onEditModeCheckChange(isCheckAll)
                }
            }else{
                item.isChecked = !item.isChecked
                ck_product.isChecked = item.isChecked
                var isCheckAll=true
                data.forEach { item ->
                    if (!item.isChecked){
                        isCheckAll=false
                    }
                }
                if (onCheckChangeListener!=null){
                    onCheckChangeListener?.onCheckChange(isCheckAll)
                }
            }
        }

        // Repeats the checkbox handling, so a tap on the surrounding frame has the same effect.
        fl_ck_product.setOnClickListener {
            if (isEditMode) {
                item.isEditChecked = !item.isEditChecked
                ck_product.isChecked = item.isEditChecked
                var isCheckAll=true
                data.forEach { item ->
                    if (!item.isEditChecked){
                        isCheckAll=false
                    }
                }
                if (onCheckChangeListener != null) {
                    onCheckChangeListener?.onEditModeCheckChange(isCheckAll)
                }
            } else {
                item.isChecked = !item.isChecked
                ck_product.isChecked = item.isChecked

                var isCheckAll=true
                data.forEach { item ->
                    if (!item.isChecked){
                        isCheckAll=false
                    }
                }
                if (onCheckChangeListener != null) {
                    onCheckChangeListener?.onCheckChange(isCheckAll)
                }
            }
        }

        val iv_sub = holder.getView<ImageView>(R.id.iv_sub)
        val iv_plus = holder.getView<ImageView>(R.id.iv_plus)

        iv_sub.setOnClickListener {
            // The count stays at 1 or more: at 1 a toast is shown and no request is sent, while at
            // 3 a request for 2 is sent.
            if (item.goodsNumber<=1){
                ToastUtil.showAlertToast(context,"不能再减少了哦")
            }else{
                modifyCount(item,holder.absoluteAdapterPosition,item.goodsNumber-1)
            }
        }

        iv_plus.setOnClickListener {
            // No upper limit is checked before sending.
            modifyCount(item,holder.absoluteAdapterPosition,item.goodsNumber+1)
        }
    }

    /**
     * These three lifecycle overrides only log and then defer to the base adapter.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {

        LogUtils.debugInfo("CartProductAdapter onViewRecycled")
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Logs only when the recycler's current adapter is a CartProductAdapter.
        if (recyclerView.adapter is CartProductAdapter){
            LogUtils.debugInfo("CartProductAdapter onDetachedFromRecyclerView ")
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        LogUtils.debugInfo("CartProductAdapter  onViewDetachedFromWindow")
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Sends a PUT with goodsNumber and id. The item's goodsNumber is set and its row redrawn only
     * after success, so on failure the shown count stays unchanged and the exception message, if
     * any, is toasted. The position is the one read when the button was tapped.
     */
    private fun modifyCount(product: ProductEntity, position: Int,count: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("goodsNumber",count)
        jsonObject.addProperty("id",product.id)

        val jsonString = jsonObject.toString()

        NetworkService.newInstance(context).onGet("goodsmanage/app/cart")
            .onPutRequestWithHeader(jsonString,
                object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>) {
                        product.goodsNumber = count
                        notifyItemChanged(position)
                        if (onCheckChangeListener!=null){
                            onCheckChangeListener?.onCountChangeSuccess()
                        }
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(context,response?.exception?.message)
                    }
                })
    }

    /**
     * Implemented by the hosting screen. onCheckChange and onEditModeCheckChange receive whether
     * every item is selected in that mode, and onCountChangeSuccess follows each accepted quantity
     * change.
     */
    interface OnCheckChangeListener {
        fun onCheckChange(isAllChecked: Boolean)
        fun onEditModeCheckChange(isEditModeCheckAll: Boolean)
        fun onCountChangeSuccess()
    }
}
