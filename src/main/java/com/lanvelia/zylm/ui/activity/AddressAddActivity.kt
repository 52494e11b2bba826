/*
 * Collects a delivery address and submits it to "userorg/app/address", either as a new entry or as
 * an edit of an existing one, depending on the "isModify" extra. initData pre-fills the fields
 * from an optional "Address" extra. The region dialog fills the province, city and area values.
 * The save button copies the three text inputs into the fields, then calls addAddress or
 * modifyAddress. Either request, on success, finishes the screen with RESULT_OK and a "success"
 * extra of true.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Intent
import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.databinding.ActivityAddressAddBinding
import com.lanvelia.zylm.listener.AddressDialogDismissListener
import com.lanvelia.zylm.ui.dialog.AddressBottomDialog
import com.lanvelia.zylm.ui.entity.AddressEntity
import com.lanvelia.zylm.ui.entity.AddressResultEntity
import com.lanvelia.zylm.ui.entity.EmptyEntity
import com.lzy.okgo.model.Response

/**
 * 添加收货地址
 */
class AddressAddActivity : BasePackLayoutBindingActivity<ActivityAddressAddBinding>() {

    //默认地址
    var isDefault = 0

    //是否修改
    var isModify = false

    /**
     * Set only from the "Address" extra in initData; its id is the "id" that modifyAddress sends.
     */
    var addressEntity: AddressEntity? = null

    /**
     * These request values stay empty until initData copies an existing address or the region
     * dialog returns a result, and each request sends whatever they hold at save time.
     */
    var area = ""
    var areaName = ""
    var cityId = ""
    var cityName = ""
    var provinceId = ""
    var provinceName = ""
    var address = ""
    var phone = ""
    var name = ""

    override fun getToolbarTitle(): CharSequence {
        // isModify is read here as well as in initData, so the title and the save path agree
        // whichever of the two the base class calls first.
        isModify = intent.getBooleanExtra("isModify", false)
        return if (isModify) {
            "修改地址"
        } else {
            "添加地址"
        }
    }

    override fun initView() {
        // Stores the switch as 1 when on and 0 when off, which is the form both requests send as
        // isDefault.
        binding.scDefault.setOnCheckedChangeListener { _, isChecked ->
            isDefault = if (isChecked) 1 else 0
        }
        binding.btnSave.setOnClickListener {
            // The text inputs are copied only on this click, so any edits made after initData's
            // pre-fill reach the request through here.
            name = binding.editName.text.toString()
            phone = binding.editPhone.text.toString()
            address = binding.editDetailAddress.text.toString()
            if (isModify) {
                modifyAddress()
            } else {
                addAddress()
            }
        }
        binding.llCity.setOnClickListener {
            // 显示城市弹窗
            AddressBottomDialog().also {
                it.show(supportFragmentManager)
                // Values are copied only when the dialog hands back a non-null result, so closing
                // it without a choice keeps the previous region and its ids.
                it.addressDismissListener = object : AddressDialogDismissListener {
                    override fun onDismiss(given: AddressResultEntity?) {
                        LogUtils.warnInfo(given.toString())
                        if (given != null) {
                            // The names are joined with no separator; for example, province "A",
                            // city "B" and area "C" display as "ABC".
                            binding.tvCityAddress.text =
                                given.provinceName + given.cityName + given.areaName
                            provinceId = given.provinceId
                            cityId = given.cityId
                            area = given.areaId
                            provinceName = given.provinceName
                            cityName = given.cityName
                            areaName = given.areaName
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加收货地址
     */
    private fun addAddress() {
        // Sends every field as a form parameter in a POST, with isDefault as the integer 0 or 1.
        NetworkService.newInstance(this).onPost("userorg/app/address")
            .addParams("address", address)
            .addParams("area", area)
            .addParams("areaName", areaName)
            .addParams("cityId", cityId)
            .addParams("cityName", cityName)
            .addParams("phone", phone)
            .addParams("provinceId", provinceId)
            .addParams("provinceName", provinceName)
            .addParams("isDefault", isDefault)
            .addParams("name", name)
            .onPostRequestWithHeader(object : ObjectCallback<EmptyEntity>(EmptyEntity::class.java) {
                override fun onSuccess(response: Response<EmptyEntity>) {
                    ToastUtil.showSuccessToast(
                        this@AddressAddActivity,
                        "地址添加成功"
                    )
                    // The result intent lets the calling screen tell a completed save apart from a
                    // back press.
                    val intent = Intent()
                    intent.putExtra("success", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(response: Response<EmptyEntity>?) {
                    super.onFailure(response)
                    // Shows the failed response's exception message, which is null when the
                    // response or its exception is null.
                    ToastUtil.showAlertToast(
                        this@AddressAddActivity,
                        response?.exception?.message
                    )
                }
            })
    }

    /**
     * 修改地址
     */
    private fun modifyAddress() {
        // Unlike addAddress, the edit sends a JSON body through a PUT on the same path and adds
        // "id" taken from addressEntity.
        val json = JsonObject()
        json.addProperty("address", address)
        json.addProperty("area", area)
        json.addProperty("areaName", areaName)
        json.addProperty("cityId", cityId)
        json.addProperty("cityName", cityName)
        json.addProperty("phone", phone)
        json.addProperty("provinceId", provinceId)
        json.addProperty("provinceName", provinceName)
        json.addProperty("isDefault", isDefault)
        json.addProperty("name", name)
        json.addProperty("id", addressEntity?.id)
        NetworkService.newInstance(this).onPost("userorg/app/address")
            .onPutRequestWithHeader(json.toString(),
                object : ObjectCallback<EmptyEntity>(EmptyEntity::class.java) {
                    override fun onSuccess(response: Response<EmptyEntity>) {
                        ToastUtil.showSuccessToast(
                            this@AddressAddActivity,
                            "地址修改成功"
                        )
                        val intent = Intent()
                        intent.putExtra("success", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(response: Response<EmptyEntity>?) {
                        super.onFailure(response)
                        ToastUtil.showAlertToast(
                            this@AddressAddActivity,
                            response?.exception?.message
                        )
                    }
                })
    }

    override fun initData() {
        isModify = intent.getBooleanExtra("isModify", false)
        // Without this extra, addressEntity stays null and the screen behaves as an empty add
        // form.
        if (intent.getSerializableExtra("Address") != null) {
            addressEntity = intent.getSerializableExtra("Address") as AddressEntity
        }
        if (addressEntity != null) {
            //编辑状态，预览数据
            name = addressEntity!!.name
            binding.editName.setText(name)

            phone = addressEntity!!.phone
            binding.editPhone.setText(phone)

            provinceName = addressEntity!!.provinceName
            // The entity's ids are converted with string templates to fit the String fields that
            // both requests send.
            provinceId = "${addressEntity!!.provinceId}"

            cityId = "${addressEntity!!.cityId}"
            cityName = addressEntity!!.cityName

            area = "${addressEntity!!.area}"

            areaName = addressEntity!!.areaName

            address = addressEntity!!.address
            binding.editDetailAddress.setText(address)

            isDefault = addressEntity!!.isDefault
            // Only a stored value of 1 shows the switch as on; any other value shows it off.
            binding.scDefault.setChecked(isDefault == 1)

            binding.tvCityAddress.text =
                addressEntity!!.provinceName + addressEntity!!.cityName + addressEntity!!.areaName
        }
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onLoadingDatas() {

    }
}
