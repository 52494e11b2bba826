/*
 * Builds the home feed as one multi-type list, where each entry's itemType picks a layout
 * registered in init and convert casts the entry's itemEntity to the class that layout needs.
 * Section types fill a nested RecyclerView through a child adapter and send their "more" controls
 * and item taps to the matching activity. Image ad types show the first ad and open it through
 * AdUtil. Banner types load one of the two BannerAD fields through setSDKBannerAd, whose listener
 * removes the entry on failure or close, while onViewRecycled and releaseBannerAd destroy BannerAD
 * objects found in container tags, entries or the fields.
 */
package com.lanvelia.zylm.ui.adapter

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.GlideUtil
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.activity.NewsActivity
import com.lanvelia.zylm.ui.activity.NewsDetailActivity
import com.lanvelia.zylm.ui.activity.ProductDetailActivity
import com.lanvelia.zylm.ui.activity.RecommendActivity
import com.lanvelia.zylm.ui.entity.AdvertiseResultEntity
import com.lanvelia.zylm.ui.entity.HomeEntity
import com.lanvelia.zylm.ui.entity.HomeListEntity
import com.lanvelia.zylm.ui.entity.MyMultiItemEntity
import com.lanvelia.zylm.ui.entity.NewsEntity
import com.lanvelia.zylm.ui.entity.NewsPageEntity
import com.lanvelia.zylm.ui.entity.ProductEntity
import com.lanvelia.zylm.ui.entity.SearchGoodsResultEntity
import com.lanvelia.zylm.ui.ktx.setLinearLayoutManager
import com.lanvelia.zylm.util.AdUtil
import com.zh.pocket.ads.banner.BannerAD
import com.zh.pocket.ads.banner.BannerADListener
import com.zh.pocket.error.ADError

/**
 * Starts with an empty list; entries arrive later through the base adapter's list setters.
 */
class HomeAdapter : BaseMultiItemQuickAdapter<MyMultiItemEntity<Any>, BaseViewHolder>(ArrayList()) {

    /**
     * Set from outside; setSDKBannerAd returns without loading when the matching field is null, so
     * the banner row binds with an empty container.
     */
    var topBannerAD: BannerAD? = null
    var middleBannerAd: BannerAD? = null

    init {
        // item view types: 11 menu, 100 home list, 1 recommended products, 9 news,
        // 5 / 6 image ads, 12 top SDK banner, 13 middle SDK banner
        addItemType(11, R.layout.item_home_menu)
        addItemType(100, R.layout.item_home_list)
        addItemType(1, R.layout.item_home_product_category)
        addItemType(9, R.layout.item_home_news_category)
        // Types 5 and 6 share one layout, as do 12 and 13; the type still decides which branch of
        // convert runs.
        addItemType(5, R.layout.item_home_top_ad)
        addItemType(6, R.layout.item_home_top_ad)
        addItemType(12, R.layout.item_home_sdk_banner_ad)
        addItemType(13, R.layout.item_home_sdk_banner_ad)
    }

