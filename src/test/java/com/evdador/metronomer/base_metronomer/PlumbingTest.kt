/*
 * Checks the shared plumbing: SpUtils persistence through MMKV including stored lists, GlideUtils
 * corner rounding on real pixels, PermissionUtil reporting a plain denial, sticky delivery on
 * LiveDataBus, the confirm path of TipDialog, and the toolbar title set by BaseActivity. Each test
 * builds only what it needs. The permission test drives the requesting fragment directly. The bus
 * test uses a bare owner held at RESUMED, so its observers are active at once.
 */
package com.evdador.metronomer.base_metronomer

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialog.TipDialog
import com.evdador.metronomer.databinding.TitleLayoutBinding
import com.evdador.metronomer.utils_metronomer.GlideUtils
import com.evdador.metronomer.utils_metronomer.LiveDataBus
import com.evdador.metronomer.utils_metronomer.PermissionUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.tencent.mmkv.MMKV
import listener.ConfirmListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class PlumbingTest {

    /**
     * Value type for the stored lists; data-class equality on name and bpm lets whole lists be
     * compared.
     */
    data class Beat(val name: String, val bpm: Int)

    @Test
    fun storedValuesOutliveTheirInstance() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        /**
         * The handle is fetched again before the reads below, so every read goes through a newly
         * obtained MMKV handle.
         */
        SpUtils.mmkv = MMKV.defaultMMKV()
        SpUtils.put("count", 7)
        SpUtils.put("name", "tempo")
        SpUtils.put("on", true)
        SpUtils.put("rate", 1.5)
        /**
         * setArray stores the list under the key "beats", and getArray later rebuilds Beat items
         * from it.
         */
        SpUtils.setArray(arrayListOf(Beat("a", 60), Beat("b", 90), Beat("c", 120)), "beats")

        SpUtils.mmkv = MMKV.defaultMMKV()
        assertEquals(7, SpUtils.getInt("count", 0))
        assertEquals("tempo", SpUtils.getString("name"))
        assertTrue(SpUtils.getBoolean("on", false))
        assertEquals(1.5, SpUtils.getDouble("rate"), 0.0)
        assertEquals(listOf("a", "b", "c"), SpUtils.getArray<Beat>("beats").map { it.name })

        SpUtils.setArray(arrayListOf(Beat("d", 40)), "beats")
        assertEquals(listOf(Beat("d", 40)), SpUtils.getArray<Beat>("beats"))
        /**
         * Passing null clears the entry: getArray then gives an empty list, not null.
         */
        SpUtils.setArray(null as ArrayList<Beat>?, "beats")
        assertEquals(0, SpUtils.getArray<Beat>("beats").size)
        // Over 20 the first item is dropped; a shorter list leaves no entry of a longer one behind.
        SpUtils.setArray(ArrayList((1..23).map { Beat("x$it", it) }), "many")
        SpUtils.setArray(ArrayList((1..22).map { Beat("y$it", it) }), "many")
        /**
         * Writing 22 items returns y2 through y22, 21 entries, and none of the 23 earlier x
         * entries remains.
         */
        assertEquals((2..22).map { "y$it" }, SpUtils.getArray<Beat>("many").map { it.name })
        SpUtils.removeKey("count")
        /**
         * After removeKey the caller's default comes back, so -1 shows the key is gone rather than
         * holding some stored value.
         */
        assertEquals(-1, SpUtils.getInt("count", -1))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedCornersFollowTheirRadius() {
        val app = RuntimeEnvironment.getApplication()
        // Native graphics make Glide's rounded drawing land in real pixels that getPixel can read.
        val square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // (10, 10) lies inside an 8 px corner and outside a 40 px one.
        val alphas = listOf(8f, 40f).map { radius ->
            val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }
            GlideUtils.loadBitmap(app, square, radius, view)
            // Glide delivers its result on the main thread, so the loop alternates idling the main
            // looper with short real sleeps for up to 10 s.
            val deadline = System.currentTimeMillis() + 10_000
            while (view.drawable == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Alpha 255 means (10, 10) was kept opaque and 0 means the corner cut it, so the
            // expected pair is 255 for the 8 px radius and 0 for 40.
            Color.alpha((view.drawable as BitmapDrawable).bitmap.getPixel(10, 10))
        }
        assertEquals(listOf(255, 0), alphas)
    }

    @Test
    fun aPlainDenialIsReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        PermissionUtil.permissionApply(activity, arrayListOf(Manifest.permission.RECORD_AUDIO), object : PermissionUtil.PermissionCallback {
            override fun callback(granted: Boolean) { answers += granted }
        })
        // Idling lets PermissionUtil attach its requesting fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        // Denied without "never ask again": the system would still ask next time.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        // The framework fragment tagged PermissionRequester is handed a denied result with request
        // code 1, as if the system prompt had answered. Exactly one false must reach the callback.
        activity.fragmentManager.findFragmentByTag("PermissionRequester")
            .onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false), answers)
    }

    /**
     * Minimal LifecycleOwner whose registry is already RESUMED, so LiveData treats its observers
     * as active without an activity.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun stickyPostReachesALaterObserver() {
        val bus = LiveDataBus.with("test-key")
        bus.postStickyData("first")
        val sticky = mutableListOf<Any>()
        val fresh = mutableListOf<Any>()
        // The boolean picks the delivery mode. True replays the last sticky post to a new
        // observer, while false waits for the next post, as the two lists show.
        bus.observerSticky(Owner(), true) { sticky += it }
        bus.observerSticky(Owner(), false) { fresh += it }
        // Deliveries pass through the main looper, so it is idled before each check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>("first"), sticky)
        assertEquals(emptyList<Any>(), fresh)

        bus.postStickyData("second")
        shadowOf(Looper.getMainLooper()).idle()
        // A new post reaches both observers; the sticky list keeps its replayed first value ahead
        // of it.
        assertEquals(listOf<Any>("first", "second"), sticky)
        assertEquals(listOf<Any>("second"), fresh)
    }

    @Test
    fun tipDialogConfirmCallsItsListenerAndCloses() {
        val activity = Robolectric.buildActivity(TitledActivity::class.java).setup().get()
        var confirmed = 0
        // Each setter returns the dialog, so title, body and listener chain into one expression.
        val dialog = TipDialog(activity).setTitleAndContent("Title", "Body")
            .setDialogClickListener(object : ConfirmListener {
                override fun onConfirm() { confirmed++ }
            })
        dialog.show()
        assertEquals("Body", dialog.binding.dialogContent.text.toString())
        dialog.binding.dialogConfirm.performClick()
        assertEquals(1, confirmed)
        // A single confirm click calls onConfirm once and also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    /**
     * Minimal BaseActivity over TitleLayoutBinding: initView sets up the toolbar with its title,
     * and the other two required hooks are left empty.
     */
    class TitledActivity : BaseActivity<TitleLayoutBinding>() {
        override fun initView() = setupToolbar(binding.toolbar, "My title")
        override fun initData() {}
        override fun initListener() {}
    }

    @Test
    fun activityShowsItsToolbarTitle() {
        val activity = Robolectric.buildActivity(TitledActivity::class.java).setup().get()
        assertEquals("My title", activity.binding.tvToolbarTitle.text.toString())
    }
}
