/*
 * Shows the user's invitation code with a QR code for a share-registration page, and opens a share
 * dialog with images from the project config. initData builds the link from the H5 base URL and
 * the invitation code, renders it as a square QR bitmap and then starts the config request. That
 * request appends banner URLs to shareImageList. Tapping share hands the list and the background
 * layout to ShareImgDialog and hides the back icon until the dialog reports dismissal.
 */
package com.lanvelia.zylm.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ScreenUtil
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityShareImgBinding
import com.lanvelia.zylm.ui.dialog.ShareImgDialog
import com.lanvelia.zylm.ui.entity.SysConfig
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.util.QRCodeUtil
import com.lzy.okgo.model.Response

class ShareImgActivity : BaseViewBindingActivity<ActivityShareImgBinding>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        val userData = User.getUserData()
        // Falls back to an empty code when no user data is stored, giving a link that ends with
        // "invitationCode=" and an empty label.
        val invitationId: String
        if (userData != null) {
            invitationId = userData.invitationCode
        } else {
            invitationId = ""
        }

        val content =
            com.lanvelia.httplib.service.NetworkService.BASE_H5_URL + "views/share-register.html?invitationCode=" + invitationId
        LogUtils.debugInfo(content)
        // The same pixel size of 108 dp is used for width and height, so the QR bitmap is square;
        // at density 3 that is about 324 px.
        val dip2px = ScreenUtil.dp2px(this, 108f)
        val qrCodeBitmap =
            QRCodeUtil.createQRCodeBitmap(
                content, dip2px,
                dip2px
            )
        binding?.tvInvateId?.text = invitationId
        binding?.ivQrcode?.setImageBitmap(qrCodeBitmap)
        getShareData()
    }

    /**
     * Filled asynchronously by getShareData; the dialog receives whatever the list holds at tap
     * time, which is empty if the config request has not returned or has failed.
     */
    var shareImageList = ArrayList<String>()

    override fun initView() {
        binding?.topbar?.ivLeftBtn?.setImageResource(R.drawable.ic_back_white)
        binding?.topbar?.tvTitle?.text = ""
        binding?.topbar?.llRight?.visibility = View.INVISIBLE
        binding?.topbar?.llBack?.setOnClickListener {
            finish()
        }
        binding?.tvShare?.visibility = View.VISIBLE
        binding?.tvShare?.setOnClickListener {
            if (shareImageList.isEmpty()) {
            }
            // The dialog is built in a post to the share button, so it runs after the current
            // click handling; rlBg is passed as targetView for the dialog to use.
            binding?.tvShare?.post {
                val dialog = ShareImgDialog()
                binding.topbar.ivLeftBtn.visibility = View.INVISIBLE
                dialog.targetView = binding.rlBg
                val bundle = Bundle()
                bundle.putStringArrayList("imageList", shareImageList)
                dialog.arguments = bundle
                // Dismissal restores both the share button and the back icon.
                dialog.onDismissListener = object : ShareImgDialog.OnDismissListener {
                    override fun onDismiss() {
                        binding.tvShare.visibility = View.VISIBLE
                        binding.topbar.ivLeftBtn.visibility = View.VISIBLE
                    }
                }
                dialog.show(supportFragmentManager)
            }

        }

    }


    /**
     * 获取分享的图片列表
     */
    private fun getShareData() {
        // Requests the project config with headers; banner URLs are appended only when the list is
        // non-null and non-empty, and each successful response adds to the list rather than
        // replacing it.
        val service = com.lanvelia.httplib.service.NetworkService.newInstance(this)
        service.onGet("userorg/app/projectconfig")
            .onGetRequestWithHeader(object : ObjectCallback<SysConfig>(SysConfig::class.java) {
                override fun onSuccess(response: Response<SysConfig>?) {
                    val data: SysConfig? = response?.body()
                    if (data?.banner != null && data.banner.isNotEmpty()) {
                        shareImageList.addAll(data.banner)
                    }
                }

                override fun onFailure(response: Response<SysConfig>?) {
                    super.onFailure(response)
                    // A failure without an exception shows no toast beyond whatever the base
                    // callback does.
                    if (response != null && response.exception != null) {
                        ToastUtil.showAlertToast(
                            this@ShareImgActivity,
                            response.exception?.message
                        )
                    }
                }
            })
    }

    //转bitmap
    private fun View2DrawableTool(view: View): Bitmap {
        // Renders the view through its drawing cache: the cache is enabled and built, a bitmap is
        // created from it, and the cache is then disabled and destroyed so the view doesn't keep
        // holding it.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap: Bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

}
