/*
 * Runs a real-name check. The user picks a front and a back ID-card photo through PictureSelector;
 * each pick is shown in its ImageView and uploaded, and the returned value is stored in
 * frontIDCartUrl or backIDCartUrl. Once both are non-empty, postIDCard sends them to the auth
 * endpoint, keeps the returned IDCardEntity in idEntity and fills the name, number and expiry
 * fields. The submit button calls postRealNameInfo, which refuses to send until both URLs and
 * idEntity are set, and closes the activity on success. Steps must therefore go pick, upload,
 * recognise, submit.
 */
package com.lanvelia.zylm.ui.activity

import android.os.Build
import com.google.gson.JsonObject
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityRealNameAuthBinding
import com.lanvelia.zylm.listener.GlideEngine
import com.lanvelia.zylm.ui.entity.IDCardEntity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lzy.okgo.model.Response
import java.io.File

/**
 * 实名认证activity
 */
class RealNameAuthActivity : BasePackLayoutBindingActivity<ActivityRealNameAuthBinding>() {
    /**
     * Null until postIDCard gets a non-null body; a later successful recognition overwrites it,
     * and postRealNameInfo reads number, endDate and name from it.
     */
    var idEntity: IDCardEntity? = null

    /**
     * Passed with each pick; each side also gets its own callback class, which decides whether the
     * result is front or back.
     */
    val backIDCardRequestCode = 101
    val frontIDCardRequestCode = 102

    // 被选择的单张图片，暂不支持多张选择
    var selectPicList: MutableList<LocalMedia> = ArrayList()

    var frontIDCartUrl = ""
    var backIDCartUrl = ""

    override fun onLoadingDatas() {
    }

    override fun initData() {
    }

    override fun initView() {
        // With the hints cleared, the fields show no placeholder text; postIDCard later writes the
        // recognised values into them.
        binding.editIdcard.hint = ""
        binding.editName.hint = ""

        // Back and front each have their own handler, so the chosen photo lands in the matching
        // ImageView and URL field.
        binding.top.ivIdcardBack.setOnClickListener {
            addBackImg()
        }

        binding.top.ivIdcardFront.setOnClickListener {
            addFrontImg()
        }

        binding.btnSubmit.setOnClickListener {
            postRealNameInfo()
        }
    }

    private fun addFrontImg() {
        addImg(frontIDCardRequestCode,FrontResultCallback())
    }

    private fun addBackImg() {
        addImg(backIDCardRequestCode,BackResultCallback())
    }