    /**
     * Each branch that reads itemEntity checks it for null before the cast, but the cast throws
     * ClassCastException if an entry's type and entity class disagree.
     */
    override fun convert(holder: BaseViewHolder, item: MyMultiItemEntity<Any>) {
        when (item.itemType) {
            1 -> {
                if (item.itemEntity == null) return
                val searchGoodsResultEntity = item.itemEntity as SearchGoodsResultEntity
                holder.setVisible(R.id.tv_desc, true)
                holder.setText(R.id.tv_category_name, "推荐商品")
                holder.setText(R.id.tv_desc, "精选必入好物")
                // The "more" text and the arrow do the same thing: open the full recommendation
                // list with isRecommend set to true.
                holder.getView<TextView>(R.id.tv_more).setOnClickListener {
                    val intent =Intent(context,RecommendActivity::class.java)
                    intent.putExtra("isRecommend",true)
                    context.startActivity(intent)
                }
                holder.getView<ImageView>(R.id.iv_arrow_right).setOnClickListener {
                    val intent =Intent(context,RecommendActivity::class.java)
                    intent.putExtra("isRecommend",true)
                    context.startActivity(intent)
                }
                val rvProduct = holder.getView<RecyclerView>(R.id.rv_product)
                // A new grid and child adapter are made on every bind, so a reused row shows only
                // the products of the entry now bound.
                val layoutManager = GridLayoutManager(context, 2)
                rvProduct.layoutManager = layoutManager
                var homeProductAdapter = HomeProductAdapter()
                rvProduct.adapter = homeProductAdapter
                homeProductAdapter.setList(searchGoodsResultEntity.list)
                homeProductAdapter.setOnItemClickListener { adapter, view, position ->  
                    val intent =Intent(context,ProductDetailActivity::class.java)
                    // position is an index into the child adapter, so the id is read from that
                    // adapter's own data.
                    intent.putExtra("goodsId",(homeProductAdapter.data[position] as ProductEntity).id)
                    context.startActivity(intent)
                }
            }
            9 -> {
                // The third log gives the data index with headers removed: absolute position 3
                // with one header gives index 2.
                LogUtils.errorInfo("NEWS holder.absoluteAdapterPosition" + holder.absoluteAdapterPosition)
                LogUtils.errorInfo("headerLayoutCount" + headerLayoutCount)
                LogUtils.errorInfo("holder.absoluteAdapterPosition-headerLayoutCount" + (holder.absoluteAdapterPosition - headerLayoutCount))
                if (item.itemEntity == null) return

                val newsPageEntity = item.itemEntity as NewsPageEntity
                LogUtils.warnInfo("news" + newsPageEntity.list.size)
                // Unlike the product section, the news section hides its subtitle.
                holder.setVisible(R.id.tv_desc, false)
                holder.setText(R.id.tv_category_name, "平台消息")
                holder.getView<TextView>(R.id.tv_more).setOnClickListener {
                    val intent = Intent(context, NewsActivity::class.java)
                    context.startActivity(intent)
                }
                holder.getView<ImageView>(R.id.iv_arrow_right).setOnClickListener {
                    val intent = Intent(context, NewsActivity::class.java)
                    context.startActivity(intent)
                }
                val rvNews = holder.getView<RecyclerView>(R.id.rv_news)
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rvNews.layoutManager = layoutManager
                val newsAdapter = NewsAdapter()
                // The detail page gets the tapped item's title, a page address built from its id,
                // and the id itself.
                newsAdapter.setOnItemClickListener { adapter, view, position ->
                    val id = (newsAdapter.data[position] as NewsEntity).id
                    val url = "http://h5.shop.example/views/news-detail.html?id=${id}"
                    NewsDetailActivity.start(context, (newsAdapter.data[position] as NewsEntity).title, url, id)
                }
                rvNews.adapter = newsAdapter
                newsAdapter.setList(newsPageEntity.list)
            }
            100 -> {
                val rvHomeList = holder.getView<RecyclerView>(R.id.rv_home_list)
                rvHomeList.setLinearLayoutManager(context)
                val adapter = HomeListAdapter()
                // With a null entity nothing is attached, so the nested list's adapter is left as
                // it was.
                if (item.itemEntity != null) {
                    val homeEntity = item.itemEntity as HomeEntity
                    val list = ArrayList<HomeListEntity>()
                    // Categories whose goods are null or empty are dropped: three categories where
                    // one has no goods give two rows.
                    homeEntity.list.forEach {
                        if (it.goods.isNullOrEmpty().not()) list.add(it)
                    }
                    adapter.setList(list)
                    rvHomeList.adapter = adapter
                }
            }
            5 -> {
                if (item.itemEntity == null) return
                val myMultiItemEntity = item.itemEntity as AdvertiseResultEntity
                // Only the first ad in the list is shown; a null or empty list binds nothing.
                if (myMultiItemEntity.list.isNullOrEmpty()) return
                val listItem = myMultiItemEntity.list[0]
                val imageView = holder.getView<ImageView>(R.id.iv_ad)
                GlideUtil.loadImg(context, listItem.imgUrl, imageView ,R.drawable.bg_placeholder)
                imageView.setOnClickListener {
                    AdUtil.starAdWebPage(context,listItem.url,"",false)
                }
            }
            // Same as type 5, except the click listener is set before the image starts loading.
            6 -> {
                if (item.itemEntity == null) return
                val myMultiItemEntity = item.itemEntity as AdvertiseResultEntity
                if (myMultiItemEntity.list.isNullOrEmpty()) return
                val listItem = myMultiItemEntity.list[0]
                val imageView = holder.getView<ImageView>(R.id.iv_ad)
                imageView.setOnClickListener {
                    AdUtil.starAdWebPage(context,listItem.url,"",false)
                }
                GlideUtil.loadImg(context, listItem.imgUrl, imageView ,R.drawable.bg_placeholder)
            }

            12->{
                val fl = holder.absoluteAdapterPosition - headerLayoutCount
                val flAdBanner = holder.getView<FrameLayout>(R.id.fl_ad_banner)
                // The tag is written before the null check, so it always matches the entry now
                // bound; onViewRecycled reads it to find a BannerAD to destroy.
                flAdBanner.setTag(R.id.fl_ad_banner,item.itemEntity)
                if (item.itemEntity == null) return
                // The banner loaded here is the topBannerAD field, not the entity kept in the tag.
                setSDKBannerAd(topBannerAD, item, holder, 12)
            }
            13->{
                val fl = holder.absoluteAdapterPosition - headerLayoutCount
                val flAdBanner = holder.getView<FrameLayout>(R.id.fl_ad_banner)
                flAdBanner.setTag(R.id.fl_ad_banner,item.itemEntity)
                if (item.itemEntity == null) return
                setSDKBannerAd(middleBannerAd, item, holder, 13)
            }
        }
    }
    /**
     * Destroys each BannerAD held as an entry's entity, then both field banners; entities of other
     * classes are skipped by the safe cast, and the entries stay in the list.
     */
    fun releaseBannerAd(){
       data?.forEach {
           (it.itemEntity as? BannerAD)?.let {
               LogUtils.errorInfo("releaseBannerAd")
               it.destroy()
           }
       }
       topBannerAD?.destroy()
        middleBannerAd?.destroy()
    }
    val TAG = "HomeAdapter"
    /**
     * topSdkBannerAd only picks the log label: 12 gives TOP_SDK_BANNER_AD, 13 gives
     * MIDDLE_SDK_BANNER_AD, and any other value leaves it empty.
     */
    private fun setSDKBannerAd(
        BannerAD: BannerAD? = null,
        item: MyMultiItemEntity<Any>,
        holder: BaseViewHolder,
        topSdkBannerAd: Int
    ) {
        var type = ""
        val adContainer =
            holder.getView<FrameLayout>(R.id.fl_ad_banner)
        when (topSdkBannerAd) {
            12 -> {
                type = "TOP_SDK_BANNER_AD"
            }
            13 -> {
                type = "MIDDLE_SDK_BANNER_AD"
            }
        }
        if (BannerAD == null) return
        // Loading into the entry's container starts before the listener is attached.
        BannerAD.loadAD(adContainer)
        BannerAD.setBannerADListener(object : BannerADListener {
            override fun onSuccess() {
                LogUtils.debugInfo(TAG, "" + topSdkBannerAd + "onSuccess:  " + type);
            }

            override fun onFailed(leError: ADError) {
                LogUtils.debugInfo(TAG, "" + topSdkBannerAd + " " + type + " onFailed: " + leError)
                // Removing the entry takes its row out of the feed.
                remove(item)
            }

            override fun onADExposure() {
                LogUtils.errorInfo(TAG, "" + topSdkBannerAd + "  onADExposure: " + type)
            }

            override fun onADClicked() {
                // 广告点击回调
                LogUtils.debugInfo(TAG, "" + topSdkBannerAd + "  onADClicked: " + type)
                // Past logging, click handling goes to AdUtil with this adapter's context.
                AdUtil.handleClickSDKAd(context)
            }

            override fun onADClosed() {
                LogUtils.debugInfo(TAG, "" + topSdkBannerAd + "  onADClosed: " + type)
                // Closing the banner removes the entry, the same as a failed load.
                remove(item)
            }
        })

    }

    /**
     * For both banner types, destroys a BannerAD found in the container tag set by convert; other
     * holder types only log, and the base implementation runs last.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder.itemViewType == 13) {
            LogUtils.debugInfo(TAG, "onViewRecycled  MIDDLE_SDK_BANNER_AD" )
            val tag = holder.getView<FrameLayout>(R.id.fl_ad_banner)
                .getTag(R.id.fl_ad_banner)
                if(tag is BannerAD ){
                    tag.destroy()
                }
        } else if (holder.itemViewType == 12) {
            LogUtils.debugInfo(TAG, "onViewRecycled TOP_SDK_BANNER_AD " )
            val tag = holder.getView<FrameLayout>(R.id.fl_ad_banner)
                .getTag(R.id.fl_ad_banner)
            if(tag is BannerAD ){
                tag.destroy()
            }
        }else if (holder.itemViewType == 268435729) {
            // header view type
            LogUtils.debugInfo(TAG, "onViewRecycled HEADER_VIEW " )
        }
        super.onViewRecycled(holder)
    }

}
