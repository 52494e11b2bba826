/*
 * Shows the user's VIP page: a four-card banner turned to the card for the user's VIP level, a
 * four-column grid of feature menus whose enabled flags depend on that level, and rules text
 * loaded from the server. initView reads the level from User, sets up the banner, then fills
 * menuList through setMenus and hands it to menuAdapter. onLoadingDatas calls getVipRules, which
 * writes the server's vipInstructions into tvRules or shows the error message in a toast. vipLevel
 * must be assigned before setMenus and the banner positioning, since both branch on it.
 */
package com.lanvelia.zylm.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityVipBinding
import com.lanvelia.zylm.ui.adapter.VipMenuAdapter
import com.lanvelia.zylm.ui.entity.SysConfig
import com.lanvelia.zylm.ui.entity.User
import com.lanvelia.zylm.ui.entity.VipBannerBean
import com.lanvelia.zylm.ui.entity.VipMenu
import com.lzy.okgo.model.Response
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer

class VipActivity : BasePackLayoutBindingActivity<ActivityVipBinding>() {
    /**
     * Stays 0 until initView reads the stored user; only levels 0 to 3 are matched below, so any
     * other value gets just the four basic menus and no banner repositioning.
     */
    var vipLevel = 0
    /**
     * setMenus only appends and never clears this list, so a second call would add every entry
     * again.
     */
    var menuList: MutableList<VipMenu> = mutableListOf()
    val menuAdapter: VipMenuAdapter = VipMenuAdapter()

    // Basic discounts are always enabled; the remaining features depend on the VIP level
    private fun setMenus() {
        LogUtils.warnInfo("vipLevel$vipLevel")
        menuList.add(VipMenu("话费折扣", R.mipmap.huafei_discount, R.mipmap.huafei_discount_no, true))
        menuList.add(VipMenu("电费折扣", R.mipmap.electric_discount, R.mipmap.electric_discount_no, true))
        menuList.add(VipMenu("加油折扣", R.mipmap.jiayou_discount, R.mipmap.jiayou_discount_no, true))
        menuList.add(VipMenu("参与拼团购", R.mipmap.ic_group_buy_enable, R.mipmap.ic_group_buy_no, true))
        // Level 0 adds all six extra features disabled, and level 1 enables the first four but not
        // platform commission or gift-card earnings. Levels 2 and 3 enable all six, so a level 1
        // user gets 10 items with 8 enabled and a level 3 user gets 10 with all enabled.
        when (vipLevel) {
            0 -> {
                menuList.add(VipMenu("推广收益", R.mipmap.tuiguang, R.mipmap.tuiguang_no, false))
                menuList.add(VipMenu("团队奖励", R.mipmap.team_reward, R.mipmap.team_reward_no, false))
                menuList.add(VipMenu("看广告得现金", R.mipmap.ad_reward, R.mipmap.ad_reward_no, false))
                menuList.add(VipMenu("购买话费礼品折扣卡", R.mipmap.buy_discount_card, R.mipmap.buy_discount_card_no, false))
                menuList.add(VipMenu("商户平台佣金", R.mipmap.pingtai_yongjin, R.mipmap.pingtai_yongjin_no, false))
                menuList.add(VipMenu("礼品卡收益", R.mipmap.gift_card, R.mipmap.gift_card_no, false))
            }
            1 -> {
                menuList.add(VipMenu("推广收益", R.mipmap.tuiguang, R.mipmap.tuiguang_no, true))
                menuList.add(VipMenu("团队奖励", R.mipmap.team_reward, R.mipmap.team_reward_no, true))
                menuList.add(VipMenu("看广告得现金", R.mipmap.ad_reward, R.mipmap.ad_reward_no, true))
                menuList.add(VipMenu("购买话费礼品折扣卡", R.mipmap.buy_discount_card, R.mipmap.buy_discount_card_no, true))
                menuList.add(VipMenu("商户平台佣金", R.mipmap.pingtai_yongjin, R.mipmap.pingtai_yongjin_no, false))
                menuList.add(VipMenu("礼品卡收益", R.mipmap.gift_card, R.mipmap.gift_card_no, false))
            }
            2 -> {
                menuList.add(VipMenu("推广收益", R.mipmap.tuiguang, R.mipmap.tuiguang_no, true))
                menuList.add(VipMenu("团队奖励", R.mipmap.team_reward, R.mipmap.team_reward_no, true))
                menuList.add(VipMenu("看广告得现金", R.mipmap.ad_reward, R.mipmap.ad_reward_no, true))
                menuList.add(VipMenu("购买话费礼品折扣卡", R.mipmap.buy_discount_card, R.mipmap.buy_discount_card_no, true))
                menuList.add(VipMenu("商户平台佣金", R.mipmap.pingtai_yongjin, R.mipmap.pingtai_yongjin_no, true))
                menuList.add(VipMenu("礼品卡收益", R.mipmap.gift_card, R.mipmap.gift_card_no, true))
            }
            3 -> {
                menuList.add(VipMenu("推广收益", R.mipmap.tuiguang, R.mipmap.tuiguang_no, true))
                menuList.add(VipMenu("团队奖励", R.mipmap.team_reward, R.mipmap.team_reward_no, true))
                menuList.add(VipMenu("看广告得现金", R.mipmap.ad_reward, R.mipmap.ad_reward_no, true))
                menuList.add(VipMenu("购买话费礼品折扣卡", R.mipmap.buy_discount_card, R.mipmap.buy_discount_card_no, true))
                menuList.add(VipMenu("商户平台佣金", R.mipmap.pingtai_yongjin, R.mipmap.pingtai_yongjin_no, true))
                menuList.add(VipMenu("礼品卡收益", R.mipmap.gift_card, R.mipmap.gift_card_no, true))
            }
        }
    }

