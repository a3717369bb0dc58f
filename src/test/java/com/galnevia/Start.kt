package com.galnevia

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.CancellationSignal
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galnevia.appfunctions.RadioAppFunctionService
import com.galnevia.appfunctions.`$PlaybackActionResultFactory`
import androidx.startup.InitializationProvider
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.galnevia.widget.RadioWidgetReceiver
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppFunctionResult
import unnamed.AppFunctionService
import unnamed.CallSuccess
import unnamed.ExecuteAppFunctionRequest
import unnamed.FunctionDataBuilder
import unnamed.FunctionErrorResult
import unnamed.PlaybackFunctionSpec
import unnamed.ResultConsumer
import unnamed.StationRepository

/**
 * The host's part of starting the app (see README, Start): stores the stations given in
 * -Dstations=name=url;name=url, opens -Dactivity (MainActivity by default) with -Dextras=key=value;...,
 * lets the main looper run, prints every text on the screen and writes target/start.png. A receiver
 * or service named there gets the intent (with -Daction) instead; the services it starts are printed.
 * With -DplayStation=name it plays the system's agent instead: binds the app-function service and calls playStation.
 * With -Dwidget=true it places the home-screen widget instead.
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
        System.getProperty("playStation")?.let { return playStation(context, it) }
        if (System.getProperty("widget") != null) return showWidget(context)
        val name = System.getProperty("activity").orEmpty().ifEmpty { "com.galnevia.ui.MainActivity" }
        val type = Class.forName(name)
        val intent = Intent(context, type).setAction(System.getProperty("action"))
        for ((key, value) in pairs("extras")) intent.putExtra(key, value.toLongOrNull() ?: value)
        val settle = { repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        if (!Activity::class.java.isAssignableFrom(type)) {
            @Suppress("UNCHECKED_CAST")
            if (Service::class.java.isAssignableFrom(type)) Robolectric.buildService(type as Class<Service>, intent).create().startCommand(0, 1)
            else (type.getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, intent)
            settle()
            // What the receiver or service started in turn.
            generateSequence { shadowOf(context).nextStartedService }.forEach { started ->
                println("SERVICE " + started.component?.className + " " + started.action + " " + started.extras?.keySet()?.associateWith { started.extras!!.get(it) })
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
        settle()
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

    private fun playStation(context: Application, stationName: String) {
        val intent = Intent("android.app.appfunctions.AppFunctionService").setClass(context, RadioAppFunctionService::class.java)
        val service = Robolectric.buildService(RadioAppFunctionService::class.java, intent).create().get()
        val parameters = FunctionDataBuilder("").putString("stationName", stationName).build()
        val result = CompletableFuture<AppFunctionResult>()
        (service.onBind(intent) as AppFunctionService.Binding).executeAppFunction(
            ExecuteAppFunctionRequest(context.packageName, PlaybackFunctionSpec.PLAY_STATION.id, parameters, false, null),
            CancellationSignal(),
            ResultConsumer { result.complete(it) },
        )
        when (val value = result.get(10, TimeUnit.SECONDS)) {
            is CallSuccess -> println("RESULT " + `$PlaybackActionResultFactory`().fromAppFunctionData(value.returnValue))
            is FunctionErrorResult -> println("ERROR " + value.error)
        }
        shadowOf(context).nextStartedService?.let { println("STARTED " + it.component!!.className + " " + it.extras) }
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
