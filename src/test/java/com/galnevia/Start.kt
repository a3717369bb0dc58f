package com.galnevia

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.galnevia.widget.RadioWidgetReceiver
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.StationRepository

/**
 * The host's part of starting the app (see README, Start): stores the stations given in
 * -Dstations=name=url;name=url, opens -Dactivity (MainActivity by default) with -Dextras=key=value;...,
 * lets the main looper run, prints every text on the screen and writes target/start.png. With -Dwidget=true it
 * places the home-screen widget instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private fun pairs(property: String) = System.getProperty(property).orEmpty().split(';').filter { '=' in it }
        .map { it.substringBefore('=').trim() to it.substringAfter('=').trim() }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val repository = StationRepository(AppDatabase.getInstance(context).stationDao())
        runBlocking { for ((name, url) in pairs("stations")) repository.insert(RadioStation(name = name, streamUrl = url)) }
        if (System.getProperty("widget") != null) return showWidget(context)
        val name = System.getProperty("activity").orEmpty().ifEmpty { "com.galnevia.ui.MainActivity" }
        val intent = Intent(context, Class.forName(name))
        for ((key, value) in pairs("extras")) intent.putExtra(key, value.toLongOrNull() ?: value)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        for (node in root.semanticsOwner.rootSemanticsNode.all()) {
            for (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty()) println("TEXT " + text.text)
        }
        write(activity.window.decorView)
    }

    private fun write(window: View) {
        val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG target/start.png " + bitmap.width + "x" + bitmap.height)
    }

    private fun View.texts(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull(this as? TextView)

    /** -Dwidget: the launcher places the home-screen widget (id 1) and delivers APPWIDGET_UPDATE to its receiver. */
    private fun showWidget(context: Application) {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.galnevia.androidx-startup")
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        manager.putWidgetInfo(1, AppWidgetProviderInfo().apply { provider = ComponentName(context, RadioWidgetReceiver::class.java) })
        val receiver = RadioWidgetReceiver()
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, false, false, null, 0, 0))
        receiver.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val widget = manager.getViewFor(1)
        widget.texts().forEach { println("TEXT " + it.text) }
        widget.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 1000, 160)
        write(widget)
    }
}
