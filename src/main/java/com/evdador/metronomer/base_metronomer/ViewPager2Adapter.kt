package com.evdador.metronomer.base_metronomer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * viewpager2的adapter
 *
 * @property fragments 传入的fragment的列表
 */
open class ViewPager2Adapter(
    fragmentActivity: FragmentActivity, private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * 根据position来返回显示的fragment
     *
     * @param position 要创建的fragment
     * @return 对应的fragment
     */
    override fun createFragment(position: Int): Fragment {
        // This returns the instance held in the list. position ranges from 0 until fragments.size.
        return fragments[position]
    }

    /**
     * 数据项数量
     *
     * @return Fragment 数量
     */
    override fun getItemCount(): Int {
        return fragments.size
    }
}