    /**
     * Opens the gallery for images only, allowing exactly one selection (max and min both 1), with
     * camera capture, compression at quality 80 and cropping turned off; the picked item is
     * delivered to listener.
     */
    fun addImg(requestCode: Int,listener: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine() as ImageEngine)
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())//相册启动退出动画
            .isWeChatStyle(true) // 是否开启微信图片选择风格
            .isUseCustomCamera(false) // 是否使用自定义相机
            .setLanguage(-1) // 设置语言，默认中文
            .isPageStrategy(true) // 是否开启分页策略 & 每页多少条；默认开启
            .setRecyclerAnimationMode(-1) // 列表动画效果
            .isWithVideoImage(false) // 图片和视频是否可以同选,只针对Picture Style 效果，WeChat Style效果不建议开启
            .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
            .maxSelectNum(1) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .maxVideoSelectNum(1) // 视频最大选择数量
            .imageSpanCount(4)
            .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(-1)
            .isOriginalImageControl(false)
            .selectionMode(2) // 单选 or 多选，支持混合模式，可千变万化，根据具体项目实际情况而定
            .isSingleDirectReturn(false)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isEnablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .isEnableCrop(false)
            .isCompress(true)
            .compressQuality(80)//图片压缩后输出质量 0~ 100
            .synOrAsy(false)
            .queryMaxFileSize(10F) //只查多少M以内的图片、视频、音频  单位M
            .withAspectRatio(16, 9) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
            .isGif(false)//是否显示gif图
            .freeStyleCropEnabled(true) // 裁剪框可拖动
            .circleDimmedLayer(false)//圆形裁剪
            .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false) //是否开启点击声音
            .selectionData(selectPicList)
            .cutOutQuality(90)// 裁剪输出质量默认90
            .minimumCompressSize(1000) //小于多少KB的不压缩
            .forResult(requestCode,listener) //结果回调
    }

    // 前面照
    inner class FrontResultCallback : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>) {
            LogUtils.debugInfo("FeedBack picture Front result",result[0].path)

            if (result.isNotEmpty()) {
                // On Android Q (API 29) and above androidQToPath is used, otherwise realPath; the
                // same string feeds Glide and becomes the File to upload.
                val imageUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) result[0].androidQToPath else result[0].realPath

                GlideUtil.loadImg(this@RealNameAuthActivity,imageUrl,binding.top.ivIdcardFront)

                // 上传图片
                upLoadImg(true,File(imageUrl))
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * Stores the returned value as the front or back URL depending on isFront. Front and back
     * uploads can finish in either order, so each success checks both URLs, and recognition starts
     * from whichever upload completes second. Re-uploading one side after both are set runs
     * postIDCard again with the new pair.
     */
    fun upLoadImg(isFront:Boolean, file: File) {
        NetworkService.newInstance(this@RealNameAuthActivity)
            .onGet("goodsmanage/app/upload")
            .onUploadFile(
                object : ObjectCallback<Any?>(
                    Any::class.java
                ) {
                    override fun onSuccess(response: Response<Any?>?) {
                        val resultUrl = response?.body()

                        if (isFront) {
                            // A string template turns the body into text, so a null body becomes
                            // the word null and still passes the non-empty check below.
                            frontIDCartUrl = "${resultUrl}"
                        } else {
                            backIDCartUrl = "${resultUrl}"
                        }

                        // 如果正反面都上传成功,提交获取身份证信息
                        if (frontIDCartUrl.isNotEmpty() && backIDCartUrl.isNotEmpty()) {
                            postIDCard(frontIDCartUrl,backIDCartUrl)
                        }
                    }

                    // The stored URL for this side is left unchanged, so an earlier successful
                    // upload of the same side still counts.
                    override fun onFailure(response: Response<Any?>?) {
                        super.onFailure(response)
                        LogUtils.debugInfo(response?.exception?.message)
                        ToastUtil.showAlertToast(this@RealNameAuthActivity,  response?.exception?.message)
                    }
                }
                    .showProgressDialog(this@RealNameAuthActivity, R.string.submit),
                file
            )
    }

    // 背面照
    private inner class BackResultCallback : OnResultCallbackListener<LocalMedia> {
        /**
         * Same flow as the front callback, but it targets the back ImageView and uploads with
         * isFront false.
         */
        override fun onResult(result: MutableList<LocalMedia>) {
            if (result.isNotEmpty()) {
                val imageUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) result[0].androidQToPath else result[0].realPath

                GlideUtil.loadImg(this@RealNameAuthActivity,imageUrl,binding.top.ivIdcardBack)

                // 上传图片
                upLoadImg(false, File(imageUrl))
            }
        }

        override fun onCancel() {
        }
    }

    // 提交图片给服务器，获取身份信息
    fun postIDCard(frontUrl:String,backUrl:String) {
        // Sends both URLs as parameters. A non-null response body is stored, and its name, number
        // and endDate are shown in the three text fields before the user submits.
        NetworkService.newInstance(this)
            .onPost("userorg/app/userdetail/auth")
            .addParams("idBack", backUrl)
            .addParams("idFront", frontUrl)
            .onPostRequestWithHeader(object : ObjectCallback<IDCardEntity>(IDCardEntity::class.java) {
                override fun onSuccess(response: Response<IDCardEntity>?) {
                    val entity = response?.body()

                    // A null body leaves idEntity as it was, so postRealNameInfo keeps refusing if
                    // no recognition has ever succeeded.
                    if (entity != null) {
                        idEntity = entity

                        binding.editName.setText(entity.name)
                        binding.editIdcard.setText(entity.number)
                        binding.editInDate.setText(entity.endDate)
                    }
                }

                override fun onFailure(response: Response<IDCardEntity>?) {
                    super.onFailure(response)

                    ToastUtil.showAlertToast(this@RealNameAuthActivity, response?.exception?.message)
                }

                override fun onFinish() {
                    super.onFinish()
                }
            }
                .showProgressDialog(this@RealNameAuthActivity, R.string.submit_idcard)
            )
    }

    /**
     * Builds the JSON body from idEntity and both URLs. The guards run in this order, so a missing
     * photo is reported before a missing recognition result.
     */
    fun postRealNameInfo() {
        val obj = JsonObject()

        if (backIDCartUrl.isEmpty() || frontIDCartUrl.isEmpty()) {
            ToastUtil.showAlertToast(this@RealNameAuthActivity, "请上传身份证照片")
            return
        }

        if (idEntity == null) {
            ToastUtil.showAlertToast(this@RealNameAuthActivity, "为获取到身份证信息,请重新上传身份证照片")
            return
        }

        // Values come from idEntity rather than the edit fields, so changes the user types into
        // the filled-in text are not sent.
        obj.addProperty("cdCode",idEntity?.number)
        obj.addProperty("cdTime",idEntity?.endDate)
        obj.addProperty("idName",idEntity?.name)
        obj.addProperty("idBack",backIDCartUrl)
        obj.addProperty("idFront",frontIDCartUrl)

        NetworkService.newInstance(this)
            .onPost("userorg/app/userdetail")
            .onPutRequestWithHeader(obj.toString(),object : ObjectCallback<Any>(Any::class.java) {
                // The activity closes only on success; on failure it stays open and shows the
                // error message.
                override fun onSuccess(response: Response<Any>?) {
                    ToastUtil.showAlertToast(this@RealNameAuthActivity, "提交成功")
                    this@RealNameAuthActivity.finish()
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(this@RealNameAuthActivity, response?.exception?.message)
                }
            }
                .showProgressDialog(this@RealNameAuthActivity, R.string.submit_realname_auth)
            )
    }


    /**
     * Sends a name and number as parameters to the same auth path as postIDCard, and calls
     * finishPage on success.
     */
    private fun realNameAuth(name: String, number: String) {
        NetworkService.newInstance(this)
            .onPost("userorg/app/userdetail/auth")
            .addParams("name", name)
            .addParams("number", number)
            .onPostRequestWithHeader(object : ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>?) {
                    ToastUtil.showAlertToast(this@RealNameAuthActivity, "实名认证提交成功")
                    finishPage()
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)

                    ToastUtil.showAlertToast(this@RealNameAuthActivity, response?.exception?.message)
                }
            })
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun getToolbarTitle(): CharSequence {
        return "实名认证"
    }
}
