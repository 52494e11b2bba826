/*
 * Shows a store's balance figures and its list of withdrawal records, loaded from the
 * "userorg/app/backbalance" endpoint, and lets the user start a withdrawal of the whole balance.
 * getStoreData is the single fetch path. It runs from onLoadingDatas, and again whenever a local
 * broadcast with action "refresh_shop_page" reaches the receiver, which initData registers and
 * onDestroy unregisters. Each successful response replaces shopData. The settlement button reads
 * shopData and passes allBalance on to MerchantWithdrawActivity.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityStorePageBinding
import com.lanvelia.zylm.service.AppLocalReceiver
import com.lanvelia.zylm.ui.adapter.StoreAdapter
import com.lanvelia.zylm.ui.entity.StoreData
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.Response

class StorePageActivity : BasePackLayoutBindingActivity<ActivityStorePageBinding>() {



    /**
     * Kept in a field so that onDestroy can unregister the same receiver instance that initData
     * registered.
     */
    var mBroadcast: AppLocalReceiver? = null


    var storeAdapter = StoreAdapter()

    override fun initData() {
        mBroadcast = object : AppLocalReceiver() {
            override fun onHandlerReceive(context: Context, intent: Intent) {
                // Only this action triggers a refetch; the filter below registers only this
                // action.
                if (intent.action != null && intent.action == "refresh_shop_page") {
                    LogUtils.warnInfo("刷新店铺页面数据")
                    getStoreData()
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("refresh_shop_page")
        val intance = LocalBroadcastManager.getInstance(this)
        // Registered with LocalBroadcastManager, so only broadcasts sent through this app's local
        // manager reach it.
        intance.registerReceiver(mBroadcast!!, filter)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Skips unregistering when initData never created the receiver.
        if (mBroadcast != null) {
            val bm = LocalBroadcastManager.getInstance(this)
            bm.unregisterReceiver(mBroadcast!!)
        }
    }

    override fun initView() {
        binding.rvHistory.setLinearLayoutManager(this@StorePageActivity)
        binding.rvHistory.adapter = storeAdapter
        binding.tvApplySettlement.setOnClickListener {
            // Does nothing until a fetch has succeeded, because shopData stays null until then.
            shopData?.let {
                if ("${it.allBalance}".isNotEmpty()) {
                    applyWithDraw("${it.allBalance}")
                }
            }
        }
    }

    private fun applyWithDraw(price: String) {
        val intent = Intent(this@StorePageActivity, MerchantWithdrawActivity::class.java)
        // The amount travels as a Double extra under "withdraw_money", parsed from the string form
        // of allBalance.
        intent.putExtra("withdraw_money", price.toDouble())
        startActivity(intent)
    }

    /**
     * Holds the last successfully loaded StoreData; each refresh overwrites it.
     */
    var shopData: StoreData? = null
    override fun onLoadingDatas() {
        getStoreData()
    }

    private fun getStoreData() {
        NetworkService.newInstance(this@StorePageActivity)
            .onGet("userorg/app/backbalance")
            .onGetRequestWithHeader(object :
                ObjectCallback<StoreData>(StoreData::class.java) {
                override fun onSuccess(response: Response<StoreData>?) {
                    // A null response or body leaves both the views and shopData unchanged.
                    response?.body()?.let {
                        shopData = it
                        binding.tvRemaining.text = "${it.allBalance}"
                        binding.tvOrderCount.text = "${it.orderNumber}"
                        binding.tvDealCount.text = "${it.todayBalance}"
                        binding.tvLeftMoney.text = "${it.useBalance}"
                        // setList replaces the adapter's rows with the new drawList instead of
                        // appending to them.
                        storeAdapter.setList(it.drawList)
                    }
                }
            })
    }

    override fun getToolbarTitle(): CharSequence {
        return "我的店铺"
    }

    override fun setupImmersionBar() {
        super.setupImmersionBar()
        mImmersionBar.statusBarColor(R.color.red_orange_actionbar)
    }

    override fun isDarkThemeActionbar(): Boolean {
        return false
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }
}
