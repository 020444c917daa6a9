package com.jm.clearmaster

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import net.rentarex.HttpRequests
import server.StandInServer

/**
 * Not a test (the name matches none of surefire's default includes): "run the app" under Robolectric with
 *   mvn -q test -Dtest=ScreenDump
 * Starts the server stand-in, then the manifest's MAIN/LAUNCHER activity and prints the view tree that is on screen.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenDump {
    @Test
    fun launch() {
        // The server stand-in on a free port of this machine, and the app's base url pointed at it.
        val server = StandInServer("1.0.0")
        // Port 0 lets the system pick a free port, so baseUrl is only read after start.
        server.start(0)
        HttpRequests.baseUrl = server.baseUrl
        val app = RuntimeEnvironment.getApplication()
        // Resolves the activity the manifest marks MAIN/LAUNCHER. It is null when none exists.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // visible() attaches the window, so views are measured and laid out and the printed bounds
        // are real.
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
        // Runs posted work, such as replies from the server, before the tree is printed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val out = StringBuilder("=== ${cls.name}  title='${activity.title}'\n")
        dump(activity.window.decorView, 0, out)
        System.out.println(out)
        server.stop()
    }

    private fun dump(v: View, depth: Int, out: StringBuilder) {
        // Invisible and gone views are skipped, along with their whole subtree.
        if (v.visibility != View.VISIBLE) return
        // Only ids with a nonzero top byte are resource ids. Ids below 0x01000000 (for example
        // from View.generateViewId) have no entry name, and runCatching covers any other id whose
        // name can't be found.
        val id = if (v.id != View.NO_ID && (v.id ushr 24) != 0) runCatching { "@id/" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = when (v) {
            is TextView -> " text='${v.text}'"
            is TabLayout -> " tabs=" + (0 until v.tabCount).map { v.getTabAt(it)!!.text }
            else -> ""
        }
        out.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(' ').append(id)
            .append(" [${v.left},${v.top} ${v.width}x${v.height}]").append(text).append('\n')
        // Children are printed one level deeper, in child order.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, out)
    }
}
