package com.galnevia

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.CancellationSignal
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galnevia.appfunctions.RadioAppFunctionService
import com.galnevia.appfunctions.`$PlaybackActionResultFactory`
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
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
        val window: View = activity.window.decorView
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
}
