/*
 * Shows a full-screen, bottom-anchored picker that loads a list of areas from the server and hands
 * the tapped one back to the caller. onViewCreated reads the `type` argument, shows or hides the
 * search bar, wires the close controls and starts the first load. Both the first load and each
 * search go through getProvinceCityAreaData, which fills the shared adapter. A row tap passes its
 * AgentAddressBean to selectListener and then dismisses. The listener has to be set before the
 * user taps a row, and the argument before the view is created, because `type` is read only once.
 */
package com.lanvelia.zylm.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvelia.basemodule.ui.BaseApplication
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogAgentAddressLayoutBinding
import com.lanvelia.zylm.ui.adapter.AgentAddressAdapter
import com.lanvelia.zylm.ui.entity.AgentAddressBean
import com.lanvelia.zylm.ui.ktx.addVerticalDivider
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

/**
 * Bundle key for the Int that becomes `type`; a bundle without this key leaves `type` at 0.
 */
const val TYPE_ADDRESS = "address_type"
open class AgentAddressBottomDialog : AbsDialogFragment<DialogAgentAddressLayoutBinding>() {
    /**
     * Stays null until onViewCreated creates it; the search handler and the initial load both use
     * this one instance.
     */
    var agentAddressAdapter: AgentAddressAdapter? = null
    /**
     * Sent as the "type" parameter on every request, and also decides whether the search bar is
     * shown.
     */
    var type :Int = 0
    /**
     * May stay null, in which case tapping a row only closes the dialog.
     */
    private var selectListener: OnSelectedListener? = null
    override fun getStyle(): Int {
        return R.style.BottomDialogStyle
    }

    override fun issCancelable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or the full-screen,
        // no-title theme would not apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        // The dialog window only exists once the dialog starts, so the layout is applied here and
        // not in onCreate.
        setDialogWidth()
    }

    private fun setDialogWidth() {
        val dialogWindow: Window = dialog!!.window!!
        // -1 is MATCH_PARENT for both sides, so the window fills the screen, with its content
        // aligned to the bottom.
        dialogWindow.setLayout(-1, -1)
        dialogWindow.setGravity(Gravity.BOTTOM)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments!=null){
            type = arguments?.getInt(TYPE_ADDRESS, 0)!!
        }

        // only type 2 shows the search bar
        if (type==2){
            binding.llSearch.visibility = View.VISIBLE
        }else{
            binding.llSearch.visibility = View.GONE

        }
        binding.rvCountry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Tapping the top area or the close icon dismisses with state loss allowed, so a dismissal
        // after the state has been saved does not throw.
        binding.flTop.setOnClickListener {
            this@AgentAddressBottomDialog.dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            this@AgentAddressBottomDialog.dismissAllowingStateLoss()
        }
        agentAddressAdapter  = AgentAddressAdapter()
        binding.tvSearch.setOnClickListener {
            val search = binding.etSearch.text.toString()
            // Input that is blank or only spaces shows a toast and sends no request; valid text is
            // sent untrimmed.
            if (TextUtils.isEmpty(search.trim())){
                ToastUtil.showAlertToast(BaseApplication.instance, "请输入搜索城市名称")
                return@setOnClickListener
            }
            getProvinceCityAreaData(agentAddressAdapter!!, true)
        }
        binding.rvCountry.adapter = agentAddressAdapter
        context?.let { it.addVerticalDivider(binding.rvCountry) }
        agentAddressAdapter?.apply {
            // The unfiltered first load starts as soon as the view exists, with only the type
            // parameter.
            getProvinceCityAreaData(this)
            setOnItemClickListener { adapter, view, position ->
                val agentAddressBean = adapter.data[position] as AgentAddressBean
                // The listener gets the selection before the dialog closes.
                selectListener?.selected(agentAddressBean)
                this@AgentAddressBottomDialog.dismissAllowingStateLoss()
            }
        }

    }

    /**
     * 获取省市区数据
     *
     */
    private fun getProvinceCityAreaData(agentAddressAdapter: AgentAddressAdapter, isSearch: Boolean = false) {
        // The name is added only for searches, while type is always sent; for example, type 2 with
        // the search text "abc" gives name=abc and type=2.
        val httpParams = HttpParams()
        if (isSearch){
            httpParams.put("name", binding.etSearch.text.toString())
        }
        httpParams.put("type", type)
        // A GET with headers, showing a loading progress dialog while the request runs.
        NetworkService.newInstance(context)
            .onGet("userorg/app/userarea/area")
            .onGetRequestWithHeader(object :
                ArrayCallback<AgentAddressBean>(AgentAddressBean::class.java) {
                override fun onSuccess(response: Response<List<AgentAddressBean>>?) {
                    val addressList = response?.body()
                    // Replaces the whole list, so each search result replaces the previous results
                    // instead of adding to them.
                    agentAddressAdapter.setList(addressList)
                }

                override fun onFailure(response: Response<List<AgentAddressBean>>?) {
                    super.onFailure(response)
                    // The toast text comes from the response's exception and can be null.
                    ToastUtil.showAlertToast(context, response?.exception?.message)
                }
            }.showProgressDialog(context, R.string.loading), httpParams)
    }

     interface OnSelectedListener{
        fun selected(address: AgentAddressBean)
    }

    open fun getSelectListener(): OnSelectedListener? {
        return selectListener
    }

    open fun setSelectListener(selectListener: OnSelectedListener?) {
        this.selectListener = selectListener
    }

    override fun createViewBinding(): DialogAgentAddressLayoutBinding {
        return DialogAgentAddressLayoutBinding.inflate(layoutInflater)
    }
}
