/*
 * Lets the user pick a walking target in one of three modes (duration, distance or energy) from a
 * preset grid, plus and minus buttons, or a typed number. Two fields hold the state: mode and
 * value. setMode swaps the adapter's preset list and loads the current target from
 * WalkSlowManager. Every change then goes through updateValue, which stores the value, marks it in
 * the grid and refreshes the target text. Confirm checks a per-mode upper limit, then hands mode
 * and value to a static listener registered by start and closes the screen.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.TipDialog
import com.evdador.metronomer.adapter_metronomer.TargetWalkAdapter
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.databinding.ActivityTargetSetBinding
import com.evdador.metronomer.manager_metronomer.WalkSlowManager
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.view_metronomer.widget.ValueDoubleFilter
import ad.BannerAdHelper
import listener.OnTargetSelectedListener

class WalkTargetActivity : BaseActivity<ActivityTargetSetBinding>() {
    /**
     * Presets are matched with indexOf, which uses equals, so only an Int value matches these Int
     * entries and only a Double matches the distance entries.
     */
    val durationData = arrayListOf(5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 120, 180)
    val distanceData = arrayListOf(3.000, 5.000, 10.000, 21.0975, 42.195)
    val jouleData = arrayListOf(150, 300, 400, 500, 700)
    private var adapter: TargetWalkAdapter? = null

    private var mode: String? = null
    /**
     * Holds an Int in duration and energy modes and a Double in distance mode; the casts in the
     * click handlers depend on this.
     */
    private var value: Any? = null
    private val tipDialog by lazy {
        TipDialog(this).setButtonText("", "我知道了")
    }

    companion object {
        /**
         * Kept in the companion, so it outlives any one screen; each start replaces it, and when
         * it is null confirm only closes the screen.
         */
        private var callback: OnTargetSelectedListener? = null
        fun setCallback(listener: OnTargetSelectedListener?) {
            callback = listener
        }

        fun start(context: Context, listener: OnTargetSelectedListener?) {
            setCallback(listener)
            context.startActivity(Intent(context, WalkTargetActivity::class.java))
        }
    }

    private var bannerHelper: BannerAdHelper? = null
    override fun initView() {
        bannerHelper = BannerAdHelper().apply { loadBanner(this@WalkTargetActivity, binding.bannerView) }
        setupToolbar(binding.titleView.toolbar, "设定目标")
        binding.inputTargetView.filters = arrayOf(ValueDoubleFilter())
        initRecycler()
        binding.inputTargetView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text is skipped, so the clearing done by hideKeyboard leaves value as it
                // is; so is a lone point. Duration and joule take the whole part of a decimal.
                if (s?.isEmpty() != true) {
                    when (mode) {
                        "RUN_MODE_DURATION" -> {
                            // Example: "12.7" becomes 12. A lone "." parses to null, so the return
                            // leaves value unchanged.
                            updateValue(s.toString().toDoubleOrNull()?.toInt() ?: return)
                        }

                        "RUN_MODE_DISTANCE" -> {
                            // Typing 5 parses to 5.0, which matches the 5.000 preset, so that grid
                            // item is marked.
                            updateValue(s.toString().toDoubleOrNull() ?: return)
                        }

                        "RUN_MODE_JOULE" -> {
                            updateValue(s.toString().toDoubleOrNull()?.toInt() ?: return)
                        }

                        else -> {}
                    }
                }
            }

        })
    }


    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            when {
                // A value above 240 shows a tip and keeps the screen open.
                mode == "RUN_MODE_DURATION" -> {
                    val value = value as Int
                    if (value > 60 * 4) {
                        tipDialog.setTitleAndContent("提示", "设定目标时间不能超过6个小时").show()
                        return@setOnClickListener
                    }
                }

                mode == "RUN_MODE_DISTANCE" -> {
                    val value = value as Double
                    if (value > 100.0) {
                        tipDialog.setTitleAndContent("提示", "设定目标距离不能超过100公里").show()
                        return@setOnClickListener
                    }
                }

                else -> {
                    val value = value as Int
                    if (value > 3000) {
                        tipDialog.setTitleAndContent("提示", "设定目标热量不能超过3000千卡").show()
                        return@setOnClickListener
                    }
                }
            }
            // The callback receives the mode string and the value in that mode's type.
            callback?.onTargetSelected(mode!!, value!!)
            finish()
        }
        binding.ivAdd.setOnClickListener {
            addValue()
        }
        binding.ivReduce.setOnClickListener {
            reduceValue()
        }
        binding.modeDurationView.setOnClickListener {
            // Skipping the mode already selected matters, because setMode reloads the stored
            // target and would discard the value being edited.
            if (!binding.modeDurationView.isSelected) {
                setMode("RUN_MODE_DURATION")
            }
        }
        binding.modeDistanceView.setOnClickListener {
            if (!binding.modeDistanceView.isSelected) {
                setMode("RUN_MODE_DISTANCE")
            }
        }
        binding.modeJouleView.setOnClickListener {
            if (!binding.modeJouleView.isSelected) {
                setMode("RUN_MODE_JOULE")
            }
        }
    }

    override fun onDestroy() {
        bannerHelper?.destroy()
        super.onDestroy()
    }

    // Moves to the next preset, or adds one when the value is not a preset
    private fun addValue() {
        // Clearing the text box first is harmless, because the watcher ignores empty text.
        hideKeyboard()
        when (mode) {
            "RUN_MODE_DURATION" -> {
                val index = durationData.indexOf(value)
                // The last preset is excluded, so the step goes to index + 1 only below it.
                // Example: 15 goes to 20. At 180, or at a non-preset value such as 17, one is
                // added instead, giving 181 or 18.
                if (index in 0..<durationData.size - 1) {
                    updateValue(durationData[index + 1])
                } else {
                    value = value as Int + 1
                    updateValue(value)
                }
            }

            "RUN_MODE_DISTANCE" -> {
                val index = distanceData.indexOf(value)
                if (index in 0..<distanceData.size - 1) {
                    updateValue(distanceData[index + 1])
                } else {
                    value = value as Double + 1
                    updateValue(value)
                }
            }

            "RUN_MODE_JOULE" -> {
                val index = jouleData.indexOf(value)
                if (index in 0..<jouleData.size - 1) {
                    updateValue(jouleData[index + 1])
                } else {
                    value = value as Int + 1
                    updateValue(value)
                }
            }
        }
    }

    // Moves to the previous preset, or subtracts one (not below 1) when the value is not a preset
    private fun reduceValue() {
        hideKeyboard()
        when (mode) {
            "RUN_MODE_DURATION" -> {
                val index = durationData.indexOf(value)
                // Index 0 is excluded. Example: 20 goes back to 15. At the first preset 5, or at a
                // non-preset 3, one is subtracted, giving 4 or 2. At 1 the value stays.
                if (index in 1..<durationData.size) {
                    updateValue(durationData[index - 1])
                } else {
                    if (value as Int > 1) {
                        value = value as Int - 1
                        updateValue(value)
                    }
                }
            }

            "RUN_MODE_DISTANCE" -> {
                val index = distanceData.indexOf(value)
                if (index in 1..<distanceData.size) {
                    updateValue(distanceData[index - 1])
                } else {
                    if (value as Double > 1) {
                        value = value as Double - 1
                        updateValue(value)
                    }
                }
            }

            "RUN_MODE_JOULE" -> {
                val index = jouleData.indexOf(value)
                if (index in 1..<jouleData.size) {
                    updateValue(jouleData[index - 1])
                } else {
                    if (value as Int > 1) {
                        value = value as Int - 1
                        updateValue(value)
                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token, then empties the text box and
     * drops focus.
     */
    private fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            currentFocus?.windowToken, 0
        )
        binding.inputTargetView.text = SpannableStringBuilder()
        binding.inputTargetView.clearFocus()
    }

    /**
     * Every selection path comes here: the adapter gets the value to highlight and is redrawn in
     * full.
     */
    fun updateValue(newValue: Any?) {
        value = newValue
        adapter?.setSelectedValue(value)
        adapter?.notifyDataSetChanged()
        if (mode == "RUN_MODE_DURATION") {
            // Duration mode needs an Int here: DateUtil turns it into an hours:minutes text. The
            // other modes print the raw value, for example 21.0975.
            binding.tvTarget.text = DateUtil.getDurationHM(DateUtil.getDuration(newValue as Int))
        } else {
            binding.tvTarget.text = newValue.toString()
        }
    }

    fun setMode(newMode: String?) {
        // mode is stored before the match, so an unknown mode string changes no views and no
        // value.
        mode = newMode
        when (mode) {
            "RUN_MODE_DURATION" -> {
                binding.modeDurationView.isSelected = true
                binding.modeDistanceView.isSelected = false
                binding.modeJouleView.isSelected = false
                // The adapter gets its list before updateValue, so the selection is marked in
                // the new list.
                adapter?.submitList(durationData)
                // The stored total duration is converted by DateUtil.getDurationInt into the Int
                // form the duration presets use.
                updateValue(DateUtil.getDurationInt(WalkSlowManager.totalDuration))
                binding.tvTargetUnit.text = "时 : 分"
            }

            "RUN_MODE_DISTANCE" -> {
                binding.modeDurationView.isSelected = false
                binding.modeDistanceView.isSelected = true
                binding.modeJouleView.isSelected = false
                adapter?.submitList(distanceData)
                updateValue(WalkSlowManager.targetDistance)
                binding.tvTargetUnit.text = "公里"
            }

            "RUN_MODE_JOULE" -> {
                binding.modeDurationView.isSelected = false
                binding.modeDistanceView.isSelected = false
                binding.modeJouleView.isSelected = true
                adapter?.submitList(jouleData)
                updateValue(WalkSlowManager.targetJoule)
                binding.tvTargetUnit.text = "千卡(大卡)"
            }
        }
    }

    private fun initRecycler() {
        // The presets are laid out three per row.
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = TargetWalkAdapter()
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            if (item != null) {
                // Tapping a preset clears any typed text first, as the plus and minus buttons do.
                hideKeyboard()
                updateValue(item)
            }
        }
        binding.mRecyclerView.adapter = adapter
    }

    override fun initData() {
        // The run mode stored in WalkSlowManager decides the initial preset list and value; until
        // this call, mode is null.
        setMode(WalkSlowManager.getRunMode())
    }
}
