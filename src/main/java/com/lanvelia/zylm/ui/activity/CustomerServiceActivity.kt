/*
 * Shows a customer service page with two actions: calling a service phone number and saving the
 * on-screen image to the gallery. The call action reads the number from the "servicePhone" intent
 * extra and passes it to PhoneDialog under the "PhoneNumber" argument. The save action first asks
 * XXPermissions for a storage permission. When it is granted, savePicture draws llImg into a
 * bitmap, saves it with ImageUtil, adds the path to MediaStore and broadcasts a media scan. When
 * it is denied, a toast is shown, and a permanent denial also opens the app's permission settings.
 */
package com.lanvelia.zylm.ui.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.zylm.databinding.ActivityCustomerServiceBinding
import com.lanvelia.zylm.ui.dialog.PhoneDialog
import com.lanvelia.zylm.util.ImageUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * The suppression covers the drawing-cache calls, the MediaStore DATA column and
 * ACTION_MEDIA_SCANNER_SCAN_FILE, which are deprecated Android APIs.
 */
@Suppress("DEPRECATION")
class CustomerServiceActivity : BasePackLayoutBindingActivity<ActivityCustomerServiceBinding>() {
    override fun getToolbarTitle(): CharSequence  = "客服"

    /**
     * Runs only from the permission-granted callback. Success is judged by the path of the
     * inserted MediaStore URI: if insert returns null, uri?.path is null, TextUtils.isEmpty
     * reports it as empty, and the failure toast is shown.
     */
    fun savePicture() {
        LogUtils.debugInfo("开始保存图片")

        val path = ImageUtil.saveBitmapToDevicePicture(
            View2DrawableTool(binding.llImg))
        val cv = ContentValues()
        // The DATA column points MediaStore at the file path ImageUtil returned, and the MIME type
        // is always recorded as JPEG.
        cv.put(MediaStore.Images.Media.DATA, path)
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)

        if(!TextUtils.isEmpty(uri?.path)) {
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$path")))
            Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "保存失败了", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Bitmap.createBitmap copies the cache, so the returned bitmap stays usable after the cache is
     * disabled and destroyed on the next lines.
     */
    private fun View2DrawableTool(view : View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val cache: Bitmap = view.getDrawingCache()
        val bitmap = Bitmap.createBitmap(cache)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    override fun initView() {
        // If the extra is absent this is null, and null is passed on to the dialog unchanged.
        val phone = intent.getStringExtra("servicePhone")
        LogUtils.warnInfo(phone)
        binding.tvCall.setOnClickListener {
            // Posting delays showing the dialog until the click event has finished being handled.
            it.post {
                val phoneDialog = PhoneDialog()
                val bundle = Bundle()
                bundle.putString("PhoneNumber", phone)
                phoneDialog.arguments = bundle
                phoneDialog.show(supportFragmentManager)
            }
        }

        binding.tvSaveWechatCode.setOnClickListener {
            LogUtils.warnInfo("tvSaveWechatCode")
            XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(object: OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    savePicture()
                }
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // The never flag marks a permanent denial; only then is the user sent to the
                    // system permission page for the denied permissions.
                    if (never) {
                        ToastUtil.showAlertToast(this@CustomerServiceActivity,"被永久拒绝授权，请手动授予内存读写权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@CustomerServiceActivity, permissions);
                    } else {
                        ToastUtil.showAlertToast(this@CustomerServiceActivity,"获取内存读写权限失败")
                    }
                }
            })
        }
    }

    override fun onLoadingDatas() {

    }

    override fun initData() {

    }

    override fun isDisplayHomeAsUpEnabled(): Boolean = true

    override fun isNeedActionbar(): Boolean = true
}
