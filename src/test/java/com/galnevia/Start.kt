package com.galnevia

import android.app.Activity
import android.app.Notification
import unnamed.StreamStandIn
import android.app.Service
import android.content.BroadcastReceiver
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import com.galnevia.ui.RadioPlaybackService
import androidx.media3.session.MediaLibraryService
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.CancellationSignal
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import org.robolectric.android.controller.ServiceController
import android.content.Context
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.galnevia.appfunctions.RadioAppFunctionService
import com.galnevia.appfunctions.`$PlaybackActionResultFactory`
import androidx.startup.InitializationProvider
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.galnevia.widget.RadioWidgetReceiver
import com.galnevia.data.WakeAlarm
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
import unnamed.DirectoryStandIn
import unnamed.ExecuteAppFunctionRequest
import unnamed.FunctionDataBuilder
import unnamed.FunctionErrorResult
import unnamed.PlaybackFunctionSpec
import unnamed.ResultConsumer
import unnamed.StationRepository

/**
 * The host's part of starting the app (see README, Start): stores the stations given in
 * -Dstations=name=url;name=url and the alarms in -Dalarms=hh:mm=station;... (!hh:mm: switched off), opens
 * -Dactivity (MainActivity by default) with -Dextras=key=value;..., lets the main looper run, taps the texts
 * in -Dclicks=a;b;... in turn (following the screens they open and close), sends -Dbroadcast=action and with
 * -Dring fires the set alarms, prints every text on the screen, the set alarms and the started services,
 * and writes target/start.png (=text in -Dclicks types text; the directory stand-in answers unless -Ddirectory.url
 * is given). A receiver or service named by -Dactivity gets the intent (with -Daction)
 * instead (a service then gets the actions in -Dthen=action;... and its notification is printed after each).
 * The stand-in radio server of stubs/ runs meanwhile. With -DplayStation=name it plays the system's agent instead: binds the app-function service
 * and calls playStation. With -Dwidget=true it places the home-screen widget instead, and -Dclicks taps its buttons.
 * With -Dbrowse=title a media browser lists the service's stations and plays the one of that title. What the app
 * starts reaches the playback service, and what it starts outside the app is printed (STARTED).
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

    // what is due runs, a bounded number of tasks at a time, as an open menu animates for as long as frames come
    private fun settle() = repeat(50) {
        Thread.sleep(20)
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { if (!looper.isIdle) looper.runOneTask() }
    }

    // time passes for the app and for the threads that play and record alike
    private fun pass(ms: Long) = repeat((ms / 100).toInt()) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private var playback: ServiceController<RadioPlaybackService>? = null
    private var startId = 1

    // The playback service as the system keeps it: created once, and bound when a screen's controller or a browser binds it.
    private fun playback(context: Application) = playback ?: Robolectric.buildService(RadioPlaybackService::class.java).create().also { service ->
        val component = ComponentName(context, RadioPlaybackService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(component, service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        val own = Intent(context, RadioPlaybackService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(own, component, service.get().onBind(own))
        playback = service
    }

    private fun notification(service: Service) {
        val shown = shadowOf(service).lastForegroundNotification?.takeIf { shadowOf(service).isForegroundStopped.not() }
        println("NOTIFICATION " + shown?.extras?.getCharSequence(Notification.EXTRA_TITLE) + " | " + shown?.extras?.getCharSequence(Notification.EXTRA_TEXT))
    }

    // The services the app has started are printed, and its requests to the playback service (a station's name and URL, or an
    // action of the app) reach the service as the system delivers them; Media3's start of itself for the foreground is left out.
    private fun started(context: Application) = generateSequence { shadowOf(context).nextStartedService }.toList().filter {
        it.component!!.className != RadioPlaybackService::class.java.name || it.hasExtra("stream_url") || it.action.orEmpty().startsWith("com.galnevia.")
    }.onEach {
        println("SERVICE " + it.component!!.shortClassName + " " + it.action + " station_name=" + it.getStringExtra("station_name") + " stream_url=" + it.getStringExtra("stream_url"))
        if (it.component!!.className == RadioPlaybackService::class.java.name) {
            playback(context).withIntent(it).startCommand(0, ++startId)
            pass(3000)
            notification(playback!!.get())
        }
    }.isNotEmpty()

    // the innermost node with that action that says it (a row's own button, not the row around it), one outside rows first
    private fun List<SemanticsNode>.pick(action: SemanticsPropertyKey<*>, label: String): SemanticsNode {
        val matches = filter { action in it.config && it.says(label) }
        val innermost = matches.filter { n -> matches.none { it.id != n.id && n.all().any { inner -> inner.id == it.id } } }
        return innermost.firstOrNull { n -> matches.none { it.id != n.id && it.all().any { inner -> inner.id == n.id } } } ?: innermost.first()
    }

    private fun <T : Any> ListenableFuture<T>.await(): T {
        repeat(200) { if (!isDone) pass(100) }
        return get()
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The stand-in radio servers, and an MP3 decoder, which the host lacks, that gives silence.
        StreamStandIn.start()
        installMp3Decoder()
        if (System.getProperty("directory.url") == null) System.setProperty("directory.url", "http://127.0.0.1:${DirectoryStandIn.start().port()}/")
        if (System.getProperty("release.url") == null) System.setProperty("release.url", unnamed.ReleaseStandIn.start().url("sample-dev/sample-app"))
        // -Dlocation=lat,long: the device knows where it is, and the app may read it
        System.getProperty("location")?.split(',')?.let { (lat, long) ->
            shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val locations = shadowOf(context.getSystemService(android.location.LocationManager::class.java))
            locations.setProviderEnabled("network", true)
            locations.setLastKnownLocation("network", android.location.Location("network").apply { latitude = lat.toDouble(); longitude = long.toDouble() })
        }
        val repository = StationRepository(AppDatabase.getInstance(context).stationDao())
        runBlocking { for ((name, url) in pairs("stations")) repository.insert(RadioStation(name = name, streamUrl = url)) }
        System.getProperty("playStation")?.let { return playStation(context, it) }
        System.getProperty("browse")?.let { return browse(context, it) }
        val urls = pairs("stations").toMap()
        runBlocking {
            for ((time, station) in pairs("alarms")) AppDatabase.getInstance(context).alarmDao().insert(WakeAlarm(0, !time.startsWith('!'),
                time.removePrefix("!").substringBefore(':').toInt(), time.substringAfter(':').toInt(), station.ifEmpty { null }, urls[station]))
        }
        val name = System.getProperty("activity").orEmpty().ifEmpty { "com.galnevia.ui.MainActivity" }
        val type = Class.forName(name)
        val intent = Intent(context, type).setAction(System.getProperty("action"))
        for ((key, value) in pairs("extras")) intent.putExtra(key, value.toLongOrNull() ?: value)
        val alarmManager = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        if (System.getProperty("widget") != null) {
            // with -Dactivity=...RadioPlaybackService its intent plays a station before the widget is placed
            if (type == RadioPlaybackService::class.java) playback(context).withIntent(intent).startCommand(0, ++startId).also { pass(3000) }
            return showWidget(context)
        }
        // As the system delivers a broadcast: to each receiver that the manifest gives for it, or that an alarm's intent names.
        fun deliver(receiver: String, intent: Intent) = deliverBroadcast(context, Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver, intent)
        val screens = mutableListOf<Pair<Activity, Intent>>()
        @Suppress("UNCHECKED_CAST")
        if (Activity::class.java.isAssignableFrom(type)) {
            // As on a device, binding to the playback service (the screens' controller does) creates it.
            playback(context)
            if (System.getProperty("online") != null) {
                val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)!!
                val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
                shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                // -Dmetered: a metered network, as mobile data is
                if (System.getProperty("metered") == null) shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            }
            screens += Robolectric.buildActivity(type as Class<Activity>, intent).setup().get() to intent
            settle()
            var toasts = 0
            for (text in System.getProperty("clicks").orEmpty().split(';').filter { it.isNotEmpty() }) {
                // lazy lists compose their rows when laid out
                @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) root(screens.last().first).measureAndLayoutForTest()
                // ~70 lets 70 seconds pass while the service plays
                if (text.startsWith("~")) { pass(text.drop(1).toLong() * 1000); continue }
                // @06:15 answers the system's time picker with that time
                if (text.startsWith("@")) {
                    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as TimePickerDialog).run {
                        updateTime(text.drop(1).substringBefore(':').toInt(), text.substringAfter(':').toInt())
                        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    }
                    settle()
                    continue
                }
                // the nodes of every window, the newest (a dialog, a menu) first
                val nodes = android.view.WindowManagerGlobal.getInstance().viewRootNames.reversed().flatMap { name ->
                    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
                    views(android.view.WindowManagerGlobal.getInstance().getRootView(name)).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                }
                if ('=' in text) {
                    // =text types into the screen's text field, the first empty one where there are several (a form's fields in turn);
                    // Label=text into the field that says Label; then the search debounce passes and its answer shows
                    val label = text.substringBefore('=')
                    val fields = nodes.filter { SemanticsActions.SetText in it.config && (label.isEmpty() || it.says(label)) }
                    val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() } ?: fields.first()
                    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text.substringAfter('=')))
                    repeat(2) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
                        settle()
                    }
                    continue
                }
                when {
                    // < is the system's back
                    text == "<" -> (screens.last().first as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    // +text presses the text long, and what the clipboard then holds is printed
                    text.startsWith("+") -> {
                        nodes.pick(SemanticsActions.OnLongClick, text.drop(1)).config[SemanticsActions.OnLongClick].action!!.invoke()
                        settle()
                        println("CLIPBOARD " + context.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)
                    }
                    // a->b: a long press on row a, then a finger's drag to row b's place and up
                    "->" in text -> {
                        val (from, to) = text.split("->").map { label -> nodes.first { SemanticsActions.OnClick in it.config && it.says(label) }.boundsInRoot }
                        val view = root(screens.last().first).view
                        val down = SystemClock.uptimeMillis()
                        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.center.x, y, 0))
                        touch(MotionEvent.ACTION_DOWN, from.center.y)
                        pass(1000)
                        // past the other row's middle by a quarter row, as a finger lets go
                        touch(MotionEvent.ACTION_MOVE, to.center.y + Math.signum(to.center.y - from.center.y) * from.height / 4)
                        settle()
                        touch(MotionEvent.ACTION_UP, to.center.y)
                    }
                    // row>label taps the label inside the row that says row, or, where that row is no button itself, the label level
                    // with the text row; row>[switch] the row's switch, which says nothing; popups (menus) count too
                    else -> {
                        val (row, label) = if ('>' in text) text.substringBefore('>') to text.substringAfter('>') else null to text
                        fun SemanticsNode.target() = SemanticsActions.OnClick in config && if (label == "[switch]") SemanticsProperties.ToggleableState in config else says(label)
                        val button = row?.let { nodes.firstOrNull { SemanticsActions.OnClick in it.config && it.says(row) } }
                        val node = when {
                            row == null -> nodes.pick(SemanticsActions.OnClick, label)
                            button != null -> button.all().drop(1).let { scope -> if (label == "[switch]") scope.first { it.target() } else scope.pick(SemanticsActions.OnClick, label) }
                            else -> nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == row } }.boundsInRoot.center.y.let { y ->
                                nodes.filter { it.target() }.minBy { Math.abs(it.boundsInRoot.center.y - y) }
                            }
                        }
                        node.config[SemanticsActions.OnClick].action!!.invoke()
                    }
                }
                settle()
                // an activity of the app, or a system document picker (-Dpick=path picks that file); a permission request is neither
                val pending = generateSequence { shadowOf(screens.last().first).nextStartedActivityForResult }.toList()
                val started = pending.firstOrNull { it.intent.component != null }
                val picker = pending.firstOrNull { it.intent.action?.endsWith("_DOCUMENT") == true || it.intent.action == Intent.ACTION_GET_CONTENT }
                // an activity outside the app (a share sheet, a web page, mail, the system's settings) is printed with its text or subject
                for (other in generateSequence { shadowOf(context).nextStartedActivity }.filter { it.component == null && it.action != picker?.intent?.action && !it.action.orEmpty().endsWith("REQUEST_PERMISSIONS") }) {
                    val shown = other.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: other
                    val text = shown.getStringExtra(if (shown.action == Intent.ACTION_SEND) Intent.EXTRA_TEXT else Intent.EXTRA_SUBJECT)
                    println("STARTED " + shown.action + " " + shown.data + " " + text?.replace('\n', ' '))
                }
                if (picker != null) {
                    println("PICK " + picker.intent.action + " " + System.getProperty("pick"))
                    shadowOf(screens.last().first).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(File(System.getProperty("pick")))))
                } else if (started != null) {
                    screens += Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get() to started.intent
                } else if (screens.last().first.isFinishing && screens.size > 1) {
                    val (done, doneIntent) = screens.removeAt(screens.size - 1)
                    shadowOf(screens.last().first).receiveResult(doneIntent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
                    // the screen below comes to the front again
                    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screens.last().first)
                }
                settle()
                if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
                started(context)
            }
        } else if (Service::class.java.isAssignableFrom(type)) {
            val service = (if (type == RadioPlaybackService::class.java) playback(context).withIntent(intent) else Robolectric.buildService(type as Class<Service>, intent).create()).startCommand(0, 1)
            // -Dthen=action;...: the intents that follow (e.g. com.galnevia.action.STOP), a few seconds apart.
            for (action in listOf("") + System.getProperty("then").orEmpty().split(';').filter { it.isNotEmpty() }) {
                // KEYCODE_MEDIA_NEXT and the like: a media button, as a headset or the notification sends it
                val key = android.view.KeyEvent.keyCodeFromString(action).takeIf { action.startsWith("KEYCODE_") }
                val then = if (key == null) Intent(context, type).setAction(action) else Intent(Intent.ACTION_MEDIA_BUTTON).setClass(context, type).putExtra(Intent.EXTRA_KEY_EVENT, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key))
                if (action.isNotEmpty()) service.withIntent(then).startCommand(0, 2)
                pass(3000)
                notification(service.get())
            }
        } else {
            deliver(name, intent)
        }
        System.getProperty("broadcast")?.let { action ->
            val broadcast = Intent(action).setPackage(context.packageName)
            context.packageManager.queryBroadcastReceivers(broadcast, 0).forEach { deliver(it.activityInfo.name, broadcast) }
        }
        if (System.getProperty("ring") != null) {
            alarmManager.scheduledAlarms.map { shadowOf(it.operation).savedIntent }.forEach { deliver(it.component!!.className, it) }
        }
        started(context)
        settle()
        screens.lastOrNull()?.first?.let { activity ->
            @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) root(activity).measureAndLayoutForTest()
            for (node in root(activity).semanticsOwner.rootSemanticsNode.all()) {
                for (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty()) println("TEXT " + text.text)
            }
            // a dialog still open over the screen
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
                for (node in views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.rootSemanticsNode.all() }) {
                    for (text in node.config.getOrNull(SemanticsProperties.Text).orEmpty()) println("DIALOG " + text.text)
                }
            }
            write(activity.window.decorView)
        }
        for (alarm in alarmManager.scheduledAlarms) {
            val operation = shadowOf(alarm.operation).savedIntent
            println("ALARM at " + java.util.Date(alarm.triggerAtMs) + " to " + operation.component!!.shortClassName + " alarm_id " + operation.getLongExtra("alarm_id", -1L))
        }
        started(context)
        androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(context).forEach { println("SHORTCUT " + it.id + " " + it.shortLabel + " | " + it.longLabel + " stream_url=" + it.intent.getStringExtra("stream_url")) }
    }

    /** -Dbrowse=title: a media browser (a car's, a watch's) connects to the service's session, lists the root's children and plays the one of that title. */
    private fun browse(context: Application, title: String) {
        val service = playback(context)
        val browser = MediaBrowser.Builder(context, SessionToken(context, ComponentName(context, RadioPlaybackService::class.java))).buildAsync().await()
        val items = browser.getChildren(browser.getLibraryRoot(null).await().value!!.mediaId, 0, 100, null).await().value!!
        for (item in items) println("ITEM " + item.mediaMetadata.title + " | " + item.mediaId)
        items.firstOrNull { it.mediaMetadata.title.toString() == title }?.let { item ->
            browser.setMediaItem(item)
            browser.prepare()
            browser.play()
            pass(3000)
            notification(service.get())
        }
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
        deliverBroadcast(context, RadioWidgetReceiver(), Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        pass(5000)
        val widget = manager.getViewFor(1)
        widget.texts().forEach { println("TEXT " + it.text) }
        // -Dclicks taps its buttons: the click's pending intent reaches Glance's action receiver, which runs the button's callback
        for (label in System.getProperty("clicks").orEmpty().split(';').filter { it.isNotEmpty() }) {
            println("TAP " + label)
            manager.getViewFor(1).texts().first { it.text.toString() == label }.performClick()
            deliverBroadcast(context, ActionCallbackBroadcastReceiver(), shadowOf(context).broadcastIntents.last())
            for (wait in 1..100) if (started(context)) break else pass(100)
            pass(2000)
            manager.getViewFor(1).texts().forEach { println("TEXT " + it.text) }
        }
        widget.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 1000, 160)
        write(widget)
    }
}
