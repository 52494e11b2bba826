/*
 * Shows the app's about screen: a version label, two rows that open hosted HTML pages in
 * WebViewActivity, and an update check. onLoadingDatas wires the rows, and the check-update row
 * calls checkUpDate. checkUpDate fetches the latest version through NetworkService behind a
 * progress dialog, then compares the server's numeric newVersion with the installed version code.
 * It either opens VersionUpdateDialog with the returned entity or shows a toast. installAPK builds
 * a view intent for an APK file, using a FileProvider content URI on API 24 and above and a plain
 * file URI below that.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.basemodule.utils.Utils
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityAboutBinding
import com.lanvelia.zylm.ui.dialog.VersionUpdateDialog
import com.lanvelia.zylm.ui.entity.UpdateEntity
import com.lanvelia.zylm.ui.web.WebViewActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lzy.okgo.model.Response

import java.io.File

class AboutActivity : BasePackLayoutBindingActivity<ActivityAboutBinding>() {
    override fun initData() {
    }

    override fun onLoadingDatas() {
        // The label is a fixed prefix followed by the version name that Utils.getVerName reads for
        // this package.
        binding.tvVersion.text = "版本" + Utils.getVerName(this)
        binding.llServiceProtocol.setOnClickListener {
            // Plain string concatenation adds no separator, so BASE_H5_URL must already end with a
            // slash for this path to resolve.
            val serviceProtocol = NetworkService.BASE_H5_URL + "views/user-agreement.html"
            WebViewActivity.start(this@AboutActivity, "服务协议", serviceProtocol)
        }
        binding.llCheckUpdate.setOnClickListener {
            checkUpDate()
        }
        binding.llPrivacyPolicy.setOnClickListener {
            val privacyPolicy = NetworkService.BASE_H5_URL + "views/agreement.html"
            WebViewActivity.start(this@AboutActivity, "隐私政策", privacyPolicy)
        }

    }

    private fun checkUpDate() {
        NetworkService.newInstance(this)
                .onGet("userorg/app/version/login")
                .onGetRequestWithHeader(object :ObjectCallback<UpdateEntity>(UpdateEntity::class.java){
                    override fun onSuccess(response: Response<UpdateEntity>?) {
                        val updateEntity = response?.body()
                        // A null body ends the callback silently, with neither the dialog nor a
                        // toast.
                        if(updateEntity != null){
                            val versionName = updateEntity.newVersion
                            val versionCode = Utils.getVersionCode(this@AboutActivity)

                            val apkUrl = updateEntity.apkUrl

                            // isDigitsOnly keeps parseInt away from dotted names: "12" against an
                            // installed code of 10 opens the dialog, while "1.2" falls through to
                            // the up-to-date toast.
                            if (TextUtils.isDigitsOnly(updateEntity.newVersion) && Integer.parseInt(
                                            updateEntity.newVersion
                                    ) > versionCode
                            ) {
                                val bundle = Bundle()
                                updateEntity.apkUrl = apkUrl
                                // The entity travels as a Serializable under the key "update",
                                // which is the key the dialog must read it back from.
                                bundle.putSerializable("update", updateEntity)
                                VersionUpdateDialog.newInstance(bundle)
                                        .show(supportFragmentManager)
                            }else{
                                ToastUtil.showAlertToast(this@AboutActivity, "已经是最新版本!")
                            }
                        }
                    }

                    override fun onFailure(response: Response<UpdateEntity>?) {
                        super.onFailure(response)
                        // The toast text is the request exception's message and can be null when
                        // there is no exception.
                        ToastUtil.showAlertToast(this@AboutActivity, response?.exception?.message)
                    }
                }.showProgressDialog(this, R.string.check_update))
    }

    private fun downLoadApk() {
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    downLoadApk()
                }

                // never is true when the user has permanently refused, so the only way left is the
                // system permission page opened below.
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    // 判断是否permission有永久拒绝
                    if (never) {
                        ToastUtil.showAlertToast(
                            this@AboutActivity,
                            "被永久拒绝授权，请手动授予内存读写权限"
                        )
                        XXPermissions.startPermissionActivity(this@AboutActivity, permissions)
                    } else {
                        ToastUtil.showAlertToast(
                            this@AboutActivity,
                            "获取内存读写权限失败,请授予内存读写权限用于安装"
                        )
                    }
                }
            })

    }

    override fun initView() {
    }

    override fun getToolbarTitle(): CharSequence {
        return "关于我们"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * 安装App
     */
    fun installAPK(context: Context, apkFile: File) {
        val mIntent = Intent(Intent.ACTION_VIEW)
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        val data: Uri
        if (Build.VERSION.SDK_INT >= 24) { // 7.0以上
            // The authority is the package name plus ".fileProvider" and has to equal the
            // authority declared for the app's FileProvider, or getUriForFile throws.
            data = FileProvider.getUriForFile(
                context,
                context.packageName.toString() + ".fileProvider",
                apkFile
            )
            // The read grant lets the package installer open the content URI; NEW_TASK is needed
            // because context may not be an Activity.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            data = Uri.parse("file://$apkFile")
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        mIntent.setDataAndType(
            data,
            "application/vnd.android.package-archive"
        )
        context.startActivity(mIntent)
    }
}
