/*
 * Holds the set-up screen for a fixed-target walk: the walker picks a duration, distance or energy
 * target and a step cadence, then asks to start. Every value lives in WalkSlowManager; this
 * fragment only reads and writes it and redraws the views. The add and reduce buttons and the
 * picker screens change the stored values, and updateModeView redraws the target card from them.
 * The mode is copied into runMode and written back to the manager when starting or opening the
 * target picker. Starting is passed on to the RunRequestListener set through setListener.
 */
package com.evdador.metronomer.view_metronomer.fragment

import android.view.View
import com.evdador.metronomer.R
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.databinding.FragmentRunFixedBinding
import com.evdador.metronomer.manager_metronomer.WalkSlowManager
import com.evdador.metronomer.utils_metronomer.ConvertUtil
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.UMengTools
import com.evdador.metronomer.view_metronomer.activity.WalkIntroduceActivity
import com.evdador.metronomer.view_metronomer.activity.WalkTargetActivity
import ad.BannerAdHelper
import listener.OnRateSelectedListener
import listener.OnTargetSelectedListener
import listener.RunRequestListener

class WalkFixedFragment : BaseFragment<FragmentRunFixedBinding>(), View.OnClickListener {

    /**
     * Stays null until setListener is called; the start button then does nothing beyond saving the
     * mode and logging the click.
     */
    private var listener: RunRequestListener? = null
    /**
     * Local copy of the manager's mode, refreshed on each updateModeView call, so it follows any
     * change made by the arrows or the picker.
     */
    var runMode = "RUN_MODE_DURATION"

    /**
     * Registers one shared handler for every button, then simulates a tap on the first preset, so
     * each new view starts at a cadence of 120. The tap must come last, after the listener is
     * attached, or it would do nothing.
     */
    override fun initListener() {
        binding.tvStartRun.setOnClickListener(this)
        binding.ivTypeLeft.setOnClickListener(this)
        binding.ivTypeRight.setOnClickListener(this)
        binding.ivAddTime.setOnClickListener(this)
        binding.ivReduceTime.setOnClickListener(this)
        binding.ivAddDistance.setOnClickListener(this)
        binding.ivReduceDistance.setOnClickListener(this)
        binding.ivAddJoule.setOnClickListener(this)
        binding.ivReduceJoule.setOnClickListener(this)
        binding.rateMoreView.setOnClickListener(this)
        binding.tvTime.setOnClickListener(this)
        binding.tvDistance.setOnClickListener(this)
        binding.tvJoule.setOnClickListener(this)
        binding.tvRateCustom.setOnClickListener(this)
        binding.tvRateOne.setOnClickListener(this)
        binding.tvRateTwo.setOnClickListener(this)
        binding.tvRateThree.setOnClickListener(this)
        binding.tvRateOne.performClick()
    }

    /**
     * Shows only the card for the current mode and fills it from the manager. A mode string
     * matching none of the three branches leaves the views as they were, but runMode still takes
     * that string.
     */
    fun updateModeView() {
        runMode = WalkSlowManager.getRunMode()
        when (WalkSlowManager.getRunMode()) {
            "RUN_MODE_DURATION" -> {
                binding.tvTypeName.text = "设定时长"
                binding.typeTimeView.visibility = View.VISIBLE
                binding.typeDistanceView.visibility = View.GONE
                binding.typeJouleView.visibility = View.GONE
                binding.tvTime.text = DateUtil.getDurationHM(WalkSlowManager.totalDuration)
            }
            "RUN_MODE_DISTANCE" -> {
                binding.tvTypeName.text = "设定距离"
                binding.typeTimeView.visibility = View.GONE
                binding.typeDistanceView.visibility = View.VISIBLE
                binding.typeJouleView.visibility = View.GONE
                binding.tvDistance.text = WalkSlowManager.targetDistance.toString()
            }
            "RUN_MODE_JOULE" -> {
                binding.tvTypeName.text = "设定热量"
                binding.typeTimeView.visibility = View.GONE
                binding.typeDistanceView.visibility = View.GONE
                binding.typeJouleView.visibility = View.VISIBLE
                binding.tvJoule.text = WalkSlowManager.targetJoule.toString()
            }
        }
    }

