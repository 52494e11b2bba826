/*
 * Shows a news screen: a header with a top ad, up to five lead news items, a middle ad and a
 * horizontal hot-news strip, followed by a paged list of more news. Loading runs as one chain, in
 * this order: getBannerAd, getFirstPage, getMiddleAd, getChoiceNews, then getNews. A request step
 * starts the next one from its onFinish callback, while an SDK ad branch starts it right away.
 * Pull-to-refresh resets pageNumber and isLoadFinish and reruns the whole chain, but load-more
 * only calls getNews for the next page. User.getIsOpenAdSDK chooses between SDK banners and ad
 * images sent by the server.
 */
package com.lanvelia.zylm.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityNewsBinding
import com.lanvelia.zylm.databinding.HeaderNewsBinding
import com.lanvelia.zylm.ui.adapter.ChoiceNewsAdapter
import com.lanvelia.zylm.ui.adapter.NewsAdapter
import com.lanvelia.zylm.ui.adapter.NewsBannerAdapter
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.NewsPageEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lanvelia.zylm.util.AdUtil
import com.lanvelia.zylm.util.LeakUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.youth.banner.indicator.RoundLinesIndicator
import com.zh.pocket.ads.banner.BannerAD
import com.zh.pocket.ads.banner.BannerADListener
import com.zh.pocket.error.ADError

class NewsActivity : BasePackLayoutBindingActivity<ActivityNewsBinding>() {
    /**
     * Inflated in initView. Every ad and news callback below writes to it, so it must be set
     * before onLoadingDatas starts the request chain.
     */
    private lateinit var headerBinding: HeaderNewsBinding

