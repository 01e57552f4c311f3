/*
 * Shows the rate information page with a toolbar and a banner ad loaded in initView. The helper is
 * kept in a field so that onDestroy can release it before the superclass teardown runs.
 */
package com.evdador.metronomer.view_metronomer.activity

import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.databinding.ActivityRunrateDetailsBinding
import ad.BannerAdHelper

class WalkRateDetailsActivity : BaseActivity<ActivityRunrateDetailsBinding>() {
    private var adManager: BannerAdHelper? = null
    override fun initListener() {}
    override fun initData() {}

    override fun initView() {
        setupToolbar(binding.titleView.toolbar, "步频介绍")
        adManager = BannerAdHelper()
        adManager?.loadBanner(this, binding.bannerView)
    }

    override fun onDestroy() {
        adManager?.destroy()
        super.onDestroy()
    }

}
