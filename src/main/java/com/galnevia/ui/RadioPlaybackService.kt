package com.galnevia.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.galnevia.R
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.BackgroundJob
import unnamed.BufferedFileDataSource
import unnamed.ErrorHandler
import unnamed.FileChunkCopier
import unnamed.IcyStreamReader
import unnamed.PlaybackMetadata
import unnamed.PlaybackRequest
import unnamed.GuardedPlayer
import unnamed.RadioServiceBinder
import unnamed.ResumeRequest
import unnamed.SessionStartMode
import unnamed.StartRequest
import unnamed.StationInfo
import unnamed.StationRepository
import unnamed.SuspendLambdaRunner
import unnamed.Timeshift
import unnamed.jobs.StreamErrorListener
import java.io.File
import java.io.FileInputStream

/**
 * The media session service that MainActivity, the widget and the alarms start with station_name
 * and stream_url extras, or with the action com.galnevia.action.STOP. Its player is an ExoPlayer
 * behind GuardedPlayer; an IcyStreamReader records the stream for the now-playing title and
 * the timeshift. The prefs widget_state and playback_state say what plays.
 */
class RadioPlaybackService : MediaLibraryService() {
    /** The station in the session and what it shows. */
    class NowPlaying(@JvmField val currentStation: StationInfo?, @JvmField val metadata: PlaybackMetadata?)

    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val sessionLock = Mutex()
    @JvmField var playbackState = NowPlaying(null, null)
    @JvmField var timeshift: Timeshift? = null
    @JvmField var trackTitle: String? = null
    @JvmField var sleepTimerEnd: Long? = null
    @JvmField val browseTree = BrowseTree()
    lateinit var repository: StationRepository
    lateinit var exoPlayer: ExoPlayer
    lateinit var player: GuardedPlayer
    private lateinit var session: MediaLibrarySession
    private var recorder: IcyStreamReader? = null
    private var sleepTimer: Job? = null

