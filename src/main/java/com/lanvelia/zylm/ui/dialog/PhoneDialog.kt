/*
 * Shows the phone number passed in the "PhoneNumber" argument and offers two actions: close the
 * dialog, or open the system dialer with that number filled in. onViewCreated reads the number
 * once and the call button's listener captures it, while onStart sizes the window.
 */
package com.lanvelia.zylm.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.lanvelia.basemodule.ui.window.AbsDialogFragment
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.zylm.R
import com.lanvelia.zylm.databinding.DialogPhoneBinding

class PhoneDialog : AbsDialogFragment<DialogPhoneBinding>() {
    override fun onStart() {
        super.onStart()
        setDialogWidth()


    }

    private fun setDialogWidth() {
        val dm = resources.displayMetrics
        // Width is 70% of the screen, e.g. 0.7 × 1080 px = 756 px, and the height wraps the
        // content.
        dialog!!.window?.setLayout((0.7 * dm.widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phone = arguments?.getString("PhoneNumber")
        binding.tvPhone.text = phone

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvCall.setOnClickListener {
            try {
                val intent =
                    Intent(Intent.ACTION_DIAL)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("tel:$phone")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // If starting the dialer throws, for example when no app handles the intent, a
                // toast asks the user to dial by hand. The dialog closes in either case.
                ToastUtil.showAlertToast(context, "调用系统打电话功能失败，请手动拨打电话")
            }
            dismissAllowingStateLoss()
        }
    }

    override fun createViewBinding(): DialogPhoneBinding {
        return DialogPhoneBinding.inflate(layoutInflater)
    }

    override fun getStyle(): Int {
        return R.style.color_dialog
    }

    override fun issCancelable(): Boolean {
        return true
    }
}
