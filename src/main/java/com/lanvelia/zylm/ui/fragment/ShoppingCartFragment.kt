/*
 * Shows the user's shopping cart, grouped by shop, and reloads it from the server every time the
 * page becomes visible. The adapter has two check states: a normal one, whose checked items are
 * totalled and sent to checkout, and an edit one, whose checked items are deleted. The adapter
 * reports check and count changes through its listener. The fragment then rebuilds checkedList or
 * editCheckedList by walking every shop's goods, instead of updating them item by item. Submitting
 * turns checkedList into order beans for the confirm-order screen. Deleting sends the edit-checked
 * ids, then reloads and returns to normal mode.
 */
package com.lanvelia.zylm.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.LazyFragment
import com.lanvelia.basemodule.ui.viewbinding.PageState
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.PriceUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.FragmentShoppingCartLayoutBinding
import com.lanvelia.zylm.databinding.LayoutEmptyShoppingCartBinding
import com.lanvelia.zylm.ui.activity.ConfirmOrderActivity
import com.lanvelia.zylm.ui.activity.RecommendActivity
import com.lanvelia.zylm.ui.adapter.ShoppingCartAdapter
import com.lanvelia.zylm.ui.entity.AddOrderGoodsBean
import com.lanvelia.zylm.ui.entity.ProductEntity
import com.lanvelia.zylm.ui.entity.ShopProductEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.util.PayPwdHelper
import com.lzy.okgo.model.Response

class ShoppingCartFragment : LazyFragment<FragmentShoppingCartLayoutBinding>(), View.OnClickListener {

    /**
     * Created in setupViews, so the non-null assertions in checkAll and setEditOrNormalMode rely
     * on setupViews having run before any click or visibility change.
     */
    var shoppingCartAdapter: ShoppingCartAdapter? = null

    //非编辑模式下的总金额
    var totalMoney = 0.00

    //非编辑模式下勾选的商品
    val checkedList = mutableListOf<ProductEntity>()

    //编辑模式勾选的商品
    val editCheckedList = mutableListOf<ProductEntity>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createViewBinding(): FragmentShoppingCartLayoutBinding {
        return FragmentShoppingCartLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews(contentView: View) {
        shoppingCartAdapter = ShoppingCartAdapter()
        binding.rvCart.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvCart.adapter = shoppingCartAdapter
        binding.tvEdit.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.checkAll.setOnClickListener(this)
        binding.llCheckAll.setOnClickListener(this)
        // The empty view's add button is routed through onClick like the other controls and opens
        // the recommend screen.
        val inflate = LayoutEmptyShoppingCartBinding.inflate(layoutInflater)
        inflate.btnAdd.setOnClickListener(this)
        shoppingCartAdapter?.setEmptyView(inflate.root)
        shoppingCartAdapter?.mOnCheckListener = object : ShoppingCartAdapter.OnCheckListener {
            override fun onCheckChange(isAllChecked: Boolean) {
                binding.checkAll.isChecked = isAllChecked
                calculateTotal()
            }

            override fun onItemCountChange() {
                calculateTotal()
            }

            // A single item toggle may change the whole selection state, so the list is rescanned
            // from the adapter data rather than patched.
            override fun onEditModeCheckChange(editModeCheckAll: Boolean) {
                binding.checkAll.isChecked = editModeCheckAll
                editCheckedList.clear()
                shoppingCartAdapter?.data?.forEach {
                    for (product in it.goods) {
                        if (product.isEditChecked) {
                            editCheckedList.add(product)
                        }
                    }
                }
            }


            // Runs when the adapter reports that a product was deleted.
            override fun onDeleteProduct() {
                // The reload shows the cart the server now holds; its onFinish recomputes the total.
                onLoadingDatas()
            }
        }
    }

    /**
     * Clears both outputs, then sums price times goodsNumber over every checked product in every
     * shop group. An empty or null adapter list leaves the label at a zero total.
     */
    private fun calculateTotal() {
        checkedList.clear()
        totalMoney = 0.0
        shoppingCartAdapter?.data?.forEach {
            for (product in it.goods) {
                if (product.isChecked) {
                    checkedList.add(product)
                    // For example, one item priced 12.5 with quantity 2 and another priced 3.0
                    // with quantity 1 give 25.0 + 3.0 = 28.0.
                    totalMoney += (product.price * product.goodsNumber)
                }
            }

        }
        binding.tvTotalPrice.text = "￥${PriceUtil.formatDecimalHalfTwo(totalMoney)}"
    }

    //每次显示时重新获取购物车信息 不是第一次显示时取消全选
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // The reload is asynchronous, so the check-all reset below happens before the new data
        // arrives. getCartData then clears check-all again when the data comes back.
        onLoadingDatas()
        if (!isFirstVisible) {
            binding.checkAll.isChecked = false
            shoppingCartAdapter?.setCheckAll1(false)
        }
    }

