/*
 * Binds AddressEntity rows to item_address with three per-row actions: toggling the default flag,
 * deleting and editing. Toggling and deleting send requests through NetworkService. A successful
 * toggle is reported through onModifyAddressListener, while a successful delete removes the row
 * here. Editing opens AddressAddActivity from the hosting AddressActivity.
 */
package com.lanvelia.zylm.ui.adapter

import android.content.Intent
import android.widget.CheckedTextView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.activity.AddressActivity
import com.lanvelia.zylm.ui.activity.AddressAddActivity
import com.lanvelia.zylm.ui.entity.AddressEntity
import com.lzy.okgo.model.Response

import java.io.Serializable

class AddressAdapter : BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.item_address) {

    var onModifyAddressListener:OnModifyAddressListener?=null

    override fun convert(holder: BaseViewHolder, item: AddressEntity) {

        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tv_phone,item.phone)
        // Joined with no separator, in province, city, area, street order.
        holder.setText(R.id.tv_address,item.provinceName+item.cityName+item.areaName+item.address)

        val ck_default:CheckedTextView=holder.getView<CheckedTextView>(R.id.ck_default)
        // Only isDefault 1 shows as checked.
        ck_default.isChecked=item.isDefault==1

        // The box is flipped before sending so the request carries the new state: tapping a
        // default row (isDefault 1) sends isDefault 0.
        ck_default.setOnClickListener {
            ck_default.isChecked = !ck_default.isChecked
            modifyAddress(item, if (ck_default.isChecked) 1 else 0, holder.absoluteAdapterPosition)
        }

        holder.getView<LinearLayout>(R.id.ll_delete).setOnClickListener {
            // The position is read at tap time and used to remove the row after the server answers
            // success.
            deleteAddress(item.id.toString(), holder.absoluteAdapterPosition)
        }
        holder.getView<LinearLayout>(R.id.ll_edit).setOnClickListener {
            // The context must be an AddressActivity or the cast below throws, and the result
            // returns there under request code 11.
            val intent = Intent(context, AddressAddActivity::class.java)
            intent.putExtra("isModify",true)
            intent.putExtra("Address",item as Serializable)

            (context as AddressActivity).startActivityForResult(intent,11)
        }
    }

    /**
     * The PUT body has the form {"id":…,"isDefault":0 or 1}. On success the adapter only notifies
     * the listener and changes no rows itself.
     */
    private

    fun modifyAddress(addressEntity: AddressEntity, isDefault: Int, position:Int) {

        val jsonObject = JsonObject()
        jsonObject.addProperty("id",addressEntity.id)
        jsonObject.addProperty("isDefault",isDefault)

        NetworkService.newInstance(context).onGet("userorg/app/address")
            .onPutRequestWithHeader(jsonObject.toString(),object : ObjectCallback<Any>(Any::class.java){
                override fun onSuccess(response: Response<Any>) {
                    if (onModifyAddressListener!=null){
                        onModifyAddressListener?.onChangeDefaultSuccess()
                    }
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                }
            }.showProgressDialog(context,R.string.setting_deafult_address)
            )
    }

    /**
     * The id goes in the path with an empty body, and on success removeAt drops the row at the
     * captured position.
     */
    private fun deleteAddress(addressId: String,position: Int) {
        NetworkService.newInstance(context).onGet("userorg/app/address/"+addressId)
            .onDeleteRequestWithHeader("",object : ObjectCallback<Any>(Any::class.java){
                override fun onSuccess(response: Response<Any>) {
                    removeAt(position)
                }
            }.showProgressDialog(context, R.string.commen_text)
            )
    }

    /**
     * Of these callbacks, this adapter calls only onChangeDefaultSuccess.
     */
    interface OnModifyAddressListener {
        fun onChangeDefaultSuccess()
        fun onDelete()
    }
}
