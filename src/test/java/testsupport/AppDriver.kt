package testsupport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Test support: runs the app from the manifest's launcher activity under Robolectric as a person
 * would. [launch] starts it, [settle] runs the main looper while background work (OkHttp, Room,
 * coroutines) finishes and starts the activities the app asks for, [find] and [click] work on the
 * views that show on the top activity and its dialogs.
 */
class AppDriver {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()

    /** Each activity started for a result, with the activity that asked and the intent it used. */
    private val resultTo = mutableMapOf<Activity, Pair<Activity, Intent>>()

    /** Intents the app started that no activity of its own answers (share, browser ...). */
    val outsideIntents = mutableListOf<Intent>()

    init {
        // The host creates the manifest's providers before the app runs; Robolectric leaves that out.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.tortalin.firstluxury.FacebookInitProvider")
    }

    /** The activity on top. */
    val activity: Activity get() = stack.last().get()

    /** Starts [intent] (the launcher's, by default) and settles, until [done] holds when given. */
    fun launch(
        intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!,
        done: (() -> Boolean)? = null
    ): AppDriver {
        start(intent)
        return settle(done = done)
    }

    /**
     * Runs the main looper, its clock following real time, and follows started and finished
     * activities, until [done] holds (checked before the activities the app just asked for are
     * made); without [done], until the main looper and the background threads have been idle for a
     * while. Fails after [timeoutMs] with the screen's texts.
     */
    fun settle(timeoutMs: Long = 60_000, done: (() -> Boolean)? = null): AppDriver {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.currentTimeMillis()
        var quiet = 0
        while (true) {
            val now = System.currentTimeMillis()
            looper.idleFor(Duration.ofMillis(now - last))
            last = now
            if (done?.invoke() == true) return this
            val moved = follow()
            if (done == null && quiet >= 10) return this
            quiet = if (moved || !looper.isIdle || backgroundBusy()) 0 else quiet + 1
            if (now > end) fail("Not settled after $timeoutMs ms on ${stack.lastOrNull()?.get()}:\n${screen()}")
            Thread.sleep(20)
        }
    }

    /** Settles until a view showing [text] is visible, and returns it. */
    fun waitFor(text: String, timeoutMs: Long = 60_000): View {
        settle(timeoutMs) { find(text) != null }
        return find(text)!!
    }

    /** The visible view whose text (or content description) is [text], topmost window first. */
    fun find(text: String): View? = visible().lastOrNull {
        (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text
    }

    fun find(id: Int): View? = visible().lastOrNull { it.id == id }

    /** Clicks the view showing [text] (or its nearest clickable parent) once it shows, then settles. */
    fun click(text: String): AppDriver = click(waitFor(text))

    /** Rebuilds the top activity from its saved state, as a rotation does, and settles. */
    fun recreate(): AppDriver {
        val before = activity
        stack[stack.lastIndex] = stack.last().recreate()
        // The activity that asked for a result now waits on the rebuilt one.
        resultTo.remove(before)?.let { resultTo[activity] = it }
        return settle()
    }

    fun click(id: Int): AppDriver {
        settle { find(id) != null }
        return click(find(id)!!)
    }

    fun click(view: View): AppDriver {
        var v: View = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        return settle()
    }

    /** The last chat handed to WhatsApp went to [phone], its text naming each of [words]. */
    fun assertChat(phone: String, vararg words: String) {
        val chat = outsideIntents.last()
        assertEquals("com.whatsapp", chat.`package`)
        assertEquals(phone, chat.data!!.getQueryParameter("phone"))
        words.forEach { assertTrue(chat.data!!.getQueryParameter("text")!!.contains(it)) }
    }

    /** The texts of the visible views, one a line, windows in their order. */
    fun screen(): String = visible().mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }
        .joinToString("\n")

    /** Draws the top activity and its dialogs into a PNG (needs Robolectric's native graphics mode). */
    fun writePng(file: File) {
        val roots = roots()
        val base = roots.first()
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        base.draw(canvas)
        // Dialogs: centred over a dimmed screen, as the window manager places them.
        roots.drop(1).forEach { root ->
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun visible(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return out
    }

    /** The windows of the top activity: its own, then its dialogs, in the order they were added. */
    private fun roots(): List<View> {
        val top = stack.lastOrNull()?.get() ?: return emptyList()
        val token = top.window.attributes.token
        val views = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        return listOf(top.window.decorView) + views.filter {
            it !== top.window.decorView && (it.layoutParams as? WindowManager.LayoutParams)?.token == token
        }
    }

    private fun backgroundBusy(): Boolean = Thread.getAllStackTraces().keys.any { t ->
        (t.state == Thread.State.RUNNABLE || t.state == Thread.State.BLOCKED) &&
            BACKGROUND.any { t.name.startsWith(it) }
    }

    /** Starts what the app started and drops what it finished; true when something changed. */
    private fun follow(): Boolean {
        var moved = false
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            moved = true
            start(intent)
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            moved = true
            val done = stack.removeAt(stack.size - 1)
            done.pause().stop().destroy()
            // The activity that asked gets the result (RESULT_CANCELED unless one was set).
            resultTo.remove(done.get())?.let { (caller, intent) ->
                shadowOf(caller).receiveResult(intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            }
            stack.lastOrNull()?.restart()?.start()?.resume()
        }
        return moved
    }

    private fun start(intent: Intent) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            outsideIntents += intent
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        val caller = stack.lastOrNull()?.get()
        val asked = caller?.let { shadowOf(it).peekNextStartedActivityForResult() }?.takeIf { it.intent.filterEquals(intent) }
        if (asked != null) shadowOf(caller).nextStartedActivityForResult
        val below = stack.lastOrNull()?.pause()
        val cls = Class.forName(info.name).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(cls, intent).setup()
        if (asked != null && asked.requestCode >= 0) resultTo[stack.last().get()] = caller to intent
        below?.stop()
        stack.filter { it !== stack.last() && it.get().isFinishing }.forEach {
            stack.remove(it)
            it.destroy()
        }
    }

    private companion object {
        val BACKGROUND = listOf("DefaultDispatcher-worker", "OkHttp", "arch_disk_io", "Room")
    }
}
