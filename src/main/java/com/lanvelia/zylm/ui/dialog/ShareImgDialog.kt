/*
 * Shows a bottom sheet that previews a poster and can save it to the device gallery. When
 * `imageList` is empty, it shows a snapshot of the caller's `targetView`. Otherwise it shows the
 * URLs in a banner and points `targetView` at that banner. Fields are set by the caller, but in
 * `onViewCreated` the `arguments` bundle overwrites `isShareNews` and `imageList`. The save button
 * asks for storage permission on every tap, then `savePicture` redraws `targetView` into a bitmap
 * and registers it with `MediaStore`.
 */
package com.lanvelia.zylm.ui.dialog

import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogShareImgBinding
import com.lanvelia.zylm.ui.adapter.PosterBannerAdapter
import com.lanvelia.zylm.util.ImageUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

/***
 * 功能：分享图片弹窗
 */
class ShareImgDialog : AbsDialogFragment<DialogShareImgBinding>() {

    /**
     * Hides both poster buttons when true, though the empty-list branch below can make the
     * download button visible again.
     */
    var isShareNews = false
    var imageList : ArrayList<String>? = null
    /**
     * The view that gets captured. It is supplied by the caller, or replaced by the banner when
     * `imageList` has entries. If it is null, nothing is previewed or saved.
     */
    var targetView : ViewGroup? = null
    var onDismissListener : OnDismissListener? = null

    override fun getStyle(): Int {
        return R.style.BottomDialogStyle
    }

    override fun issCancelable(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    /**
     * Runs from `onStart` because the dialog's window is only ready by then. The window fills the
     * screen and is anchored to the bottom.
     */
    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        dialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // 设置 dialog 位于底部
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
    }

    override fun createViewBinding(): DialogShareImgBinding {
        return DialogShareImgBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Initialises the status bar on the host activity before the dialog is built. It is paired
     * with `ImmersionBar.destroy` in `onDestroyView`.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (activity != null) {
            ImmersionBar.with(activity!!).init()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (activity != null && dialog != null) {
            ImmersionBar.destroy(activity!!, dialog!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing `imageList` key sets the field to null when a bundle exists, which drops any
        // list assigned before the dialog was shown.
        arguments?.let {
            isShareNews = it.getBoolean("isShareNews", false)
            imageList = it.getStringArrayList("imageList")
        }

        // This runs before the list check. For example, with `isShareNews` true, an empty list and
        // a non-null `targetView`, the download button ends up visible.
        if (isShareNews) {
            binding.llCreatePoster.visibility = View.GONE
            binding.llDownPoster.visibility = View.GONE
        }

        // Null and empty lists both take the snapshot path.
        if (imageList.isNullOrEmpty()) {
            binding.banner.visibility = View.GONE
            binding.ivPosterImage.visibility = View.VISIBLE
            targetView?.let {
                // Hides the `tv_share` child before capture so it does not show in the bitmap. It
                // is not made visible again here.
                targetView!!.findViewById<TextView>(R.id.tv_share).visibility = View.INVISIBLE
                val bitmap: Bitmap = View2DrawableTool(targetView!!)
                binding.ivPosterImage.setImageBitmap(bitmap)

                binding.llCreatePoster.visibility = View.GONE
                binding.llDownPoster.visibility = View.VISIBLE
            }
        } else {
            binding.banner.visibility = View.VISIBLE
            binding.ivPosterImage.visibility = View.GONE
            // Saving then captures whichever banner page is currently drawn.
            targetView = binding.banner
            val bannerAdapter = PosterBannerAdapter(imageList!!, context)
            binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
                .setAdapter(bannerAdapter)
                .setIndicator(RectangleIndicator(context))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        }

        binding.tvTitle.text = "保存海报到本地"

        // Granted permission leads to `savePicture`. A permanent denial shows a toast and opens
        // the app's permission settings page. Any other denial only shows a toast.
        binding.llDownPoster.setOnClickListener {
            XXPermissions.with(context)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        savePicture()
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        if (never) {
                            ToastUtil.showAlertToast(context, "被永久拒绝授权，请手动授予内存读写权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(context, permissions)
                        } else {
                            ToastUtil.showAlertToast(context, "获取内存读写权限失败")
                        }
                    }
                })
        }

        // `flBg` is the backdrop, so tapping it closes the sheet.
        binding.flBg.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun shareNews() {

    }

    private fun shareImage() {

    }

    /**
     * Calls `super` first, then tells the caller the dialog has been dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.let {
            onDismissListener?.onDismiss()
        }
    }

    /**
     * Does nothing when `targetView` is null. It re-captures the view rather than reusing the
     * preview bitmap.
     */
    private fun savePicture() {
        LogUtils.debugInfo("开始保存图片")
        targetView?.let {
            val bitmap: Bitmap = View2DrawableTool(it)
            val uri = ImageUtil.saveBitmapToDevicePicture(bitmap)
            val values = ContentValues()
            values.put("_data", uri)
            values.put("mime_type", "image/jpeg")
            val insertedUri = requireContext().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            // A null insert result, or one with an empty path, counts as failure. In that case the
            // dialog stays open.
            if (!TextUtils.isEmpty(insertedUri?.path)) {
                //更新到相册
                requireContext().sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://$uri")
                    )
                )
                Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_LONG).show()
                dismissAllowingStateLoss()
            } else {
                Toast.makeText(context, "保存失败了", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * `createBitmap` copies the drawing cache before it is destroyed, so the returned bitmap stays
     * valid after the cache is released. The copy must happen before `destroyDrawingCache`.
     */
    private fun View2DrawableTool(view: View): Bitmap {
        view!!.setDrawingCacheEnabled(true)
        view!!.buildDrawingCache()
        val bitmap: Bitmap = Bitmap.createBitmap(view!!.getDrawingCache())
        view!!.setDrawingCacheEnabled(false)
        view!!.destroyDrawingCache()
        return bitmap
    }

    interface OnDismissListener {
        fun onDismiss()
    }

}