    override fun onCreate() {
        super.onCreate()
        repository = StationRepository(AppDatabase.getInstance(this).stationDao())
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) = savePlaybackState(isPlaying)
        })
        player = GuardedPlayer(exoPlayer, this)
        session = MediaLibrarySession.Builder(this, player, LibraryCallback()).build()
        // Playback starts from intents too, with no controller bound: the notification needs the session added.
        addSession(session)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession = session

    // The session's binder for controllers; the app's own screens bind for the service itself.
    override fun onBind(intent: Intent?): IBinder? = super.onBind(intent) ?: RadioServiceBinder(this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService, so the service goes foreground at once, for STOP too.
        if (intent?.action == ACTION_STOP) {
            startForeground(DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID, startNotification(null))
            stopPlayback()
            return START_NOT_STICKY
        }
        val streamUrl = intent?.getStringExtra("stream_url") ?: return super.onStartCommand(intent, flags, startId)
        val request = StartRequest(intent.getStringExtra("station_name"), streamUrl)
        startForeground(DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID, startNotification(request.stationName))
        // SuspendLambdaRunner tag 6: a station not in the library still plays, under the name the intent gives.
        SuspendLambdaRunner(this, request, null, 6).start(scope)
        return START_NOT_STICKY
    }

    fun startPlayback(metadata: PlaybackMetadata, station: RadioStation, mode: SessionStartMode) =
        startPlayback(PlaybackRequest(metadata.title, metadata.mediaId ?: station.streamUrl, station.customIcon, station.isHls), station, mode)

    fun startPlayback(request: PlaybackRequest, station: RadioStation?, trigger: SessionStartMode) {
        val title = request.title ?: station?.name ?: getString(R.string.unknown_station)
        val item = MediaItem.Builder().setMediaId(request.key).setUri(request.key)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).setStation(title).build()).build()
        // Through the player's guard: the station that already plays is not restarted.
        player.setMediaItem(item)
        if (playbackState.currentStation?.id == request.key && exoPlayer.playbackState != Player.STATE_IDLE) return
        playbackState = NowPlaying(StationInfo(request.key), PlaybackMetadata(request.key, title, station?.description, true))
        trackTitle = null
        startRecording(request.key)
        exoPlayer.prepare()
        exoPlayer.play()
        savePlaybackState(true)
        // The launcher's shortcuts follow the station just started.
        scope.launch { repository.getAll().let { BackgroundJob(this@RadioPlaybackService, mutableStateOf(it), null, 8).r(Unit) } }
    }

    /** Stops playback and the recording, leaves the foreground and says so in the prefs. */
    fun stopPlayback() {
        stopSleepTimer()
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        stopRecording()
        savePlaybackState(false)
        playbackState = NowPlaying(null, playbackState.metadata)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /** The single station a controller asks for, or null for a list. */
    fun stationIdOf(media: List<MediaItem>): String? = media.singleOrNull()?.mediaId

    fun isStationActive(id: String): Boolean = exoPlayer.isPlaying && exoPlayer.currentMediaItem?.mediaId == id

    /** Plays from the recording, from its byte offset position on. */
    fun applyPosition(position: Long) {
        val reader = recorder ?: return
        val factory = DataSource.Factory {
            BufferedFileDataSource(reader.outputFile, { reader.totalBytes.get() }, { position }, { reader.stopped.get() })
        }
        val item = exoPlayer.currentMediaItem ?: return
        exoPlayer.setMediaSource(ProgressiveMediaSource.Factory(factory).createMediaSource(item))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    /** Stops playback durationMs from now. */
    fun startSleepTimer(durationMs: Long) {
        sleepTimer?.cancel()
        sleepTimerEnd = System.currentTimeMillis() + durationMs
        sleepTimer = scope.launch {
            delay(durationMs)
            stopPlayback()
        }
    }

    fun stopSleepTimer() {
        sleepTimer?.cancel()
        sleepTimerEnd = null
    }

    /** Copies the last minutes of the recording, as far back as it goes, to a new file under filesDir/clips. */
    fun saveClip(minutes: Int, onDone: ErrorHandler): File? {
        val reader = recorder ?: return null
        val shift = timeshift ?: return null
        val end = reader.totalBytes.get()
        val start = shift.positionFor(shift.windowLength() - minutes * 60_000L)
        val clip = File(File(filesDir, "clips").apply { mkdirs() }, "clip-${System.currentTimeMillis()}.mp3")
        scope.launch(Dispatchers.IO) { FileChunkCopier(FileInputStream(reader.outputFile), start, clip, end, onDone)() }
        return clip
    }

    private fun startRecording(streamUrl: String) {
        stopRecording()
        val windowMs = getSharedPreferences("settings", Context.MODE_PRIVATE).getLong("timeshift_buffer_size", TIMESHIFT_WINDOW_MS / 1000) * 1000
        val reader = IcyStreamReader(streamUrl, File(cacheDir, "timeshift.mp3"), TIMESHIFT_BYTES * windowMs / TIMESHIFT_WINDOW_MS)
        reader.listener = { title ->
            scope.launch { showTrackTitle(title) }
            Unit
        }
        recorder = reader
        timeshift = Timeshift(reader, System.currentTimeMillis(), 0L, windowMs)
        reader.started.set(true)
        // BackgroundJob kind 15 records: the reader strips the metadata blocks out of the audio it
        // writes and reports each new StreamTitle.
        reader.scope.launch {
            BackgroundJob(reader, StreamErrorListener { Log.w("RadioPlaybackService", "recording ended", it) }, null, 15).r(Unit)
            reader.stopped.set(true)
        }
    }

    private fun stopRecording() {
        val reader = recorder ?: return
        recorder = null
        reader.stopped.set(true)
        reader.activeCall?.cancel()
        reader.scope.cancel()
    }

    private fun showTrackTitle(title: String) {
        trackTitle = title
        val index = exoPlayer.currentMediaItemIndex
        val item = exoPlayer.currentMediaItem ?: return
        exoPlayer.replaceMediaItem(index, item.buildUpon()
            .setMediaMetadata(item.mediaMetadata.buildUpon().setArtist(title).build()).build())
    }

    /** Writes station_name, stream_url and is_playing to widget_state and playback_state. */
    private fun savePlaybackState(isPlaying: Boolean) {
        val metadata = playbackState.metadata ?: return
        for (name in listOf("widget_state", "playback_state")) {
            getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                .putString("station_name", metadata.title)
                .putString("stream_url", metadata.mediaId)
                .putBoolean("is_playing", isPlaying)
                .apply()
        }
        // The widget shows them: its receiver redraws on an update broadcast.
        val widget = ComponentName(this, "com.galnevia.widget.RadioWidgetReceiver")
        val ids = AppWidgetManager.getInstance(this).getAppWidgetIds(widget)
        if (ids.isNotEmpty()) sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }

    private fun startNotification(stationName: String?): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(DefaultMediaNotificationProvider.DEFAULT_CHANNEL_ID,
            getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        return NotificationCompat.Builder(this, DefaultMediaNotificationProvider.DEFAULT_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(stationName ?: getString(R.string.unknown_station))
            .build()
    }

    override fun onDestroy() {
        stopRecording()
        scope.cancel()
        session.release()
        exoPlayer.release()
        super.onDestroy()
    }

    /** The library a browser sees: the saved stations, each playable by its stream URL. */
    inner class BrowseTree {
        suspend fun loadChildren(): List<MediaItem> = repository.getAll().map { stationItem(it) }
    }

    private inner class LibraryCallback : MediaLibrarySession.Callback {
        override fun onGetLibraryRoot(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, params: LibraryParams?): ListenableFuture<LibraryResult<MediaItem>> =
            Futures.immediateFuture(LibraryResult.ofItem(MediaItem.Builder().setMediaId(ROOT_ID)
                .setMediaMetadata(MediaMetadata.Builder().setIsBrowsable(true).setIsPlayable(false).build()).build(), params))

        override fun onGetChildren(session: MediaLibrarySession, browser: MediaSession.ControllerInfo, parentId: String, page: Int, pageSize: Int, params: LibraryParams?): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
            val result = SettableFuture.create<LibraryResult<ImmutableList<MediaItem>>>()
            // SuspendLambdaRunner tag 5: the stations, leaves under the root.
            @Suppress("UNCHECKED_CAST")
            scope.launch { result.set(SuspendLambdaRunner(this@RadioPlaybackService, params, null, 5).run(this) as LibraryResult<ImmutableList<MediaItem>>) }
            return result
        }

        // The last station played, from playback_state, resumed by SuspendLambdaRunner tag 7.
        override fun onPlaybackResumption(mediaSession: MediaSession, controller: MediaSession.ControllerInfo): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            val prefs = getSharedPreferences("playback_state", Context.MODE_PRIVATE)
            val url = prefs.getString("stream_url", null) ?: return Futures.immediateFailedFuture(UnsupportedOperationException())
            return resume(ResumeRequest(url, prefs.getString("station_name", null)))
        }

        // A browser's choice plays as a resumed station does (tag 7): recorded, with its track titles.
        override fun onSetMediaItems(mediaSession: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            val item = mediaItems.getOrNull(startIndex.coerceAtLeast(0)) ?: return super.onSetMediaItems(mediaSession, controller, mediaItems, startIndex, startPositionMs)
            return resume(ResumeRequest(item.mediaId, item.mediaMetadata.title?.toString()))
        }

        // SuspendLambdaRunner tag 7 plays the station; the session then gets what the player holds.
        private fun resume(request: ResumeRequest): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
            val result = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
            scope.launch {
                SuspendLambdaRunner(this@RadioPlaybackService, request, null, 7).run(this)
                result.set(MediaSession.MediaItemsWithStartPosition(listOfNotNull(exoPlayer.currentMediaItem), 0, C.TIME_UNSET))
            }
            return result
        }

        override fun onAddMediaItems(mediaSession: MediaSession, controller: MediaSession.ControllerInfo, mediaItems: MutableList<MediaItem>): ListenableFuture<MutableList<MediaItem>> =
            Futures.immediateFuture(mediaItems.map { it.buildUpon().setUri(it.mediaId).build() }.toMutableList())
    }

    private fun stationItem(station: RadioStation): MediaItem = MediaItem.Builder().setMediaId(station.streamUrl).setUri(station.streamUrl)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(station.name).setIsBrowsable(false).setIsPlayable(true).build()).build()

    companion object {
        const val ACTION_STOP = "com.galnevia.action.STOP"
        private const val ROOT_ID = "root"
        private const val TIMESHIFT_WINDOW_MS = 30 * 60 * 1000L
        // 30 minutes at 320 kbit/s.
        private const val TIMESHIFT_BYTES = TIMESHIFT_WINDOW_MS / 1000 * 40_000
    }
}
