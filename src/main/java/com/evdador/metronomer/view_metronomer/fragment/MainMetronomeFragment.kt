/*
 * Hosts two metronome pages in a ViewPager2, the pendulum page at index 0 and the rotate page at
 * index 1, with two tab views and a touch lock overlay above them. Both pages get one shared
 * MetronomeListener. Through it they can turn pager swiping on or off, stop or reset each other,
 * and ask for lock mode. Lock mode goes through a confirmation dialog, then the overlay, then
 * whichever page is current: confirming shows the overlay, the overlay passes unlock progress to
 * that page, and a finished unlock hides it again. Until initView runs, both page references are
 * null and every call through them is skipped.
 */
package com.evdador.metronomer.view_metronomer.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.dialog.TipDialog
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.base_metronomer.ViewPager2Adapter
import com.evdador.metronomer.bean_metronomer.ToneAudioInfo
import com.evdador.metronomer.databinding.FragmentMainMetronomeBinding
import com.evdador.metronomer.view_metronomer.widget.TouchLockView
import listener.ConfirmListener
import listener.MetronomeListener
import listener.SelectTimbreListener

class MainMetronomeFragment : BaseFragment<FragmentMainMetronomeBinding>(), SelectTimbreListener {
    companion object {
        /**
         * Shared BPM range, 15 to 400. It is stored in the companion, so all instances see the
         * same bounds.
         */
        var minBpm=15
        var maxBpm=400

        fun newInstance(): MainMetronomeFragment {
            return MainMetronomeFragment()
        }
    }

    private var rotateFragment: MetronomeRotateFragment? = null
    private var pendulumFragment: MetronomePendulumFragment? = null
    //锁屏模式弹窗
    private val lockDialog: TipDialog by lazy {
        TipDialog(requireContext())
            .setTitleAndContent("提示", "锁屏模式下无法停止，长按可解锁，是否开启锁屏模式？")
            .setButtonText("取消", "确认")
            .setDialogClickListener(object : ConfirmListener {
                override fun onConfirm() {
                    binding.touchLockView.visibility = View.VISIBLE
                    if (binding.viewPager.currentItem == 1) {
                        rotateFragment?.enableLockMode()
                    } else {
                        pendulumFragment?.startLockMode()
                    }
                }

                override fun onCancel() {

                }

            })

    }

    private val pages = ArrayList<Fragment>()


    override fun initData() {

    }

    /**
     * 音频信息改变回调
     */
    override fun onAudioInfoChanged(audioInfo: ToneAudioInfo) {
    }



    override fun initListener() {
        binding.rotateView.setOnClickListener { onRotateViewClick(it) }
        binding.pendulumView.setOnClickListener { onPendulumViewClick(it) }
    }

    override fun initView() {

        val listener = object : MetronomeListener {
            override fun onEnableSwipe() {
                binding.viewPager.isUserInputEnabled = true
            }

            override fun onDisableSwipe() {
                binding.viewPager.isUserInputEnabled = false

            }

            override fun onStopRotate() {
                rotateFragment?.stopPlaying()
            }

            override fun onResetPendulum() {
                pendulumFragment?.resetPlayback()
            }

            override fun onLockRequest() {
                lockDialog.show()
            }

        }
        rotateFragment = MetronomeRotateFragment(listener)
        pendulumFragment = MetronomePendulumFragment(listener)
        // The add order sets the indexes this class checks, with pendulum at 0 and rotate at 1.
        // Swapping these two lines would send every lock, progress and tab action to the other
        // page.
        pages.add(pendulumFragment!!)
        pages.add(rotateFragment!!)
        binding.viewPager.adapter = ViewPager2Adapter(requireActivity(), pages)
        // With two pages, this keeps both fragments created while the other one is shown, so
        // listener calls can still reach the hidden page.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("ObjectAnimatorBinding")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For positions 0 and 1, exactly one tab is marked selected.
                binding.rotateView.isSelected = position == 1
                binding.pendulumView.isSelected = position == 0

            }
        })
        binding.touchLockView.setOnOpenLockInterface(object : TouchLockView.onOpenLockInterface {
            // Progress from the overlay goes to whichever page is current, using the same index
            // rule as the lock dialog.
            override fun onTouchProgress(progress: Int) {
                if (binding.viewPager.currentItem == 1) {
                    rotateFragment?.setProgressPercent(progress)
                } else {
                    pendulumFragment?.setProgressPercent(progress)
                }
            }

            override fun onOpenLock() {
                binding.touchLockView.visibility = View.GONE
                if (binding.viewPager.currentItem == 1) {
                    rotateFragment?.disableLockMode()
                } else {
                    pendulumFragment?.stopLockMode()
                }
            }
        })

    }

    private fun onRotateViewClick(view: View) {
        // Tab clicks check the same flag a page sets through onDisableSwipe, so a page that blocks
        // swiping also blocks switching by tab.
        if (binding.viewPager.isUserInputEnabled) {
            binding.viewPager.currentItem = 1
        }
    }

    private fun onPendulumViewClick(view: View) {
        if (binding.viewPager.isUserInputEnabled) {
            binding.viewPager.currentItem = 0
        }
    }

    /**
     * 停止所有播放
     */
    fun stopAll() {
        // Calls the save method of each page that exists; a page not yet created by initView is
        // skipped.
        rotateFragment?.saveCurrentAudioInfo()
        pendulumFragment?.saveAudioState()
    }
    /**
     * 重启所有播放
     */
    fun startAll() {
        // Stops the rotate page and resets the pendulum page, using the same calls the shared
        // listener makes.
        rotateFragment?.stopPlaying()
        pendulumFragment?.resetPlayback()
    }
}
