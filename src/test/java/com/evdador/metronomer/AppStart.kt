/*
 * Launches the app's launcher activity under Robolectric with ApiRepository pointed at a
 * StubServer. It accepts the privacy dialog, follows the activity the splash starts, and then
 * selects each bottom navigation item in turn. The main looper moves only through idle. For each
 * selected tab, screenshot draws the window to a PNG and texts gathers the visible strings of that
 * tab's fragment for the printed line. The server is stopped in a finally block, so a failing step
 * still releases it.
 */
package com.evdador.metronomer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.PrivacyPolicyDialog
import com.evdador.metronomer.view_metronomer.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import repository.ApiRepository
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The start: runs the app in its host here as a user would, with the server stand-in up. Not a
 * test of the suite (surefire skips this name); run it with the README's start command. It writes
 * target/start-<tab>.png for each bottom tab and prints what each shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
class AppStart {
    /**
     * Advances the paused main looper by ms of simulated time, running every message and delayed
     * post that falls due; nothing posted to the main thread runs between these calls.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Walks the tree depth first and appends the text of every shown, non-blank TextView in layout
     * order. Because isShown also checks ancestors, a hidden subtree is skipped whole. Newlines
     * become spaces so each text stays on one printed line.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!view.isShown) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().replace('\n', ' ')
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * Draws the whole decor view, not just page, so the bottom bar is in the image. The decor must
     * already be laid out, because createBitmap throws on a zero width or height.
     */
    private fun screenshot(activity: Activity, name: String, page: View) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and the target directory must
        // already exist or outputStream throws.
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$name] ${file.path}: " + texts(page).joinToString(" | "))
    }

    @Test
    fun start() {
        val server = StubServer(0).start()
        ApiRepository.baseUrl = server.url
        try {
            val app = RuntimeEnvironment.getApplication()
            // The launch intent names the activity the manifest marks as launcher, so the run
            // starts where a user's tap would. The !! fails at once if none is declared.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(launcher, launch).setup().get()
            // Assumes the splash showed the consent dialog during setup; the cast throws if the
            // latest dialog is of another kind or absent.
            val consent = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
            println("[consent] " + texts(consent.binding.root).joinToString(" | "))
            consent.binding.btSure.performClick()
            // Three simulated seconds let the splash's delayed work run before its started intent
            // is read.
            idle(3000)

            // Robolectric only records the intent the splash started and does not create that
            // activity, which is why it is built again below from the same intent.
            val next = shadowOf(splash).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get() as MainActivity
            idle(500)
            val menu = main.binding.navigationView.menu
            // Menu item i is assumed to match main.fragments[i]. The file name uses i + 1 and the
            // item title, so the second item writes start-2-<title>.png.
            for (i in 0 until menu.size()) {
                main.binding.navigationView.selectedItemId = menu.getItem(i).itemId
                idle(500)
                screenshot(main, "${i + 1}-${menu.getItem(i).title}", main.fragments[i].requireView())
            }
        } finally {
            // Runs even when a step above throws, so the server always stops.
            server.stop()
        }
    }
}