    override fun getToolbarTitle(): CharSequence {
        return "我的VIP"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // Read first because both the banner position and setMenus depend on this value.
        vipLevel = User.getUserData().vipLevel

        val list = ArrayList<VipBannerBean>()
        list.add(VipBannerBean("", R.mipmap.vip1))
        list.add(VipBannerBean("", R.mipmap.vip2))
        list.add(VipBannerBean("", R.mipmap.vip3))
        list.add(VipBannerBean("", R.mipmap.vip4))
        // Tying the banner to this activity's lifecycle lets the library start and stop it along
        // with the screen.
        binding.bannerTop.addBannerLifecycleObserver(this)
            .setAdapter(BannerExampleAdapter(list))

        binding.bannerTop.setBannerGalleryEffect(48, 10)
        binding.bannerTop.addPageTransformer(AlphaPageTransformer())
        // With auto loop and swiping both off, the banner moves only through the currentItem
        // assignments below, so the shown card stays fixed to the user's level.
        binding.bannerTop.isAutoLoop(false)
        binding.bannerTop.setUserInputEnabled(false)

        // This value is only logged, and it is read before the level-based repositioning.
        val currentItem = binding.bannerTop.currentItem
        LogUtils.warnInfo("currentItem$currentItem")
        // Show the banner card matching the user's VIP level
        when(vipLevel){
            // Each level maps to item level + 1, so level 0 sets item 1 and level 3 sets item 4.
            0-> binding.bannerTop.currentItem = 1
            1-> binding.bannerTop.currentItem = 2
            2-> binding.bannerTop.currentItem = 3
            3-> binding.bannerTop.currentItem = 4
        }

        // Every callback here either does nothing or only logs the selected position; no state
        // changes on a page change.
        binding.bannerTop.addOnPageChangeListener(object : OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                LogUtils.warnInfo("position$position")
                val currentItem = binding.bannerTop.currentItem
                LogUtils.warnInfo("currentItem$currentItem")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Four columns lay out the ten menus as rows of 4, 4 and 2.
        val manager = GridLayoutManager(this, 4)
        manager.orientation = RecyclerView.VERTICAL
        binding.rvVipMenus.layoutManager = manager

        // The list must be built before setList so that the adapter receives the full set of
        // menus.
        setMenus()
        menuAdapter.setList(menuList)
        binding.rvVipMenus.adapter = menuAdapter
    }

    override fun initData() {
    }

    /**
     * Each time the base class calls this, the rules text is requested from the server again.
     */
    override fun onLoadingDatas() {
        getVipRules()
    }

    fun getVipRules() {
        NetworkService.newInstance(this)
            .onGet("userorg/app/projectconfig")
            .onGetRequestWithHeader(object : ObjectCallback<SysConfig?>(SysConfig::class.java) {
                override fun onSuccess(response: Response<SysConfig?>?) {
                    val sysConfig = response?.body()
                    // A null response or empty body leaves tvRules with its existing text.
                    if (sysConfig != null) {
                        binding.tvRules.text = sysConfig.vipInstructions
                    }
                }

                override fun onFailure(response: Response<SysConfig?>?) {
                    super.onFailure(response)
                    // The message passed to the toast is null when there is no response or no
                    // exception.
                    ToastUtil.showAlertToast(this@VipActivity, response?.exception?.message)
                }
            })
    }
}
