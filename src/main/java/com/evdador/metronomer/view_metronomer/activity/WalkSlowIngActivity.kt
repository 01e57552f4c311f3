/*
 * Drives the screen shown during a slow run. initData sets up the display for the run mode that
 * WalkSlowManager reports, then starts the manager with one WalkRunListener. Each tick callback
 * copies steps, elapsed time, energy and distance into four fields and refreshes the text and
 * percentage views. The stop dialog hands those same four fields to the result screen, so a manual
 * stop reports the last tick received, while onRunFinish passes the manager's own final figures.
 * Lock, pause, resume and stop work by swapping which control views are visible, pause and resume
 * call stopRun and startRun, and onDestroy calls cancelRun.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.content.DialogInterface
import android.view.View
import ad.BannerAdHelper
import com.evdador.metronomer.R
import com.evdador.metronomer.adapter_metronomer.WalkChangeStageAdapter
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.databinding.ActivityRunSlowBinding
import com.evdador.metronomer.manager_metronomer.WalkSlowManager
import com.evdador.metronomer.utils_metronomer.ConvertUtil
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.view_metronomer.widget.TouchLockView
import app.dialog.RunSlowSettingDialog
import app.dialog.TipDialog
import listener.ConfirmListener
import listener.OnRateSelectedListener
import listener.WalkRunListener

class WalkSlowIngActivity : BaseActivity<ActivityRunSlowBinding>(), View.OnClickListener {
    /**
     * Latest step count from a tick. These four fields start at zero, so confirming a stop before
     * any tick arrives reports zeros.
     */
    private var stepCount = 0;
    /**
     * Elapsed milliseconds. The duration tick derives it from the time left, and the other ticks
     * pass it in directly.
     */
    private var durationMs = 0L;
    private var joules = 0.0;
    private var distanceKm = 0.0;
    /**
     * Created lazily, but initView touches it right away to attach the dismiss listener, so it
     * exists from the moment the screen opens.
     */
    private val settingDialog: RunSlowSettingDialog by lazy {
        RunSlowSettingDialog(this)
    }
    /**
     * Confirming "是" opens the result screen with the fields kept from the last tick and closes
     * this screen. "否" does nothing, so the run stays in whatever state it was in.
     */
    private val stopDialog: TipDialog by lazy {
        TipDialog(this)
            .setButtonText("否", "是")
            .setTitleAndContent("确认停止慢跑？", "如果现在停止，将不会有完整记录")
            .setDialogClickListener(object : ConfirmListener {
                override fun onConfirm() {
                    WalkSlowResultActivity.start(
                        this@WalkSlowIngActivity,
                        stepCount,
                        durationMs,
                        joules,
                        distanceKm
                    )
                    // Finishing leads to onDestroy, which cancels the run in the manager.
                    finish()
                }

                override fun onCancel() {

                }
            })
    }

    private var bannerAd: BannerAdHelper? = null
    /**
     * Only created in the change mode by initStageList. In the other modes it stays null, so the
     * adapter block in onChangeProgress is skipped.
     */
    private var stageAdapter: WalkChangeStageAdapter? = null

    // Back navigation is disabled while a run is in progress
    override fun onBackPressed(){

    }

    /**
     * Hides every control and shows the full-screen cover. The only way back is dragging
     * touchLockView, whose onOpenLock restores pause, or resume plus stop, depending on
     * WalkSlowManager.running.
     */
    fun onLockClick(view: View) {
        binding.lockView.visibility = View.GONE
        binding.stopView.visibility = View.GONE
        binding.pauseView.visibility = View.GONE
        binding.resumeView.visibility = View.GONE
        binding.lockFullView.visibility = View.VISIBLE
    }

    // Swallows clicks while the screen is locked
    fun onLockFullClick(view: View) {

    }

    fun onSettingClick(view: View) {
        settingDialog.show()
    }
    /**
     * Stop becomes visible only here and when unlocking a paused run, so a stop can only be
     * started from the paused state.
     */
    fun onPauseClick(view: View) {
        WalkSlowManager.stopRun()
        binding.tvTargetType.text = "开始慢跑吧"
        binding.pauseView.visibility = View.GONE
        binding.stopView.visibility = View.VISIBLE
        binding.resumeView.visibility = View.VISIBLE
    }
    /**
     * Hides stop again, so a run that is going cannot be stopped without pausing first.
     */
    fun onResumeClick(view: View) {
        WalkSlowManager.startRun()
        binding.tvTargetType.text = "距离完成还有..."
        binding.pauseView.visibility = View.VISIBLE
        binding.stopView.visibility = View.GONE
        binding.resumeView.visibility = View.GONE
    }
    /**
     * Reads the screen-on preference when the screen opens and each time settings close,
     * defaulting to true when it was never saved. keepScreenOn on a view holds the screen on while
     * that view is shown.
     */
    fun onSettingDismiss(dialog: DialogInterface) {
        binding.settingView.keepScreenOn = SpUtils.getBoolean("RUN_SCREEN_LIGHT", true)
    }


    /**
     * The list comes from runChangeBean and is null when that bean is null.
     */
    private fun initStageList() {
        stageAdapter = WalkChangeStageAdapter()
        binding.changeRecyclerView.adapter = stageAdapter
        stageAdapter?.submitList(WalkSlowManager.runChangeBean?.changeStageList)
    }


    /**
     * Two TouchLockView widgets report drag progress to their matching percentage rings. A
     * completed drag unlocks the screen for touchLockView, or opens the stop confirmation for
     * stopView.
     */
    override fun initListener() {
        binding.touchLockView.setOnOpenLockInterface(object : TouchLockView.onOpenLockInterface {
            override fun onOpenLock() {
                binding.lockFullView.visibility = View.GONE
                binding.lockView.visibility = View.VISIBLE
                if (WalkSlowManager.running) {
                    binding.pauseView.visibility = View.VISIBLE
                } else {
                    binding.resumeView.visibility = View.VISIBLE
                    binding.stopView.visibility = View.VISIBLE
                }
            }

            override fun onTouchProgress(progress: Int) {
                binding.percentLockView.setPercentage(progress)
            }

        })

        // Styles the stop ring in code with a flat colour, a translucent track and a ring width of
        // 4.
        binding.percentStopView.gradient = false
        binding.percentStopView.bgColor = getColor(R.color.appTheme_translucentL1)
        binding.percentStopView.progressColor = getColor(R.color.secondary500)
        binding.percentStopView.ringWidth = 4

        binding.stopView.setOnOpenLockInterface(object : TouchLockView.onOpenLockInterface {
            override fun onOpenLock() {
                stopDialog.show()
            }

            override fun onTouchProgress(progress: Int) {
                binding.percentStopView.setPercentage(progress)
            }

        })

        // Lock, settings, pause and resume clicks go to the public handlers through method
        // references. The rate views go through this activity's onClick.
        binding.lockFullView.setOnClickListener(this::onLockFullClick)
        binding.settingView.setOnClickListener(this::onSettingClick)
        binding.lockView.setOnClickListener(this::onLockClick)
        binding.pauseView.setOnClickListener(this::onPauseClick)
        binding.resumeView.setOnClickListener(this::onResumeClick)
        binding.rateMoreView.setOnClickListener(this)
        binding.tvRateCustom.setOnClickListener(this)
        binding.tvRateOne.setOnClickListener(this)
        binding.tvRateTwo.setOnClickListener(this)
        binding.tvRateThree.setOnClickListener(this)
    }

    /**
     * The mode string picks the target value and unit shown at the top, and which stat rows
     * appear. The stat that matches the target is hidden or left out, because the top view already
     * counts it down. An unmatched string changes no views, but the run still starts below.
     */
    override fun initData() {
        when (WalkSlowManager.getRunMode()) {
            "RUN_MODE_DISTANCE" -> {
                binding.tvTargetView.text = WalkSlowManager.targetDistance.toString()
                binding.tvTargetUnit.text = "公里"
                binding.durationParentView.visibility = View.VISIBLE

                updateRateButtons()
            }

            "RUN_MODE_JOULE" -> {
                binding.tvTargetView.text = WalkSlowManager.targetJoule.toString()
                binding.tvTargetUnit.text = "千卡"
                binding.distanceParentView.visibility = View.VISIBLE
                binding.durationParentView.visibility = View.VISIBLE
                binding.jouleParentView.visibility = View.GONE

                updateRateButtons()
            }

            "RUN_MODE_CHANGE" -> {
                // The change and duration modes first show the total duration. Later ticks replace
                // it with the time remaining.
                binding.tvTargetView.text =
                    DateUtil.getDurationMS(WalkSlowManager.totalDuration)
                binding.tvTargetUnit.text = "分:秒"
                binding.distanceParentView.visibility = View.VISIBLE
                binding.changeRecyclerView.visibility = View.VISIBLE
                binding.rateParentView.visibility = View.GONE

                initStageList()
            }

            "RUN_MODE_DURATION" -> {
                binding.tvTargetView.text =
                    DateUtil.getDurationMS(WalkSlowManager.totalDuration)
                binding.tvTargetUnit.text = "分:秒"
                binding.distanceParentView.visibility = View.VISIBLE

                updateRateButtons()
            }
        }
        // Starts the run with a single listener for every mode. The manager decides which tick method
        // fires.
        WalkSlowManager.start(object : WalkRunListener {
            // leftMs is the time remaining, so elapsed time is total minus left. For example,
            // 600000 total and 450000 left gives durationMs 150000. Metres are turned into
            // kilometres, so 2350 metres becomes 2.35.
            override fun onDurationProgress(steps: Int, leftMs: Long, percent: Float, metres: Double, joules: Double) {
                this@WalkSlowIngActivity.stepCount = steps
                this@WalkSlowIngActivity.durationMs = WalkSlowManager.totalDuration - leftMs
                this@WalkSlowIngActivity.joules = joules
                this@WalkSlowIngActivity.distanceKm = metres / 1000
                binding.tvStepNumber.text = steps.toString()
                binding.tvTargetView.text = DateUtil.getDurationMS(leftMs)  // 剩余时间
                binding.tvDistanceNumber.text = ConvertUtil.keepDecimals(metres / 1000)
                binding.tvJouleNumber.text = joules.toString()
                binding.percentView.setPercentage(percent)
            }

            // Passes the manager's final values rather than the fields, so the last partial tick
            // cannot make the figures stale.
            override fun onRunFinish(steps: Int, durationMs: Long, joules: Double, km: Double) {
                WalkSlowResultActivity.start(
                    this@WalkSlowIngActivity,
                    steps,
                    durationMs,
                    joules,
                    km
                )
                finish()
            }

            // Here elapsed time comes in directly, and the remaining time is total minus elapsed.
            // For example, 900000 minus 300000 shows 600000.
            override fun onChangeProgress(
                steps: Int,
                percent: Float,
                selectedIndex: Int,
                metres: Double,
                elapsedMs: Long,
                joules: Double
            ) {
                this@WalkSlowIngActivity.stepCount = steps
                this@WalkSlowIngActivity.durationMs = elapsedMs
                this@WalkSlowIngActivity.joules = joules
                this@WalkSlowIngActivity.distanceKm = metres / 1000
                // The selected flags are changed on the existing items in place, so the adapter is
                // told to redraw every row.
                stageAdapter?.apply {
                    // Only the stage at selectedIndex is marked. An index outside the list leaves
                    // no stage selected.
                    items.forEachIndexed { index, item ->
                        item.isSelected = index == selectedIndex
                    }
                    notifyDataSetChanged()
                }
                binding.tvStepNumber.text = steps.toString()
                binding.tvTargetView.text = DateUtil.getDurationMS(WalkSlowManager.totalDuration - elapsedMs)  // 剩余时间
                binding.tvDistanceNumber.text = ConvertUtil.keepDecimals(metres / 1000)
                binding.tvJouleNumber.text = joules.toString()
                binding.percentView.setPercentage(percent)
            }

            // Energy spent is target minus what is left. For example, a target of 300 with 120
            // left stores 180.
            override fun onJouleProgress(
                steps: Int,
                kcalLeft: Double,
                percent: Float,
                metres: Double,
                elapsedMs: Long
            ) {
                this@WalkSlowIngActivity.stepCount = steps
                this@WalkSlowIngActivity.durationMs = elapsedMs
                this@WalkSlowIngActivity.joules = WalkSlowManager.targetJoule - kcalLeft
                this@WalkSlowIngActivity.distanceKm = metres / 1000
                binding.tvStepNumber.text = steps.toString()
                binding.tvTargetView.text = kcalLeft.toString()
                binding.tvDurationNumber.text = DateUtil.getDurationMS(elapsedMs)
                binding.tvDistanceNumber.text = ConvertUtil.keepDecimals(metres / 1000)
                binding.percentView.setPercentage(percent)
            }

            // Distance covered is target minus what is left. For example, a target of 5.0 with 1.8
            // left stores about 3.2, subject to floating-point rounding.
            override fun onDistanceProgress(
                steps: Int,
                kmLeft: Double,
                percent: Float,
                joules: Double,
                elapsedMs: Long
            ) {
                this@WalkSlowIngActivity.stepCount = steps
                this@WalkSlowIngActivity.durationMs = elapsedMs
                this@WalkSlowIngActivity.joules = joules
                this@WalkSlowIngActivity.distanceKm = WalkSlowManager.targetDistance - kmLeft
                binding.tvStepNumber.text = steps.toString()
                binding.tvTargetView.text = kmLeft.toString()
                binding.tvJouleNumber.text = joules.toString()
                binding.tvDurationNumber.text = DateUtil.getDurationMS(elapsedMs)
                binding.percentView.setPercentage(percent)
            }
        })
    }

    /**
     * Loads the banner into bannerView. The helper is kept so onDestroy can destroy it.
     */
    override fun initView() {
        bannerAd = BannerAdHelper()
        bannerAd?.loadBanner(this, binding.bannerView)

        // Registered here so that every close of the settings dialog applies the screen-on
        // preference, which holds from the screen's opening.
        settingDialog.setOnDismissListener{
            onSettingDismiss(it)
        }
        // Applies the screen-on preference once at start, before any dismiss has happened, and
        // passes the dialog itself as the DialogInterface.
        onSettingDismiss(settingDialog)
    }

    /**
     * The three preset rates write 120, 180 or 200 into WalkSlowManager.cadence, mark only their
     * own button and hide the custom label. rateMoreView opens the introduction screen instead.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rateMoreView -> {
                openIntroduce()
            }

            R.id.tvRateOne -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
                WalkSlowManager.cadence = 120
            }

            R.id.tvRateTwo -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
                WalkSlowManager.cadence = 180
            }

            R.id.tvRateThree -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
                binding.tvRateCustom.visibility = View.GONE
                WalkSlowManager.cadence = 200
            }
        }
    }

    /**
     * Destroys the banner and cancels the run in the manager, whether the screen closed through a
     * stop, a finish or any other way.
     */
    override fun onDestroy() {
        bannerAd?.destroy();
        WalkSlowManager.cancelRun();
        super.onDestroy()
    }

    /**
     * Mirrors WalkSlowManager.cadence onto the rate buttons. Any value other than the three
     * presets appears in the custom label. For example, 150 leaves all three presets unselected
     * and shows "150" selected and visible.
     */
    fun updateRateButtons() {
        when (WalkSlowManager.cadence) {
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
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.isSelected = true
                binding.tvRateCustom.text = WalkSlowManager.cadence.toString()
                binding.tvRateCustom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The rate chosen on the introduction screen is written to the manager, and the buttons are
     * refreshed so a rate outside the presets shows in the custom label.
     */
    private fun openIntroduce() {
        WalkIntroduceActivity.launch(this,
            object : OnRateSelectedListener {
                override fun onRateSelected(rate: Int) {
                    WalkSlowManager.cadence = rate
                    updateRateButtons()
                }

            })
    }
}
