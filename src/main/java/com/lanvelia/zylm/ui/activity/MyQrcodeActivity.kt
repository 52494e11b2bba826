/*
 * Shows the logged-in user's avatar, name and phone, and a 300dp square QR code. The code encodes
 * the share-register page URL with the user's invitation code as a query parameter. If
 * User.getUserData returns null, none of these views are filled.
 */
package com.lanvelia.zylm.ui.activity

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityMyQrcodeBinding
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.util.QRCodeUtil

class MyQrcodeActivity : BasePackLayoutBindingActivity<ActivityMyQrcodeBinding>() {
    override fun getToolbarTitle(): CharSequence {
        return "我的二维码"
    }

    override fun initData() {

    }

    override fun initView() {
    }

    override fun onLoadingDatas() {
        val userData = User.getUserData()
        userData?.let {
            GlideUtil.loadImgCircle(
                this,
                it.headUrl,
                binding.ivHeadImg,
                R.mipmap.ic_default_headimg,
                R.mipmap.ic_default_headimg
            )
            binding.tvName.text = it.name
            binding.tvPhone.text = it.phone
            val invitationCode: String = it.invitationCode
            // The QR content is the H5 base URL plus the register page with the invitation code
            // appended as it is, with no encoding applied.
            var url = NetworkService.BASE_H5_URL + "views/share-register.html?invitationCode=" + invitationCode
            LogUtils.debugInfo(url)
            // The size is turned from dp to pixels so the bitmap matches the screen density, and
            // the same value is used for width and height.
            val qrcodeSize = ScreenUtil.dp2px(this, 300f)
            val bitmap = QRCodeUtil.createQRCodeBitmap(
                url,
                qrcodeSize,
                qrcodeSize
            )
            binding.ivQrcode.setImageBitmap(bitmap)
        }

    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

}
