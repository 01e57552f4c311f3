/*
 * Hosts two walk modes, fixed and changing, as pages of a ViewPager2 that only the two mode
 * buttons switch between. Both pages send run requests through one shared listener to
 * startRunning. startRunning notifies runCallback, then either opens WalkSlowIngActivity at once
 * or, when the RUN_DOWN_TIMER preference is on, shows a countdown overlay that opens it when done.
 * The countdown is kept in a field so onDestroyView can cancel it.
 */
package com.evdador.metronomer.view_metronomer.fragment

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.base_metronomer.ViewPager2Adapter
import com.evdador.metronomer.databinding.FragmentMainRunBinding
import com.evdador.metronomer.manager_metronomer.PausableCountDown
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.view_metronomer.activity.WalkSlowIngActivity
import listener.FragmentCallback
import listener.RunRequestListener

class MainWalkFragment : BaseFragment<FragmentMainRunBinding>() {

	var fragments: ArrayList<Fragment> = arrayListOf()

	fun onDownClick(v: View) {
	}

	fun selectFixedMode(v: View) {
		binding.modeFixedView.isSelected = true
		binding.modeChangeView.isSelected = false
		binding.viewPager.setCurrentItem(0, false)
	}

	fun selectChangeMode(v: View) {
		binding.modeFixedView.isSelected = false
		binding.modeChangeView.isSelected = true
		binding.viewPager.setCurrentItem(1, false)
	}

	override fun initListener() {
		binding.downView.setOnClickListener { onDownClick(it) }
		binding.modeFixedView.setOnClickListener { selectFixedMode(it) }
		binding.modeChangeView.setOnClickListener { selectChangeMode(it) }
	}

	override fun initView() {
		binding.modeFixedView.isSelected = true
		binding.modeChangeView.isSelected = false

		initPager()
	}

	override fun initData() {
	}

	fun initPager() {
		val finishedListener = object : RunRequestListener {
			override fun onRunRequest() {
				startRunning()
			}
		}

		val fixedFragment = WalkFixedFragment()
		val changeFragment = WalkChangeFragment()

		fixedFragment.setListener(finishedListener)
		changeFragment.setFinishListener(finishedListener)

		// List order sets the page indices that selectFixedMode (0) and selectChangeMode (1) rely
		// on; swiping is turned off so only those buttons change pages.
		fragments = arrayListOf(fixedFragment, changeFragment)
		binding.viewPager.isUserInputEnabled = false
		binding.viewPager.adapter = ViewPager2Adapter(requireActivity(), fragments)
	}

	var runCallback: FragmentCallback? = null
	// The countdown under way, cancelled with the view it draws on.
	private var downCountdown: DownCountdown? = null

	fun startRunning() {
		runCallback?.onRun()
		// The preference defaults to true, so the countdown runs unless false was stored.
		if (SpUtils.getBoolean("RUN_DOWN_TIMER", true)) {
			binding.downView.visibility = View.VISIBLE
			downCountdown = DownCountdown(count = 3, fragment = this).also { it.resume() }
		} else {
			startActivity(Intent(requireContext(), WalkSlowIngActivity::class.java))
		}
	}

	override fun onDestroyView() {
		// Cancelled before the view is destroyed so that onTick and onFinish, which read binding
		// and requireContext, stop firing against a view that no longer exists.
		downCountdown?.cancelTimer()
		super.onDestroyView()
	}

	companion object {
		fun newInstance(): MainWalkFragment {
			return MainWalkFragment()
		}
	}

	// Shows a 3-2-1-GO countdown, then opens the walk screen.
	class DownCountdown(var count: Int, val fragment: MainWalkFragment) :
		PausableCountDown(4000, 1000) {
		override fun onFinish() {
			fragment.startActivity(Intent(fragment.requireContext(), WalkSlowIngActivity::class.java))
			fragment.binding.downView.visibility = View.GONE
		}

		override fun onTick(millisUntilFinished: Long) {
			// Shows count before decrementing, so from 3 successive ticks read 3, 2, 1, then GO
			// once count reaches 0.
			fragment.binding.tvDownView.text = if (count == 0) "GO" else count.toString()
			val animation = ScaleAnimation(1f, 3f, 1f, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
			animation.duration = 500
			// Keeps the text at triple scale after the 500 ms animation ends.
			animation.fillAfter = true
			fragment.binding.tvDownView.animation = animation
			count--
		}
	}
}
