/*
 * Drives the app's home screen: a pull-to-refresh list whose header holds search, a paged category
 * menu, a carousel and a top ad area, and whose body is filled by a chain of network requests.
 * onLoadingDatas clears the list, creates the SDK banners if needed, and calls the menu, carousel
 * and top-ad loaders side by side. It also starts the body chain: recommended goods, then classify
 * data, then the news ad, then news, then the recommend ad that stops the spinner. Each chained
 * callback compares its captured loadGeneration with the current one and drops stale results.
 * releaseBannerAD destroys and nulls the banners so the next load builds new ones, and a local
 * broadcast, becoming visible and pull-to-refresh all trigger reloads.
 */
package com.lanvelia.zylm.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvelia.basemodule.network.NetworkUtil
import com.lanvelia.basemodule.ui.viewbinding.LazyFragment
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.zylm.util.LeakUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.basemodule.widget.HorizontalPageLayoutManager
import com.lanvelia.basemodule.widget.PagingScrollHelper
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.FragmentHomeLayoutBinding
import com.lanvelia.zylm.databinding.HeaderLayoutHomeBinding
import com.lanvelia.zylm.service.AppLocalReceiver
import com.lanvelia.zylm.ui.activity.MessageCenterActivity
import com.lanvelia.zylm.ui.activity.RecommendActivity
import com.lanvelia.zylm.ui.adapter.HomeAdapter
import com.lanvelia.zylm.ui.adapter.HomeBannerAdapter
import com.lanvelia.zylm.ui.adapter.HomeMenuAdapter
import com.lanvelia.zylm.ui.adapter.NumIndicator
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.HomeEntity
import com.lanvelia.zylm.ui.entity.HomeMenuEntity
import com.lanvelia.zylm.ui.entity.MyMultiItemEntity
import com.lanvelia.zylm.ui.entity.NewsPageEntity
import com.lanvelia.zylm.ui.entity.SearchGoodsResultEntity
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.util.AdUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.zh.pocket.ads.banner.BannerAD
import com.zh.pocket.ads.banner.BannerADListener
import com.zh.pocket.error.ADError

class HomeFragment : LazyFragment<FragmentHomeLayoutBinding>() {

    private val TAG = "HomeFragment"
    /**
     * Attached to rvHome in setupViews; setHomeAdapter later swaps this field only, so the
     * RecyclerView keeps the adapter it was given there.
     */
    private var homeAdapter = HomeAdapter()
    /**
     * Cleared and handed to homeAdapter.setList at the start of every load; the sections that
     * arrive later are added through homeAdapter.addData, not through this list.
     */
    private var homeDataList: MutableList<MyMultiItemEntity<Any>> = mutableListOf()
    private val menuAdapter = HomeMenuAdapter()
    /**
     * Inflated once in setupViews and reattached as the header on each pull-to-refresh; the
     * request callbacks write into its views, so a load before setupViews would hit an
     * uninitialized lateinit.
     */
    private lateinit var headerBinding: HeaderLayoutHomeBinding

    /**
     * Loaded into the header's flBannerAd container by getTopAd when the ad SDK is switched on.
     */
    private var mBannerAD: BannerAD? = null

    /**
     * This and the next banner are handed to homeAdapter at each load and used for list items by
     * getRecommendTopAd and getNewsTopAd when the SDK is on; all three banners are created lazily
     * in onLoadingDatas and destroyed in releaseBannerAD.
     */
    private var mTopBannerAdapterAD: BannerAD? = null
    private var mMiddleBannerAdapterAD: BannerAD? = null

    /**
     * Page sent by getHomeData; pull-to-refresh resets it to 1, and nothing here advances it.
     */
    private var pageNumber: Int = 1
    private var pageSize: Int = 20

    /**
     * Incremented on every onLoadingDatas. Each chained request copies it when it starts; if a
     * newer load has begun before its callback runs, the values differ and the callback neither
     * adds items nor starts the next step. Example: a refresh while the first load's classify
     * request is in flight moves it from 1 to 2, so that request's onFinish sees 1 != 2 and the
     * old chain stops.
     */
    private var loadGeneration = 0

