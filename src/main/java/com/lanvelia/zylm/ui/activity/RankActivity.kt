/*
 * Shows a ranking list. initView gives the RecyclerView a linear layout and a RankAdapter with a
 * header view, then onLoadingDatas fetches the ranking array from the server and hands it to that
 * adapter.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.databinding.ActivityRankBinding
import com.lanvelia.zylm.databinding.HeaderRankBinding
import com.lanvelia.zylm.ui.adapter.RankAdapter
import com.lanvelia.zylm.ui.entity.RankDataEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

/**
 * 排行榜
 */
class RankActivity : BasePackLayoutBindingActivity<ActivityRankBinding>() {
    /**
     * A single instance that initView attaches to the list and the network callback later fills.
     */
    var rankAdapter = RankAdapter()

    override fun initView() {
        binding.rvRank.setLinearLayoutManager(this)

        binding.rvRank.adapter = rankAdapter

        val headerBinding = HeaderRankBinding.inflate(layoutInflater)

        // The header sits above the rows and stays in place when setList later supplies the data.
        rankAdapter.addHeaderView(headerBinding.root)
    }

    override fun onLoadingDatas() {
        getRankData()
    }

    fun getRankData(){
        NetworkService.newInstance(this)
            .onGet("userorg/app/userbalance/ranking")
            .onGetRequestWithHeader(object : ArrayCallback<RankDataEntity>(RankDataEntity::class.java){
                override fun onSuccess(response: Response<MutableList<RankDataEntity>>?) {
                    // body() is null when the response is null; the list is passed on unchecked,
                    // so a null body also reaches setList.
                    val list = response?.body()
                    rankAdapter.setList(list)
                }
            })
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun getToolbarTitle(): CharSequence {
        return "排行榜"
    }

    override fun initData() {
    }
}