    override fun getToolbarTitle(): CharSequence {
        return "平台消息"
    }


    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }


    override fun initView() {
        // The header is inflated on its own rather than taken from the activity layout, because it
        // becomes the newsAdapter header view further down.
        headerBinding = HeaderNewsBinding.inflate(layoutInflater)
        binding.refreshLayout.setColorScheme(R.color.mainColor)
        // A refresh goes back to page 1 and clears the end flag before the whole chain is rerun.
        // Without this, load-more would stay disabled after the list once ended, and getNews would
        // not skip the header items.
        binding.refreshLayout.setOnRefreshListener {
            pageNumber = 1
            isLoadFinish = false
            onLoadingDatas()
        }
        binding.rvNews.setLinearLayoutManager(this)
        binding.rvNews.adapter = newsAdapter
        newsAdapter.loadMoreModule.isEnableLoadMore = true
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            // Once the last page has arrived, load-more ends at once with no request. Otherwise it
            // moves pageNumber forward, and getNews undoes that step if the request fails.
            if (!isLoadFinish) {
                pageNumber++
                getNews(true)
            } else {
                newsAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
        newsAdapter.addHeaderView(headerBinding.root)
        // The detail page URL is the fixed news-detail address plus the item id. The same id and
        // title are also passed to NewsDetailActivity. The top and hot lists below build it the
        // same way.
        newsAdapter.setOnItemClickListener { _, _, position ->
            val url =
                "http://h5.news-portal.example/views/news-detail.html?id=" + newsAdapter.data[position].id
            val id = newsAdapter.data[position].id
            val title = newsAdapter.data[position].title
            NewsDetailActivity.start(this, title, url, id)
        }
    }

    /**
     * Both banner objects are created here and only loaded later by getBannerAd and getMiddleAd.
     * Each ?. call in those methods is skipped if its banner is still null.
     */
    override fun initData() {
        //顶部banner广告AD
        mBannerAD = BannerAD(this, "YOUR_NEWS_BANNER_AD_ID")
        //中部广告AD
        mMiddleBannerAD = BannerAD(this, "YOUR_NEWS_BANNER_AD_ID")
        LeakUtil.flushHandlerThreadLeak()
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Both SDK banners are destroyed and their fields cleared before super.onDestroy.
     */
    override fun onDestroy() {
        mBannerAD?.destroy()
        mBannerAD = null
        mMiddleBannerAD?.destroy()
        mMiddleBannerAD = null
        super.onDestroy()
    }

    /**
     * Set to true when a load-more page returns fewer than pageSize items, and set back to false
     * by a refresh. While it is true, load-more sends no request.
     */
    var isLoadFinish = false
    var mBannerAD: BannerAD? = null
    var mMiddleBannerAD: BannerAD? = null
    /**
     * Adapter for the main paged list. Its header view holds all the header sections, and it is
     * the only adapter kept across refreshes. The top and hot adapters are made new on each load.
     */
    var newsAdapter = NewsAdapter()
    val TAG = "NewsActivity"
    /**
     * Loading the data only starts the chain. Every later step is started by the one before it, so
     * the main list is filled last.
     */
    override fun onLoadingDatas() {
        getBannerAd()
    }

    //获取头部广告模块
    private fun getBannerAd() {
        var isOpenSDK = User.getIsOpenAdSDK()
        // With the SDK on, the top SDK container is shown and the server banner is hidden.
        // getFirstPage is called straight after loadAD, without waiting for the ad result.
        if (isOpenSDK) {
            headerBinding.newsBanner.visibility = View.GONE
            headerBinding.flTopSdkAd.visibility = View.VISIBLE
            mBannerAD?.setBannerADListener(object : BannerADListener {
                override fun onSuccess() {
                    LogUtils.errorInfo(TAG, "getBannerAd onSuccess: ")
                }

                // A failed or closed SDK ad hides its container, so no blank space is left at the
                // top of the header.
                override fun onFailed(leError: ADError) {
                    LogUtils.errorInfo(TAG, "getBannerAd onFailed: $leError")
                    headerBinding.flTopSdkAd.visibility = View.GONE
                }

                override fun onADExposure() {
                    LogUtils.errorInfo(TAG, "getBannerAd onADExposure: ")
                }

                override fun onADClicked() {
                    LogUtils.errorInfo(TAG, "getBannerAd onADClicked: ")
                }

                override fun onADClosed() {
                    LogUtils.errorInfo(TAG, "getBannerAd onADClosed: ")
                    headerBinding.flTopSdkAd.visibility = View.GONE
                }
            })
            mBannerAD?.loadAD(headerBinding.flTopSdkAd)
            getFirstPage()
        } else {
            headerBinding.newsBanner.visibility = View.VISIBLE
            headerBinding.flTopSdkAd.visibility = View.GONE
            // Server ad branch: one page of up to 10 ads of type 8 is asked for. The reply feeds
            // the top banner.
            val params: HttpParams = HttpParams()
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 8)
            NetworkService.newInstance(this).onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object :
                    ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {
                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        response?.body()?.let {
                            // An empty ad list hides the banner.
                            if (it.list.isEmpty()) {
                                headerBinding.newsBanner.visibility = View.GONE
                            } else {
                                headerBinding.newsBanner.visibility = View.VISIBLE
                                val newsBannerAdapter = NewsBannerAdapter(it.list, this@NewsActivity)
                                // Adding the banner as a lifecycle observer lets it follow this
                                // activity's lifecycle. The adapter is rebuilt on every load from
                                // the list in the reply.
                                headerBinding.newsBanner.addBannerLifecycleObserver(this@NewsActivity)
                                    .setAdapter(newsBannerAdapter)
                                    .setIndicator(RoundLinesIndicator(this@NewsActivity))
                                    .setIndicatorGravity(1)
                            }
                        }
                    }

                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                    }

                    // The chain moves on from onFinish, so getFirstPage runs after either success
                    // or failure of the ad request.
                    override fun onFinish() {
                        super.onFinish()
                        getFirstPage()
                    }

                }, params)
        }
    }

    /**
     * Page number sent to getChoiceNews. The code shown only reads it, so the hot strip always
     * asks for the same page.
     */
    var hotPageNum = 1
    fun getMiddleAd() {
        val isOpenSDK = User.getIsOpenAdSDK()
        // Same pattern as the top ad, but for the middle slot. The SDK branch goes straight on to
        // getChoiceNews, and an ad click is also handed to AdUtil.handleClickSDKAd.
        if (isOpenSDK) {
            headerBinding.ivAd.visibility = View.GONE
            headerBinding.flAd.visibility = View.VISIBLE
            mMiddleBannerAD?.setBannerADListener(object : BannerADListener {
                override fun onSuccess() {
                    LogUtils.errorInfo(TAG, "mMiddleBannerAD onSuccess: ")
                }

                override fun onFailed(leError: ADError) {
                    LogUtils.errorInfo(TAG, "mMiddleBannerAD onFailed: $leError")
                    headerBinding.flAd.visibility = View.GONE
                }

                override fun onADExposure() {
                    LogUtils.errorInfo(TAG, "mMiddleBannerAD onADExposure: ")
                }

                override fun onADClicked() {
                    LogUtils.errorInfo(TAG, "mMiddleBannerAD onADClicked: ")
                    AdUtil.handleClickSDKAd(this@NewsActivity)
                }

                override fun onADClosed() {
                    LogUtils.errorInfo(TAG, "mMiddleBannerAD onADClosed: ")
                    headerBinding.flAd.visibility = View.GONE
                }
            })
            mMiddleBannerAD?.loadAD(headerBinding.flAd)
            getChoiceNews()
        } else {
            headerBinding.ivAd.visibility = View.VISIBLE
            headerBinding.flAd.visibility = View.GONE
            // Server branch for the middle slot: type 9 ads are asked for, but only the first item
            // in the list is used.
            val params: HttpParams = HttpParams()
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 9)
            NetworkService.newInstance(this).onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object :
                    ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {
                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        response?.body()?.let {
                            if (!it.list.isNullOrEmpty()) {
                                headerBinding.ivAd.visibility = View.VISIBLE
                                // The URL is read once here, so the click listener keeps this
                                // reply's link even if a later load changes the image.
                                val url = it.list[0].url
                                GlideUtil.loadImg(
                                    this@NewsActivity,
                                    it.list[0].imgUrl,
                                    headerBinding.ivAd,
                                    R.drawable.bg_placeholder
                                )
                                headerBinding.ivAd.setOnClickListener {
                                    AdUtil.starAdWebPage(this@NewsActivity, url, "", false)
                                }
                            } else {
                                headerBinding.ivAd.visibility = View.GONE
                            }

                        }
                    }

                    // A failed request hides the middle image. getChoiceNews still runs, because
                    // it is called from onFinish.
                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                        headerBinding.ivAd.visibility = View.GONE
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getChoiceNews()
                    }

                }, params)
        }
    }

    /**
     * Page of the main list, shared by refresh, load-more and getNews. It starts at 1, and a
     * failed load-more takes it back one step.
     */
    var pageNumber = 1
    /**
     * Size of every main-list page, and also the size the hot strip asks for. A load-more page
     * shorter than this marks the end of the list.
     */
    var pageSize = 20
    fun getChoiceNews() {
        val params: HttpParams = HttpParams()
        params.put("pageNumber", hotPageNum)
        params.put("pageSize", pageSize)
        // isHot 1 picks the hot items for the horizontal strip, while the other news requests send
        // 0.
        params.put("isHot", 1)
        NetworkService.newInstance(this).onGet("userorg/app/news")
            .onGetRequestWithHeader(object :
                ObjectCallback<NewsPageEntity>(NewsPageEntity::class.java) {
                override fun onSuccess(response: Response<NewsPageEntity>?) {
                    response?.body()?.let {
                        // A missing or empty list hides both the strip and its title. A non-empty
                        // list gets a new horizontal layout manager and adapter each time.
                        if (!it.list.isNullOrEmpty()) {
                            headerBinding.rvChoiceNews.visibility = View.VISIBLE
                            headerBinding.tvChoiceTitle.visibility = View.VISIBLE
                            headerBinding.rvChoiceNews.layoutManager =
                                LinearLayoutManager(
                                    this@NewsActivity,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            val choiceNewsAdapter = ChoiceNewsAdapter()
                            choiceNewsAdapter.setOnItemClickListener { adapter, view, position ->
                                val url =
                                    "http://h5.news-portal.example/views/news-detail.html?id=" + choiceNewsAdapter.data[position].id
                                val id = choiceNewsAdapter.data[position].id
                                val title = choiceNewsAdapter.data[position].title
                                NewsDetailActivity.start(this@NewsActivity, title, url, id)
                            }
                            headerBinding.rvChoiceNews.adapter = choiceNewsAdapter
                            choiceNewsAdapter.setList(it.list)
                        } else {
                            headerBinding.rvChoiceNews.visibility = View.GONE
                            headerBinding.tvChoiceTitle.visibility = View.GONE
                        }
                    }
                }

                override fun onFailure(response: Response<NewsPageEntity>?) {
                    super.onFailure(response)
                }

                // The main list is loaded last, from onFinish, so it still loads when the hot-news
                // request fails.
                override fun onFinish() {
                    super.onFinish()
                    getNews()
                }
            }, params)
    }

    /**
     * Fetches page 1 with five non-hot items for the top of the header. The main list then skips
     * those five items on its first page in getNews.
     */
    fun getFirstPage() {
        val params: HttpParams = HttpParams()
        params.put("pageNumber", 1)
        params.put("pageSize", 5)
        params.put("isHot", 0)
        NetworkService.newInstance(this).onGet("userorg/app/news")
            .onGetRequestWithHeader(object :
                ObjectCallback<NewsPageEntity>(NewsPageEntity::class.java) {
                override fun onSuccess(response: Response<NewsPageEntity>?) {
                    response?.body()?.let {
                        // The top list is rebuilt with a new adapter on every chain run. It has no
                        // empty-list check, so an empty reply just shows an empty list.
                        headerBinding.rvTopNews.setLinearLayoutManager(this@NewsActivity)
                        val topNewsAdapter = NewsAdapter()
                        topNewsAdapter.setOnItemClickListener { adapter, view, position ->
                            val url =
                                "http://h5.news-portal.example/views/news-detail.html?id=" + topNewsAdapter.data[position].id
                            val id = topNewsAdapter.data[position].id
                            val title = topNewsAdapter.data[position].title
                            NewsDetailActivity.start(this@NewsActivity, title, url, id)
                        }
                        headerBinding.rvTopNews.adapter = topNewsAdapter
                        topNewsAdapter.setList(it.list)
                    }
                }

                // The middle ad is started from onFinish, so it still runs when this request
                // fails.
                override fun onFinish() {
                    super.onFinish()
                    getMiddleAd()
                }
            }, params)
    }

    /**
     * isLoadMore chooses between adding a page to the list and replacing the whole list. The chain
     * calls this with the default false, and only the load-more listener passes true.
     */
    fun getNews(isLoadMore: Boolean = false) {
        val params: HttpParams = HttpParams()
        // The first five items are already shown in the header, so the list skips them on page 1
        val skipCount = if (pageNumber == 1) 5 else 0
        // With pageSize 20: a refresh asks for page 1, and each load-more asks for the next page,
        // 2, 3 and so on.
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)
        params.put("isHot", 0)
        NetworkService.newInstance(this).onGet("userorg/app/news")
            .onGetRequestWithHeader(object :
                ObjectCallback<NewsPageEntity>(NewsPageEntity::class.java) {
                override fun onSuccess(response: Response<NewsPageEntity>?) {
                    response?.body()?.let {
                        if (isLoadMore) {
                            newsAdapter.addData(it.list)
                            // Example: with pageSize 20, a page of 12 items sets isLoadFinish and
                            // ends load-more. A full page of 20 only completes this load, so more
                            // can follow.
                            if (it.list.size < pageSize) {
                                isLoadFinish = true
                                newsAdapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                newsAdapter.loadMoreModule.loadMoreComplete()
                            }

                        } else {
                            // A refresh, or the first load, replaces the whole list and stops the
                            // refresh spinner.
                            newsAdapter.setList(it.list.drop(skipCount))
                            binding.refreshLayout.isRefreshing = false
                        }
                    }
                }

                override fun onFailure(response: Response<NewsPageEntity>?) {
                    super.onFailure(response)
                    if (isLoadMore) {
                        // The failed page is taken back, so the next load-more asks for the same
                        // page again rather than skipping it.
                        pageNumber--
                        newsAdapter.loadMoreModule.loadMoreFail()
                    } else {
                        // A failed first load or refresh only stops the spinner, and the list
                        // already shown stays as it was.
                        binding.refreshLayout.isRefreshing = false
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                }
            }, params)
    }
}