    /**
     * Exposed through its getter and setter; the recommend request passes its own page 0 and size
     * 10 to getSearchData instead of reading this pair.
     */
    private var searchPageNumber: Int = 0
    private var searchPageSize: Int = 10

    /**
     * The current local receiver; onViewCreated unregisters the previous one before replacing it,
     * so at most one is registered by this fragment.
     */
    private var mBroadCast: AppLocalReceiver? = null

    fun getTAG(): String {
        return TAG
    }

    fun getMBroadCast(): AppLocalReceiver? {
        return mBroadCast
    }

    /**
     * Setting the field registers and unregisters nothing; onViewCreated and onDetach unregister
     * whatever the field holds at that moment.
     */
    fun setMBroadCast(mBroadCast: AppLocalReceiver?) {
        this.mBroadCast = mBroadCast
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, a view re-created for the same fragment would leave the earlier receiver
        // registered and each "refreshHomeData" broadcast would reload twice.
        mBroadCast?.let { LocalBroadcastManager.getInstance(mContext).unregisterReceiver(it) }
        mBroadCast = object : AppLocalReceiver() {
            override fun onHandlerReceive(context: Context?, intent: Intent?) {
                // Only the "refreshHomeData" action starts a reload; a null intent, a null action
                // or any other action is ignored.
                intent?.action?.let {
                    if (intent.action == "refreshHomeData") {
                        LogUtils.debugInfo("刷新资讯数据")
                        onLoadingDatas()
                    }
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction("refreshHomeData")
        // The cast turns the nullable field into a non-null receiver; it was assigned just above,
        // so it is not null here.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadCast as BroadcastReceiver, filter)
    }


    /**
     * Unregisters the receiver and destroys all three banners when the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        //注销广播
        mBroadCast?.let {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(it)
        }
        releaseBannerAD()
    }


    fun getHomeAdapter(): HomeAdapter {
        return homeAdapter
    }

    fun setHomeAdapter(homeAdapter: HomeAdapter) {
        this.homeAdapter = homeAdapter
    }

    fun getHomeDataList(): MutableList<MyMultiItemEntity<Any>> {
        return homeDataList
    }

    /**
     * A list set here becomes the one the next load clears and passes to homeAdapter.
     */
    fun setHomeDataList(homeDataList: MutableList<MyMultiItemEntity<Any>>) {
        this.homeDataList = homeDataList
    }

    fun getMBannerAD(): BannerAD? {
        return mBannerAD
    }

    fun setMBannerAD(mBannerAD: BannerAD?) {
        this.mBannerAD = mBannerAD
    }

    fun getMTopBannerAdapterAD(): BannerAD? {
        return mTopBannerAdapterAD
    }

    fun setMTopBannerAdapterAD(mTopBannerAdapterAD: BannerAD?) {
        this.mTopBannerAdapterAD = mTopBannerAdapterAD
    }

    fun getMMiddleBannerAdapterAD(): BannerAD? {
        return mMiddleBannerAdapterAD
    }

    fun setMMiddleBannerAdapterAD(mMiddleBannerAdapterAD: BannerAD?) {
        this.mMiddleBannerAdapterAD = mMiddleBannerAdapterAD
    }

    /**
     * Sets up the list with its header and wires pull-to-refresh. A refresh first destroys the
     * banners, then stops if the network is down, leaving the current list shown; otherwise it
     * resets the page, rebuilds the header and reloads.
     */
    override fun setupViews(contentView: View?) {
        with(binding) {
            rvHome.layoutManager = LinearLayoutManager(mContext)
            rvHome.adapter = homeAdapter
            headerBinding = HeaderLayoutHomeBinding.inflate(layoutInflater)
            initHeaderView(headerBinding)
            homeAdapter.addHeaderView(headerBinding.root)
            headerBinding.layoutSearch.ivMsgIcon.setOnClickListener {
                startActivity(Intent(mContext, MessageCenterActivity::class.java))
            }
            refreshLayout.setColorScheme(R.color.mainColor)
            refreshLayout.setOnRefreshListener {
                // Runs before the network check, so the banners are gone even when the refresh
                // ends for lack of network; the next onLoadingDatas creates new ones.
                releaseBannerAD()
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.showAlertToast(mContext, "网络不可用,请检查网络连接")
                    // onLoadingDatas is not reached on this path, so the spinner started by the
                    // gesture has to be stopped here.
                    refreshLayout.isRefreshing = false
                    return@setOnRefreshListener
                }
                pageNumber = 1
                // Removing every header and adding the same binding back keeps exactly one header,
                // whatever was attached before.
                homeAdapter.removeAllHeaderView()
                homeAdapter.addHeaderView(headerBinding.root)
                onLoadingDatas()
            }
        }
    }

    fun getMenuAdapter(): HomeMenuAdapter {
        return menuAdapter
    }

    /**
     * Wires the header search box and the paged category menu. A search trims the input; blank
     * text does nothing, and any other text opens RecommendActivity with it under "search_key", so
     * "  tea " is sent as "tea".
     */
    private fun initHeaderView(headerBinding: HeaderLayoutHomeBinding) {
        with(headerBinding) {
            layoutSearch.tvSearch.setOnClickListener {
                val searchStr = layoutSearch.editInputSearch.text.toString()
                val search = searchStr.trim()
                if (TextUtils.isEmpty(search)) return@setOnClickListener
                val intent = Intent(mContext, RecommendActivity::class.java)
                intent.putExtra("search_key", search)
                startActivity(intent)
            }
            val rvTopMenu: RecyclerView = headerBinding.rvTopMenu
            val helper = PagingScrollHelper()
            // The helper is attached to the RecyclerView first, then the paging layout manager is
            // set and the helper told to update, and finally the menu is scrolled to position 0.
            val manager = HorizontalPageLayoutManager(2, 5)
            rvTopMenu.adapter = menuAdapter
            helper.setUpRecycleView(rvTopMenu)
            helper.setOnPageChangeListener { index -> }
            rvTopMenu.layoutManager = manager
            helper.updateLayoutManger()
            helper.scrollToPosition(0)
            rvTopMenu.isHorizontalScrollBarEnabled = true
        }
    }

    override fun createViewBinding(): FragmentHomeLayoutBinding {
        return FragmentHomeLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Every time the fragment becomes visible, first time or not, the whole screen reloads;
     * onInvisible destroyed the banners the previous load used.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        onLoadingDatas()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.errorInfo("isHidden$hidden")
    }

    /**
     * Leaving view destroys all banners; the reload in onVisible creates new ones.
     */
    override fun onInvisible() {
        super.onInvisible()
        LogUtils.errorInfo(TAG, "onInvisible")
        releaseBannerAD()
    }

    /**
     * Starts one load. Without network it only shows a toast, leaving the list and spinner as they
     * were. Otherwise it advances loadGeneration before any request, so callbacks from an older
     * load see a different value, empties the list and calls four loaders; the three header
     * loaders run independently, while getRecommendData starts the chain that finally stops the
     * spinner.
     */
    override fun onLoadingDatas() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.showAlertToast(mContext, "网络不可用,请检查网络连接")
            return
        }
        // Created only when null: a load right after a refresh or onInvisible gets fresh banners,
        // while a broadcast-triggered reload reuses the existing ones.
        if (mBannerAD == null) mBannerAD = BannerAD(
                activity,
                "YOUR_BANNER_AD_ID"
        )
        if (mTopBannerAdapterAD == null) mTopBannerAdapterAD = BannerAD(
                activity,
                "YOUR_BANNER_AD_ID"
        )
        if (mMiddleBannerAdapterAD == null) mMiddleBannerAdapterAD = BannerAD(
                activity,
                "YOUR_BANNER_AD_ID"
        )
        // Posted to the view's queue so the spinner is set after work already queued there; the
        // chain clears it the same way.
        binding.refreshLayout.post { binding.refreshLayout.isRefreshing = true }
        loadGeneration++
        homeDataList.clear()
        // The adapter receives this load's banners before the list is reset, so the items the
        // chain later adds for them find the current objects.
        homeAdapter.topBannerAD = mTopBannerAdapterAD
        homeAdapter.middleBannerAd = mMiddleBannerAdapterAD
        homeAdapter.setList(homeDataList)
        getMenuList()
        getRecommendData()
        getBannerAdvertise()
        getTopAd()
    }

