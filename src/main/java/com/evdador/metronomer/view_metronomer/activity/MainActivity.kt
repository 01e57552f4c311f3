/*
 * Hosts four tab pages in a ViewPager2 that only the bottom navigation bar drives, and exits the
 * app on a double back press. setupViewPager adds the pages in a fixed order: metronome, walk,
 * knowledge, mine. onNavigationItemSelected and the cast in onKeyDown both depend on that order.
 * The walk page gets a FragmentEventListener that calls startAll on the metronome page.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.view.KeyEvent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import listener.FragmentCallback
import com.evdador.metronomer.R
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.evdador.metronomer.base_metronomer.ViewPager2Adapter
import com.evdador.metronomer.databinding.ActivityMainBinding
import com.evdador.metronomer.utils_metronomer.ToastUtil
import com.evdador.metronomer.utils_metronomer.UMengTools
import com.evdador.metronomer.view_metronomer.fragment.MainKnowledgeFragment
import com.evdador.metronomer.view_metronomer.fragment.MainMetronomeFragment
import com.evdador.metronomer.view_metronomer.fragment.MainMineFragment
import com.evdador.metronomer.view_metronomer.fragment.MainWalkFragment
import sdk.SdkInitializer

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show it.
     */
    var lastBackPressTime = 0L

    override fun initData() {
        setupViewPager()
    }

    override fun initView() {
        UMengTools.umInit(this)
        SdkInitializer.initSdk()
    }

    // fragments list
    val fragments = ArrayList<Fragment>()

    private fun setupViewPager() {
        // 4个Tab：节拍器、行走节拍器、节拍知识、我的
        val metroFragment = MainMetronomeFragment.newInstance()
        val walkFragment = MainWalkFragment.newInstance()
        walkFragment.runCallback = FragmentEventListener(metroFragment)
        fragments.add(metroFragment)
        fragments.add(walkFragment)
        fragments.add(MainKnowledgeFragment())
        fragments.add(MainMineFragment())
        binding.viewPager.adapter = ViewPager2Adapter(this, fragments)
        // With swiping off, pages change only through the navigation bar. The offscreen limit
        // equals the page count, so all four pages stay created.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = fragments.size

        binding.navigationView.setOnNavigationItemSelectedListener { item ->
            onNavigationItemSelected(this, item)
        }
        // Selecting the metronome item at start goes through the listener above and shows page 0.
        binding.navigationView.selectedItemId = R.id.navigation_metronome
    }

    override fun initListener() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last toasted press only shows the toast and is
            // consumed. One within 2000 ms stops the metronome page and kills the app. For
            // example, presses at 10000 and 11500 ms: the first gives 10000 > 2000 and shows the
            // toast, the second gives 1500 and exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showToast(this, "再按一次退出APP")
                lastBackPressTime = System.currentTimeMillis()
                return true
            } else {
                // Index 0 holds the metronome page because setupViewPager adds it first, so
                // reordering that list breaks this cast.
                val fragment = fragments[0] as MainMetronomeFragment
                fragment.stopAll()
                BaseApplication.killApp()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    class FragmentEventListener(private val fragment: MainMetronomeFragment) : FragmentCallback {

        override fun onRun() {
            fragment.startAll()
        }

    }

    companion object {
        /**
         * Maps each menu item to the page index set in setupViewPager. Returning false for any
         * other item leaves the selection unchanged.
         */
        fun onNavigationItemSelected(
            activity: MainActivity,
            item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.navigation_metronome -> {
                    activity.binding.viewPager.currentItem = 0
                    return true
                }

                R.id.navigation_walk -> {
                    activity.binding.viewPager.currentItem = 1
                    return true
                }

                R.id.navigation_knowledge -> {
                    activity.binding.viewPager.currentItem = 2
                    return true
                }

                R.id.navigation_mine -> {
                    activity.binding.viewPager.currentItem = 3
                    return true
                }

                else -> return false
            }
        }
    }
}
