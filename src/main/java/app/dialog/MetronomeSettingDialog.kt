/*
 * Configures an accelerating metronome run for one of two modes, along with a regular switch and a
 * minute/second duration kept in preferences. Mode 1 reads and writes the rotate keys, and any
 * other mode uses the pendulum keys. Four counters feed duration, addStep, startBpm and maxBpm,
 * and each change refreshes an estimated total time. Start checks the range, hands the four values
 * to StartListener, stores the switch as off and closes. The switch and the wheels persist on
 * every change, whether or not Start is pressed. Setters and the dismiss listener must be called
 * before onCreate to reach the views.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import app.preset.BaseBindingDialog
import com.evdador.metronomer.databinding.DialogSettingBinding
import com.evdador.metronomer.utils_metronomer.ConvertUtil
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.ToastUtil
import com.evdador.metronomer.view_metronomer.widget.CustomAddReduceView

class MetronomeSettingDialog(context: Context, private val mode: Int) :
    BaseBindingDialog<DialogSettingBinding>(context, BaseBindingDialog.DialogGravity.BOTTOM) {
    /**
     * Last picked wheel values. They are kept so that either wheel can rebuild the combined stored
     * duration from both.
     */
    private var minute = 0
    private var second = 0

    /**
     * Registered only in onCreate, so setting it afterwards has no effect.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun interface StartListener {
        fun onStart(duration: Long, addBpm: Int, startBpm: Int, maxBpm: Int)
    }

    private var startInterface: StartListener? = null
    
    /**
     * 设置开始监听
     */
    fun setStartInterface(startInterface: StartListener): MetronomeSettingDialog {
        this.startInterface = startInterface
        return this
    }

    /**
     * 设置取消监听
     */
    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener): MetronomeSettingDialog {
        this.dismissListener = dismissListener
        return this
    }

    //每次增加的间隔
    //每次增加bpm
    //初始bpm
    //最大bpm
    private var duration: Long = 5 * 1000
    /**
     * Defaults are 5000 ms per step, 50 BPM per step, and a climb from 50 up to 300 BPM. These
     * seed the counters in initCustomViews.
     */
    private var addStep: Int = 50
    private var startBpm: Int = 50
    private var maxBpm: Int = 300

    /**
     * 每次增加的间隔
     */
    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * 初始BPM
     */
    fun setStartBpm(startBpm: Int) {
        this.startBpm = startBpm
    }

    /**
     * 最大bpm
     */
    fun setMaxBpm(maxBpm: Int) {
        this.maxBpm = maxBpm
    }

    /**
     * 每次增加bpm
     */
    fun setAddStep(addStep: Int) {
        this.addStep = addStep
    }

    private fun updateCalculateText() {
        // An empty or inverted range clears the estimate instead of showing a zero or negative
        // time.
        if (startBpm >= maxBpm) {
            binding.calculateView.text = ""
            return
        }
        // Steps use integer division before scaling. With the defaults, (300-50)/50 = 5 steps ×
        // 5000 ms = 25000 ms. With addStep 60, the same 250 BPM span gives 4 steps and drops the
        // remainder.
        val time: Float =
            ((maxBpm - startBpm) / addStep).toFloat() * duration
        binding.calculateView.text =
            "预计 " + DateUtil.getFormatTime(time.toLong()) + "后结束"
    }

    private fun initCustomViews() {
        binding.let {
            it.timbreStart.setOnClickListener { onStartClick(it) }
            it.timeCustomView.showText("每", "分钟")
            // The time counter works in milliseconds, bounded by 3600000 (one hour) and 1000, and
            // it reports milliseconds straight to setDuration.
            it.timeCustomView.setTime(duration)
            it.timeCustomView.setLimitation(60 * 60 * 1000, 1000)
            it.timeCustomView.addCountChangeInterface(object :
                CustomAddReduceView.onCountChangeInterface {
                override fun onCountChange(count: Long) {
                    setDuration(count)
                    updateCalculateText()
                }
            })
            it.addCustomView.showText("增加", "BPM")
            it.addCustomView.setCount(addStep)
            it.addCustomView.setLimitation(400, 1)
            it.addCustomView.addCountChangeInterface(object :
                CustomAddReduceView.onCountChangeInterface {
                override fun onCountChange(count: Long) {
                    setAddStep(count.toInt())
                    updateCalculateText()
                }
            })
            it.startCustomView.showText("开始速度", "BPM")
            it.startCustomView.setCount(startBpm)
            // Start and max share the same 40 and 400 bounds, so the counters alone allow start to
            // reach or pass max. updateCalculateText and startRun handle that case.
            it.startCustomView.setLimitation(400, 40)
            it.startCustomView.addCountChangeInterface(object :
                CustomAddReduceView.onCountChangeInterface {
                override fun onCountChange(count: Long) {
                    setStartBpm(count.toInt())
                    updateCalculateText()
                }
            })
            it.maxCustomView.showText("最大速度", "BPM")
            it.maxCustomView.setCount(maxBpm)
            it.maxCustomView.setLimitation(400, 40)
            it.maxCustomView.addCountChangeInterface(object :
                CustomAddReduceView.onCountChangeInterface {
                override fun onCountChange(count: Long) {
                    setMaxBpm(count.toInt())
                    updateCalculateText()
                }
            })
            // Runs once after wiring so the estimate matches the initial values before any counter
            // changes.
            updateCalculateText()
        }

    }


    private fun initViews() {
        binding.let {
            val items: MutableList<String> = ArrayList()
            // The strings 0 to 59 serve both the minute wheel and the second wheel.
            for (i in 0..59) {
                items.add(i.toString())
            }
            it.smRegular.isChecked = SpUtils.getBoolean(
                if (mode == 1) "spIsRotateRegular" else "spIsPendulumRegular",
                false
            )
            // The stored total is split into a minute and a second to preselect the two wheels.
            val currentTime = SpUtils.getLong(
                if (mode == 1) "spRegularDuration" else "spRegularPendulumDuration"
            )
            minute = DateUtil.getCurrentMinute(currentTime)
            second = DateUtil.getCurrentSecond(currentTime)
            it.minView.setItems(items, minute)
            it.secondView.setItems(items, second)
            it.smRegular.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
                this.onRegularSwitchChanged(
                    compoundButton, isChecked
                )
            }
            it.minView.setOnItemSelectedListener { index, item ->
                this.onMinuteSelected(
                    index, item
                )
            }
            it.secondView.setOnItemSelectedListener { index, item ->
                this.onSecondSelected(
                    index, item
                )
            }
        }
    }

    private fun onRegularSwitchChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Written immediately, so the switch state persists even if the dialog closes without
        // Start.
        SpUtils.put(if (mode == 1) "spIsRotateRegular" else "spIsPendulumRegular", isChecked)
    }

    private fun onMinuteSelected(index: Int, item: String) {
        // Each wheel change rewrites the whole stored duration from the current minute and the
        // last known second. Both fields must therefore track the wheels, starting from the values
        // loaded in initViews.
        minute = ConvertUtil.convertToInt(item)
        SpUtils.put(
            if (mode == 1) "spRegularDuration" else "spRegularPendulumDuration",
            DateUtil.getTimeFromLong(minute, second)
        )
    }

    private fun onSecondSelected(index: Int, item: String) {
        second = ConvertUtil.convertToInt(item)
        SpUtils.put(
            if (mode == 1) "spRegularDuration" else "spRegularPendulumDuration",
            DateUtil.getTimeFromLong(minute, second)
        )
    }

    private fun onCloseClick(view: View) {
        closeDialog()
    }

    private fun onStartClick(view: View) {
        startRun()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setGravity(Gravity.BOTTOM)

        initViews()

        binding.dialogClose.setOnClickListener { v -> this.onCloseClick(v) }
        initCustomViews()
        // A null listener is passed through when setDismissListener was never called.
        setOnDismissListener(dismissListener)
    }

    /**
     * 开始运行
     */
    private fun startRun() {
        // Equal values are rejected too, matching the check in updateCalculateText.
        if (startBpm >= maxBpm) {
            ToastUtil.showToast(context, "开始速度不能大于最大速度")
            return
        }
        startInterface?.onStart(
            duration,
            addStep,
            startBpm,
            maxBpm
        )

        // Every successful start stores the regular switch as off for the current mode.
        SpUtils.put(
            if (mode == 1) "spIsRotateRegular" else "spIsPendulumRegular",
            false
        )
        closeDialog()
    }
}
