/*
 * Shows a fixed list of music-theory and metronome articles, each a title, a bundled HTML page and
 * a row image, and opens the tapped one. initView creates the KnowledgeAdapter and attaches it,
 * initData fills it, and a tap hands that row's KnowledgeBean to TextShowActivity. The adapter
 * field is the only state the two hooks share, so initView has to run before initData for any rows
 * to appear.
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

class KnowledgeMusicFragment : BaseFragment<FragmentKnowledgeChildBinding>() {

    /**
     * Stays null until initView creates it, and initData reaches the RecyclerView only through it.
     */
    var adapter: KnowledgeAdapter? = null

    /**
     * Builds a new list on each call and submits it whole, so a repeat call leaves the same twenty
     * rows.
     */
    override fun initData() {
        val list = mutableListOf<KnowledgeBean>()
        // Rows keep insertion order, not asset number: page 19 comes first, pages 1 to 18 follow
        // and page 20 is last, so position 0 opens music_konwledge_19.html.
        list.add(
            KnowledgeBean(
                "跑步节拍器频率设定知识",
                "file:///android_asset/HtmlList/music_konwledge_19.html",
                R.mipmap.konwledge_title19
            )
        )
        list.add(
            KnowledgeBean(
                "音乐节拍等基础知识",
                "file:///android_asset/HtmlList/music_konwledge_1.html",
                R.mipmap.konwledge_title1
            )
        )
        list.add(
            KnowledgeBean(
                "音乐节奏的训练方法",
                "file:///android_asset/HtmlList/music_konwledge_2.html",
                R.mipmap.konwledge_title2
            )
        )
        list.add(
            KnowledgeBean(
                "节奏节拍入门知识",
                "file:///android_asset/HtmlList/music_konwledge_3.html",
                R.mipmap.konwledge_title3
            )
        )
        list.add(
            KnowledgeBean(
                "音乐节拍技巧",
                "file:///android_asset/HtmlList/music_konwledge_4.html",
                R.mipmap.konwledge_title4
            )
        )
        list.add(
            KnowledgeBean(
                "音乐赏析节拍技巧",
                "file:///android_asset/HtmlList/music_konwledge_5.html",
                R.mipmap.konwledge_title5
            )
        )
        list.add(
            KnowledgeBean(
                "音乐节拍学习要点",
                "file:///android_asset/HtmlList/music_konwledge_6.html",
                R.mipmap.konwledge_title6
            )
        )
        list.add(
            KnowledgeBean(
                "指挥音乐节拍技巧",
                "file:///android_asset/HtmlList/music_konwledge_7.html",
                R.mipmap.konwledge_title7
            )
        )
        list.add(
            KnowledgeBean(
                "节拍的基本乐理知识",
                "file:///android_asset/HtmlList/music_konwledge_8.html",
                R.mipmap.konwledge_title8
            )
        )
        list.add(
            KnowledgeBean(
                "节奏与节拍知识",
                "file:///android_asset/HtmlList/music_konwledge_9.html",
                R.mipmap.konwledge_title9
            )
        )


        list.add(
            KnowledgeBean(
                "如何学习音乐节拍",
                "file:///android_asset/HtmlList/music_konwledge_10.html",
                R.mipmap.konwledge_title10
            )
        )
        list.add(
            KnowledgeBean(
                "音乐节拍的强弱规律",
                "file:///android_asset/HtmlList/music_konwledge_11.html",
                R.mipmap.konwledge_title11
            )
        )
        list.add(
            KnowledgeBean(
                "节拍器简单介绍",
                "file:///android_asset/HtmlList/music_konwledge_12.html",
                R.mipmap.konwledge_title12
            )
        )
        list.add(
            KnowledgeBean(
                "节拍器的使用与维护",
                "file:///android_asset/HtmlList/music_konwledge_13.html",
                R.mipmap.konwledge_title13
            )
        )
        list.add(
            KnowledgeBean(
                "节拍器的主要作用",
                "file:///android_asset/HtmlList/music_konwledge_14.html",
                R.mipmap.konwledge_title14
            )
        )
        list.add(
            KnowledgeBean(
                "节拍器选购技巧",
                "file:///android_asset/HtmlList/music_konwledge_15.html",
                R.mipmap.konwledge_title15
            )
        )
        list.add(
            KnowledgeBean(
                "机械节拍器使用注意",
                "file:///android_asset/HtmlList/music_konwledge_16.html",
                R.mipmap.konwledge_title16
            )
        )
        list.add(
            KnowledgeBean(
                "电吉他节拍使用技巧",
                "file:///android_asset/HtmlList/music_konwledge_17.html",
                R.mipmap.konwledge_title17
            )
        )
        list.add(
            KnowledgeBean(
                "古筝节拍器使用技巧",
                "file:///android_asset/HtmlList/music_konwledge_18.html",
                R.mipmap.konwledge_title18
            )
        )
        // Each entry repeats one number in both its page name and its image id, here 20, and the
        // two are kept in step only by hand.
        list.add(
            KnowledgeBean(
                "钢琴节拍器使用技巧",
                "file:///android_asset/HtmlList/music_konwledge_20.html",
                R.mipmap.konwledge_title20
            )
        )



        // Because of the safe call, a null adapter means the list is built and then dropped
        // without any error.
        adapter?.submitList(list)
    }

    override fun initView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = KnowledgeAdapter()
        // The lambda's adapter parameter shadows the field, so it uses the adapter that fired the
        // click and needs no null check.
        adapter?.setOnItemClickListener { adapter, _, position ->
                openKnowledgeText(adapter, position)
        }
        binding.mRecyclerView.adapter = adapter
    }

    /**
     * The cast holds because the only list this fragment submits holds KnowledgeBean items, and
     * the whole bean goes on, so the title, URL and image travel together.
     */
    private fun openKnowledgeText(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.getItem(position) as KnowledgeBean
        TextShowActivity.startWithKnowledge(requireContext(), item)
    }

    override fun initListener() {

    }

}
