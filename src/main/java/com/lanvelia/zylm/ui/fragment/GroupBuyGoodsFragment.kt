/*
 * Shows a paged two-column grid of group-buy goods for one category, with a header listing how
 * many people have joined and up to five avatars. Becoming visible or a pull-to-refresh resets
 * paging and reloads the first page; scrolling to the end requests the next page through the
 * adapter's load-more module. The shared counters pageNumber and isLoadMoreFinish tie these paths
 * together. Tapping a product opens its detail screen. The two join buttons ask for a payment
 * password, verify it on the server and only then post the join request.
 */
package com.lanvelia.zylm.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvelia.basemodule.ui.viewbinding.LazyFragment
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.FragmentGroupbuyGoodsBinding
import com.lanvelia.zylm.databinding.HeaderGroupbuyBinding
import com.lanvelia.zylm.ui.activity.ProductDetailActivity
import com.lanvelia.zylm.ui.adapter.HeadImageAdapter
import com.lanvelia.zylm.ui.adapter.HomeProductAdapter
import com.lanvelia.zylm.ui.dialog.PasswordInputDialog
import com.lanvelia.zylm.ui.entity.GroupBuyPageEntity
import com.lanvelia.zylm.ui.entity.GroupBuyPersonNumber
import com.lanvelia.zylm.ui.entity.User
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class GroupBuyGoodsFragment : LazyFragment<FragmentGroupbuyGoodsBinding>() {

    lateinit var headerBinding: HeaderGroupbuyBinding
    /**
     * Set true when a load-more page comes back shorter than pageSize and reset by refreshData;
     * while true the load-more listener ends loading without sending a request.
     */
    var isLoadMoreFinish = false
    var productAdapter = HomeProductAdapter()
    var headImageAdapter = HeadImageAdapter()
    var categoryId = ""
    /**
     * One-based page index, raised before each load-more request and lowered again if that request
     * fails, so a retry asks for the same page.
     */
    var pageNumber = 1
    var pageSize = 15

    override fun setupViews(contentView: View?) {
        // The category argument is read as an Int and kept as text because it is sent as a query
        // parameter; refreshData reads it again.
        categoryId = arguments?.getInt("key_group_buy_category_id").toString()
        binding.refreshLayout.setColorScheme(R.color.mainColor)
        // The spinner is shown at once and is hidden by a first-page success or by any failure in
        // getGroupBuyData.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }

        })
        productAdapter.loadMoreModule.isEnableLoadMore = true
        headerBinding = HeaderGroupbuyBinding.inflate(layoutInflater)
        headerBinding.run {
            rvHeadImg.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rvHeadImg.adapter = headImageAdapter
        }
        binding.rvProduct.layoutManager = GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL,false)
        binding.rvProduct.adapter = productAdapter
        // The header is attached to the product adapter so it scrolls with the grid; clearing
        // existing headers first leaves exactly one header if setup runs again.
        productAdapter.removeAllHeaderView()
        productAdapter.addHeaderView(headerBinding.root)
        productAdapter.setOnItemClickListener { _, _, position ->
            goGroupBuyProductDetail(position)
        }
        // This button passes this fragment's category, while the next one calls joinGroupBuy with
        // its empty default classifyId.
        binding.tvGroupBuyCurrent.setOnClickListener {
            if (!TextUtils.isEmpty(categoryId)) {
                joinGroupBuy(categoryId)
            }
        }
        binding.tvGroupBuyAll.setOnClickListener {
            joinGroupBuy()
        }
        // Each scroll to the end requests the next page unless an earlier short page already
        // marked the list as finished.
        productAdapter.loadMoreModule.setOnLoadMoreListener {
            if (!isLoadMoreFinish) {
                pageNumber += 1
                getGroupBuyData(categoryId, true)
            } else {
                productAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentManager
    }

    // 跳转到商品详情页
    private fun goGroupBuyProductDetail(position: Int) {
        // The item's id is checked before the detail screen starts; it is passed as goodsId
        // together with the isGroupBuyGoods flag.
        val id = productAdapter.data[position].id
        if (!id.isNullOrEmpty()) {
            val intent = Intent(mContext, ProductDetailActivity::class.java)
            intent.putExtra("isGroupBuyGoods", true)
            intent.putExtra("goodsId", productAdapter.data[position].id)
            mContext.startActivity(intent)
        } else {
            ToastUtil.showAlertToast(mContext, "缺少商品Id")
        }
    }

    /**
     * Paging state is reset before the request, and isLoadMore false makes the result replace the
     * list instead of being appended.
     */
    private fun refreshData() {
        isLoadMoreFinish = false
        pageNumber = 1
        categoryId = arguments?.getInt("key_group_buy_category_id").toString()
        getGroupBuyData(categoryId, false)
    }

    override fun createViewBinding(): FragmentGroupbuyGoodsBinding {
        return FragmentGroupbuyGoodsBinding.inflate(layoutInflater)
    }

    /**
     * The reload runs on every visibility change, not only the first, so switching back to this
     * page refetches both the list and the header.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        onLoadingDatas()
        LogUtils.debugInfo("onVisible" + categoryId)
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    /**
     * The spinner update is posted to the layout's queue, and the two requests then start
     * independently with no order between their responses.
     */
    override fun onLoadingDatas() {
        binding.refreshLayout.post(Runnable {
            binding.refreshLayout.isRefreshing = true
        })
        refreshData()
        getGruopBuyPerson()
    }

    /**
     * 参团人数及头像
     */
    private fun getGruopBuyPerson() {
        // The header request keeps at most the first five avatar URLs; eight URLs, for example,
        // become indices 0 to 4. The count text changes only when the count is above zero.
        NetworkService.newInstance(mContext)
            .onGet("goodsmanage/app/teamgoods/user")
            .onGetRequestWithHeader(
                object : ObjectCallback<GroupBuyPersonNumber>(GroupBuyPersonNumber::class.java) {
                    override fun onSuccess(response: Response<GroupBuyPersonNumber>?) {
                        val number = response?.body()
                        number?.url?.let { url ->
                            if (url.size > 5) {
                                headImageAdapter.setList((number.url as MutableList<String>).subList(0, 5))
                            } else {
                                headImageAdapter.setList(number.url)
                            }
                        }
                        val count = number?.count
                        if (count != null && count > 0) {
                            headerBinding.tvGroupbuyCount.text = count.toString() + "人正在疯抢"
                        }

                    }

                    override fun onFailure(response: Response<GroupBuyPersonNumber>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(mContext, response?.exception?.message)
                    }
                }
            )
    }

    /**
     * 分类商品列表
     */
    private fun getGroupBuyData(id: String, isLoadMore: Boolean = false) {
        // The name filter is always sent empty, so only the page fields and classifyId narrow the
        // result.
        val params = HttpParams().apply {
            put("pageNumber", pageNumber)
            put("pageSize", pageSize)
            put("name", "")
            put("classifyId", id)
        }
        NetworkService.newInstance(mContext)
            .onGet("goodsmanage/app/teamgoods")
            .onGetRequestWithHeader(
                object : ObjectCallback<GroupBuyPageEntity>(GroupBuyPageEntity::class.java) {
                    // A load-more result is appended; a short page, such as 9 items against a
                    // pageSize of 15, marks the end, while a full page of 15 completes loading so
                    // the next scroll asks for another page. A first-page result replaces the list
                    // and hides the spinner.
                    override fun onSuccess(response: Response<GroupBuyPageEntity>?) {
                        val entity = response?.body()
                        entity?.let {
                            if (isLoadMore) {
                                LogUtils.debugInfo("loadMore")
                                productAdapter.addData(it.list)
                                if (it.list.size < pageSize) {
                                    // 滑动数据没有了
                                    isLoadMoreFinish = true
                                    productAdapter.loadMoreModule.loadMoreEnd(false)
                                } else {
                                    productAdapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                productAdapter.setList(it.list)
                                binding.refreshLayout.post(Runnable {
                                    binding.refreshLayout.isRefreshing = false
                                })
                            }
                        }

                    }

                    // A failed load-more rolls the page back, for example from 3 to 2, so the next
                    // attempt raises it to 3 again; the spinner is hidden in both modes.
                    override fun onFailure(response: Response<GroupBuyPageEntity>?) {
                        super.onFailure(response)
                        if (isLoadMore) {
                            pageNumber -= 1
                            productAdapter.loadMoreModule.loadMoreFail()
                        }
                        binding.refreshLayout.post(Runnable { binding.refreshLayout.isRefreshing = false })
                    }
                },
                params
            )
    }

    /**
     * The verification result body is turned into text and parsed as a Double. Only 1.0 leads to
     * the second POST, which joins with the given classifyId, and every other value shows the same
     * error toast. A progress dialog is shown while verification runs.
     */
    fun verifyPayPwd(payPwd: String, classifyId: String) {
        NetworkService.newInstance(mContext)
            .onPost("userorg/app/userdetail/payCode")
            .addParams("payCode", payPwd)
            .onPostRequestWithHeader(
                object : ObjectCallback<Any>(Any::class.java) {
                    override fun onSuccess(response: Response<Any>?) {
                        LogUtils.warnInfo("验证支付密码===" + response?.body())
                        val parseDouble = response?.body().toString().toDouble()
                        if (parseDouble == 1.0) {
                            NetworkService.newInstance(mContext)
                                .onPost("goodsmanage/app/teamuser/all")
                                .addParams("classifyId", classifyId)
                                .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                                    override fun onSuccess(response: Response<Any>?) {
                                        ToastUtil.showAlertToast(mContext, "参团成功")
                                    }

                                    override fun onFailure(response: Response<Any>?) {
                                        super.onFailure(response)
                                        ToastUtil.showAlertToast(mContext, response?.exception?.message)
                                    }
                                })
                        } else if (response?.body().toString().toDouble() == 0.0) {
                            ToastUtil.showAlertToast(mContext, "支付密码验证错误")
                        } else {
                            ToastUtil.showAlertToast(mContext, "支付密码验证错误")
                        }
                    }

                    override fun onFailure(response: Response<Any>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(mContext, response?.exception?.message)
                    }
                }.showProgressDialog(mContext, R.string.verify_pay_code)
            )
    }
    /**
     * The dialog opens before its listener is set. On confirm, an empty password is rejected
     * first, then a user without a payment password set is prompted to create one; verification
     * runs only when both checks pass, and cancelling does nothing.
     */
    private fun joinGroupBuy(classifyId: String = "") {
        val dialog = PasswordInputDialog()
        dialog.show(childFragmentManager)
        dialog.setOnConfirmListener(object : PasswordInputDialog.OnConfirmListener {
            override fun onConfirm(pwd: String) {
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showAlertToast(mContext, "请输入支付密码")
                } else {
                    if (User.getIsPayCode()) {
                        verifyPayPwd(pwd, classifyId)
                    } else {
                        ToastUtil.showAlertToast(mContext, "请先设置支付密码")
                    }
                }
            }

            override fun onCancel() {
            }
        })
    }

}
