/*
 * A bottom-anchored dialog offers three ways to earn a reward: paying through PayActivity,
 * watching a reward video, or opening the app review. Each path that succeeds copies the stored
 * "spKeyFreeCountGift" value (default 1) into "spKeyGoodComment" and closes the dialog. onCreate
 * sends all four buttons to the shared onClick and uses stored flags to decide whether the video
 * and review buttons are shown. freeVideoCount is loaded in onCreate and later used by the video
 * path, so onCreate has to run before any click.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.preset.BaseBindingDialog
import app.preset.BaseBindingDialog.DialogGravity
import com.evdador.metronomer.R
import com.evdador.metronomer.databinding.DialogCommentBinding
import com.evdador.metronomer.utils_metronomer.AppUtil
import com.evdador.metronomer.utils_metronomer.LiveDataBus
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.ViewClickUtils
import com.evdador.metronomer.view_metronomer.activity.PayActivity
import ad.VideoRewardHelper

class CommentDialog(activity: Activity) : BaseBindingDialog<DialogCommentBinding>(
    activity,
    DialogGravity.BOTTOM
),View.OnClickListener{
    /**
     * Remaining free videos as read in onCreate; a successful reward writes this value minus one
     * back, so a stored 3 becomes 2.
     */
    private var freeVideoCount= 0
    /**
     * Nullable copy of the constructor activity; the video path checks it before showing the ad
     * and does nothing if it is null.
     */
    private var activity: Activity? = activity


    override fun onClick(v: View?) {
        // The !! makes a null view throw.
        when (v!!.id) {
            R.id.buyVip -> {
                ViewClickUtils.onDelayClick(binding.buyVip, 500)
                PayActivity.startPayActivity(context, object : PayActivity.PayResultListener {
                    override fun onResult(success: Boolean) {
                        // The refresh event is posted for every payment result, before success is
                        // checked.
                        LiveDataBus.with("DATA_FRESH").postStickyData("DATA_FRESH")
                        if (success) {
                            SpUtils.put(
                                "spKeyGoodComment",
                                SpUtils.getInt("spKeyFreeCountGift", 1)
                            )
                            closeDialog()
                        }
                    }
                })
            }

            R.id.lookViode -> {
                ViewClickUtils.onDelayClick(binding.lookViode, 500)
                val activity2 = activity
                if (activity2 != null) {
                    VideoRewardHelper.showRewardVideo(context, activity2,object : VideoRewardHelper.RewardResultListener{
                        override fun onReward(success: Boolean, message: String?, reward: Int?) {
                            if(success){
                                SpUtils.put(
                                    "spKeyGoodComment",
                                    SpUtils.getInt("spKeyFreeCountGift", 1)
                                )
                                // The decrement uses the count captured in onCreate rather than a
                                // new read; the dialog closes right after.
                                SpUtils.put(
                                    "spKeyFreeCountVideo",
                                    freeVideoCount - 1
                                )
                                closeDialog()
                            }
                        }

                    })
                }
            }

            R.id.goodCommnet -> {
                ViewClickUtils.onDelayClick(binding.goodCommnet, 500)
                // The reward is granted as soon as the review is launched, with no result
                // callback, and spCommentSuccess hides this button the next time the dialog is
                // created.
                AppUtil.ReviewApp(context)
                SpUtils.put(
                    "spKeyGoodComment",
                    SpUtils.getInt("spKeyFreeCountGift", 1)
                )
                SpUtils.put("spCommentSuccess", true)
                closeDialog()
            }

            R.id.closeView -> closeDialog()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.buyVip.setOnClickListener(this)
        binding.lookViode.setOnClickListener(this)
        binding.goodCommnet.setOnClickListener(this)
        binding.closeView.setOnClickListener(this)
        val adOpen = SpUtils.getBoolean("spKeyBooleanAd", false)
        val comment = SpUtils.getBoolean("spKeyBooleanComment", false)
        val commentSuccess = SpUtils.getBoolean("spCommentSuccess", false)
        freeVideoCount = SpUtils.getInt("spKeyFreeCountVideo", 0)
        // Both conditions are needed, so a count of 0 hides the button even when ads are on.
        binding.lookViode.visibility =
            if (freeVideoCount > 0 && adOpen) View.VISIBLE else View.GONE
        // Shown only when the comment flag is on and no review has been recorded yet.
        binding.goodCommnet.visibility =
            if (!comment || commentSuccess) View.GONE else View.VISIBLE
    }
}
