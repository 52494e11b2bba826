/*
 * Binds a menu list in which each Menu shows a name and a drawable background, and routes taps by
 * item.type. Most types open an activity directly. Type 3 first checks cdCode from
 * User.getUserData(). Types 7 and 9 send a GET through NetworkService and decide in the callback
 * what to open. Those callbacks run after the click has returned, so the screen they start depends
 * on the server reply.
 */
package com.lanvelia.zylm.ui.adapter

import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvelia.basemodule.utils.LogUtils
import com.lanvelia.basemodule.utils.ToastUtil
import com.lanvelia.httplib.service.NetworkService
import com.lanvelia.httplib.service.ObjectCallback
import com.lanvelia.zylm.R
import com.lanvelia.zylm.ui.activity.AddressActivity
import com.lanvelia.zylm.ui.activity.AgencyActivity
import com.lanvelia.zylm.ui.activity.AgencyResultActivity
import com.lanvelia.zylm.ui.activity.CustomerServiceActivity
import com.lanvelia.zylm.ui.activity.DonationActivity
import com.lanvelia.zylm.ui.activity.MyTeamActivity
import com.lanvelia.zylm.ui.activity.RealNameAuthActivity
import com.lanvelia.zylm.ui.activity.RechargeActivity
import com.lanvelia.zylm.ui.activity.SettingActivity
import com.lanvelia.zylm.ui.activity.StorePageActivity
import com.lanvelia.zylm.ui.activity.VipActivity
import com.lanvelia.zylm.ui.entity.AgentResultEntity
import com.lanvelia.zylm.ui.entity.Menu
import com.lanvelia.zylm.ui.entity.SysConfig
import com.lanvelia.zylm.ui.entity.User
import com.lzy.okgo.model.Response

class OtherMenuAdapter : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_other_menu) {

    /**
     * Overwritten with the service phone each time getConfig succeeds; until then it is an empty
     * string.
     */
    var servicePhone = ""

    override fun convert(holder: BaseViewHolder, item: Menu) {
        holder.setText(R.id.tv_menu_name, item.menuName)
        // menuDrawableId is set as the icon view's background, not as its image source.
        holder.setBackgroundResource(R.id.iv_menu_icon, item.menuDrawableId)
        // Reassigned on every bind so that a recycled row's listener captures its current item. An
        // item.type outside 1 to 10 does nothing on tap.
        holder.itemView.setOnClickListener {
            when (item.type) {
                1 -> {
                    //收货地址
                    val intent = Intent(context, AddressActivity::class.java)
                    context.startActivity(intent)
                }
                2 -> {
                    val intent = Intent(context, RechargeActivity::class.java)
                    context.startActivity(intent)
                }
                3 -> {
                    val userData = User.getUserData()
                    LogUtils.warnInfo("userData", userData.toString())
                    // A non-empty cdCode counts as completed verification: the user gets an
                    // already-verified toast and RealNameAuthActivity is not opened.
                    if (!userData.cdCode.isNullOrEmpty()) {
                        ToastUtil.showAlertToast(context, "您已实名认证")
                    } else {
                        //实名认证
                        val intent = Intent(context, RealNameAuthActivity::class.java)
                        context.startActivity(intent)
                    }

                }
                4 -> {
                    //公益捐款
                    val intent = Intent(context, DonationActivity::class.java)
                    context.startActivity(intent)
                }
                5 -> {
                    val intent = Intent(context, StorePageActivity::class.java)
                    context.startActivity(intent)
                }
                6 -> {
                    //会员中心
                    val intent = Intent(context, VipActivity::class.java)
                    context.startActivity(intent)
                }
                7 -> {
                    //联系客服
                    getConfig()
                }
                8 -> {
                    //设置
                    val intent = Intent(context, SettingActivity::class.java)
                    context.startActivity(intent)
                }
                // Requests userorg/app/agent with a progress dialog attached, then chooses a
                // screen from the reply.
                9 -> {
                    //代理申请
                    NetworkService.newInstance(context)
                        .onGet("userorg/app/agent")
                        .onGetRequestWithHeader(object :
                            ObjectCallback<AgentResultEntity>(AgentResultEntity::class.java) {
                            override fun onSuccess(response: Response<AgentResultEntity>?) {
                                val entity = response?.body()
                                // A null body, including a null response, opens AgencyActivity.
                                if (entity == null) {
                                    val intent = Intent(context, AgencyActivity::class.java)
                                    context.startActivity(intent)
                                } else {
                                    // Statuses 3 and 2 both open AgencyResultActivity with the
                                    // status extra, and only status 2 also passes areaName. Any
                                    // other status, such as 1, only shows a toast saying the
                                    // application is awaiting review.
                                    if (entity.status == 3) {
                                        val intent = Intent(context, AgencyResultActivity::class.java)
                                        intent.putExtra("status",entity.status)
                                        context.startActivity(intent)
                                    } else if (entity.status == 2) {
                                        val intent = Intent(context, AgencyResultActivity::class.java)
                                        intent.putExtra("status",entity.status)
                                        intent.putExtra("areaName", entity.areaName)
                                        context.startActivity(intent)
                                    } else {
                                        ToastUtil.showAlertToast(context, "代理申请已提交,正在等待审核")
                                    }
                                }
                            }

                            // After the base handling, the exception message is toasted; it is
                            // null when the response or its exception is absent.
                            override fun onFailure(response: Response<AgentResultEntity>?) {
                                super.onFailure(response)
                                ToastUtil.showAlertToast(context, response?.exception?.message)
                            }
                        }.showProgressDialog(context, R.string.loading))
                }
                10 -> {
                    //我的团队
                    val intent = Intent(context, MyTeamActivity::class.java)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Fetches userorg/app/projectconfig each time customer service is tapped. On a non-null body
     * it stores servicePhone and opens CustomerServiceActivity with the phone as an extra. A null
     * body opens nothing and shows no message. Unlike the agent request, this one has no progress
     * dialog attached.
     */
    private fun getConfig() {
        NetworkService.newInstance(context)
            .onGet("userorg/app/projectconfig")
            .onGetRequestWithHeader(object :
                ObjectCallback<SysConfig>(SysConfig::class.java) {
                override fun onSuccess(response: Response<SysConfig>?) {
                    val config = response?.body()
                    if (config != null) {
                        servicePhone = config.servicePhone
                        val intent = Intent(context, CustomerServiceActivity::class.java)
                        intent.putExtra("servicePhone", config.servicePhone)
                        context.startActivity(intent)
                    }
                }

                // Failure only toasts the exception message, so CustomerServiceActivity opens only
                // after a successful config load.
                override fun onFailure(response: Response<SysConfig>?) {
                    super.onFailure(response)
                    ToastUtil.showAlertToast(context, response?.exception?.message)
                }
            })
    }
}
