/*
 * Shows the user's orders as four swipeable pages, each an OrderFragment, with a tab strip kept in
 * step with the pager. initData builds the fragments, hands them to the adapter by list position,
 * links the tabs to the pager through TabLayoutMediator, then opens the page whose index came in
 * the intent. The fragment list and the titles array are read by the same position, so they must
 * keep the same length and order.
 */
package com.lanvelia.zylm.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.zylm.databinding.ActivityOrderManagerBinding
import com.lanvelia.zylm.ui.fragment.OrderFragment

/**
 * 订单管理页（我的订单）
 */
class OrderManagerActivity : BasePackLayoutBindingActivity<ActivityOrderManagerBinding>() {

    companion object {
        /**
         * Intent extra key for the starting page index: 0 opens the first tab, and 1 to 3 open the
         * later tabs in titles order.
         */
        val orderTypeKey: String = "orderType"
    }

    override fun getToolbarTitle(): CharSequence {
        return "我的订单"
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * Index of the page opened first, read from the intent and defaulting to 0 when the extra is
     * absent.
     */
    var checkOrderType = 0

    lateinit var orderFragmentAdapter: OrderFragmentStateAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Filled once in initData. The adapter serves these exact instances, so a position in this
     * list equals a tab position.
     */
    var orderFragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * Tab labels, indexed by the same position as orderFragmentList.
     */
    var titles = arrayOf("全部", "待付款", "待收货", "已完成")

    override fun initView() {

    }

    override fun initData() {
        checkOrderType = intent.getIntExtra(orderTypeKey, 0)
        // The first page gets no arguments, while the others carry an orderStatus of 1, 3 or 4 for
        // the fragment to read.
        val orderFragment = OrderFragment()
        val waitPayFragment = OrderFragment().apply {
            arguments = Bundle().apply { putInt("orderStatus", 1) }
        }
        val waitReceiveFragment = OrderFragment().apply {
            arguments = Bundle().apply { putInt("orderStatus", 3) }
        }
        val alreadyFinishFragment = OrderFragment().apply {
            arguments = Bundle().apply { putInt("orderStatus", 4) }
        }

        orderFragmentList.add(orderFragment)
        orderFragmentList.add(waitPayFragment)
        orderFragmentList.add(waitReceiveFragment)
        orderFragmentList.add(alreadyFinishFragment)


        orderFragmentAdapter = OrderFragmentStateAdapter()
        binding.viewpager.adapter = orderFragmentAdapter
        // Keeps one page on each side of the current one created, so swiping to a neighbour does
        // not rebuild it.
        binding.viewpager.offscreenPageLimit = 1
        tabLayoutMediator =
            TabLayoutMediator(binding.tab, binding.viewpager) { tab: TabLayout.Tab, position: Int ->
                tab.view.isLongClickable = false
                tab.text = titles[position]
            }
        // Attach runs after the adapter is set, so the tabs are built from getItemCount, and later
        // pager moves also move the selected tab.
        tabLayoutMediator.attach()
        // Selecting after attach moves both the pager and the tab strip to the requested page.
        binding.viewpager.currentItem = checkOrderType

        binding.viewpager.registerOnPageChangeCallback(changeCallback)
        val tabLayout = binding.tab
        // Tabs exist only after attach, so long clicks are switched off for each of them here as
        // well.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.view?.isLongClickable = false
        }


    }

    override fun onLoadingDatas() {

    }

    //切换页面监听
    private val changeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }


    inner class OrderFragmentStateAdapter : FragmentStateAdapter(supportFragmentManager,lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance from the list instead of creating a new fragment.
            return orderFragmentList[position]
        }

        override fun getItemCount(): Int {
            return orderFragmentList.size
        }
    }

}
