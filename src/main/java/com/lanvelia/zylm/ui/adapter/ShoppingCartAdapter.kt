/*
 * Shows the shopping cart grouped by shop, with each shop row holding its own SwipeRecyclerView
 * and a CartProductAdapter for that shop's goods. Every shop and good carries two separate sets of
 * selection flags: the edit-mode flags (isEditModeAllChecked, isEditChecked) and the normal flags
 * (isAllChecked, isChecked). When a shop checkbox is toggled, the new value is pushed down to its
 * child adapter. When a child adapter reports a change, this adapter recomputes the whole-list
 * state and forwards it to mOnCheckListener. A swipe delete sends the cart item id to the server,
 * and the host is told only after success.
 */
package com.lanvelia.zylm.ui.adapter

import android.content.Intent
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.activity.ProductDetailActivity
import com.lanvelia.zylm.ui.entity.ShopProductEntity
import com.lzy.okgo.model.Response
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 购物车
 */
class ShoppingCartAdapter : BaseQuickAdapter<ShopProductEntity, BaseViewHolder>(R.layout.item_shopping_cart) {

    /**
     * Read in convert for each row, so only setEditMode1 refreshes the rows after a change;
     * assigning the field directly leaves bound rows in the old mode.
     */
    var isEditMode = false
    /**
     * Updated only by setEditCheckAll; per-shop clicks and child callbacks report the new state to
     * the listener without writing this field.
     */
    var isEditModeCheckAll = false //编辑模式下:是否全选
    /**
     * Set by setCheckAll1 and changeCheckState, but not by the child onCheckChange callback.
     */
    var isCheckAll = false //非编辑模式下:当前列表中所有商品选中状态

    /**
     * Every call is null-checked, so events are silently dropped while no listener is set.
     */
    var mOnCheckListener: OnCheckListener? = null

    fun setEditMode1(isEdit: Boolean) {
        isEditMode = isEdit
        notifyDataSetChanged()
    }

    /**
     * Cascades to every shop and every good, then rebinds, so each child adapter gets the new
     * flags in convert; passing false clears all edit selections.
     */
    fun setEditCheckAll(isEditCheckAll: Boolean) {
        isEditModeCheckAll = isEditCheckAll
        for (entity in data) {
            entity.isEditModeAllChecked = isEditCheckAll
            for (product in entity.goods) {
                product.isEditChecked = isEditCheckAll
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Touches only the normal flags, so the edit-mode selection survives switching modes.
     */
    fun setCheckAll1(isCheckAll: Boolean) {
        this.isCheckAll = isCheckAll
        for (entity in data) {
            entity.isAllChecked = isCheckAll
            for (product in entity.goods) {
                product.isChecked = isCheckAll
            }
        }
        notifyDataSetChanged()
    }

    //是否全部编辑模式下选中
    fun getIsEditCheckAll(): Boolean {
        // True only when every shop flag and every good flag is set; an empty cart gives true.
        // Example: a shop flagged all-checked but holding one unchecked good makes the result
        // false.
        var flag = true
        for (entity in data) {
            if (!entity.isEditModeAllChecked) {
                flag = false
            } else {
                for (product in entity.goods) {
                    if (!product.isEditChecked) {
                        flag = false
                    }
                }
            }
        }
        return flag
    }

    //是否全部选中
    fun getIsCheckAll(): Boolean {
        // Same walk as getIsEditCheckAll over the normal flags; an empty cart also returns true.
        var flag = true
        for (entity in data) {
            if (!entity.isAllChecked) {
                flag = false
            } else {
                for (product in entity.goods) {
                    if (!product.isChecked) {
                        flag = false
                    }
                }
            }
        }
        return flag
    }

    override fun convert(holder: BaseViewHolder, item: ShopProductEntity) {
        // convert runs on every bind, so a new child adapter, layout manager and set of listeners
        // is built each time a row is shown.
        val swipeRecyclerView = holder.getView<SwipeRecyclerView>(R.id.rv_product)
        val ckShop = holder.getView<CheckedTextView>(R.id.ck_shop)
        val flCkShop = holder.getView<FrameLayout>(R.id.fl_ck_shop)

        swipeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        holder.setText(R.id.tv_shop_name, item.shopName)

        swipeRecyclerView.setSwipeItemMenuEnabled(true)
        //menu  side for left 左侧平移还是右侧平移
        val creator = SwipeMenuCreator { menu, rightMenu, position ->
            val menuItem = SwipeMenuItem(context)
            menuItem.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red_style1))
            menuItem.setText("刪除")
            menuItem.setTextColorResource(R.color.white)
            menuItem.setTextSize(14)
            menuItem.setWidth(context.resources.getDimensionPixelSize(R.dimen.dp_72))
            menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(menuItem)
        }
        // The library refuses a menu creator once an adapter is attached, so a recycled row's old
        // adapter is cleared before the creator is set.
        swipeRecyclerView.adapter = null
        //创建菜单,且不能重复创建
        swipeRecyclerView.setSwipeMenuCreator(creator)

        val productAdapter = CartProductAdapter()
        // adapterPosition indexes the child adapter's list; the local list is not changed here,
        // and the host reloads through onDeleteProduct.
        swipeRecyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            val jsObject = JsonObject()
            val array = JsonArray()
            // This is the cart entry id, while the detail page below uses goodsId.
            array.add(productAdapter.data[adapterPosition].id) // 购物车商品ID
            jsObject.add("ids", array)
            // For a cart id of 5 this produces {"ids":[5]}.
            val rawJson = Gson().toJson(jsObject)
            deleteCartProduct(rawJson)
        }

        productAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("goodsId", productAdapter.data[position].goodsId)
            context.startActivity(intent)
        }

