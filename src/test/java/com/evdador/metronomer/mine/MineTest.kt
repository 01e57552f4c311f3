/*
 * Checks the mine fragment's header against the login record stored under spKeyLoginBean. Each
 * showMine call hosts a new fragment in a fresh Robolectric activity, so the fragment reads
 * whatever SpUtils holds at that moment. The single test steps through three states in order: no
 * record, a VIP record, then a non-VIP record.
 */
package com.evdador.metronomer.mine

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.view_metronomer.fragment.MainMineFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Builds and sets up a new activity and adds a new fragment with commitNow, so the fragment's
     * views exist and are filled before binding is read.
     */
    private fun showMine(): MainMineFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return MainMineFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    @Test
    fun headerShowsTheStoredUserAndVipDateOrTheLoginPrompt() {
        // SpUtils needs an MMKV instance before any read or write; removing the key means a record
        // left by another test cannot affect the first check.
        SpUtils.mmkv = MMKV.defaultMMKV()
        SpUtils.removeKey("spKeyLoginBean")
        showMine().binding.let {
            assertEquals("点击头像登录", it.userName.text.toString())
            assertEquals(View.GONE, it.vipTime.visibility)
        }

        // Thirty days of milliseconds past now; the expected text formats the same timestamp with
        // the same pattern, so the check works on any day.
        val until = System.currentTimeMillis() + 30L * 86_400_000
        SpUtils.put("spKeyLoginBean", LoginUserInfoBean(true, true, "m1", "wx_1", "Alice", "", until))
        showMine().binding.let {
            assertEquals("Alice", it.userName.text.toString())
            assertEquals("VIP到期时间:" + SimpleDateFormat("yyyy-MM-dd").format(Date(until)), it.vipTime.text.toString())
        }

        // Same member, but with isVIP false and expiry 0, so the VIP line shows the purchase
        // prompt instead of a date.
        SpUtils.put("spKeyLoginBean", LoginUserInfoBean(false, true, "m1", "wx_1", "Alice", "", 0))
        assertEquals("点击下方购买VIP", showMine().binding.vipTime.text.toString())
    }
}
