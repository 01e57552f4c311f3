/*
 * Shows the result of a finished walking session passed in through intent extras, and keeps a
 * per-day total of session time in SpUtils. start packs step count, duration, energy and distance
 * into extras, and initView reads them back. A session under a minute shows only the stored total
 * and does not add to it. A longer one fills every field and adds its duration to the total. The
 * total counts only while LAST_RUN_TIME equals today's date value from DateUtil; otherwise it
 * starts again from this session.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.databinding.ActivityRunslowReportBinding
import com.evdador.metronomer.utils_metronomer.ConvertUtil
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.SpUtils

class WalkSlowResultActivity : BaseActivity<ActivityRunslowReportBinding>() {
    companion object {
        /**
         * The extra keys here must match the keys initView reads.
         */
        fun start(context: Context, stepNumber: Int, duration: Long, joule: Double, distance: Double) {
            context.startActivity(Intent(context, WalkSlowResultActivity::class.java).apply {
                putExtra("stepNumber", stepNumber)
                putExtra("duration", duration)
                putExtra("joule", joule)
                putExtra("distance", distance)
            })
        }
    }

    override fun initView() {
        // Missing extras default to zero, so a launch without a duration takes the short-session
        // branch.
        val stepNumber = intent.getIntExtra("stepNumber", 0)
        val duration = intent.getLongExtra("duration", 0L)
        val joule = intent.getDoubleExtra("joule", 0.0)
        val distance = intent.getDoubleExtra("distance", 0.0)
        // A session shorter than one minute is not recorded
        if (duration < 60 * 1000L) {
            binding.tvShowView.text = "没关系，下次再接再厉！"
            binding.tvNoRecord.visibility = View.VISIBLE
            // Shows the stored total unchanged, or none when it is from an earlier day; this
            // session is not added.
            val daySum = if (SpUtils.getLong("LAST_RUN_TIME") == DateUtil.getCurrentDateLong(DateUtil.FORMAT_TYPE_DAY))
                SpUtils.getLong("LAST_RUN_DAY_DURATION") else 0L
            binding.tvRunSum.text = DateUtil.getStringFromLong(daySum)
            // Returning here leaves the duration, energy, step and distance views at their layout
            // defaults.
            return
        }
        binding.tvShowView.text = "你做的很好了！休息一下吧"
        binding.tvRunDuration.text = DateUtil.getStringFromLong(duration)
        binding.tvJoule.text = ConvertUtil.keepDecimals(joule)
        binding.tvStep.text = stepNumber.toString()
        binding.tvDistance.text = ConvertUtil.keepDecimals(distance)
        // Add to today's total, or start a new total on a new day
        if (SpUtils.getLong("LAST_RUN_TIME") == DateUtil.getCurrentDateLong(DateUtil.FORMAT_TYPE_DAY)) {
            val daySum = SpUtils.getLong("LAST_RUN_DAY_DURATION")
            val lastDaySum = daySum + duration
            SpUtils.put("LAST_RUN_DAY_DURATION", lastDaySum)
            binding.tvRunSum.text = DateUtil.getStringFromLong(lastDaySum)
        } else {
            // Both keys are overwritten, so the previous day's total is dropped.
            SpUtils.put("LAST_RUN_TIME", DateUtil.getCurrentDateLong(DateUtil.FORMAT_TYPE_DAY))
            SpUtils.put("LAST_RUN_DAY_DURATION", duration)
            binding.tvRunSum.text = DateUtil.getStringFromLong(duration)
        }
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}
