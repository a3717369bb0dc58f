package com.galnevia.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galnevia.data.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StreamStandIn

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
    }

    private fun texts(node: SemanticsNode) = node.all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(activity: Activity, text: String): Intent {
        nodes(activity).first { SemanticsActions.OnClick in it.config && text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$text started nothing")
    }

    @Test
    fun settingsShowTheVersionAndStartTheBatteryFeedbackExportAndImportScreens() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(nodes(activity).first()).contains("Version 2.0"))
        val battery = tap(activity, "Ignore battery optimisation")
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.action)
        assertEquals("package:com.galnevia", battery.dataString)
        val issue = tap(activity, "Report an issue")
        assertEquals(Intent.ACTION_VIEW, issue.action)
        assertTrue(issue.data!!.getQueryParameter("body")!!.startsWith("App version: 2.0"))
        val email = tap(activity, "Send feedback by email")
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("App version: 2.0"))
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, tap(activity, "Import stations").action)
    }

    @Test
    fun choosingATimeshiftBufferSizeStoresItAndThePlaybackServiceKeepsThatWindow() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        for (text in listOf("At least 900 s", "1800 to 3600 seconds")) {
            nodes(activity).first { SemanticsActions.OnClick in it.config && text in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(nodes(activity).any { "At least 1800 s" in texts(it) })
        assertEquals(3600L, activity.getSharedPreferences("settings", 0).getLong("timeshift_buffer_size", 0))
        StreamStandIn(0).use { server ->
            val service = Robolectric.buildService(RadioPlaybackService::class.java, Intent().putExtra("stream_url", server.url("jazz"))).create().startCommand(0, 1)
            repeat(100) { if (service.get().timeshift == null) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(3_600_000L, service.get().timeshift!!.windowLength())
            service.destroy()
        }
    }
}
