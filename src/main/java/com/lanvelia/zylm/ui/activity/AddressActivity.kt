/*
 * Lists the user's shipping addresses and can also act as a picker. When started with the extra
 * "fromOrder" set to true, tapping an address returns it to the caller as the result. initView
 * builds the RecyclerView, the empty-state layout and the listeners; onLoadingDatas fetches one
 * page of addresses and passes the list to AddressAdapter. A new address is added through
 * AddressAddActivity, started for a result, and a true "success" extra triggers a reload. A
 * default-address change reported by the adapter also triggers a reload.
 */
package com.lanvelia.zylm.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.ActivityAddressBinding
import com.lanvelia.zylm.databinding.LayoutEmptyAddressBinding
import com.lanvelia.zylm.ui.adapter.AddressAdapter
import com.lanvelia.zylm.ui.entity.AddressListEntity
import com.lanvelia.zylm.ui.ktx.addDefaultVerticalDivider
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class AddressActivity : BasePackLayoutBindingActivity<ActivityAddressBinding>() {
    /**
     * getAddressData's callback reads this, so initView must have run before a response arrives or
     * the lateinit access throws.
     */
    lateinit var emptyBinding: LayoutEmptyAddressBinding
    var fromOrder = false

    override fun initData() {
    }
    override fun initView() {
        fromOrder = intent.getBooleanExtra("fromOrder", false)

        emptyBinding = LayoutEmptyAddressBinding.inflate(layoutInflater)
        emptyBinding.btnAddNewaddress.setOnClickListener {
            addNewAddress()
        }
        binding.rvAddress.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvAddress.adapter = addressAdapter
        addDefaultVerticalDivider(binding.rvAddress, ScreenUtil.dp2px(this, 1f))

        binding.tvAddNewAddress.setOnClickListener {
            addNewAddress()
        }
        addressAdapter.onModifyAddressListener = object : AddressAdapter.OnModifyAddressListener{
            override fun onChangeDefaultSuccess() {
                // Reloading the list after a default change lets the adapter redraw which address
                // is marked default.
                onLoadingDatas()
            }

            override fun onDelete() {
            }
        }
        addressAdapter.setOnItemClickListener { _, _, position ->
            if (fromOrder){
                val intent = Intent()
                // The item at the tapped position is returned under "addressEntity", and the
                // screen closes with RESULT_OK.
                intent.putExtra("addressEntity", addressAdapter.data[position])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
    }

    private fun addNewAddress(){
        val intent = Intent(this, AddressAddActivity::class.java)
        // Request code 0x0b is the value onActivityResult checks to recognise this add flow.
        startActivityForResult(intent, 0x0b)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, a null intent or a false "success" extra leaves the current list
        // untouched.
        if (Activity.RESULT_OK == resultCode && requestCode == 0x0b ){
            if (data != null){
                val success = data.getBooleanExtra("success", false)
                LogUtils.warnInfo("success$success")
                if (success){
                    onLoadingDatas()
                }
            }
        }
    }

    var addressAdapter : AddressAdapter = AddressAdapter()
    var pageNumber : Int = 1
    /**
     * Both paging values are sent as query parameters of the address request.
     */
    var pageSize : Int = 10

    override fun onLoadingDatas() {
        getAddressData()
    }

    private fun getAddressData(){
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)
        NetworkService.newInstance(this)
            .onGet("userorg/app/address")
            .onGetRequestWithHeader( object : ObjectCallback<AddressListEntity>(AddressListEntity::class.java){
                override fun onSuccess(response: Response<AddressListEntity>?) {
                    val addressListEntity = response?.body()
                    // A null body and an empty list are treated the same way: the adapter shows
                    // the empty layout, and the bottom add button is hidden because that layout
                    // has its own add button.
                    if (addressListEntity?.list.isNullOrEmpty()){
                        addressAdapter.setEmptyView(emptyBinding.root)
                        binding.tvAddNewAddress.visibility = View.GONE
                    } else {
                        binding.tvAddNewAddress.visibility = View.VISIBLE
                    }
                    // The list is replaced only when a body exists, so a null body keeps the old
                    // rows, while an empty list clears them and leaves the empty view showing.
                    if (addressListEntity != null){
                        addressAdapter.setList(addressListEntity.list)
                    }
                }
            }, params)

    }
    override fun getToolbarTitle(): CharSequence {
        return "收货地址"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }
}
