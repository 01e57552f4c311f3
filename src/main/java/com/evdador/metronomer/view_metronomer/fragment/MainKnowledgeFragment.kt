/*
 * Hosts the music and practice lists as swipeable pages under two tabs and loads a banner. Tab
 * taps set the pager's page and swipes select the matching tab, so tab order and page order must
 * stay the same.
 */
package com.evdador.metronomer.view_metronomer.fragment

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.base_metronomer.ViewPager2Adapter
import com.evdador.metronomer.databinding.FragmentMainKnowledgeBinding
import ad.BannerAdHelper

class MainKnowledgeFragment : BaseFragment<FragmentMainKnowledgeBinding>() {

    /**
     * This list is filled in setupTabsAndPager, and its order, music then practice, fixes page
     * indices 0 and 1.
     */
    val fragments = ArrayList<Fragment>()

    override fun initData() {
    }

    override fun initView() {
        setupTabsAndPager()

        BannerAdHelper().loadBanner(requireActivity(), binding.bannerView)
    }

    private fun setupTabsAndPager() {
        fragments.add(KnowledgeMusicFragment())
        fragments.add(KnowledgePracticeFragment())
        val musicTab = binding.tablayout.newTab()
        val practiceTab = binding.tablayout.newTab()
        musicTab.text = "音乐知识"
        practiceTab.text = "乐器练习"
        binding.tablayout.addTab(musicTab)
        binding.tablayout.addTab(practiceTab)
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // viewpager
        binding.viewPager.adapter = ViewPager2Adapter(requireActivity(), fragments)
        // This is the reverse of the tab listener: a swipe to page 1 selects tab 1, which sets
        // currentItem to 1 again, and that page is already current.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tablayout.selectTab(binding.tablayout.getTabAt(position))
            }
        })

        binding.viewPager.isUserInputEnabled = true
        // The limit is 2 here, so both pages stay alive and neither list is rebuilt on swiping.
        binding.viewPager.offscreenPageLimit = fragments.size

        // The fragment opens on the music tab, page 0.
        binding.tablayout.selectTab(musicTab)
    }


    override fun initListener() {

    }

}
