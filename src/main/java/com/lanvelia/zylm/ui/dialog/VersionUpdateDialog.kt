/*
 * Shows an app-update prompt built from an UpdateEntity stored under "update" in the arguments
 * that newInstance attaches. onViewCreated reads that entity, shows its description and decides
 * whether the update is forced: either forceUpdate is "1" or the installed version code is below a
 * numeric minVersion. A forced update makes the dialog non-cancelable and disables the cancel
 * button. The install button starts a download through DowloadFile, whose callback moves a 0–100
 * progress bar and closes the dialog at 100. onStart resizes the window each time the dialog is
 * shown.
 */
package com.lanvelia.zylm.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.Utils
import com.lanvelia.zylm.databinding.DialogUpdateLayoutBinding
import com.lanvelia.zylm.ui.entity.UpdateEntity
import com.zxy.zxydowload.DowloadFile
import java.io.File

class VersionUpdateDialog : AbsDialogFragment<DialogUpdateLayoutBinding>() {

    /**
     * Set in onViewCreated from the entity, then read once there to lock the dialog.
     */
    var isForceUpDate = false
    /**
     * Stays null when there are no arguments, and then the install button does nothing.
     */
    var updateEntity: UpdateEntity? = null

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        // The dialog is 90% of the screen width and wraps its content in height, so a
        // 1080-pixel-wide screen gives 972 pixels. This runs in onStart because the dialog window
        // exists by then.
        dialog!!.window?.setLayout((dm.widthPixels * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    override fun createViewBinding(): DialogUpdateLayoutBinding {
        return DialogUpdateLayoutBinding.inflate(layoutInflater)
    }

    override fun issCancelable(): Boolean {
        return true
    }

    override fun getStyle(): Int {
        return android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val versionCode = Utils.getVersionCode(context)
        arguments?.let {
            // The non-null cast requires a non-null UpdateEntity under "update" whenever arguments
            // are present.
            updateEntity = it.getSerializable("update") as UpdateEntity
            updateEntity?.let {
                binding.textVersionDesc.text = it.updateDescription
                // Only the exact value "1" counts as forced. Any other value leaves the dialog
                // cancelable at this step.
                isCancelable = !it.forceUpdate.equals("1")
                isForceUpDate = it.forceUpdate.equals("1")
                val minVersion = it.minVersion
                // An empty string counts as digits-only, so it is excluded before parsing
                if(minVersion.isNotEmpty() && TextUtils.isDigitsOnly(minVersion) && versionCode<minVersion.toInt()){
                    isForceUpDate = true
                }
            }
        }
        // This check runs after parsing because the minVersion branch only sets the flag. Without
        // it, that case would leave the dialog cancelable.
        if (isForceUpDate) {
            isCancelable = false
            binding.actionCancel.isEnabled = false
        }
        binding.actionCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.actionInstall.setOnClickListener {
            //开始更新
            updateEntity?:return@setOnClickListener
            onDownloadApk(updateEntity!!)
        }
        binding.progressNumberBar.max = 100
    }

    private fun onDownloadApk(entity: UpdateEntity) {
        val apkUrl = entity.apkUrl
        // Progress is written on the UI thread through runOnUiThread. It is checked against 100,
        // which matches the bar maximum set in onViewCreated.
        DowloadFile.init(apkUrl,context as FragmentActivity) { currentByte, isCackUrl ->
            //下载进度
            binding.progressNumberBar.visibility = View.VISIBLE
            LogUtils.warnInfo(currentByte.toString())
            LogUtils.warnInfo(isCackUrl.toString())
            (context as FragmentActivity).runOnUiThread(Runnable {
                binding.progressNumberBar.progress = currentByte
            })
            // Reaching 100 closes the dialog. The state-loss variant does not fail if the host
            // state has already been saved.
            if (currentByte == 100) {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Opens the system package installer for a downloaded APK, and returns silently if the file
     * does not exist.
     */
    private fun installApk(apkFile: File) {
        if (!apkFile.exists()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW);
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            val fileProvider =
                FileProvider.getUriForFile(requireContext(), "com.lanvelia.zylm.fileprovider", apkFile)
            uri = fileProvider;
        } else { //7.0以下
            uri = Uri.fromFile(apkFile)
        }
        //设置安装的路径
        //设置安装的类型
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }


    companion object {
        /**
         * The Bundle is expected to hold the UpdateEntity under the "update" key.
         */
        fun newInstance(data: Bundle?): VersionUpdateDialog {
            val dialog = VersionUpdateDialog();
            dialog.arguments = data;
            return dialog;
        }
    }
}
