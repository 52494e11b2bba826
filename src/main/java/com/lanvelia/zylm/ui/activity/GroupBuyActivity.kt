/*
 * Group-buy screen that fetches the category list and builds one tab and one goods fragment for
 * each category. initView opens the rule dialog on tap and keeps the tab strip and the ViewPager2
 * in step both ways. onLoadingDatas refills the shared fragmentList that the pager adapter reads,
 * so the adapter is notified after each refill. Each fragment learns its category through an int
 * argument.
 */
package com.lanvelia.zylm.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.ArrayCallback
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.zylm.databinding.ActivityGroupBuyBinding
import com.lanvelia.zylm.ui.dialog.GroupBuyRuleDialog
import com.lanvelia.zylm.ui.entity.GroupBuyTabEntity
import com.lanvelia.zylm.ui.entity.HomeClassifyMenu
import com.lanvelia.zylm.ui.fragment.GroupBuyGoodsFragment
import com.lzy.okgo.model.Response

/**
 * 拼团：一个拼团分类一个标签页，每页是该分类的 GroupBuyGoodsFragment
 */
class GroupBuyActivity : BasePackLayoutBindingActivity<ActivityGroupBuyBinding>() {

    /**
     * Read by the adapter in both createFragment and getItemCount. It starts empty, so the pager
     * shows no pages until the categories arrive.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun getToolbarTitle(): CharSequence {
        return "拼团"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun initView() {
        binding.tvRule.setOnClickListener {
            GroupBuyRuleDialog().show(supportFragmentManager)
        }
        // The adapter creates pages on demand by position from fragmentList. It is tied to the
        // activity's fragment manager and lifecycle.
        binding.viewpager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = fragmentList[position]

            override fun getItemCount(): Int = fragmentList.size
        }
        binding.tabMode.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting a tab moves the pager, and the page callback below moves the tab
                // strip, so each side follows the other.
                binding.viewpager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabMode.currentTab = position
            }
        })
    }

    override fun initData() {
    }

    /**
     * 拼团分类
     */
    override fun onLoadingDatas() {
        NetworkService.newInstance(this)
            .onGet("goodsmanage/app/teamclassify")
            .onGetRequestWithHeader(object : ArrayCallback<HomeClassifyMenu>(HomeClassifyMenu::class.java) {
                override fun onSuccess(response: Response<MutableList<HomeClassifyMenu>>?) {
                    // A null response or body returns early and leaves the existing tabs and pages
                    // untouched.
                    val categories = response?.body() ?: return
                    val tabs = ArrayList<CustomTabEntity>()
                    // Cleared before refilling, so a repeated load replaces the pages instead of
                    // appending a second set.
                    fragmentList.clear()
                    categories.forEach {
                        tabs.add(GroupBuyTabEntity(it.name))
                        fragmentList.add(GroupBuyGoodsFragment().apply {
                            // The category id goes into the fragment's arguments under this key;
                            // that is the only way this screen passes it on.
                            arguments = Bundle().apply { putInt("key_group_buy_category_id", it.id) }
                        })
                    }
                    // The notification makes the pager read the new list size after the refill.
                    binding.viewpager.adapter?.notifyDataSetChanged()
                    // An empty category list skips setTabData, which leaves the tab strip as it
                    // was while the pager has no pages.
                    if (tabs.isNotEmpty()) binding.tabMode.setTabData(tabs)
                }

                override fun onFailure(response: Response<MutableList<HomeClassifyMenu>>?) {
                    super.onFailure(response)
                    // The message comes from the failed response's exception and is null when
                    // there is none.
                    ToastUtil.showAlertToast(this@GroupBuyActivity, response?.exception?.message)
                }
            })
    }
}
