/*
 * Shows a paged product list fetched from the goods endpoint, filtered by the search key, category
 * id and recommend flag taken from the launching intent. initData reads those extras, initView
 * wires up the list, the sort controls and load-more, and onLoadingDatas restarts from page 1.
 * Each later page is requested by the load-more listener. RecommendGoodsListCallback applies every
 * response by writing back into isLoadFinish, pageNumber and recommendAdapter, so these public
 * fields are shared state between the two classes.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Intent

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityRecommendBinding
import com.lanvelia.zylm.ui.adapter.RecommendAdapter
import com.lanvelia.zylm.ui.entity.ProductEntity
import com.lanvelia.zylm.ui.entity.RecommendGoodsPageEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams

class RecommendActivity : BasePackLayoutBindingActivity<ActivityRecommendBinding>() {
    /**
     * Becomes true once a returned page holds fewer than pageSize items; onLoadingDatas resets it,
     * so a fresh load can page again.
     */
    var isLoadFinish = false
    var searchGoodsName: String? = ""
    var classifyId: String? = ""
    var isRecommend: Boolean = false

    /**
     * Owned here, but filled by the callback: setList for a first load, addData for a load-more.
     */
    var recommendAdapter = RecommendAdapter()
    var isDec = true//是否降序，正序false，反序true
    var pageNumber = 1
    var pageSize = 20

    override fun getToolbarTitle(): CharSequence {
        return "商品"
    }


    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun initData() {
        searchGoodsName = intent.getStringExtra("search_key")
        classifyId = intent.getStringExtra("classifyId")
        isRecommend = intent.getBooleanExtra("isRecommend", false)
    }

    override fun initView() {
        binding.rvRecommendList.setLinearLayoutManager(this)
        binding.rvRecommendList.adapter = recommendAdapter

        // Load-more starts enabled; after that only the callback's loadMoreEnd, loadMoreComplete
        // and loadMoreFail calls decide whether the next page is requested.
        recommendAdapter.loadMoreModule.isEnableLoadMore = true
        recommendAdapter.setEmptyView(R.layout.layout_empty_list)

        // 加载更多
        recommendAdapter.loadMoreModule.setOnLoadMoreListener {
            if (!isLoadFinish) {
                // The page advances before the request is sent; the callback decrements it on
                // failure, so a retry asks for the same page again.
                pageNumber++
                getGoodsListData(true)
            } else {
                recommendAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        // The cast expects every adapter item to be a ProductEntity; its id is passed as goodsId
        // to the detail screen.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, ProductDetailActivity::class.java)
            intent.putExtra(
                "goodsId",
                (recommendAdapter.data[position] as ProductEntity).id
            )
            startActivity(intent)
        }

        binding.ckAllSort.setOnClickListener {
            binding.ckAllSort.isChecked = true
            binding.ckSortSaleNumber.isChecked = false
            onLoadingDatas()
        }

        setSortStatus()
        binding.llSortSaleNumber.setOnClickListener {
            binding.ckSortSaleNumber.isChecked = true
            binding.ckAllSort.isChecked = false

            // Each tap flips the direction, for example from the default descending (orderType 2)
            // to ascending (orderType 1), and then reloads from page 1.
            isDec = !isDec
            setSortStatus()

            onLoadingDatas()
        }
        binding.llSortSale.setOnClickListener {

        }
    }

    private fun setSortStatus() {
        if (isDec) {
            binding.ivSortIncrease.setImageResource(R.drawable.increase_gray)
            binding.ivSortDecrease.setImageResource(R.drawable.decrease_black)
        } else {
            binding.ivSortIncrease.setImageResource(R.drawable.increase_black)
            binding.ivSortDecrease.setImageResource(R.drawable.decrease_gray)
        }
    }

    /**
     * This call is not a load-more, so the callback replaces the adapter list instead of appending
     * to it.
     */
    override fun onLoadingDatas() {
        pageNumber = 1
        isLoadFinish = false
        if (intent != null) {
            isPos = intent.getIntExtra("isPos", 0)
        }
        getGoodsListData()
    }

    var isPos = 0
    private fun getGoodsListData(isLoadMore: Boolean = false) {
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)
        params.put("name", searchGoodsName)
        params.put("id", classifyId)
        params.put("isPos", isPos)
        if (isRecommend) {//推荐
            params.put("isRecommend", 1)
        }
        // orderType is 2 when isDec is true and 1 otherwise.
        params.put("orderType", if (isDec) 2 else 1)
        NetworkService.newInstance(this)
            .onGet("goodsmanage/app/goods")
            .onGetRequestWithHeader(
                RecommendGoodsListCallback(
                    isLoadMore,
                    this,
                    RecommendGoodsPageEntity::class.java
                ), params
            )
    }
}
