/*
 * Hosts MainKnowledgeFragment in a bare themed activity and checks both of its tabs. Each list
 * holds twenty rows whose HTML paths name files in the HtmlList assets, and tapping a row opens
 * TextShowActivity on that asset's file URL. The tab fragment's binding and child fragments are
 * read directly. Robolectric only records started intents, so each page activity is built from the
 * recorded one.
 */
package com.evdador.metronomer.knowledge

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdador.metronomer.R
import com.evdador.metronomer.adapter_metronomer.KnowledgeAdapter
import com.evdador.metronomer.view_metronomer.activity.TextShowActivity
import com.evdador.metronomer.view_metronomer.fragment.KnowledgeMusicFragment
import com.evdador.metronomer.view_metronomer.fragment.KnowledgePracticeFragment
import com.evdador.metronomer.view_metronomer.fragment.MainKnowledgeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, ahead of any inflation, and commitNow
            // attaches the fragment before setup returns.
            setTheme(R.style.Theme_EvdadorMetronome)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainKnowledgeFragment()).commitNow()
        }
    }

    @Test
    fun bothListsShowTwentyRowsAndARowOpensItsPage() {
        val host = Robolectric.buildActivity(Host::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = host.supportFragmentManager.fragments.filterIsInstance<MainKnowledgeFragment>().single()
        assertEquals(listOf("音乐知识", "乐器练习"), (0..1).map { tab.binding.tablayout.getTabAt(it)!!.text })
        // The first child of each child fragment's root is taken as its RecyclerView; a change to
        // that layout breaks the cast.
        val lists = tab.fragments.map { (it.view as ViewGroup).getChildAt(0) as RecyclerView }
        assertEquals(listOf(KnowledgeMusicFragment::class, KnowledgePracticeFragment::class), tab.fragments.map { it::class })
        assertEquals(listOf(20, 20), lists.map { it.adapter!!.itemCount })

        val assets = host.assets.list("HtmlList")!!.toSet()
        // Only the part after the last slash is compared with the asset listing, so all 40 rows
        // must name files present in HtmlList.
        assertEquals(40, lists.flatMap { (it.adapter as KnowledgeAdapter).items }.count { it.htmlPath.substringAfterLast('/') in assets })
        val expected = listOf("music_konwledge_19.html" to "跑步节拍器频率设定知识", "music_practice_2.html" to "架子鼓基本功练习")
        // The row checked equals the list index: row 0 of the first list must open
        // music_konwledge_19.html, and row 1 of the second must open music_practice_2.html.
        expected.forEachIndexed { row, (file, title) ->
            val list = lists[row]
            // A detached list has no view holders until it is measured and laid out. The raw
            // numbers carry no mode bits, so they act as UNSPECIFIED specs.
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            val view = list.findViewHolderForAdapterPosition(row)!!.itemView
            assertEquals(title, view.findViewById<TextView>(R.id.tv_content).text)
            view.performClick()
            val intent = shadowOf(host).nextStartedActivity
            val page = Robolectric.buildActivity(TextShowActivity::class.java, intent).setup().get()
            // lastLoadedUrl is the URL the page's WebView was last asked to load.
            val url = shadowOf(page.binding.webView).lastLoadedUrl
            assertEquals("file:///android_asset/HtmlList/$file", url)
            assertTrue(url.substringAfterLast('/') in assets)
            // The asset's own title tag must match the row text, which ties each list entry to the
            // contents of its file.
            assertTrue(host.assets.open("HtmlList/$file").reader().readText().contains("<title>$title</title>"))
        }
    }
}
