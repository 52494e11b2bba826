/*
 * Shows the user's messages as a list that loads more pages as the user scrolls. pageNumber and
 * isLoadFinish are the shared paging state: onLoadingDatas loads the first page and replaces the
 * list, and each load-more request moves pageNumber forward before calling getMsg(true). A failed
 * or empty load-more response moves pageNumber back, so the next attempt asks for the same page
 * again.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityMessageCenterBinding
import com.lanvelia.zylm.ui.adapter.MessageAdapter
import com.lanvelia.zylm.ui.entity.MsgCenterEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class MessageCenterActivity : BasePackLayoutBindingActivity<ActivityMessageCenterBinding>() {
    /**
     * One-based page index. It is raised before each load-more request and lowered again when that
     * request fails.
     */
    private var pageNumber = 1
    var pageSize: Int = 20
    var msgAdapter = MessageAdapter()
    /**
     * Once set it stays true in this class, so later scrolls only call loadMoreEnd and send no
     * request.
     */
    var isLoadFinish = false
    override fun isNeedActionbar(): Boolean {
        return true
    }

    override fun getToolbarTitle(): CharSequence {
        return "消息"
    }

    override fun initData() {

    }

    override fun initView() {
        binding.rvMsgCenter.setLinearLayoutManager(this)
        binding.rvMsgCenter.adapter = msgAdapter
        msgAdapter.setEmptyView(R.layout.layout_empty_list)
        msgAdapter.loadMoreModule.isEnableLoadMore = true
        // Example with pageSize 20: page 1 holds 20 items, so scrolling asks for page 2. If that
        // returns 7 items, they are appended and paging stops.
        msgAdapter.loadMoreModule.setOnLoadMoreListener {
            if (isLoadFinish) {
                msgAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                pageNumber++
                getMsg(true)
            }

        }
    }

    override fun onLoadingDatas() {
        getMsg()
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * isLoadMore picks between appending the page and replacing the whole list. Only appends check
     * the page size to detect the end.
     */
    fun getMsg(isLoadMore: Boolean = false) {
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)
        NetworkService.newInstance(this@MessageCenterActivity)
            .onGet("userorg/app/appusermessage")
            .onGetRequestWithHeader(object :
                ObjectCallback<MsgCenterEntity>(MsgCenterEntity::class.java) {
                override fun onSuccess(response: Response<MsgCenterEntity>?) {
                    val msgCenterEntity = response?.body()
                    msgCenterEntity?.list?.let {
                        if (isLoadMore) {
                            msgAdapter.addData(it)
                            // A page shorter than pageSize is taken as the last one. A page that
                            // is exactly full keeps paging on, and the end is found when the next
                            // page comes back short.
                            if (it.size < pageSize) {
                                isLoadFinish = true
                                msgAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                msgAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            msgAdapter.setList(it)
                        }

                    } ?: run {
                        if (isLoadMore) {
                            pageNumber--
                            msgAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                }

                override fun onFailure(response: Response<MsgCenterEntity>?) {
                    super.onFailure(response)

                    ToastUtil.showAlertToast(
                        this@MessageCenterActivity,
                        response?.exception?.message
                    )
                    if (isLoadMore) {
                        pageNumber--
                        msgAdapter.loadMoreModule.loadMoreFail()
                    }
                }

            }, params)

    }
}