    //重新显示时退出编辑模式
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // This uses the same guard as the edit button: an empty cart never enters edit mode,
            // so there is nothing to leave.
            if (shoppingCartAdapter?.data.isNullOrEmpty()) return
            shoppingCartAdapter?.setEditMode1(false)
            setEditOrNormalMode()
        }
    }

    override fun onLoadingDatas() {
        getCartData()
    }


    /**
     * 获取购物车信息
     */
    private fun getCartData() {
        // Both the cart list and the deletion use this one path; the HTTP method tells them apart.
        NetworkService.newInstance(mContext).onGet("goodsmanage/app/cart").onGetRequestWithHeader(object : ArrayCallback<ShopProductEntity>(ShopProductEntity::class.java) {
            override fun onSuccess(response: Response<List<ShopProductEntity>>?) {
                onRequestInvalidateLayout(PageState.SUCCESSFUL)
                val list: List<ShopProductEntity>? = response?.body()
                if (shoppingCartAdapter != null) {
                    shoppingCartAdapter?.setList(list)
                    // The reloaded items come back unchecked, so check-all is cleared with them.
                    shoppingCartAdapter?.isCheckAll = false
                    binding.checkAll.isChecked = false
                    // The bottom bar holds check-all, total, submit and delete. It is hidden when
                    // the server returns no goods, leaving the empty view alone on screen.
                    if (shoppingCartAdapter?.data.isNullOrEmpty()) {
                        binding.llBottom.visibility = View.GONE
                    } else {
                        binding.llBottom.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(response: Response<List<ShopProductEntity>>?) {
                super.onFailure(response)
                onRequestInvalidateLayout(PageState.FAILURE)
            }

            override fun onFinish() {
                super.onFinish()
                // The total is recomputed here, after success or failure handling, so the price
                // label matches whatever the adapter holds once the request ends.
                calculateTotal()
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            //编辑事件
            R.id.tv_edit -> {
                //编辑或完成
                if (shoppingCartAdapter?.data.isNullOrEmpty()) return
                //1.设置adapter状态
                shoppingCartAdapter?.setEditMode1(!shoppingCartAdapter?.isEditMode!!)
                //2.刷新布局 设置控件显示隐藏
                setEditOrNormalMode()

            }
            //删除勾选事件
            R.id.tv_delete -> {
                // The selection is rescanned at tap time, so the delete request never uses a list
                // that the listener failed to refresh.
                editCheckedList.clear()
                shoppingCartAdapter?.data?.forEach {
                    for (product in it.goods) {
                        if (product.isEditChecked) {
                            editCheckedList.add(product)
                        }
                    }
                }
                // An empty selection sends no request, but the count is still logged.
                if (editCheckedList.isNotEmpty()) {
                    deleteProduct(editCheckedList)
                }
                LogUtils.warnInfo("编辑模式选中个数${editCheckedList.size}")
            }
            //提交订单
            R.id.tv_submit -> {
                // Nothing is submitted unless the last calculateTotal found checked items.
                if (checkedList.isEmpty()) return
                // A payment password must exist before ordering. If it is missing, the user is
                // sent to set one and must tap submit again afterwards.
                if (!User.getIsPayCode()) {
                    PayPwdHelper.setPayPwd(mContext)
                    return
                }
                val list = mutableListOf<AddOrderGoodsBean>()
                // Only goodsId and goodsNumber are passed on; price is not, so the confirm screen
                // cannot reuse totalMoney.
                for (productEntity in checkedList) {
                    val addOrderGoodsBean = AddOrderGoodsBean()
                    addOrderGoodsBean.goodsId = productEntity.goodsId
                    addOrderGoodsBean.goodsNumber = productEntity.goodsNumber
                    list.add(addOrderGoodsBean)
                }
                val intent = Intent(mContext, ConfirmOrderActivity::class.java)
                val bundle = Bundle()
                // The cast succeeds because mutableListOf returns a java.util.ArrayList.
                bundle.putParcelableArrayList("add_goods_list", list as ArrayList<out Parcelable>?)
                intent.putExtras(bundle)
                intent.putExtra("isGroupBuy", false)
                mContext.startActivity(intent)
                // Clearing the list makes a repeat tap do nothing until a check change or reload
                // runs calculateTotal again.
                checkedList.clear()
            }
            //点击全选按钮和文字
            R.id.ll_check_all -> {
                // The box and its surrounding row share one handler. Both ignore taps when the
                // cart is empty.
                if (shoppingCartAdapter == null) return
                if (shoppingCartAdapter!!.data.isEmpty()) {
                    return
                }
                checkAll()
            }
            R.id.check_all -> {
                if (shoppingCartAdapter == null) return
                if (shoppingCartAdapter!!.data.isEmpty()) {
                    return
                }
                checkAll()
            }

            R.id.btn_add->{
                val intent = Intent(mContext, RecommendActivity::class.java)
                intent.putExtra("isRecommend",true)
                startActivity(intent)
            }
        }
    }


    /**
     * This flips the check-all flag of the current mode only, then copies the adapter's resulting
     * flag back onto the box. Only normal mode recalculates the total, because edit checks never
     * affect totalMoney.
     */
    private fun checkAll() {
        //切换全选状态
        if (shoppingCartAdapter!!.isEditMode) {
            shoppingCartAdapter!!.setEditCheckAll(!shoppingCartAdapter!!.getIsEditCheckAll())
            binding.checkAll.isChecked = shoppingCartAdapter!!.isEditModeCheckAll
        } else {
            shoppingCartAdapter!!.setCheckAll1(!shoppingCartAdapter!!.getIsCheckAll())
            binding.checkAll.isChecked = shoppingCartAdapter!!.isCheckAll
            calculateTotal()
        }

    }

    /**
     * The check-all box is shared by both modes, so its state is reloaded from the flag of
     * whichever mode is now active.
     */
    private fun setEditOrNormalMode() {
        //1.如果是编辑模式
        if (shoppingCartAdapter!!.isEditMode) {
            LogUtils.warnInfo("是编辑模式")
            binding.checkAll.isChecked = shoppingCartAdapter!!.isEditModeCheckAll
        } else {
            binding.checkAll.isChecked = shoppingCartAdapter!!.isCheckAll
        }
        //2.设置编辑状态文字和底部布局显示隐藏
        if (shoppingCartAdapter!!.isEditMode) {
            binding.tvEdit.text = "完成"
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvSubmit.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the total's space, so the bar's layout does not
            // shift when switching modes.
            binding.tvTotalLabel.visibility = View.INVISIBLE
            binding.tvTotalPrice.visibility = View.INVISIBLE
        } else {
            binding.tvEdit.text = "编辑"
            binding.tvDelete.visibility = View.GONE
            binding.tvSubmit.visibility = View.VISIBLE
            binding.tvTotalLabel.visibility = View.VISIBLE
            binding.tvTotalPrice.visibility = View.VISIBLE
        }
    }


    /**
     * 删除购物车中的商品列表
     */
    private fun deleteProduct(productList: List<ProductEntity>) {
        // The request body has the form {"ids":[...]} and uses each product's cart id, not its
        // goodsId.
        val ids = JsonObject()
        val jsonElements = JsonArray()
        for (product in productList) {
            jsonElements.add(product.id)
        }
        ids.add("ids", jsonElements)
        NetworkService.newInstance(mContext).onGet("goodsmanage/app/cart").onDeleteRequestWithHeader(ids.toString(), object : ObjectCallback<Any?>(Any::class.java) {
            override fun onSuccess(response: Response<Any?>?) {
                ToastUtil.showSuccessToast(context, "删除成功!")
                // The reload is asynchronous, so the edit state below is reset right away, before
                // the refreshed list arrives. Its onSuccess then clears check-all once more.
                onLoadingDatas()
                editCheckedList.clear()
                shoppingCartAdapter?.setEditCheckAll(false)
                shoppingCartAdapter?.setEditMode1(false)
                setEditOrNormalMode()
            }

            override fun onFailure(response: Response<Any?>?) {
                super.onFailure(response)
                // The cart and the edit selection stay as they were, so the user can retry the
                // delete.
                ToastUtil.showAlertToast(context, response?.exception?.message)
            }
        })
    }

    override fun isNeedPackLayout(): Boolean {
        return true
    }

}
