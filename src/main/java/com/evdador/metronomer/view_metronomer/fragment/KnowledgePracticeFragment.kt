/*
 * Shows twenty instrument-practice articles in the same row layout and KnowledgeAdapter as the
 * music list, and opens the tapped one in TextShowActivity. initView sets up the RecyclerView, the
 * adapter and the click handler, and initData then fills the adapter from a list built in code.
 * The nullable adapter field links the two hooks, so the rows appear only when initView has
 * already run.
 */
package com.evdador.metronomer.view_metronomer.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.metronomer.R
import com.evdador.metronomer.adapter_metronomer.KnowledgeAdapter
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.bean_metronomer.KnowledgeBean
import com.evdador.metronomer.databinding.FragmentKnowledgeChildBinding
import com.evdador.metronomer.view_metronomer.activity.TextShowActivity

class KnowledgePracticeFragment : BaseFragment<FragmentKnowledgeChildBinding>() {

    /**
     * Null until initView assigns it, and every later use goes through a safe call or the click
     * lambda.
     */
    var adapter: KnowledgeAdapter? = null

    /**
     * Each call builds a fresh list and submits it as the adapter's full contents, so the rows are
     * replaced rather than added to.
     */
    override fun initData() {
        val list = mutableListOf<KnowledgeBean>()
        // These entries run in asset order, so row position n opens music_practice_(n+1).html; for
        // example, position 3 opens music_practice_4.html.
        list.add(
            KnowledgeBean(
                "手风琴练习方法",
                "file:///android_asset/HtmlList/music_practice_1.html",
                R.mipmap.icon_practice_title1
            )
        )
        // Each bean takes the display title, an asset URL under HtmlList and a mipmap id, and the
        // number in the URL matches the one in the image name.
        list.add(
            KnowledgeBean(
                "架子鼓基本功练习",
                "file:///android_asset/HtmlList/music_practice_2.html",
                R.mipmap.icon_practice_title2
            )
        )
        list.add(
            KnowledgeBean(
                "笛子练习的十三个技巧",
                "file:///android_asset/HtmlList/music_practice_3.html",
                R.mipmap.icon_practice_title3
            )
        )
        list.add(
            KnowledgeBean(
                "吉他练习",
                "file:///android_asset/HtmlList/music_practice_4.html",
                R.mipmap.icon_practice_title4
            )
        )
        list.add(
            KnowledgeBean(
                "乐器的分类",
                "file:///android_asset/HtmlList/music_practice_5.html",
                R.mipmap.icon_practice_title5
            )
        )
        list.add(
            KnowledgeBean(
                "巧练钢琴的几种方法",
                "file:///android_asset/HtmlList/music_practice_6.html",
                R.mipmap.icon_practice_title6
            )
        )
        list.add(
            KnowledgeBean(
                "练习萨克斯的有效方法",
                "file:///android_asset/HtmlList/music_practice_7.html",
                R.mipmap.icon_practice_title7
            )
        )
        list.add(
            KnowledgeBean(
                "小提琴运弓的技巧方法",
                "file:///android_asset/HtmlList/music_practice_8.html",
                R.mipmap.icon_practice_title8
            )
        )
        list.add(
            KnowledgeBean(
                "大提琴演奏小技巧",
                "file:///android_asset/HtmlList/music_practice_9.html",
                R.mipmap.icon_practice_title9
            )
        )


        list.add(
            KnowledgeBean(
                "练习乐器的必备诀窍",
                "file:///android_asset/HtmlList/music_practice_10.html",
                R.mipmap.icon_practice_title10
            )
        )
        list.add(
            KnowledgeBean(
                "大号乐器的练习方法",
                "file:///android_asset/HtmlList/music_practice_11.html",
                R.mipmap.icon_practice_title11
            )
        )
        list.add(
            KnowledgeBean(
                "尤克里里入门练习",
                "file:///android_asset/HtmlList/music_practice_12.html",
                R.mipmap.icon_practice_title12
            )
        )
        // The title string is shown as it stands; only the URL and the image id tie the entry to
        // its page.
        list.add(
            KnowledgeBean(
                "电子琴8种基本指法",
                "file:///android_asset/HtmlList/music_practice_13.html",
                R.mipmap.icon_practice_title13
            )
        )
        list.add(
            KnowledgeBean(
                "古筝弹奏练习",
                "file:///android_asset/HtmlList/music_practice_14.html",
                R.mipmap.icon_practice_title14
            )
        )
        list.add(
            KnowledgeBean(
                "布鲁斯口琴的演奏技巧",
                "file:///android_asset/HtmlList/music_practice_15.html",
                R.mipmap.icon_practice_title15
            )
        )
        list.add(
            KnowledgeBean(
                "琵琶技法练习",
                "file:///android_asset/HtmlList/music_practice_16.html",
                R.mipmap.icon_practice_title16
            )
        )
        list.add(
            KnowledgeBean(
                "二胡技巧练习",
                "file:///android_asset/HtmlList/music_practice_17.html",
                R.mipmap.icon_practice_title17
            )
        )
        list.add(
            KnowledgeBean(
                "架子鼓单击十六分音符怎么练",
                "file:///android_asset/HtmlList/music_practice_18.html",
                R.mipmap.icon_practice_title18
            )
        )
        list.add(
            KnowledgeBean(
                "口琴曲的基本练习方法",
                "file:///android_asset/HtmlList/music_practice_19.html",
                R.mipmap.icon_practice_title19
            )
        )
        list.add(
            KnowledgeBean(
                "扬琴演奏的基本方法及技巧",
                "file:///android_asset/HtmlList/music_practice_20.html",
                R.mipmap.icon_practice_title20
            )
        )


        // A safe call, so if initView has not yet created the adapter, the list is built and
        // discarded.
        adapter?.submitList(list)
    }

    override fun initView() {
        // With its default vertical orientation, the layout manager shows one article per row.
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = KnowledgeAdapter()
        // The callback passes the firing adapter and the tapped position, and the view argument is
        // ignored.
        adapter?.setOnItemClickListener { adapter, _, position ->
                openPracticeText(adapter, position)
        }
        binding.mRecyclerView.adapter = adapter
    }

    /**
     * The adapter looks up the tapped row by position, and the cast succeeds because only
     * KnowledgeBean items are submitted here. The bean then goes to TextShowActivity through the
     * same entry point the music list uses.
     */
    private fun openPracticeText(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.getItem(position) as KnowledgeBean
        TextShowActivity.startWithKnowledge(requireContext(), item)
    }

    /**
     * Nothing else needs wiring, since initView already registers the row click.
     */
    override fun initListener() {

    }


}
