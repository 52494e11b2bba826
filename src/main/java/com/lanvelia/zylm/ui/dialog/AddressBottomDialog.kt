/*
 * Shows a bottom dialog where the user picks a province, then a city, then an area, and hands the
 * choice to a listener when the dialog closes. A single list adapter shows each level in turn:
 * every load replaces its rows and its click handler, so what a tap means depends on the last list
 * loaded. Each tap stores an id and name, calls resetSelect to update the three tab labels and the
 * checked tab, then requests the children of the tapped row by parentId. The isArea flag marks the
 * area level, where a tap ends the chain. On dismiss, the six stored fields are packed into an
 * AddressResultEntity, whatever is filled so far.
 */
package com.lanvelia.zylm.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogAddressBinding
import com.lanvelia.zylm.listener.AddressDialogDismissListener
import com.lanvelia.zylm.ui.adapter.AddressDistrictAdapter
import com.lanvelia.zylm.ui.entity.AddressResultEntity
import com.lanvelia.zylm.ui.entity.DistrictEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class AddressBottomDialog : AbsDialogFragment<DialogAddressBinding>() {
    var addressDismissListener: AddressDialogDismissListener? = null
    /**
     * Shared by all three levels; setList and setOnItemClickListener are called again on every
     * non-empty response.
     */
    var districtAdapter: AddressDistrictAdapter = AddressDistrictAdapter()
    /**
     * An empty id means that level is not chosen yet; resetSelect picks the tab to check from
     * which ids are empty.
     */
    var provinceId: String = ""
    var cityId: String = ""
    var areaId: String = ""
    var provinceName: String = ""
    var cityName: String = ""
    var areaName: String = ""

    override fun onStart() {
        super.onStart();
        setDialogWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            binding.rvCountry.setLinearLayoutManager(it)
        }
        binding.rvCountry.adapter = districtAdapter
        // Tapping the province tab clears every level and reloads the top-level list.
        binding.rbProvince.setOnClickListener {
            resetSelect("", "", "", "", "", "")
            getAllCountryData()
        }
        binding.rbCity.setOnClickListener {
            // Keeps the province, clears city and area, and reloads the cities under provinceId;
            // with no province picked, the request carries an empty parentId.
            resetSelect(provinceId, provinceName, "", "", "", "")
            getDistrictData(provinceId, false)
        }
        binding.rbArea.setOnClickListener {
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        getAllCountryData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close button, so the listener can receive a
        // partial or all-empty selection.
        addressDismissListener?.let {
            val addressEntity = AddressResultEntity()
            addressEntity.provinceId = provinceId
            addressEntity.provinceName = provinceName
            addressEntity.cityId = cityId
            addressEntity.cityName = cityName
            addressEntity.areaId = areaId
            addressEntity.areaName = areaName
            it.onDismiss(addressEntity)
        }
    }

    override fun getStyle(): Int {
        return com.lanvelia.zylm.R.style.BottomDialogStyle
    }

    override fun createViewBinding(): DialogAddressBinding {
        return DialogAddressBinding.inflate(layoutInflater)
    }

    override fun issCancelable(): Boolean {
        return true
    }

    /**
     * Stores all six values, then finds the first empty id in the order province, city, area. That
     * tab shows the prompt text and is checked; earlier tabs show their names. For example,
     * provinceId "12" with cityId "" shows the province name, puts the prompt on the city tab and
     * checks it. When all three ids are set, the area tab stays checked and all tabs show names.
     */
    private fun resetSelect(
        provinceId: String,
        provinceName: String,
        cityId: String,
        cityName: String,
        areaId: String,
        areaName: String
    ) {
        this.provinceId = provinceId
        this.provinceName = provinceName
        this.cityId = cityId
        this.cityName = cityName
        this.areaName = areaName
        this.areaId = areaId
        if (provinceId.isEmpty()) {
            binding.rbProvince.text = "请选择"
            binding.rgTop.check(R.id.rb_province)
            binding.rbCity.text = this.cityName
            binding.rbArea.text = this.areaName
        } else {
            if (this.cityId.isEmpty()) {
                binding.rbProvince.text = this.provinceName
                binding.rbCity.text = "请选择"
                binding.rgTop.check(R.id.rb_city)
                binding.rbArea.text = this.areaName
            } else {
                if (this.areaId.isEmpty()) {
                    binding.rbProvince.text = this.provinceName
                    binding.rbCity.text = this.cityName
                    binding.rbArea.text = "请选择"
                    binding.rgTop.check(R.id.rb_area)
                } else {
                    binding.rgTop.check(R.id.rb_area)
                    binding.rbProvince.text = this.provinceName
                    binding.rbCity.text = this.cityName
                    binding.rbArea.text = this.areaName
                }
            }

        }
    }

    /**
     * 得到全国省城市区域返回信息
     */
    private fun getAllCountryData() {
        NetworkService.newInstance(context)
            .onGet("userorg/app/address/getchina").onGetRequestWithHeader(object :
                ArrayCallback<DistrictEntity>(DistrictEntity::class.java) {
                override fun onSuccess(response: Response<List<DistrictEntity>>?) {
                    val data: List<DistrictEntity>? = response?.body()
                    // Clears any earlier pick before the new list is shown. A null or empty body
                    // leaves the adapter with its old rows and old click handler.
                    resetSelect("", "", "", "", "", "")
                    data?.let {
                        if (it.isNotEmpty()) {
                            districtAdapter.setList(it);
                            // Taking a province here sets the city-level meaning for the next
                            // list, because getDistrictData is called with isArea false.
                            districtAdapter.setOnItemClickListener { _, _, position ->
                                val item: DistrictEntity = districtAdapter.data[position] as DistrictEntity
                                provinceId = item.id.toString()
                                provinceName = item.name
                                binding.rbProvince.text = provinceName
                                resetSelect(provinceId, provinceName, "", "", "", "")
                                getDistrictData(item.id.toString(), false)
                            }
                        }
                    }

                }
            })
    }

    /**
     * 获取下级区域返回信息
     */
    private fun getDistrictData(parentId: String, isArea: Boolean) {
        val httpParams = HttpParams()
        // The same endpoint as the top-level load, filtered by parentId: a province id returns
        // cities and a city id returns areas.
        httpParams.put("parentId", parentId)
        NetworkService.newInstance(context)
            .onGet("userorg/app/address/getchina")
            .onGetRequestWithHeader(object : ArrayCallback<DistrictEntity>(DistrictEntity::class.java) {
                override fun onSuccess(response: Response<List<DistrictEntity>>?) {
                    val data: List<DistrictEntity>? = response?.body()
                    data?.let {
                        if (it.isNotEmpty()) {
                            districtAdapter.setList(it);
                            districtAdapter.setOnItemClickListener { _, _, position ->
                                val item: DistrictEntity = districtAdapter.data[position] as DistrictEntity
                                // An area tap only records the area and refreshes the tabs; no
                                // further request is made, so the chain stops at three levels.
                                if (isArea) {
                                    areaId = item.id.toString()
                                    areaName = item.name
                                    binding.rbArea.text = areaName
                                    resetSelect(
                                        provinceId,
                                        provinceName,
                                        cityId,
                                        cityName,
                                        areaId,
                                        areaName
                                    )
                                } else {
                                    cityId = item.id.toString()
                                    cityName = item.name
                                    binding.rbCity.text = cityName
                                    // Passes empty area values so an area left over from an
                                    // earlier city is cleared before the new areas load.
                                    resetSelect(
                                        provinceId,
                                        provinceName,
                                        cityId,
                                        cityName,
                                        "",
                                        ""
                                    )
                                    // Loads the areas under the tapped city, with isArea true so
                                    // the next tap is stored as the area.
                                    getDistrictData(item.id.toString(), true)
                                }
                            }
                        }
                    }
                }
            }, httpParams)
    }

    /**
     * 设置dialog屏幕百分比
     */
    private fun setDialogWidth() {
        val metrics = resources.displayMetrics
        // Example: a 2000 px tall screen gives a 1200 px dialog height, at full screen width.
        val height = (metrics.heightPixels * 0.6).toInt()// 高度设置为屏幕的0.6

        //设置窗口大小
        val window = dialog!!.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)

        //设置底部显示
        window!!.setGravity(Gravity.BOTTOM)
    }
}