    /**
     * Every branch acts on WalkSlowManager and then redraws the matching view, so the manager
     * stays the single source of the shown values.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_start_run -> {
                // Writes the local mode back before the listener starts the walk, so the walk uses
                // the mode shown on screen.
                WalkSlowManager.setRunMode(runMode)
                UMengTools.singleMobClick(requireContext(), "jiepai-run-fixed")
                listener?.onRunRequest()
            }
            // A tap on any of the three target values opens the same picker, which returns the
            // chosen mode and a loosely typed target.
            R.id.tv_time, R.id.tv_distance, R.id.tv_joule -> {
                WalkSlowManager.setRunMode(runMode)
                WalkTargetActivity.start(requireContext(), object : OnTargetSelectedListener {
                    override fun onTargetSelected(runMode: String, target: Any) {
                        WalkSlowManager.setRunMode(runMode)
                        // The unchecked casts need an Int for duration and energy and a Double for
                        // distance. Any mode other than duration or distance is stored as energy.
                        if (WalkSlowManager.getRunMode() == "RUN_MODE_DURATION") {
                            // The picked Int is first converted by DateUtil.getDuration into the
                            // unit totalDuration uses, and getDurationHM turns it back into text
                            // for display.
                            WalkSlowManager.totalDuration = DateUtil.getDuration(target as Int)
                        } else if (WalkSlowManager.getRunMode() == "RUN_MODE_DISTANCE") {
                            WalkSlowManager.targetDistance = target as Double
                        } else {
                            WalkSlowManager.targetJoule = target as Int
                        }
                        // Redraws the card for the picked mode, which also copies that mode into
                        // runMode.
                        updateModeView()
                    }

                })

            }
            // Steps the target mode backwards: duration -> joule -> distance -> duration
            R.id.iv_type_left -> {
                // The final else covers both the energy mode and any unknown mode, so the cycle
                // always lands on one of the three known modes.
                if (WalkSlowManager.getRunMode() == "RUN_MODE_DURATION") {
                    WalkSlowManager.setRunMode("RUN_MODE_JOULE")
                } else if (WalkSlowManager.getRunMode() == "RUN_MODE_DISTANCE") {
                    WalkSlowManager.setRunMode("RUN_MODE_DURATION")
                } else {
                    WalkSlowManager.setRunMode("RUN_MODE_DISTANCE")
                }
                updateModeView()
            }
            // Steps the target mode forwards: duration -> distance -> joule -> duration
            R.id.iv_type_right -> {
                if (WalkSlowManager.getRunMode() == "RUN_MODE_DURATION") {
                    WalkSlowManager.setRunMode("RUN_MODE_DISTANCE")
                } else if (WalkSlowManager.getRunMode() == "RUN_MODE_DISTANCE") {
                    WalkSlowManager.setRunMode("RUN_MODE_JOULE")
                } else {
                    WalkSlowManager.setRunMode("RUN_MODE_DURATION")
                }
                updateModeView()
            }
            // The add and reduce buttons step the stored target and show the new value.
            R.id.iv_add_time -> {
                // The manager steps the value itself and returns the new total, so any step size
                // or limit is set there, not here.
                binding.tvTime.text =
                    DateUtil.getDurationHM(WalkSlowManager.increaseDuration())
            }
            R.id.iv_reduce_time -> {
                binding.tvTime.text = DateUtil.getDurationHM(WalkSlowManager.decreaseDuration())
            }
            R.id.iv_add_distance -> {
                // The new distance goes through ConvertUtil.keepDecimals before being shown.
                binding.tvDistance.text =
                    ConvertUtil.keepDecimals(WalkSlowManager.increaseDistance())
            }
            R.id.iv_reduce_distance -> {
                binding.tvDistance.text = ConvertUtil.keepDecimals(WalkSlowManager.decreaseDistance())
            }
            R.id.iv_add_joule -> {
                binding.tvJoule.text = WalkSlowManager.increaseJoule().toString()
            }
            R.id.iv_reduce_joule -> {
                binding.tvJoule.text = WalkSlowManager.decreaseJoule().toString()
            }
            // The three presets act like radio buttons: the tapped one is selected, the other two
            // are cleared, the custom label is hidden, and the cadence is set. For example,
            // tapping the second preset stores 180.
            R.id.tv_rate_one -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
                WalkSlowManager.cadence = 120
            }
            R.id.tv_rate_two -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
                WalkSlowManager.cadence = 180
            }
            R.id.tv_rate_three -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
                binding.tvRateCustom.visibility = View.GONE
                WalkSlowManager.cadence = 200
            }
            // Opens the introduction screen, which can return a cadence through showIntroduce.
            R.id.rateMoreView -> {
                showIntroduce()
            }

        }
    }

    /**
     * Fills the target card from the manager's stored mode and values when the screen first loads.
     */
    override fun initData() {
        updateModeView()
    }

    /**
     * Loads a banner ad into the layout's banner container.
     */
    override fun initView() {
        BannerAdHelper().loadBanner(requireActivity(), binding.bannerView)
    }

    fun setListener(listener: RunRequestListener?) {
        this.listener = listener
    }

    /**
     * Stores the cadence chosen on the introduction screen and marks the matching preset. A value
     * of 120, 180 or 200 selects that preset. Any other value, for example 150, clears all three
     * presets and shows "150" on the custom label instead.
     */
    fun showIntroduce() {
        WalkIntroduceActivity.launch(requireContext(), object : OnRateSelectedListener {
            override fun onRateSelected(rate: Int) {
                WalkSlowManager.cadence = rate
                when (rate) {
                    120 -> {
                        binding.tvRateOne.isSelected = true
                        binding.tvRateTwo.isSelected = false
                        binding.tvRateThree.isSelected = false
                        binding.tvRateCustom.visibility = View.GONE
                    }

                    180 -> {
                        binding.tvRateOne.isSelected = false
                        binding.tvRateTwo.isSelected = true
                        binding.tvRateThree.isSelected = false
                        binding.tvRateCustom.visibility = View.GONE
                    }

                    200 -> {
                        binding.tvRateOne.isSelected = false
                        binding.tvRateTwo.isSelected = false
                        binding.tvRateThree.isSelected = true
                        binding.tvRateCustom.visibility = View.GONE
                    }

                    else -> {
                        // The custom label is made visible only here, so it appears only for a
                        // cadence outside the three presets.
                        binding.tvRateOne.isSelected = false
                        binding.tvRateTwo.isSelected = false
                        binding.tvRateThree.isSelected = false
                        binding.tvRateCustom.isSelected = true
                        binding.tvRateCustom.text = rate.toString()
                        binding.tvRateCustom.visibility = View.VISIBLE
                    }
                }
            }

        })
    }
}
