/*
 * Shows a news page in an in-app WebView, with a banner ad above it and a count of views sent for
 * the item. initData creates the banner and the progress dialog, reads the intent extras and calls
 * getAD. getAD either loads an SDK banner or fetches an ad image from the server, then hands the
 * URL to loadNewsUrl. loadNewsUrl loads the page twice: first into webview1 to measure its height,
 * then into webview inside scrollView, sized to that height. Leaving the page through the top bar
 * or the back key sends a local "refreshHomeData" broadcast.
 */
package com.lanvelia.zylm.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gyf.immersionbar.ImmersionBar
import com.lanvelia.basemodule.ui.viewbinding.BaseViewBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.commonlib.webview.listener.OnWebInterceptEmptyImple
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.httplib.view.MaterialProgressDialog
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityNewsDetailBinding
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.util.AdUtil
import com.lanvelia.zylm.util.LeakUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zh.pocket.ads.banner.BannerAD
import com.zh.pocket.ads.banner.BannerADListener
import com.zh.pocket.error.ADError

class NewsDetailActivity: BaseViewBindingActivity<ActivityNewsDetailBinding>() {

    /**
     * Created once in initData and reused. showLoading and hideLoading do nothing while it is
     * still null.
     */
    private var dialog : MaterialProgressDialog? = null
    val TAG = "NewsDetail"
    /**
     * Built in initData before getAD attaches its listener. onDestroy destroys it and sets it to
     * null.
     */
    var mBannerAD : BannerAD? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        binding.topBar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.textColor333))

        binding.topBar.llBack.setOnClickListener {
            finishPage()
        }
        binding.topBar.ivLeftBtn.setOnClickListener {
            finishPage()
        }
        binding.topBar.icRight.setOnClickListener {
        }

    }

    /**
     * The banner must exist before getAD runs, because getAD calls it through a null-safe call and
     * would quietly skip the SDK ad otherwise.
     */
    override fun initData() {
        //声明 横幅
        mBannerAD = BannerAD(this, "53765")
        LeakUtil.flushHandlerThreadLeak()

        if (dialog == null) {
            dialog = MaterialProgressDialog.getInstance(this)
            dialog?.setProgressStyle(true)
            dialog?.setProgressMessage("正在加载...")
                ?.setProgressDialogCancelable(false)
                ?.setOnCancelListener {
                }
        }

        val newsUrl = intent.getStringExtra("web_link_address")

        LogUtils.warnInfo("news url: ${newsUrl}")
        // The bar title is this fixed text whatever extras were passed, so the emptiness check
        // below always lets it through.
        val webTitle: CharSequence = "资讯详情"
        if (!TextUtils.isEmpty(webTitle)) {
            binding.topBar.tvTitle.text = webTitle
        }

        getAD(newsUrl)
        //增加浏览量
        val newsId = intent.getStringExtra("newsId")
        // The view count is posted only when a non-empty newsId extra was supplied.
        if (newsId != null && !TextUtils.isEmpty(newsId)) {
            addBrowseCount(newsId)
        }

    }

    fun showLoading(){
        if(dialog != null){
            dialog?.let {
                dialog?.show()
            }
        }
    }

    fun hideLoading(){
        if(dialog != null){
            dialog?.let {
                dialog?.dismiss()
            }
        }
    }

    /**
     * The dialog is dismissed before the activity is torn down, and the banner is released before
     * super.onDestroy.
     */
    override fun onDestroy() {

        hideLoading()

        mBannerAD?.destroy()
        mBannerAD = null
        super.onDestroy()
    }

    /**
     * Height in pixels measured from webview1 and shared by the two nested page-finished
     * callbacks. A zero reading leaves the previous value in place, so it stays 0 until some
     * measurement is nonzero.
     */
    var realHeight = 0

    /**
     * Two-pass load: webview1 loads the page so its rendered height can be read, then the same URL
     * is loaded into webview. webview's height is then fixed to that value so the outer scroll
     * view scrolls the whole article. The loading dialog is shown here and hidden only at the end
     * of the second pass.
     */
    private fun loadNewsUrl(newsUrl:String?){
        showLoading()
        newsUrl?.let {
            binding.webview1.loadUrl(newsUrl)
            binding.webview1.setOnWebInterceptListener(object :
                OnWebInterceptEmptyImple() {
                override fun onPageFinished(webView: WebView, url: String?) {
                    super.onPageFinished(webView, url)
                    //在onPageFinished中获取网页高度
                    binding.webview1.post {
                        val height = binding.webview1.measuredHeight
                        if(height!=0){
                            realHeight = height
                        }

                        LogUtils.debugInfo("realHeight onPageFinished" + realHeight)
                        binding.webview1.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                        url?.let {
                            // The second view loads the URL that webview1 reported on finishing,
                            // not the original newsUrl argument.
                            binding.webview.loadUrl(url)
                        }
                        binding.webview.setOnWebInterceptListener(object :
                            OnWebInterceptEmptyImple() {
                            override fun onPageFinished(webView: WebView, url: String?) {
                                super.onPageFinished(webView, url)
                                LogUtils.debugInfo("webView load pageFinished")
                                // Posted so that the layout change and hiding the dialog happen
                                // after the page-finished callback returns.
                                binding.webview.post {
                                    LogUtils.debugInfo("realHeight" + realHeight)
                                    val params: ViewGroup.LayoutParams =
                                        binding.webview.getLayoutParams()
                                    // For example, if webview1 measured 2400, webview becomes 2400
                                    // px tall inside scrollView.
                                    params.height = realHeight
                                    binding.webview.setLayoutParams(params)
                                    hideLoading()
                                }
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * Builds the path from the id, for example "42" gives "userorg/app/news/42", and sends it with
     * an empty string argument. Success is only logged, and failure goes to the base callback, so
     * the page never waits on this call.
     */
    private fun addBrowseCount(newsId: String) {
        LogUtils.debugInfo("addBrowseCount" + newsId)
        val lUrl = "userorg/app/news/" + newsId.toString()

        NetworkService
            .newInstance(this)
            .onPost(lUrl)
            .onPutRequestWithHeader("", object : ObjectCallback<Any>(Any::class.java) {
                override fun onSuccess(response: Response<Any>?) {
                    LogUtils.debugInfo("onSuccess:addBrowseCount")
                }

                override fun onFailure(response: Response<Any>?) {
                    super.onFailure(response)
                }
            })
    }

    /**
     * The broadcast is sent before finish() so that receivers are notified while this activity is
     * closing.
     */
    private fun finishPage() {
        LogUtils.debugInfo("finishPage")
        val intent = Intent("refreshHomeData")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    /**
     * super.onBackPressed() runs first and closes the page, then the same refresh broadcast as
     * finishPage is sent.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LogUtils.debugInfo("onBackPressed")
        val intent = Intent("refreshHomeData")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    companion object {
        /**
         * Puts the three extras under the keys that initData reads back. Only "web_link_address"
         * and "newsId" are used there.
         */
        fun start(context: Context, title: String, url: String,newsId:String) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("web_title", title)
            intent.putExtra("web_link_address", url)
            intent.putExtra("newsId",newsId)
            context.startActivity(intent)
        }
    }

    //声明SDK，如果失败，不展示该广告
    fun getAD(webUrl:String?){
        // The User flag chooses between the SDK banner in flSdkAd and a server-supplied image in
        // ivAdImage. Only one of the two views is visible.
        if(User.getIsOpenAdSDK()){
            binding.flSdkAd.visibility = View.VISIBLE
            binding.ivAdImage.visibility = View.GONE
            mBannerAD?.setBannerADListener(object : BannerADListener {
                override fun onSuccess() {
                    LogUtils.errorInfo(TAG, "onSuccess: ")
                }

                override fun onFailed(leError: ADError) {
                    LogUtils.errorInfo(TAG, "onFailed: $leError")
                    // If the SDK ad fails, the banner is released and its container hidden. The
                    // page load started below is not affected.
                    mBannerAD?.destroy()

                    binding.flSdkAd.visibility = View.GONE
                }

                override fun onADExposure() {
                    LogUtils.errorInfo(TAG, "onADExposure: ")
                }

                override fun onADClicked() {
                    LogUtils.errorInfo(TAG, "onADClicked: ")

                    AdUtil.handleClickSDKAd(this@NewsDetailActivity)
                }

                override fun onADClosed() {
                    LogUtils.errorInfo(TAG, "onADClosed: ")
                    binding.flSdkAd.visibility = View.GONE
                }
            })
            // In this branch the page load starts right after the ad request, without waiting for
            // the ad's result.
            mBannerAD?.loadAD(binding.flSdkAd)


            loadNewsUrl(webUrl)
        }else{
            binding.flSdkAd.visibility = View.GONE
            binding.ivAdImage.visibility = View.VISIBLE
            val params: HttpParams = HttpParams()
            // Asks for the first page of up to 10 ads, with the type parameter set to 10.
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 10)

            NetworkService.newInstance(this)
                .onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object :
                    ObjectCallback<AdvertiseResultEntity?>(AdvertiseResultEntity::class.java) {
                    override fun onSuccess(response: Response<AdvertiseResultEntity?>?) {
                        var entity = response?.body()
                        entity?.let {
                            // An empty or missing list hides the image. Otherwise only the first
                            // entry's image and link are used.
                            if (entity.list.isNullOrEmpty()) {
                                binding.ivAdImage.visibility = View.GONE
                            } else {
                                binding.ivAdImage.visibility = View.VISIBLE
                                GlideUtil.loadImg(
                                    this@NewsDetailActivity,
                                    entity.list[0].imgUrl,
                                    binding.ivAdImage,
                                    R.drawable.bg_placeholder
                                )
                                // The link is read once here, so the click handler opens the URL
                                // from this response.
                                val url = entity.list[0].url
                                binding.ivAdImage.setOnClickListener {
                                    AdUtil.starAdWebPage(
                                        this@NewsDetailActivity,
                                        url,
                                        "",
                                        false
                                    )
                                }
                            }
                        }
                    }
                    override fun onFailure(response: Response<AdvertiseResultEntity?>?) {
                        super.onFailure(response)

                    }
                    // The news page load is started from onFinish, so in this branch the article
                    // waits until the ad request has completed.
                    override fun onFinish() {
                        super.onFinish()
                        loadNewsUrl(webUrl)
                    }
                }, params)
        }
    }
}