    /**
     * 首页头部广告
     */
    private fun getTopAd() {
        // With the ad SDK on, the SDK banner is loaded into flBannerAd and the server image area
        // clTopAd is hidden; the listener hides the container again if loading fails or the ad is
        // closed. With the SDK off, ads of type 2 are requested and up to three images are placed
        // in fixed slots.
        val isOpenAdSDK = User.getIsOpenAdSDK()
        if (isOpenAdSDK) {
            LogUtils.errorInfo("isOpenAdSDK$isOpenAdSDK")
            headerBinding.flBannerAd.visibility = View.VISIBLE
            headerBinding.clTopAd.visibility = View.GONE
            mBannerAD?.setBannerADListener(object : BannerADListener {
                override fun onSuccess() {
                    LogUtils.debugInfo(TAG, "getTopAd onSuccess: ")
                }

                override fun onFailed(leError: ADError) {
                    LogUtils.debugInfo(TAG, "getTopAd onFailed: $leError")
                    headerBinding.flBannerAd.visibility = View.GONE
                }

                override fun onADExposure() {
                    LogUtils.debugInfo(TAG, "getTopAd onADExposure: ")
                }

                override fun onADClicked() {
                    LogUtils.errorInfo(TAG, "getTopAd onADClicked: ")
                    AdUtil.handleClickSDKAd(mContext)
                }

                override fun onADClosed() {
                    LogUtils.debugInfo(TAG, "getTopAd onADClosed: ")
                    headerBinding.flBannerAd.visibility = View.GONE
                }
            })
            mBannerAD?.loadAD(headerBinding.flBannerAd)
        } else {
            headerBinding.flBannerAd.visibility = View.GONE
            headerBinding.clTopAd.visibility = View.VISIBLE
            val params = HttpParams()
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 2)
            NetworkService.newInstance(mContext)
                .onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object : ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {

                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        response?.let {
                            it.body()?.let { advertiseEntity ->
                                advertiseEntity.list.let { pictureList ->
                                    if (pictureList == null || pictureList.isEmpty()) {
                                        // A null or empty list, like a failed request, hides the
                                        // whole image area.
                                        headerBinding.clTopAd.visibility = View.GONE
                                    } else {
                                        headerBinding.clTopAd.visibility = View.VISIBLE

                                        // Index 0 fills ivLeftAd, 1 fills ivRightAd1 and 2 fills
                                        // ivRightAd2; entries from index 3 on are skipped. Each
                                        // click handler captures its own entry's url in href.
                                        // Example: a list of two fills the left image and the
                                        // first right one and leaves ivRightAd2 as it was.
                                        pictureList.forEachIndexed { index, _ ->
                                            val href = advertiseEntity.list[index].url
                                            if (index == 0) {
                                                GlideUtil.loadImg(
                                                    mContext, advertiseEntity.list[0].imgUrl,
                                                    headerBinding.ivLeftAd,
                                                    R.drawable.bg_placeholder
                                                )
                                                headerBinding.ivLeftAd.setOnClickListener {
                                                    AdUtil.starAdWebPage(mContext, href, "", false)
                                                }
                                            } else if (index == 1) {
                                                GlideUtil.loadImg(
                                                    mContext, advertiseEntity.list[1].imgUrl,
                                                    headerBinding.ivRightAd1,
                                                    R.drawable.bg_placeholder
                                                )
                                                headerBinding.ivRightAd1.setOnClickListener {
                                                    AdUtil.starAdWebPage(mContext, href, "", false)
                                                }
                                            } else if (index == 2) {
                                                GlideUtil.loadImg(
                                                    mContext, advertiseEntity.list[2].imgUrl,
                                                    headerBinding.ivRightAd2,
                                                    R.drawable.bg_placeholder
                                                )
                                                headerBinding.ivRightAd2.setOnClickListener {
                                                    AdUtil.starAdWebPage(mContext, href, "", false)
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }

                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                        headerBinding.clTopAd.visibility = View.GONE
                    }

                }, params)
        }

    }

    /**
     * 首页今日推荐头部广告
     */
    private fun getRecommendTopAd() {
        // Last step of the body chain: it inserts the recommend ad at data position 1 and stops
        // the spinner. With the SDK on, an item built from mTopBannerAdapterAD goes in at once;
        // otherwise ads of type 3 are requested and inserted only when non-empty and the load is
        // current. Example: with goods, classify, news ad and news at 0 to 3, the ad lands between
        // goods and classify.
        val generation = loadGeneration
        if (User.getIsOpenAdSDK()) {
            // No request is made on this path, so the spinner is stopped right away rather than in
            // an onFinish.
            homeAdapter.addData(1, MyMultiItemEntity(12, mTopBannerAdapterAD))
            binding.refreshLayout.post {
                LogUtils.errorInfo("Refreshing finish")
                binding.refreshLayout.isRefreshing = false
            }
        } else {
            val params = HttpParams()
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 3)
            NetworkService.newInstance(mContext)
                .onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object : ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {

                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        response?.let {
                            it.body()?.let { advertiseEntity ->
                                advertiseEntity.list.let { pictureList ->
                                    if (generation == loadGeneration && pictureList != null && pictureList.isNotEmpty()) {
                                        homeAdapter.addData(
                                            1,
                                            MyMultiItemEntity(
                                                5,
                                                advertiseEntity
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }

                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                    }

                    // onFinish runs after success and failure alike, so the spinner of the current
                    // load always stops here.
                    override fun onFinish() {
                        super.onFinish()
                        // A stale load leaves the spinner to the chain of the newer load.
                        if (generation != loadGeneration) return
                        binding.refreshLayout.post {
                            LogUtils.errorInfo("Refreshing finish")
                            binding.refreshLayout.isRefreshing = false
                        }
                    }

                }, params)
        }
    }

    /**
     * Third step of the chain: appends the news ad, then calls getNews. With the SDK on, the item
     * is built from mMiddleBannerAdapterAD and getNews follows directly; otherwise ads of type 4
     * are requested, added only when non-empty and current, and getNews runs from onFinish so a
     * failed ad request still lets news load.
     */
    private fun getNewsTopAd() {
        val generation = loadGeneration
        if (User.getIsOpenAdSDK()) {
            homeAdapter.addData(MyMultiItemEntity(13, mMiddleBannerAdapterAD))
            getNews()
        } else {
            val params = HttpParams()
            params.put("pageNumber", 1)
            params.put("pageSize", 10)
            params.put("type", 4)
            NetworkService.newInstance(mContext)
                .onGet("userorg/app/advertising")
                .onGetRequestWithHeader(object : ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {

                    override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                        response?.let {
                            it.body()?.let { advertiseEntity ->
                                advertiseEntity.list.let { pictureList ->
                                    if (generation == loadGeneration && pictureList != null && pictureList.isNotEmpty())
                                        homeAdapter.addData(
                                            MyMultiItemEntity(
                                                6,
                                                advertiseEntity
                                            )
                                        )
                                }

                            }
                        }
                    }

                    override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                        super.onFailure(response)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (generation != loadGeneration) return
                        getNews()
                    }

                }, params)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * Destroys each banner that exists and nulls its field, so onLoadingDatas creates new ones;
     * the adapter's releaseBannerAd runs in between, and a second call skips the nulled fields. It
     * ends by running LeakUtil.flushHandlerThreadLeak.
     */
    fun releaseBannerAD() {
        mBannerAD?.run {
            destroy()
            mBannerAD = null
        }
        homeAdapter.releaseBannerAd()
        mTopBannerAdapterAD?.run {
            destroy()
            mTopBannerAdapterAD = null
        }

        mMiddleBannerAdapterAD?.run {
            destroy()
            mMiddleBannerAdapterAD = null
        }
        LeakUtil.flushHandlerThreadLeak()
    }

    /**
     * 轮播图
     */
    private fun getBannerAdvertise() {
        // A new adapter per call; the carousel only receives it once a non-empty list arrives.
        // This request does not check loadGeneration, so its result is applied whenever it
        // returns.
        val mBannerAdapter = HomeBannerAdapter(mutableListOf(), mContext)
        val params = HttpParams()
        params.put("pageNumber", 1)
        params.put("pageSize", 10)
        params.put("type", 1)
        NetworkService.newInstance(mContext)
            .onGet("userorg/app/advertising")
            .onGetRequestWithHeader(object : ObjectCallback<AdvertiseResultEntity>(AdvertiseResultEntity::class.java) {

                override fun onSuccess(response: Response<AdvertiseResultEntity>?) {
                    val advertiseEntity = response?.body()
                    // Hidden first, so a null body or null list leaves the carousel hidden; it
                    // becomes visible only with at least one picture.
                    headerBinding.banner.visibility = View.GONE
                    advertiseEntity?.list?.let { pictureList ->
                        if (pictureList.isEmpty()) {
                            headerBinding.banner.visibility = View.GONE
                        } else {
                            if (pictureList.isNotEmpty()) {
                                headerBinding.banner.visibility = View.VISIBLE
                                mBannerAdapter.setDatas(pictureList)
                                // Bound to the view lifecycle owner so the carousel follows the
                                // fragment's view lifecycle.
                                headerBinding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
                                    .setAdapter(mBannerAdapter)
                                    .setIndicator(NumIndicator(mContext))
                                    .setIndicatorGravity(2)
                            }
                        }
                    }
                }

                override fun onFailure(response: Response<AdvertiseResultEntity>?) {
                    super.onFailure(response)
                    headerBinding.banner.visibility = View.GONE
                }

            }, params)
    }

    /**
     * 首页分类
     */
    private fun getMenuList() {
        // Loads the category menu into menuAdapter; the body, which may be null, is passed to
        // setList unchanged, and no failure handling here touches the menu.
        NetworkService.newInstance(mContext)
            .onGet("goodsmanage/app/homeclassify")
            .onGetRequestWithHeader(object : ArrayCallback<HomeMenuEntity>(HomeMenuEntity::class.java) {
                override fun onSuccess(response: Response<MutableList<HomeMenuEntity>>?) {
                    val mutableList = response?.body()
                    getMenuAdapter().setList(mutableList)
                }

            })
    }

    /**
     * 资讯
     */
    fun getNews() {
        // Fourth step: loads page 1 of ten news entries, adds them as one item when the list is
        // non-empty and the load is current, and in onFinish moves on to getRecommendTopAd whether
        // or not the request succeeded.
        val generation = loadGeneration
        val params = HttpParams()
        params.put("pageNumber", 1)
        params.put("pageSize", 10)

        NetworkService.newInstance(mContext)
            .onGet("userorg/app/news")
            .onGetRequestWithHeader(object : ObjectCallback<NewsPageEntity>(NewsPageEntity::class.java) {
                override fun onSuccess(response: Response<NewsPageEntity>?) {
                    response?.let {
                        it.body()?.let { result ->
                            if (generation == loadGeneration && result.list != null && result.list.isNotEmpty()) {
                                homeAdapter.addData(MyMultiItemEntity(9, result))
                            }
                        }

                    }
                }

                override fun onFailure(response: Response<NewsPageEntity>?) {
                    super.onFailure(response)
                }

                override fun onFinish() {
                    super.onFinish()
                    if (generation != loadGeneration) return
                    getRecommendTopAd()
                }

            }, params)
    }

    fun getPageNumber(): Int {
        return pageNumber
    }

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    /**
     * 获取分类
     */
    private fun getHomeData() {
        // Second step: requests classify data with the pageNumber and pageSize fields, for example
        // page 1 of 20 after a refresh, adds the response body as one item if the load is current,
        // and calls getNewsTopAd from onFinish so the chain continues after a failure too.
        val generation = loadGeneration
        val params = HttpParams()
        params.put("pageNumber", pageNumber)
        params.put("pageSize", pageSize)

        NetworkService.newInstance(mContext)
            .onGet("goodsmanage/app/classify")
            .onGetRequestWithHeader(object : ObjectCallback<HomeEntity>(HomeEntity::class.java) {
                override fun onSuccess(response: Response<HomeEntity>?) {
                    if (generation != loadGeneration) return
                    homeAdapter.addData(MyMultiItemEntity(100, response?.body()))
                }

                override fun onFailure(response: Response<HomeEntity>?) {
                    super.onFailure(response)
                }

                override fun onFinish() {
                    super.onFinish()
                    if (generation != loadGeneration) return
                    getNewsTopAd()
                }

            }, params)
    }

    /**
     * 今日推荐
     */
    private fun getRecommendData() {
        // Recommended goods: page 0, size 10, isRecommend 1 and an empty name; this call is what
        // starts the body chain through getSearchData.
        getSearchData(0, 10, 1, "")
    }

    fun getSearchPageNumber(): Int {
        return searchPageNumber
    }

    fun setSearchPageNumber(searchPageNumber: Int) {
        this.searchPageNumber = searchPageNumber
    }

    fun getSearchPageSize(): Int {
        return searchPageSize
    }

    fun setSearchPageSize(searchPageSize: Int) {
        this.searchPageSize = searchPageSize
    }

    /**
     * 获取搜索
     */
    private fun getSearchData(pageNum: Int, pageSize: Int, isRecommend: Int = 0, name: String) {
        // First step of the body chain. The request carries page, size, name and isRecommend; a
        // non-empty recommended list is added as one item when the load is current, and onFinish
        // passes on to getHomeData.
        val generation = loadGeneration
        val params = HttpParams()
        params.put("pageNumber", pageNum)
        params.put("pageSize", pageSize)
        params.put("name", name)
        params.put("isRecommend", isRecommend)

        NetworkService.newInstance(mContext)
            .onGet("goodsmanage/app/goods")
            .onGetRequestWithHeader(object : ObjectCallback<SearchGoodsResultEntity>(SearchGoodsResultEntity::class.java) {
                override fun onSuccess(response: Response<SearchGoodsResultEntity>?) {
                    response?.let {
                        val result = it.body()
                        // Results for other isRecommend values are dropped. onFinish still runs
                        // getHomeData for the current load, so every such call starts the chain.
                        if (isRecommend == 1 && generation == loadGeneration) {
                            if (result?.list != null && result.list.isNotEmpty()) {
                                homeAdapter.addData(MyMultiItemEntity(1, result))
                            }
                        }
                    }

                }

                override fun onFailure(response: Response<SearchGoodsResultEntity>?) {
                    super.onFailure(response)
                }

                override fun onFinish() {
                    super.onFinish()
                    if (generation != loadGeneration) return
                    getHomeData()
                }

            }, params)
    }

    /**
     * Keeps posting an empty message whenever the looper goes idle, so it does not hold on to its last message.
     */
    fun flushStackLocalLeaks(looper: Looper) {
        // The handler targets the given looper, so the posted block, and with it Looper.myQueue(),
        // runs on that looper's thread and the idle handler joins that thread's queue.
        val handler = Handler(looper)
        handler.post {
            Looper.myQueue().addIdleHandler {
                // Returning true keeps the idle handler installed; each idle spell queues an empty
                // message one second later, which wakes the looper and leads to the next idle
                // spell.
                handler.sendMessageDelayed(handler.obtainMessage(), 1000)
                true
            }
        }
    }

    /**
     * Walks every thread known to Thread.getAllStackTraces and installs the idle flush on each
     * live HandlerThread's looper; each call adds another idle handler to those loopers.
     */
    fun flushHandlerThreadLeak() {
        for (thread in Thread.getAllStackTraces().keys) {
            if (thread is HandlerThread && thread.isAlive) {
                flushStackLocalLeaks(thread.looper)
            }
        }
    }
}