        swipeRecyclerView.adapter = productAdapter
        //add product list
        productAdapter.setList(item.goods)
        // The mode is set before the flags so that the child applies the flag set that matches it.
        productAdapter.setEditMode1(this.isEditMode)
        if (isEditMode) { // 编辑模式下
            ckShop.isChecked = item.isEditModeAllChecked //编辑模式下是否全选
            productAdapter.setEditModeCheckAll(item.isEditModeAllChecked)
        } else {
            ckShop.isChecked = item.isAllChecked //产品是否全选
            productAdapter.setCheckAll1(item.isAllChecked) //非编辑模式下所有商品改变选中状态
        }

        productAdapter.onCheckChangeListener = object : CartProductAdapter.OnCheckChangeListener {
            //各商品状态改变时调用
            override fun onCheckChange(isAllChecked: Boolean) {
                // Writes only the normal shop flag; the whole-list result below looks at shop
                // flags alone, not at each good.
                ckShop.isChecked = isAllChecked //所有商品全选状态改变时:店铺全选复选框状态应更改
                item.isAllChecked = isAllChecked

                // Example: with shops A and B, if only A is all-checked the host receives false.
                var flag = true
                for (entity in data) {
                    if (!entity.isAllChecked) {
                        flag = false
                    }
                }
                if (mOnCheckListener != null) {
                    mOnCheckListener!!.onCheckChange(flag)
                }
            }

            override fun onEditModeCheckChange(isEditModeCheckAll: Boolean) {
                ckShop.isChecked = isEditModeCheckAll
                item.isEditModeAllChecked = isEditModeCheckAll

                // Edit-mode counterpart of the check above, using only shop-level edit flags.
                var flag = true
                for (entity in data) {
                    if (!entity.isEditModeAllChecked) {
                        flag = false
                    }
                }
                if (mOnCheckListener != null) {
                    mOnCheckListener!!.onEditModeCheckChange(flag)
                }
            }

            // Only forwards the event; totals are left to the host.
            override fun onCountChangeSuccess() {
                if (mOnCheckListener != null) {
                    mOnCheckListener!!.onItemCountChange()
                }
            }
        }

