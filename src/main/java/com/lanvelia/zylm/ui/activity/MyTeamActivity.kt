/*
 * Shows a team screen: a header summary fetched first, then a paged member list in a RecyclerView.
 * onLoadingDatas calls getTopData, and its onFinish always calls getTeamData, whether or not the
 * summary request succeeded. Load-more advances pageNumber and requests the next page. A failed
 * page rolls pageNumber back, and a short page sets isLoadFinish so that later load-more calls end
 * at once. Tapping a phone number in a row or in the recommender row opens PhoneDialog with the
 * number under "PhoneNumber".
 */
package com.lanvelia.zylm.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.ActivityMyTeamBinding
import com.lanvelia.zylm.databinding.HeaderTeamBinding
import com.lanvelia.zylm.ui.adapter.TeamAdapter
import com.lanvelia.zylm.ui.dialog.PhoneDialog
import com.lanvelia.zylm.ui.entity.TeamBean
import com.lanvelia.zylm.ui.entity.TeamTopBean
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class MyTeamActivity : BasePackLayoutBindingActivity<ActivityMyTeamBinding>() {

    /**
     * Holds the last summary response, stored even when it is null.
     */
    var teamTopBean : TeamTopBean? = null
    var teamAdapter : TeamAdapter = TeamAdapter()
    var pageSize = 15
    var pageNumber = 1
    var isLoadFinish = false
    override fun getToolbarTitle(): CharSequence {
        return "团队信息"
    }

    override fun initView() {
        binding.rvTeam.layoutManager = LinearLayoutManager(this@MyTeamActivity)
        binding.rvTeam.adapter = teamAdapter
        //添加Header
        val bindingHead = HeaderTeamBinding.inflate(layoutInflater)
        teamAdapter.addHeaderView(bindingHead.root)

        teamAdapter.loadMoreModule.isEnableLoadMore = true
        teamAdapter.loadMoreModule.setOnLoadMoreListener {
            // Once a short page has been seen, no further request is made and the footer is
            // switched to its end state.
            if (isLoadFinish){
                teamAdapter.loadMoreModule.loadMoreEnd(false)
                return@setOnLoadMoreListener
            }
            // The page is advanced before the request; getTeamData's onFinish undoes this if no
            // body arrives.
            pageNumber += 1
            getTeamData(true)
        }

        teamAdapter.setOnPhoneClickListener(object :TeamAdapter.OnPhoneClickListener{
            override fun onClick(view: View?, phone: String?) {
                // Null or empty numbers are ignored, so no dialog opens without a number.
                if (TextUtils.isEmpty(phone)) return
                val dialog = PhoneDialog()
                val bundle = Bundle()
                bundle.putString("PhoneNumber", phone)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager)
            }
        })
    }

    override fun initData() {
    }

    override fun onLoadingDatas() {
        getTopData()
    }

    private fun getTopData() {
        NetworkService.newInstance(this).onGet("userorg/app/userdetail/teamtop")
            .onGetRequestWithHeader(object : ObjectCallback<TeamTopBean>(TeamTopBean::class.java) {
                override fun onSuccess(response: Response<TeamTopBean>?) {
                    val body = response?.body()
                    setTopData(body)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Called from onFinish rather than onSuccess, so the list still loads when the
                    // summary fails. It uses isLoadMore false, which replaces all rows.
                    getTeamData()
                }
            })
    }

    private fun setTopData(teamTopBean : TeamTopBean?) {
        this.teamTopBean = teamTopBean
        if (teamTopBean == null) return
        binding.tvRecommendMan.text = "推荐人："+teamTopBean.name
        binding.tvZongRenshu.text = teamTopBean.team.toString()
        binding.tvZhituiRenshu.text = teamTopBean.direct.toString()
        binding.tvJiantuiRenshu.text = teamTopBean.indirect.toString()

        val phone = teamTopBean.phone
        // Only 11-character numbers are masked, keeping the first three and last four characters,
        // e.g. 12345678901 becomes 123****8901; any other number leaves the phone text unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length == 11) {
            val start = phone.substring(0, 3)
            val end = phone.substring(7, 11)
            val finalPhone = "$start****$end"
            binding.tvRecommendPhone.text = "手机号："+finalPhone
        }
        // The dialog gets the unmasked number. The listener is set even when the number was not
        // masked.
        binding.llRecommendPhone.setOnClickListener {
            val dialog = PhoneDialog()
            val bundle = Bundle()
            bundle.putString("PhoneNumber", teamTopBean.phone)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager)
        }
    }

    private fun getTeamData(isLoadMore:Boolean = false) {
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)

        NetworkService.newInstance(this).onGet("userorg/app/userdetail/teamlist")
            .onGetRequestWithHeader(object : ObjectCallback<TeamBean>(TeamBean::class.java){
                // Per-request flag recording whether a non-null body arrived; onFinish reads it to
                // decide whether to roll back pageNumber.
                var loaded = false
                override fun onSuccess(response: Response<TeamBean>?) {
                    val body = response?.body()
                    if (body!=null){
                        loaded = true
                        if(isLoadMore){
                            if (body.list != null && body.list.isNotEmpty()){
                                teamAdapter.addData(body.list)
                            }
                            // A missing list, or one shorter than pageSize (e.g. 9 rows when 15
                            // were asked for), marks the end of the data.
                            if (body.list == null || body.list.size < pageSize){
                                isLoadFinish = true
                                teamAdapter.loadMoreModule.loadMoreEnd(false)
                            }
                        }else{
                            // A first-page load replaces all rows and does not check the size, so
                            // isLoadFinish is left unchanged.
                            teamAdapter.setList(body.list)
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // A load-more that got no body decrements pageNumber, so the next load-more
                    // asks for the same page again.
                    if (isLoadMore && !loaded) pageNumber -= 1
                    // Skipped once the end is reached, so the end footer set in onSuccess is kept.
                    if (!isLoadFinish) teamAdapter.loadMoreModule.loadMoreComplete()

                }
            },params)
    }


    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }
}
