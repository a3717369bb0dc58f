package com.galnevia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.galnevia.data.WakeAlarm
import java.io.File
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
 * -Dstations=name=url;name=url and the alarms in -Dalarms=hh:mm=station;... (!hh:mm: switched off), opens
 * -Dactivity (MainActivity by default) with -Dextras=key=value;..., lets the main looper run, taps the texts
 * in -Dclicks=a;b;... in turn (following the screens they open and close), sends -Dbroadcast=action and with
 * -Dring fires the set alarms, prints every text on the screen, the set alarms and the started services,
 * and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private fun pairs(property: String) = System.getProperty(property).orEmpty().split(';').filter { '=' in it }
        .map { it.substringBefore('=').trim() to it.substringAfter('=').trim() }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.says(text: String) = all().any { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text)
    }

    private fun root(activity: Activity) =
        (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

    private fun settle() = repeat(50) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val repository = StationRepository(AppDatabase.getInstance(context).stationDao())
        runBlocking { for ((name, url) in pairs("stations")) repository.insert(RadioStation(name = name, streamUrl = url)) }
        val urls = pairs("stations").toMap()
        runBlocking {
            for ((time, station) in pairs("alarms")) AppDatabase.getInstance(context).alarmDao().insert(WakeAlarm(0, !time.startsWith('!'),
                time.removePrefix("!").substringBefore(':').toInt(), time.substringAfter(':').toInt(), station.ifEmpty { null }, urls[station]))
        }
        val name = System.getProperty("activity").orEmpty().ifEmpty { "com.galnevia.ui.MainActivity" }
        val intent = Intent(context, Class.forName(name))
        for ((key, value) in pairs("extras")) intent.putExtra(key, value.toLongOrNull() ?: value)
        @Suppress("UNCHECKED_CAST")
        val screens = mutableListOf(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get() to intent)
        settle()
        for (text in System.getProperty("clicks").orEmpty().split(';').filter { it.isNotEmpty() }) {
            val node = root(screens.last().first).semanticsOwner.unmergedRootSemanticsNode.all().first { SemanticsActions.OnClick in it.config && it.says(text) }
            node.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
            val started = shadowOf(screens.last().first).nextStartedActivityForResult
            if (started != null) {
                screens += Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get() to started.intent
            } else if (screens.last().first.isFinishing && screens.size > 1) {
                val (done, doneIntent) = screens.removeAt(screens.size - 1)
                shadowOf(screens.last().first).receiveResult(doneIntent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
            }
            settle()
        }
        val alarmManager = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // As the system delivers a broadcast: to each receiver that the manifest gives for it, or that an alarm's intent names.
        fun deliver(receiver: String, intent: Intent) =
            (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, intent)
        System.getProperty("broadcast")?.let { action ->
            val intent = Intent(action).setPackage(context.packageName)
            context.packageManager.queryBroadcastReceivers(intent, 0).forEach { deliver(it.activityInfo.name, intent) }
        }
        if (System.getProperty("ring") != null) {
            alarmManager.scheduledAlarms.map { shadowOf(it.operation).savedIntent }.forEach { deliver(it.component!!.className, it) }
        }
        settle()
        val activity = screens.last().first
        for (node in root(activity).semanticsOwner.rootSemanticsNode.all()) {
            for (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty()) println("TEXT " + text.text)
        }
        val window: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG target/start.png " + bitmap.width + "x" + bitmap.height)
        for (alarm in alarmManager.scheduledAlarms) {
            val operation = shadowOf(alarm.operation).savedIntent
            println("ALARM at " + java.util.Date(alarm.triggerAtMs) + " to " + operation.component!!.shortClassName + " alarm_id " + operation.getLongExtra("alarm_id", -1L))
        }
        generateSequence { shadowOf(context).nextStartedService }.forEach {
            println("SERVICE " + it.component!!.shortClassName + " station_name=" + it.getStringExtra("station_name") + " stream_url=" + it.getStringExtra("stream_url"))
        }
    }
}