        // Toggles the flag that matches the current mode and pushes it to every good of this shop;
        // flCkShop below runs the same logic.
        ckShop.setOnClickListener {
            if (isEditMode) { // 状态为编辑模式
                item.isEditModeAllChecked = !item.isEditModeAllChecked
                ckShop.isChecked = item.isEditModeAllChecked
                productAdapter.setEditModeCheckAll(item.isEditModeAllChecked)

                // Unlike the normal branch, this does not store the result in isEditModeCheckAll.
                var flag = true
                for (entity in data) {
                    if (!entity.isEditModeAllChecked) {
                        flag = false
                    }
                }

                if (mOnCheckListener != null) {
                    mOnCheckListener!!.onEditModeCheckChange(flag)
                }
            } else {
                //非编辑模式：
                item.isAllChecked = !item.isAllChecked
                ckShop.isChecked = item.isAllChecked
                // The child adapter applies the new shop state to each good before the whole-list
                // state is recomputed.
                productAdapter.setCheckAll1(item.isAllChecked)

                // Also stores the result in isCheckAll, which the edit branch does not.
                changeCheckState()
            }
        }

        // Same toggle as ckShop, so a tap on either view gives the same result.
        flCkShop.setOnClickListener {
            if (isEditMode) // 状态为编辑模式
            {
                item.isEditModeAllChecked = !item.isEditModeAllChecked
                ckShop.isChecked = item.isEditModeAllChecked
                productAdapter.setEditModeCheckAll(item.isEditModeAllChecked)

                var flag = true
                for (entity in data) {
                    if (!entity.isEditModeAllChecked) {
                        flag = false
                    }
                }
                if (mOnCheckListener != null) {
                    mOnCheckListener!!.onEditModeCheckChange(flag)
                }
            } else {//非编辑模式：
                item.isAllChecked = !item.isAllChecked
                ckShop.isChecked = item.isAllChecked
                productAdapter.setCheckAll1(item.isAllChecked)

                changeCheckState()
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Only logs; the row's child adapter is rebuilt in the next convert anyway.
        LogUtils.debugInfo("ShopCartAdapter onViewRecycled")
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        LogUtils.debugInfo("ShopCartAdapter  onViewDetachedFromWindow")
        super.onViewDetachedFromWindow(holder)
    }

    //改变部分商品选中状态或所有商品选择时
    private fun changeCheckState() {
        // Only shop-level flags are checked, and an empty cart gives true.
        var flag = true
        for (entity in data) {
            if (!entity.isAllChecked) {
                flag = false
            }
        }
        isCheckAll = flag
        if (mOnCheckListener != null) {
            if (mOnCheckListener != null) {
                mOnCheckListener!!.onCheckChange(flag)
            }
        }
    }

    /**
     * 购物车商品的删除
     * @param id   包含待删除商品id的json
     */
    private fun deleteCartProduct(id: String) {
        // The JSON body of ids is passed to onDeleteRequestWithHeader on the cart path.
        NetworkService
            .newInstance(context)
            .onGet("goodsmanage/app/cart")
            .onDeleteRequestWithHeader(id, object : ObjectCallback<Any>(Any::class.java) {

                // The shown list is not edited here; onDeleteProduct lets the host reload it.
                override fun onSuccess(response: Response<Any>) {
                    ToastUtil.showSuccessToast(context, "删除成功!")
                    // The cart is reloaded after the server confirms. On failure nothing local
                    // changes.
                    if (mOnCheckListener != null) {
                        mOnCheckListener!!.onDeleteProduct()
                    }
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    // The message comes from the response exception and may be null when there is
                    // none.
                    ToastUtil.showAlertToast(context, response?.exception?.message)
                }
            })
    }

    /**
     * Implemented by the host screen to keep its own select-all box, totals and list in step with
     * this adapter.
     */
    interface OnCheckListener {

        fun onDeleteProduct() //删除商品后回调

        fun onCheckChange(isAllChecked: Boolean) //各商品状态改变时调用

        /**
         * Edit-mode counterpart of onCheckChange, carrying whether every shop is edit-selected.
         */
        fun onEditModeCheckChange(editModeCheckAll: Boolean)

        fun onItemCountChange() //商品数量改变时调用

    }
}
