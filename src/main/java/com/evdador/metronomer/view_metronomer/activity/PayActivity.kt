/*
 * Sells a membership: it loads price tiers into a three-column grid, lets the user pick a tier and
 * Alipay or WeChat, creates a server order, launches that payment SDK, and then confirms the
 * purchase with the server before updating the stored login bean and notifying the static
 * listener. Alipay runs PayTask on a worker thread and posts its result map to payHandler. WeChat
 * sends a PayReq and waits either for an EB_PayResult event or for onResume with isPaying still
 * set. memberId and orderNo are shared across these steps, and both must be set before
 * queryPayResult runs.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.TipDialog
import listener.ConfirmListener
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.evdador.metronomer.adapter_metronomer.PayPriceAdapter
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.evdador.metronomer.bean_metronomer.ApiResponse
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.bean_metronomer.PriceBean
import com.evdador.metronomer.bean_metronomer.UserBean
import com.evdador.metronomer.bean_metronomer.event.EB_PayResult
import com.evdador.metronomer.bean_metronomer.pay.PayAliInfoBean
import com.evdador.metronomer.bean_metronomer.pay.PayResult
import com.evdador.metronomer.bean_metronomer.pay.PayRulsetBean
import com.evdador.metronomer.bean_metronomer.pay.PayWxInfoBean
import com.evdador.metronomer.databinding.ActivityPayBinding
import com.evdador.metronomer.net_metronomer.ApiObserver
import com.evdador.metronomer.utils_metronomer.AppUtil
import com.evdador.metronomer.utils_metronomer.ConvertUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.ApiRepository

class PayActivity : BaseActivity<ActivityPayBinding>()  {
    /**
     * Receives true after a confirmed order query, the server's isVIP after onResume refetches
     * user info, or the login status passed back from LoginActivity.
     */
    interface PayResultListener {
        fun onResult(payResult:Boolean)
    }
    companion object {
        /**
         * A single static slot, so each startPayActivity call replaces whatever listener an
         * earlier launch stored.
         */
        var payResultListener: PayResultListener? = null
        fun startPayActivity(context: Context, listener: PayResultListener?) {
            payResultListener = listener
            context.startActivity(Intent(context, PayActivity::class.java))
        }
    }

    /**
     * Reset to null by every startPay and filled from the order-creation response; queryPayResult
     * dereferences it with !!.
     */
    private var orderNo: String? = null
    private var memberId: String? = null
    private var priceAdapter: PayPriceAdapter? = null
    /**
     * Set only when a WeChat order is created; cleared by the EventBus result or by the next
     * onResume, whichever comes first.
     */
    private var isPaying = false
    /**
     * Tag that marks Alipay results, so handleMessage ignores any other message.
     */
    private val payWhat = 1
    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == payWhat) {
                val obj = msg.obj
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(obj as Map<String?, String?>)
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为 "9000" 则代表 支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    queryPayResult()
                } else {
                    // Every status other than the success code, including a cancelled payment,
                    // offers a manual re-query instead of failing outright.
                    showQueryRetryDialog()
                }
            }
        }
    }

    private fun initRecyclerView() {
        priceAdapter = PayPriceAdapter()
        priceAdapter?.run {
            setOnItemClickListener { adapter, view, position ->
                onPriceItemClick(adapter, view, position)
            }
            binding.mRecyclerView.layoutManager = GridLayoutManager(this@PayActivity, 3)
            binding.mRecyclerView.adapter = this
        }
        ApiRepository.getPrices()
            .observe(this,object :ApiObserver<ArrayList<PriceBean>>() {
                override fun onSuccess(response: ApiResponse<ArrayList<PriceBean>>?) {
                    // Sorted by PriceComparator, highest amount first, so amounts 30, 12 and 68
                    // appear as 68, 30, 12; if data is null, null is submitted.
                    priceAdapter?.submitList(response?.data?.sortedWith(PriceComparator()))
                    // Preselects the first tier, the most expensive one, so startPay normally has
                    // a selectedItem.
                    priceAdapter?.selectPosition(0)
                }

                override fun onError(code: Int, message: String?) {
                    ToastUtil.showToast(this@PayActivity, "获取价格信息失败 $message")
                }

            })
    }

    /**
     * Only position is used, and it drives the single-selection state that startPay reads.
     */
    private fun onPriceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        priceAdapter?.selectPosition(position)
    }

    private fun onPayClick(view: View) {
        //调起支付窗口
        startPay()
    }

    /**
     * The two views act as a radio pair; startPay checks only aliPayView, so WeChat is used
     * whenever Alipay is not selected.
     */
    private fun onAliPaySelected(view: View) {
        binding.aliPayView.isSelected = true
        binding.wxPayView.isSelected = false
    }

    private fun onWxPaySelected(view: View) {
        binding.wxPayView.isSelected = true
        binding.aliPayView.isSelected = false
    }

    private fun onAgreementClick(view: View) {
        //打开协议页面
        TextShowActivity.startWithType(this, TextShowActivity.TYPE_MEMBER)
    }

    private fun startPay() {
        //获取登录信息
        val bean = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginUserInfoBean::class.java)
        if (bean == null) {
            //需要登录
            LoginActivity.start(this, object : LoginActivity.LoginStatusCallback {
                // Only a successful login calls back, with the member's VIP state: a VIP closes
                // the pay screen; anyone else runs startPay again, which now finds the stored login.
                override fun onLoginResult(loginStatus: Boolean) {
                    payResultListener?.onResult(loginStatus)
                    if (loginStatus) {
                        finish()
                    } else {
                        startPay()
                    }
                }
            })
            // Stops here; payment continues only through the login callback.
            return
        }

        //创建订单
        orderNo = null
        memberId = bean.memberId
        // With no selected tier (an empty list or a failed price load), tapping pay does nothing.
        priceAdapter?.selectedItem?.let {
            if (binding.aliPayView.isSelected) {
                payByAlipay(it)
            } else {
                payByWechat(it)
            }
        }
    }


    /**
     * Cancelling leaves the screen open without notifying anyone; confirming re-queries the same
     * orderNo.
     */
    private fun showQueryRetryDialog() {
        TipDialog(this)
            .setTitleAndContent("支付出错", "未查询到支付结果，是否重新查询？")
            .setButtonText("取消", "查询")
            .setDialogClickListener(object : ConfirmListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    queryPayResult()
                }
            }).show()
    }
    override fun initListener() {
        binding.tvPay.setOnClickListener { onPayClick(it) }
        binding.aliPayView.setOnClickListener { onAliPaySelected(it) }
        binding.wxPayView.setOnClickListener { onWxPaySelected(it) }
    }

    override fun initData() {
        setupToolbar(binding.toolbar.toolbar, "会员权益")
        // Alipay is the default method until the user taps WeChat.
        binding.aliPayView.isSelected = true
        binding.wxPayView.isSelected = false
        initRecyclerView()
        AppUtil.showTextViewLightRecord(
            this, binding.readView,
            arrayListOf("《会员协议》"),
            arrayListOf(View.OnClickListener { onAgreementClick(it) })
        )
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while this activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payResult: EB_PayResult) {
        // Cleared first so the following onResume does not run its own user-info check for the
        // same payment.
        isPaying = false
        // Code 0 counts as success and triggers the server-side order query; any other code offers
        // a retry.
        if (payResult.code==0) {
            queryPayResult()
        } else {
            showQueryRetryDialog()
        }
    }


    /**
     * isPaying still set means the user came back from the WeChat flow with no result event yet,
     * so membership is checked through user info instead of the order.
     */
    override fun onResume() {
        if (isPaying) {
            isPaying = false
            ApiRepository.getUserInfo(memberId)
                .observe(this,object : ApiObserver<UserBean>() {
                    override fun onSuccess(response: ApiResponse<UserBean>?) {
                        val userBean = response?.data
                        val loginUserInfoBean =
                            SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginUserInfoBean::class.java)
                        //弹窗显示支付结果
                        if (userBean != null) {
                            // Shows success only when nothing is stored or the server's v_t
                            // differs; for example, stored 100 and server 200 shows the dialog,
                            // while 100 and 100 shows nothing but still saves and notifies.
                            if (loginUserInfoBean == null || loginUserInfoBean.v_t != userBean.v_t) {
                                TipDialog(this@PayActivity)
                                    .setTitleAndContent("提示", "支付成功")
                                    .setButtonTexts("知道了")
                                    .setDialogClickListener(PayResultDialogCallback(this@PayActivity))
                                    .show()
                            }
                            // With no stored bean these updates are skipped and null is written
                            // back under the key.
                            loginUserInfoBean?.v_t = userBean.v_t
                            loginUserInfoBean?.isVIP = userBean.isVIP
                            SpUtils.put("spKeyLoginBean", loginUserInfoBean)
                            // Passes the server's isVIP, not a fixed true as queryPayResult does.
                            payResultListener?.onResult(userBean.isVIP)
                        }
                    }

                    override fun onError(code: Int, message: String?) {

                    }

                })
        }
        // super runs only after the check has been started, and whether or not it ran.
        super.onResume()
    }

    private fun payByAlipay(priceBean: PriceBean) {
        ApiRepository.createAliOrder(this, memberId!!,priceBean.id.toString())
            .observe(this,object : ApiObserver<PayAliInfoBean>() {
                override fun onSuccess(response: ApiResponse<PayAliInfoBean>?) {
                    val data = response?.data
                    if (data != null) {
                        orderNo = data.order_no
                        //调用支付宝支付
                        Thread {
                            val alipay = PayTask(this@PayActivity)
                            val result = alipay.payV2(data.order_info, true)
                            val msg = Message()
                            msg.what = payWhat
                            msg.obj = result
                            payHandler.sendMessage(msg)
                        }.start()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    ToastUtil.showToast(this@PayActivity,"获取订单信息失败 $message")
                }

            })
    }

    private fun payByWechat(priceBean: PriceBean) {
        ApiRepository.createWxOrder(this, memberId!!,priceBean.id.toString()).observe(this,object :ApiObserver<PayWxInfoBean>() {
            override fun onSuccess(response: ApiResponse<PayWxInfoBean>?) {
                if (response != null && response.isSuccess) {
                    // Set before the orderNo check, so even when this method returns early, the
                    // next onResume still refetches user info.
                    isPaying = true
                    val data = response.data
                    val payBean = data?.order_info
                    orderNo = response.data?.order_no
                    // A response with no order number stops here, because a later queryPayResult
                    // needs orderNo.
                    if (TextUtils.isEmpty(orderNo)) {
                        ToastUtil.showToast(this@PayActivity,"支付失败 orderId为空")
                        return
                    }
                    if (payBean != null) {
                        val req = PayReq()
                        req.appId = payBean.appid
                        req.partnerId = payBean.partnerid
                        req.prepayId = payBean.prepayid
                        req.nonceStr = payBean.noncestr
                        req.timeStamp = payBean.timestamp
                        req.packageValue = payBean.packageX
                        req.sign = payBean.sign
                        req.extData = "app data"
                        val wxapi = BaseApplication.wxApi
                        // When wxApi is null, no request is sent and no message is shown.
                        wxapi?.sendReq(req)
                    }
                } else {
                    ToastUtil.showToast(this@PayActivity, "获取订单信息失败 ${response?.errorMsg}")
                }
            }

            override fun onError(code: Int, message: String?) {
                ToastUtil.showToast(this@PayActivity, "获取订单信息失败 $message")
            }

        })
    }

    private fun queryPayResult() {
        ApiRepository.queryPayResult(this,memberId!!,orderNo!!)
            .observe(this,object :ApiObserver<PayRulsetBean>() {
                override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
                    val rulsetBean = response?.data
                    val loginUserInfoBean =
                        SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginUserInfoBean::class.java)
                    //弹窗显示支付结果
                    if (rulsetBean != null) {
                        // The server's v_t is converted to Long before it is compared with the
                        // stored value, so a changed expiry shows the dialog.
                        if (loginUserInfoBean == null || loginUserInfoBean.v_t != ConvertUtil.convertToLong(rulsetBean.v_t)) {
                            TipDialog(this@PayActivity)
                                .setTitleAndContent("提示", "支付成功")
                                .setButtonTexts("知道了")
                                .setDialogClickListener(QueryPayDialogCallback(this@PayActivity))
                                .show()
                        }
                        loginUserInfoBean?.v_t = ConvertUtil.convertToLong(rulsetBean.v_t)
                        // VIP is set to true whenever the query returns data, regardless of the
                        // data's other fields.
                        loginUserInfoBean?.isVIP = true
                        SpUtils.put("spKeyLoginBean", loginUserInfoBean)
                        payResultListener?.onResult(true)
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // A failed query offers a retry, and the user can keep retrying until they
                    // cancel.
                    showQueryRetryDialog()
                }

            })
    }

}
