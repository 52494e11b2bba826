/*
 * An activity that shows a web page by hosting a fragment. start packs a title and URL into the
 * intent, the toolbar title is read back from it, and initData forwards the URL to a new
 * CommonWebFragment placed in fl_content.
 */
package com.lanvelia.zylm.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lanvelia.basemodule.ui.viewbinding.BasePackLayoutBindingActivity
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.ActivityWebViewBinding
import kotlin.jvm.JvmStatic

class WebViewActivity : BasePackLayoutBindingActivity<ActivityWebViewBinding>() {
    override fun getToolbarTitle(): CharSequence {
        // If the extra is absent, toString on the null gives the text "null".
        return intent.getStringExtra("web_title").toString()
    }


    override fun initData() {
        var webUrl = intent.getStringExtra("web_link_address")
        var bundle = Bundle()
        bundle.putString("web_link_address",webUrl)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val tag = CommonWebFragment::class.java.name
        fragmentTransaction.replace(R.id.fl_content, Fragment.instantiate(this@WebViewActivity, tag, bundle), tag)
        // Commits at once instead of queueing, and doesn't throw if the activity's state has
        // already been saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    override fun onLoadingDatas() {

    }

    override fun initView() {

    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        return true
    }

    companion object{
       @JvmStatic
       fun start(context:Context,title:String,url:String){
           var intent = Intent(context,WebViewActivity::class.java)
           intent.putExtra("web_title",title)
           intent.putExtra("web_link_address",url)
           context.startActivity(intent)
       }
    }
}
