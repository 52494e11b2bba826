/*
 * A fragment that inflates FragmentTestBinding, shows fixed text, and after a three-second delay
 * reports a successful page state to its base class. Loading starts from onViewCreated, so the
 * delay counts from when the view exists.
 */
package com.lanvelia.zylm.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.lanvelia.basemodule.ui.viewbinding.BaseFragment
import com.lanvelia.basemodule.ui.viewbinding.PageState
import com.lanvelia.zylm.databinding.FragmentTestBinding

class TestFragment : BaseFragment<FragmentTestBinding>() {
    override fun createViewBinding(): FragmentTestBinding {
        return FragmentTestBinding.inflate(layoutInflater)
    }

    override fun isNeedPackLayout(): Boolean {
         return true
    }

    val msg1 = 1;
    override fun setupViews(contentView: View) {
        binding.tvTest.setText("123123213213")
    }
    var handleer = object :Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadingDatas();

    }

    override fun onLoadingDatas() {
        // Posting through the handler defers the state change by 3000 ms, so the page stays in its
        // earlier state until then.
        handleer.postDelayed({
            onRequestInvalidateLayout(PageState.SUCCESSFUL);
        },3000)

    }
}
