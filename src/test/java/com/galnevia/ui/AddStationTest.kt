/*
 * Drives AddStationActivity through its Compose semantics tree, typing into fields and tapping
 * nodes by their text or content description. It checks the stations stored in the database, the
 * activity result and the intents started. nodes searches the showing dialog's window if there is
 * one, roots collects every Compose root in that window, and all flattens each root's unmerged
 * tree, so taps and reads see every node. Every action ends with settle, which lets work on other
 * threads post back and the main looper run before the next step.
 */
package com.galnevia.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.IconStorage
import unnamed.StreamStandIn

@RunWith(RobolectricTestRunner::class)
class AddStationTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Getting the DAO at construction opens the database for this test. close clears INSTANCE, so
     * each test gets a fresh one, which is why the first station saved here has id 1.
     */
    private val dao = AppDatabase.getInstance(context).stationDao()

    private val server = StreamStandIn(0)
    private val address = server.url("")

    @After
    fun close() {
        server.close()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Preorder walk: the node itself, then each child's subtree.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Recurses through the view tree and keeps every view that is a Compose test root, since one
     * window can hold more than one.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes of the open dialog, else of the activity. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // A dialog that was shown and then dismissed is still the latest dialog, so isShowing
        // decides whether its window or the activity's is searched.
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window
        return roots(window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    /**
     * Fifty rounds of a 20 ms sleep plus an idle, about one second in all, give background work
     * time to post its results to the main looper.
     */
    private fun settle() = repeat(50) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects the Text values of all nodes, used to check that an error message is on screen.
     */
    private fun texts(activity: Activity) = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun type(activity: Activity, field: Int, text: String) {
        // field counts only nodes that accept SetText, in tree order. On the form, 0 is the name,
        // 1 the URL and 2 the description; inside the icon dialog, 0 is the dialog's own field.
        nodes(activity).filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun tap(activity: Activity, text: String) {
        // Picks the first clickable node whose subtree shows the text or content description, so a
        // button is found through its label child and earlier nodes win on ties.
        nodes(activity).first { n ->
            SemanticsActions.OnClick in n.config && n.all().any {
                text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun open(stationId: Long? = null): AddStationActivity {
        // The station_id extra is added only when editing; without it the form is empty.
        val intent = Intent(context, AddStationActivity::class.java).apply { stationId?.let { putExtra("station_id", it) } }
        // setup moves the activity to resumed, and settle lets a station loaded for editing fill
        // the fields.
        return Robolectric.buildActivity(AddStationActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun stations() = runBlocking { dao.getAll() }

    private fun iconFile(): String = IconStorage.saveBitmapAsIcon(context, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

    @Test
    fun addStoresTheStationWithHttpAndReturnsToTheList() {
        val activity = open()
        type(activity, 0, "Rock One")
        type(activity, 1, address.removePrefix("http://") + "rock")
        type(activity, 2, "Loud guitars")
        tap(activity, "Save")
        // Fields that were not typed keep the RadioStation defaults, and RESULT_OK with finishing
        // sends the user back to the list.
        assertEquals(listOf(RadioStation(1, "Rock One", address + "rock", description = "Loud guitars")), stations())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun urlErrorsShowTheirTextAndStoreNothing() {
        runBlocking { dao.insert(RadioStation(name = "Jazz FM", streamUrl = address + "jazz")) }
        val activity = open()
        // A blank URL, a space in the host, a non-http scheme and an already saved URL each keep
        // the form open with their own message. No row is added beyond Jazz FM.
        for ((url, error) in listOf("  " to "Enter a stream URL", "http://a b" to "Invalid URL", "ftp://host/x" to "Invalid URL",
            address + "jazz" to "This stream URL is already saved")) {
            type(activity, 1, url)
            tap(activity, "Save")
            assertTrue(url, error in texts(activity))
        }
        assertEquals(1, stations().size)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun noNameTakesTheCapitalisedUniqueHostName() {
        runBlocking { dao.insert(RadioStation(name = "Localhost", streamUrl = "http://other.example/a")) }
        val activity = open()
        // With no name given, the station is named after its host, capitalised as Localhost. That
        // name is taken, so it gets the suffix 2.
        type(activity, 1, address.replace("127.0.0.1", "localhost") + "live")
        tap(activity, "Save")
        assertEquals("Localhost 2", stations().last().name)
    }

    @Test
    fun editLoadsTheStationAndKeepsItsOtherFieldsAndDropsTheReplacedIcon() {
        val oldIcon = iconFile()
        val id = runBlocking { dao.insert(RadioStation(name = "Jazz FM", streamUrl = address + "jazz", customIcon = oldIcon, isHls = true, radioBrowserUuid = "u1")) }!!
        val activity = open(id)
        assertEquals(listOf("Jazz FM", address + "jazz"), nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.take(2))
        type(activity, 0, "Smooth Jazz")
        tap(activity, "Station icon")
        type(activity, 0, "🎷")
        // Station icon opens the icon dialog, where the typed emoji becomes the icon once OK is
        // tapped.
        tap(activity, "OK")
        tap(activity, "Save")
        // isHls and radioBrowserUuid are not on the form but survive the edit, and the old icon
        // file is deleted once the emoji replaces it.
        assertEquals(listOf(RadioStation(id, "Smooth Jazz", address + "jazz", "🎷", isHls = true, radioBrowserUuid = "u1")), stations())
        assertFalse(File(oldIcon).exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anUnreachableStreamOffersTheReportLinks() {
        val activity = open()
        type(activity, 1, "http://127.0.0.1:1/x")
        tap(activity, "Save")
        tap(activity, "Report on the issue tracker")
        // The test expects Save on port 1 to fail the stream check and offer report links. The
        // issue link carries the typed URL percent-encoded, so ':' and '/' appear as %3A and %2F.
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().contains("127.0.0.1%3A1%2Fx"))
        assertTrue(stations().isEmpty())
    }

    @Test
    fun aPickedImageIsStoredUnderStationIcons() {
        val picked = File(iconFile())
        val activity = open()
        tap(activity, "📻")
        tap(activity, "Choose an image")
        val request = shadowOf(activity).nextStartedActivityForResult
        // receiveResult hands back the picked file as the picker's result. The stored icon is a
        // new file in station_icons, not the picked path.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle()
        type(activity, 1, address + "pop")
        tap(activity, "Save")
        val icon = File(stations().single().customIcon!!)
        assertEquals("station_icons", icon.parentFile!!.name)
        assertTrue(icon.exists() && icon != picked)
    }

    @Test
    fun streamsFoundOnAPageArePickedIntoTheUrl() {
        val activity = Robolectric.buildActivity(AddStationActivity::class.java).setup().get()
        settle()
        // ViewModelProvider on the same activity returns the instance the screen uses, so setting
        // its state puts the candidates on screen.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[unnamed.StationEditorViewModel::class.java]
        viewModel.uiState.value = viewModel.uiState.value.copy(candidates = listOf("http://radio.test/a.mp3", "http://radio.test/b.aac"))
        settle()
        tap(activity, "http://radio.test/b.aac")
        // Tapping a candidate copies it into url and sets candidates back to null.
        assertEquals("http://radio.test/b.aac" to null, viewModel.uiState.value.url to viewModel.uiState.value.candidates)
    }
}
