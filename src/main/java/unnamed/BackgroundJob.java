/*
 * Runs one of seventeen coroutine bodies chosen by a kind byte: importing an icon from a content
 * Uri, decoding bytes, swapping a job slot, database writes, pruning and recording widget
 * receivers in preferences, building a message, registering a lifecycle observer, publishing
 * launcher shortcuts, a cached station search with retries, blocking on a launched block, a
 * session lookup, an identity check, resolving a discover item, recording an ICY stream and
 * probing a URL's content type. A call enters through g, which has o build a fresh instance and
 * then runs r on it with Unit. o copies kind, target and input into the new instance. For kinds
 * that take a receiver, o stores that receiver from g in target. r does the work for its kind and
 * rethrows any Throwable unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import androidx.compose.runtime.State;
import androidx.glance.session.SessionWorker;

import com.galnevia.R;
import com.galnevia.data.RadioStation;
import com.galnevia.widget.RadioWidgetReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import unnamed.jobs.*;
import unnamed.jobs.AppManagerDataStoreKt;
import unnamed.jobs.DatabaseWriter;
import unnamed.jobs.CloseHelper;
import unnamed.jobs.Coroutines;
import unnamed.jobs.ErrorLog;
import unnamed.jobs.FeedbackUtils;
import unnamed.jobs.v72;
import unnamed.jobs.MultiStepSuspendLambda;
import unnamed.jobs.ResultUtils;
import unnamed.jobs.StringUtils;

/**
 * Suspend lambda shared by several call sites; {@code kind} selects which body runs.
 */
public final class BackgroundJob
extends q44
implements ta1 {
    /**
     * Chooses both the copy o makes and the body r runs. Values 0 to 15 each have their own case.
     * Every other value, including the 16 that o assigns in its default branch, runs the
     * content-type probe.
     */
    public final byte kind;
    /**
     * Not final because o assigns it after construction for kinds 2 through 7 and 11 through 13.
     * For those kinds it holds the receiver passed to g rather than a value captured at creation.
     */
    public Object target;
    /**
     * Captured at construction; its type depends on kind. Examples are a Uri for kind 0, a byte
     * array for kinds 1 and 10, a Set of active names for kind 5 and a URL string for the default
     * probe.
     */
    public final Object input;

    /**
     * Captures both values up front. o builds kinds 0, 1, 8, 9, 10, 14 and 15 and the default
     * probe this way.
     */
    public BackgroundJob(Object target, Object input, ne0 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
        this.input = input;
    }

    /**
     * Leaves target unset. o fills it with g's first argument right after calling this
     * constructor.
     */
    public BackgroundJob(Object input, ne0 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
    }

    /**
     * Fixes the kind at 3, so callers passing a DatabaseWriter supply no kind byte.
     */
    public BackgroundJob(ne0 completion, DatabaseWriter input) {
        super(2, completion);
        this.kind = 3;
        this.input = input;
    }

    /**
     * Each branch casts the first argument to the receiver type expected for this kind, has o
     * build a fresh instance and runs r on it with Unit. Kinds 7, 8 and 15 drop r's result and
     * return Unit. Every other kind returns whatever r produced, such as a ProbeResult, a station
     * list or null.
     */
    @Override
    public final Object g(Object object, Object object2) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        // A wrong receiver type fails here with ClassCastException before any body runs. For kinds
        // 0, 1, 8, 9, 10, 14 and 15 and the default, o then ignores the receiver entirely.
        switch (by) {
            case 0: {
                yf0 coroutineScope = (yf0)object;
                return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
            }
            case 1: {
                yf0 coroutineScope = (yf0)object;
                return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
            }
            case 2: {
                yf0 coroutineScope = (yf0)object;
                return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
            }
            case 3: {
                px2 px2 = (px2)object;
                return ((BackgroundJob)this.o((ne0)object2, px2)).r(unit);
            }
            case 4: {
                zm2 zm2 = (zm2)object;
                return ((BackgroundJob)this.o((ne0)object2, zm2)).r(unit);
            }
            case 5: {
                zm2 zm2 = (zm2)object;
                return ((BackgroundJob)this.o((ne0)object2, zm2)).r(unit);
            }
            case 6: {
                fw1 fw1 = (fw1)object;
                return ((BackgroundJob)this.o((ne0)object2, fw1)).r(unit);
            }
            case 7: {
                yf0 coroutineScope = (yf0)object;
                ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
                // The body's result is discarded here, so callers of kind 7 only ever see Unit.
                return unit;
            }
            case 8: {
                yf0 coroutineScope = (yf0)object;
                ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
                return unit;
            }
            case 9: {
                yf0 coroutineScope = (yf0)object;
                return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
            }
            case 10: {
                yf0 coroutineScope = (yf0)object;
                return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
            }
            case 11: {
                yf0 coroutineScope = (yf0)object;
                return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
            }
            case 12: {
                np3 np3 = (np3)object;
                return ((BackgroundJob)this.o((ne0)object2, np3)).r(unit);
            }
            case 13: {
                gz3 gz3 = (gz3)object;
                return ((BackgroundJob)this.o((ne0)object2, gz3)).r(unit);
            }
            case 14: {
                yf0 coroutineScope = (yf0)object;
                return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
            }
            case 15: {
                yf0 coroutineScope = (yf0)object;
                ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
                return unit;
            }
        }
        // Reached for kind 16 and any other value not listed above, all of which run the default
        // probe body.
        yf0 coroutineScope = (yf0)object;
        return ((BackgroundJob)this.o((ne0)object2, coroutineScope)).r(unit);
    }

    /**
     * Builds the instance that g actually runs, so one BackgroundJob can be started repeatedly
     * without one run's receiver overwriting another run's target. The casts of target and input
     * turn a mismatched constructor argument into a ClassCastException when the run starts rather
     * than inside r.
     */
    @Override
    public final ne0 o(ne0 continuation, Object object) {
        Object object2;
        byte by;
        byte by2 = by = this.kind;
        switch (by2) {
            default: {
                // This branch always yields kind 16 regardless of this instance's kind, so any
                // unlisted kind value is normalised to the probe body.
                object2 = new BackgroundJob((ComponentAdapter)this.target, (String)this.input, continuation, (byte)16);
                return (ne0)object2;
            }
            case 15: {
                object2 = new BackgroundJob((IcyStreamReader)this.target, (StreamErrorListener)this.input, continuation, (byte)15);
                return (ne0)object2;
            }
            case 14: {
                object2 = new BackgroundJob((DiscoverItem)this.target, (ExportSink)this.input, continuation, (byte)14);
                return (ne0)object2;
            }
            case 13: {
                object2 = new BackgroundJob((gz3)this.input, continuation, (byte)13);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 12: {
                object2 = new BackgroundJob((SessionWorker)this.input, continuation, (byte)12);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 11: {
                object2 = new BackgroundJob((ta1)this.input, continuation, (byte)11);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 10: {
                object2 = new BackgroundJob((Context)this.target, (byte[])this.input, continuation, (byte)10);
                return (ne0)object2;
            }
            case 9: {
                object2 = new BackgroundJob((MultiRoleHolder)this.target, (DatabaseWriter)this.input, continuation, (byte)9);
                return (ne0)object2;
            }
            case 8: {
                object2 = new BackgroundJob((Context)this.target, (State)this.input, continuation, (byte)8);
                return (ne0)object2;
            }
            case 7: {
                object2 = new BackgroundJob((lz1)this.input, continuation, (byte)7);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 6: {
                object2 = new BackgroundJob((du1)this.input, continuation, (byte)6);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 5: {
                object2 = new BackgroundJob((Set)this.input, continuation, (byte)5);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 4: {
                object2 = new BackgroundJob((ArrayList)this.input, continuation, (byte)4);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 3: {
                object2 = new BackgroundJob(continuation, (DatabaseWriter)this.input);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 2: {
                object2 = new BackgroundJob((bh0)this.input, continuation, (byte)2);
                ((BackgroundJob)object2).target = object;
                return (ne0)object2;
            }
            case 1: {
                object2 = new BackgroundJob((StationEditorViewModel)this.target, (byte[])this.input, continuation, (byte)1);
                return (ne0)object2;
            }
            case 0: 
        }
        // Kind 0 falls through its empty case label to here.
        object2 = new BackgroundJob((Context)this.target, (Uri)this.input, continuation, (byte)0);
        return (ne0)object2;
    }

    /**
     * Each case first calls ResultUtils.m(result) and only then reads target and input. The outer
     * catch routes every Throwable, checked or not, through sneakyThrow as the same object.
     */
    public final Object r(Object result) {
        try {
            switch (this.kind) {
                default: {
                    ResultUtils.m(result);
                    ComponentAdapter adapter = (ComponentAdapter)this.target;
                    String url = (String)this.input;
                    // HEAD is tried first. The ProbeResult carries ok, retryable and message, and
                    // a successful HEAD is returned without any GET.
                    ProbeResult probe = adapter.probeContentType(url, "HEAD");
                    if (!probe.ok) {
                        // HEAD is not always supported, so fall back to GET
                        ProbeResult fallback = adapter.probeContentType(url, "GET");
                        boolean ok = fallback.ok;
                        if (ok) {
                            probe = fallback;
                        } else {
                            // When both methods fail, the result keeps GET's message but counts as
                            // retryable if either attempt was. For example, HEAD with retryable
                            // true and GET with retryable false give a failed, retryable result.
                            boolean retryable = probe.retryable || fallback.retryable;
                            String message = fallback.message;
                            probe = new ProbeResult(message, ok, retryable);
                        }
                    }
                    return probe;
                }
                case 15: {
                    ResultUtils.m(result);
                    IcyStreamReader reader = (IcyStreamReader)this.target;
                    StreamErrorListener listener = (StreamErrorListener)this.input;
                    try {
                        // Under the ICY protocol, an Icy-Metadata header of 1 asks the server to
                        // interleave metadata blocks into the audio. The headers are set on the
                        // builder before xs wraps it.
                        tf4 requestBuilder = new tf4((byte)19);
                        requestBuilder.N(reader.streamName);
                        requestBuilder.E("Icy-Metadata", "1");
                        requestBuilder.E("User-Agent", "Mozilla/5.0 (compatible; Galnevia/2.0)");
                        xs request = new xs(requestBuilder);
                        OkHttpClient client = reader.config;
                        // The call is stored in reader.activeCall before execute blocks, so other
                        // code holding the reader can reach the in-flight call while the download
                        // runs.
                        oe3 response = new oe3((reader.activeCall = new za3(client, request)).execute());
                        try {
                            // When response.z is false, the listener gets an error built from
                            // response.n, and the output file is never opened.
                            if (!response.z) {
                                listener.onError(new RuntimeException("HTTP " + response.n));
                            } else {
                                qe3 body = response.q;
                                if (body == null) {
                                    listener.onError(new RuntimeException("Empty response body"));
                                } else {
                                    // The codec is read from Content-Type through
                                    // IcyStreamReader.parseCodec before any audio bytes arrive.
                                    reader.detectedCodec = IcyStreamReader.parseCodec(response.p.c("Content-Type"));
                                    String metaInt = response.p.c("icy-metaint");
                                    Integer parsed;
                                    // icy-metaint gives the count of audio bytes between metadata
                                    // blocks. A missing header or a null from g24.z gives 0. A
                                    // value that g24.z turns into 16000 sets both metaInterval and
                                    // bytesUntilMeta to 16000, so the countdown starts full.
                                    int interval = (metaInt == null || (parsed = g24.z(metaInt)) == null) ? 0 : parsed.intValue();
                                    reader.metaInterval = interval;
                                    reader.bytesUntilMeta = interval;
                                    InputStream in = body.k().P();
                                    try {
                                        // Opening with append false truncates reader.outputFile,
                                        // so each run starts the file over.
                                        FileOutputStream out = new FileOutputStream(reader.outputFile, false);
                                        try {
                                            // Reads in 8192-byte chunks. The local totalBytes
                                            // starts at zero on every run, even when the start
                                            // time carries over.
                                            byte[] buffer = new byte[8192];
                                            long startTime = reader.startTimeMs.get();
                                            long totalBytes = 0L;
                                            // startTimeMs is only written while it is still zero, so
                                            // a later run on the same reader keeps the earlier
                                            // start time.
                                            if (startTime == 0L) {
                                                reader.startTimeMs.set(System.currentTimeMillis());
                                            }
                                            do {
                                                int read = in.read(buffer);
                                                // Stops at end of stream or once totalBytes reaches
                                                // maxBytes. The limit is tested before each read and
                                                // after each write, never inside a chunk, so the
                                                // total becomes whatever writeAndParse returns for the
                                                // final chunk.
                                                if (read == -1 || totalBytes >= reader.maxBytes) {
                                                    break;
                                                }
                                                // writeAndParse gets the running total and returns
                                                // the new one, which is then published to
                                                // reader.totalBytes after each chunk. If it adds
                                                // each chunk's size, a maxBytes of 10000 gives 8192
                                                // after the first chunk and 16384 after the second,
                                                // so the file can pass the limit by up to one chunk.
                                                totalBytes = reader.writeAndParse(buffer, read, out, totalBytes);
                                                reader.totalBytes.set(totalBytes);
                                            } while (totalBytes < reader.maxBytes);
                                        } catch (Throwable copyError) {
                                            // The stream and the error go to CloseHelper.o before
                                            // the rethrow. out.close below runs only on the normal
                                            // path.
                                            CloseHelper.o(out, copyError);
                                            throw copyError;
                                        }
                                        out.close();
                                    } catch (Throwable readError) {
                                        CloseHelper.o(in, readError);
                                        throw readError;
                                    }
                                    in.close();
                                }
                            }
                        } catch (Throwable responseError) {
                            CloseHelper.o(response, responseError);
                            throw responseError;
                        }
                        response.close();
                    } catch (Exception e) {
                        // Errors reach the listener only while reader.stopped is false; once it is
                        // set, failures from the call or the copy are dropped. Throwables that are
                        // not Exceptions skip this catch and leave through the outer one.
                        if (!reader.stopped.get()) {
                            listener.onError(e);
                        }
                    } finally {
                        // reader.activeCall holds the live call only while this body runs. It is cleared
                        // on every exit path, including after a failure.
                        reader.activeCall = null;
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    ResultUtils.m(result);
                    DiscoverItem item = (DiscoverItem)this.target;
                    String value = item.explicitValue;
                    // A value for which StringUtils.H is true counts as absent, so the explicit
                    // value wins only when H is false for it.
                    if (StringUtils.H(value)) {
                        value = null;
                    }
                    if (value != null) return value;
                    ExportSink sink = (ExportSink)this.input;
                    String source = item.source;
                    gc3 companion = ExportSink.companion;
                    // Without a usable explicit value, the source is normalised and fetched. A
                    // source for which H is true, or a null fetch, makes the result null.
                    if (StringUtils.H(source)) return null;
                    String normalized = ExportSink.normalize(source);
                    String fetched = sink.fetch(normalized, cy0.k);
                    if (fetched == null) return null;
                    // resolve receives both the fetched text and the normalised source, not the
                    // raw one.
                    return sink.resolve(fetched, normalized);
                }
                case 13: {
                    ResultUtils.m(result);
                    gz3 current = (gz3)this.target;
                    gz3 other = (gz3)this.input;
                    // True only when both references are the same object and that object is
                    // neither an mh0 nor an r31. For example, the same r31 instance on both sides
                    // gives false, and two distinct objects always give false.
                    return other instanceof mh0 || other instanceof r31 || current != other ? false : true;
                }
                case 12: {
                    ResultUtils.m(result);
                    np3 sessions = (np3)this.target;
                    // The KEY string from the worker's input data selects the entry in sessions.a,
                    // which is returned cast to SessionSink.
                    String key = ((SessionWorker)this.input).getInputData().getString("KEY");
                    return (SessionSink)sessions.a.get(key);
                }
                case 11: {
                    ResultUtils.m(result);
                    // Takes the context element stored under FeedbackUtils.T and requires it to be
                    // an rf0. The getClass call throws NullPointerException when no such element
                    // exists.
                    nf0 element = ((yf0)this.target).k().t(FeedbackUtils.T);
                    element.getClass();
                    rf0 dispatcher = (rf0)element;
                    k80 deferred = CoroutineRunner.b();
                    zd1 globalScope = zd1.k;
                    bg0 start = bg0.UNDISPATCHED;
                    ta1 block = (ta1)this.input;
                    // The block is launched UNDISPATCHED in zd1.k on that dispatcher, wrapped in a
                    // MultiStepCoroutine that also gets the deferred from CoroutineRunner.b.
                    Coroutines.F(globalScope, dispatcher, start, new MultiStepCoroutine(deferred, block, null, (byte)28));
                    // Block until the job completes; an interrupt only restarts the wait
                    while (deferred.U() instanceof vm1) {
                        try {
                            return v72.L(dispatcher, new oh3(deferred, null, (byte)0));
                        } catch (Exception e) {
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                        }
                    }
                    // The loop repeats only after an InterruptedException, and a normal return
                    // from v72.L leaves the method directly. deferred.P() is read only when U()
                    // was no longer a vm1 at the check.
                    return deferred.P();
                }
                case 10: {
                    ResultUtils.m(result);
                    // Same conversion as kind 1, but the Context is captured directly instead of
                    // taken from a view model.
                    return CoroutineRunner.fromBytes((Context)this.target, (byte[])this.input);
                }
                case 9: {
                    ResultUtils.m(result);
                    MultiRoleHolder api = (MultiRoleHolder)this.target;
                    // The request URL is the base in api.primary plus json/stations/search, with
                    // further parts added by the DatabaseWriter's b before c builds it.
                    UrlParser builder = new UrlParser((ParsedUrl)api.primary);
                    builder.a("json/stations/search");
                    ((DatabaseWriter)this.input).b(builder);
                    ParsedUrl url = builder.c();
                    Object stations = url;
                    // The full URL text is the cache key, so two searches share an entry only when
                    // every part of the URL matches.
                    String cacheKey = url.toString();
                    long currentTimeMillis = System.currentTimeMillis();
                    ConcurrentHashMap stationCache = (ConcurrentHashMap)api.tertiary;
                    CacheEntry cached = (CacheEntry)stationCache.get(cacheKey);
                    if (cached != null) {
                        CacheEntry fresh = null;
                        // An entry counts only while expiresAt is strictly after now. An expired
                        // entry is not removed here; the next successful fetch overwrites it.
                        if (cached.expiresAt > currentTimeMillis) {
                            fresh = cached;
                        }
                        if (fresh != null) return fresh.value;
                    }
                    // up to three attempts swallow I/O errors after evicting connections; the last one throws
                    int attempt = 0;
                    while (true) {
                        ArrayList list;
                        // Only IOException is caught, on attempts 0, 1 and 2; other exceptions
                        // propagate at once. A search therefore makes at most four fetch calls.
                        if (attempt < 3) {
                            try {
                                list = api.fetchStations(url);
                                stations = list;
                            } catch (IOException e) {
                                ((ms2)api.secondary).A.q();
                                attempt++;
                                continue;
                            }
                        } else {
                            list = api.fetchStations(url);
                            stations = list;
                        }
                        // 900000 ms is fifteen minutes. The expiry is measured from the time read
                        // before the first attempt, not from when the fetch finished.
                        stationCache.put(cacheKey, new CacheEntry(list, currentTimeMillis + 900000L));
                        break;
                    }
                    return stations;
                }
                case 8: {
                    ResultUtils.m(result);
                    Context context = (Context)this.target;
                    List stations = (List)((State)this.input).getValue();
                    context.getClass();
                    stations.getClass();
                    // A last-played entry exists only when stream_url is stored. A stored station
                    // name without a URL produces no last_played shortcut.
                    SharedPreferences preferences = context.getSharedPreferences("playback_state", Context.MODE_PRIVATE);
                    String streamUrl = preferences.getString("stream_url", null);
                    LastPlayed lastPlayed;
                    if (streamUrl == null) {
                        lastPlayed = null;
                    } else {
                        String stationName = preferences.getString("station_name", null);
                        lastPlayed = new LastPlayed(stationName, streamUrl);
                    }
                    RadioStation first = (RadioStation)CollectionsKt.firstOrNull(stations);
                    ArrayList shortcuts = new ArrayList<>();
                    if (lastPlayed != null) {
                        String label = lastPlayed.stationName;
                        if (label == null) {
                            // A missing station name gives the unknown_station string as the short
                            // label. The long label then formats an empty name.
                            label = context.getString(R.string.unknown_station);
                            label.getClass();
                        }
                        String url = lastPlayed.streamUrl;
                        String name = lastPlayed.stationName;
                        String longLabel = context.getString(R.string.shortcut_last_played, name == null ? "" : name);
                        longLabel.getClass();
                        shortcuts.add(CloseHelper.buildShortcut(context, "last_played", label, url, longLabel, 0));
                    }
                    // first_station depends on whether the first station's URL equals the
                    // last-played URL. With no last-played entry it compares against null, and
                    // with no first station nothing is added.
                    if (first != null && !Intrinsics.areEqual(first.getStreamUrl(), lastPlayed != null ? lastPlayed.streamUrl : null)) {
                        // For example, when the list's first station has the same URL as the
                        // last-played one, only last_played is published. With no last-played
                        // entry and a first station whose URL is not null, only first_station is.
                        Object[] args = new Object[1];
                        String name = first.getName();
                        args[0] = name;
                        String url = first.getStreamUrl();
                        String longLabel = context.getString(R.string.shortcut_first_station, args);
                        longLabel.getClass();
                        shortcuts.add(CloseHelper.buildShortcut(context, "first_station", name, url, longLabel, 1));
                    }
                    // On API 32 and lower, every element is cast to ms3 and the list is replaced
                    // by a copy. A non-ms3 element fails here with ClassCastException.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        ArrayList copy = new ArrayList<>(shortcuts);
                        int size = shortcuts.size();
                        int index = 0;
                        while (index < size) {
                            Object shortcut = shortcuts.get(index);
                            index++;
                            ((ms3)shortcut).getClass();
                        }
                        shortcuts = copy;
                    }
                    // Each ms3 becomes a ShortcutInfo with its id, short label, intents and icon.
                    // A long label is set only when it is non-empty, and every shortcut is marked
                    // not long-lived.
                    ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>(shortcuts.size());
                    int count = shortcuts.size();
                    int index = 0;
                    while (index < count) {
                        Object element = shortcuts.get(index);
                        index++;
                        ms3 shortcut = (ms3)element;
                        shortcut.getClass();
                        Context shortcutContext = shortcut.a;
                        String id = shortcut.b;
                        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(shortcutContext, id).setShortLabel(shortcut.d)
                                .setIntents(shortcut.c);
                        builder.setIcon(ii0.a0(shortcut.f, shortcut.a));
                        if (!TextUtils.isEmpty(shortcut.e)) {
                            builder.setLongLabel(shortcut.e);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            builder.setDisabledMessage(null);
                        }
                        builder.setRank(shortcut.g ? 1 : 0);
                        builder.setLongLived(false);
                        // On API 33 and above, the builder also passes through i3.p before being
                        // built.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            i3.p(builder);
                        }
                        shortcutInfos.add(builder.build());
                    }
                    // setDynamicShortcuts replaces the whole dynamic set, so earlier shortcuts
                    // missing from this list disappear. The listener lookup below runs only when
                    // the call returns true.
                    if (context.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcutInfos)) {
                        os3.x(context).getClass();
                        os3.x(context).getClass();
                        // os3.b holds the discovered listeners. The scan runs only while it is
                        // null, and the second null check keeps a list that was set meanwhile.
                        if (os3.b == null) {
                            ArrayList listeners = new ArrayList<>();
                            PackageManager packageManager = context.getPackageManager();
                            Intent intent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER");
                            intent.setPackage(context.getPackageName());
                            // Without GET_META_DATA activityInfo.metaData is null and every entry
                            // is skipped.
                            for (ResolveInfo info : packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)) {
                                ActivityInfo activityInfo = info.activityInfo;
                                if (activityInfo == null) continue;
                                BaseBundle metaData = activityInfo.metaData;
                                if (metaData == null) continue;
                                String listenerClass = metaData.getString("androidx.core.content.pm.shortcut_listener_impl");
                                if (listenerClass == null) continue;
                                try {
                                    if (Class.forName(listenerClass, false, os3.class.getClassLoader())
                                            .getMethod("getInstance", Context.class).invoke(null, context) != null) {
                                        throw new ClassCastException();
                                    }
                                    listeners.add(null);
                                } catch (Exception e) {
                                    // listeners that cannot be loaded are skipped
                                }
                            }
                            if (os3.b == null) {
                                os3.b = listeners;
                            }
                        }
                        // With an empty listener list, the body ends by returning Unit. A
                        // non-empty list leads to ck0.p() and a null result.
                        Iterator iterator = os3.b.iterator();
                        if (iterator.hasNext()) {
                            iterator.next().getClass();
                            ck0.p();
                            return null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultUtils.m(result);
                    yf0 scope = (yf0)this.target;
                    lz1 observer = (lz1)this.input;
                    tz1 lifecycle = observer.k;
                    // The observer is added when the lifecycle state compares at or above
                    // INITIALIZED. Otherwise the scope's context is passed to Coroutines.h and
                    // nothing is added.
                    if (lifecycle.i.compareTo(kz1.INITIALIZED) >= 0) {
                        lifecycle.a(observer);
                    } else {
                        Coroutines.h(scope.k(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultUtils.m(result);
                    fw1 message = (fw1)this.target;
                    // message.c(5) supplies a builder, which is seeded from message when its k
                    // differs. This way the edits below start from the current message.
                    yb1 builder = (yb1)message.c(5);
                    if (!builder.k.equals(message)) {
                        builder.d();
                        yb1.e(builder.l, message);
                    }
                    du1 source = (du1)this.input;
                    yb1 messageBuilder = (ew1)builder;
                    // The value read through q is written back with s before n runs. Each builder
                    // mutation is preceded by a call to d.
                    int count = ((fw1)messageBuilder.l).q();
                    messageBuilder.d();
                    ((fw1)messageBuilder.l).s(count);
                    messageBuilder.d();
                    ((fw1)messageBuilder.l).n();
                    // Only entries of source.b whose integer value is also in source.e are copied,
                    // each as an hw1 holding the key and value. For example, values 1 and 2 with e
                    // holding only 2 add a single entry.
                    for (Map.Entry entry : (Set<Map.Entry>)source.b.entrySet()) {
                        jw1 key = (jw1)entry.getKey();
                        int value = ((Number)entry.getValue()).intValue();
                        if (source.e.contains(new Integer(value))) {
                            yb1 entryBuilder = hw1.o();
                            entryBuilder.d();
                            ((hw1)entryBuilder.l).p(key);
                            entryBuilder.d();
                            ((hw1)entryBuilder.l).q(value);
                            messageBuilder.d();
                            ((fw1)messageBuilder.l).m((hw1)entryBuilder.b());
                        }
                    }
                    return messageBuilder.b();
                }
                case 5: {
                    ResultUtils.m(result);
                    // Prunes stored receiver names that are missing from the active set. When no
                    // names are stored or none were removed, prefs is returned as it came in.
                    zm2 prefs = (zm2)this.target;
                    i53 receiversKey = fd1.g;
                    prefs.getClass();
                    receiversKey.getClass();
                    LinkedHashMap values = prefs.a;
                    Set storedNames = (Set)values.get(receiversKey);
                    if (storedNames != null) {
                        Iterable stored = (Iterable)storedNames;
                        Set activeNames = (Set)this.input;
                        // For example, stored names A and B with active set A put B in removed, so
                        // B's provider key is deleted and the stored set becomes A.
                        ArrayList removed = new ArrayList<>();
                        for (Object name : stored) {
                            if (!activeNames.contains((String)name)) {
                                removed.add(name);
                            }
                        }
                        if (!removed.isEmpty()) {
                            Map current = Collections.unmodifiableMap(values);
                            current.getClass();
                            Map updated = new LinkedHashMap<>(current);
                            AtomicBoolean frozen = new AtomicBoolean(false);
                            i53 key = fd1.g;
                            Collection remaining;
                            if (removed.isEmpty()) {
                                remaining = d60.L0(stored);
                            } else if (removed instanceof Set) {
                                remaining = new LinkedHashSet<>();
                                for (Object name : stored) {
                                    if (!((Set)removed).contains(name)) {
                                        remaining.add(name);
                                    }
                                }
                            } else {
                                // The stored names are copied into a LinkedHashSet, so the set
                                // held by prefs is not changed and stored order survives.
                                LinkedHashSet rest = new LinkedHashSet<>((Collection)storedNames);
                                rest.removeAll(removed);
                                remaining = rest;
                            }
                            Set remainingNames = (Set)remaining;
                            key.getClass();
                            if (!frozen.get()) {
                                if (remainingNames instanceof Set) {
                                    // The pruned set is stored wrapped unmodifiable, replacing the
                                    // old set under the same key.
                                    Set unmodifiable = Collections.unmodifiableSet(d60.L0((Iterable)remainingNames));
                                    unmodifiable.getClass();
                                    updated.put(key, unmodifiable);
                                } else {
                                    updated.put(key, remainingNames);
                                }
                                int size = removed.size();
                                int index = 0;
                                while (index < size) {
                                    Object element = removed.get(index);
                                    index++;
                                    String name = (String)element;
                                    AppManagerDataStoreKt companion = fd1.d;
                                    xs1[] properties = AppManagerDataStoreKt.a;
                                    companion.getClass();
                                    // Each removed receiver's provider key comes from
                                    // AppManagerDataStoreKt.b with its name, and that key is
                                    // removed from the copy.
                                    i53 providerKey = AppManagerDataStoreKt.b(name);
                                    if (frozen.get()) {
                                        ErrorLog.o("Do mutate preferences once returned to DataStore.");
                                        return null;
                                    }
                                    updated.remove(providerKey);
                                }
                                Map snapshot = Collections.unmodifiableMap(updated);
                                snapshot.getClass();
                                LinkedHashMap copy = new LinkedHashMap<>(snapshot);
                                // A new zm2 is built over a copy of the updated map with the flag
                                // true. Kind 4 uses false for its editable copy.
                                return new zm2(copy, true);
                            }
                            ErrorLog.o("Do mutate preferences once returned to DataStore.");
                            return null;
                        }
                    }
                    return prefs;
                }
                case 4: {
                    ResultUtils.m(result);
                    Map current = Collections.unmodifiableMap(((zm2)this.target).a);
                    current.getClass();
                    LinkedHashMap copy = new LinkedHashMap<>(current);
                    // Works on a copy of the target's map, so the receiver's preferences stay
                    // untouched and only prefs.b() is returned.
                    zm2 prefs = new zm2(copy, false);
                    ArrayList receivers = (ArrayList)this.input;
                    i53 receiversKey = fd1.g;
                    ArrayList receiverNames = new ArrayList<>(Collections2.i0(receivers));
                    int size = receivers.size();
                    int index = 0;
                    while (index < size) {
                        Object element = receivers.get(index);
                        index++;
                        // Stored names use getName, while provider keys below use
                        // getCanonicalName. For a nested class these differ, since getName
                        // separates with a dollar sign and getCanonicalName with a dot.
                        receiverNames.add(((RadioWidgetReceiver)element).getClass().getName());
                    }
                    // The names are cast to a Set, so several receivers of the same class yield
                    // one name.
                    Set nameSet = (Set)d60.L0(receiverNames);
                    receiversKey.getClass();
                    prefs.a(receiversKey, nameSet);
                    int count = receivers.size();
                    int position = 0;
                    while (position < count) {
                        Object element = receivers.get(position);
                        position++;
                        RadioWidgetReceiver receiver = (RadioWidgetReceiver)element;
                        AppManagerDataStoreKt companion = fd1.d;
                        xs1[] properties = AppManagerDataStoreKt.a;
                        companion.getClass();
                        String receiverName = receiver.getClass().getCanonicalName();
                        // Local and anonymous classes have no canonical name. In that case
                        // ErrorLog.n is called and the body returns null, discarding the copy.
                        if (receiverName == null) {
                            ErrorLog.n("no receiver name");
                            return null;
                        }
                        i53 providerKey = AppManagerDataStoreKt.b(receiverName);
                        String providerName = receiver.getGlanceAppWidget().getClass().getCanonicalName();
                        if (providerName == null) {
                            ErrorLog.n("no provider name");
                            return null;
                        }
                        prefs.a(providerKey, providerName);
                    }
                    return prefs.b();
                }
                case 3: {
                    ResultUtils.m(result);
                    px2 source = (px2)this.target;
                    source.getClass();
                    // The receiver must be an la3. Its c() value is handed to the captured
                    // DatabaseWriter, and whatever b returns is the result.
                    rh3 value = ((la3)source).c();
                    return ((DatabaseWriter)this.input).b(value);
                }
                case 2: {
                    ResultUtils.m(result);
                    yf0 scope = (yf0)this.target;
                    bh0 holder = (bh0)this.input;
                    // The old value in holder.b is taken and cleared before the new job is
                    // launched. The launched lambda gets both that old value and the holder.
                    Listener previous = (Listener)holder.b.getAndSet(null);
                    AtomicReference slot = holder.b;
                    wy3 job = Coroutines.G(scope, null, new MultiStepSuspendLambda(previous, holder, null, (byte)6), 3);
                    boolean stored = true;
                    // The new job is stored only while the slot is still empty. If another value
                    // arrived after getAndSet, the loop stops and false is returned; nothing here
                    // cancels the launched job.
                    while (!slot.compareAndSet(null, job)) {
                        if (slot.get() != null) {
                            stored = false;
                            break;
                        }
                    }
                    return stored;
                }
                case 1: {
                    ResultUtils.m(result);
                    // Decodes the bytes with the view model's context through the same helper that
                    // kind 10 uses.
                    return CoroutineRunner.fromBytes(((StationEditorViewModel)this.target).context, (byte[])this.input);
                }
                case 0: 
            }
            ResultUtils.m(result);
            Context context = (Context)this.target;
            Uri uri = (Uri)this.input;
            context.getClass();
            // The content is copied into a temporary file in the cache directory so fromFile can
            // read a plain File, and the finally deletes it. createTempFile sits outside the inner
            // try, so its IOException leaves through the outer catch rather than yielding null.
            File tmpFile = File.createTempFile("icon_src", null, context.getCacheDir());
            Object icon = null;
            try {
                InputStream in = context.getContentResolver().openInputStream(uri);
                // A null stream from openInputStream leaves icon null without any exception.
                if (in != null) {
                    try {
                        FileOutputStream out = new FileOutputStream(Objects.requireNonNull(tmpFile));
                        try {
                            hg3.o(in, out);
                        } catch (Throwable copyError) {
                            CloseHelper.o(out, copyError);
                            throw copyError;
                        }
                        out.close();
                    } catch (Throwable writeError) {
                        CloseHelper.o(in, writeError);
                        throw writeError;
                    }
                    in.close();
                    // fromFile runs only after both streams are closed, so the copy is complete
                    // when it is read.
                    icon = CoroutineRunner.fromFile(context, tmpFile);
                }
            } catch (Exception e) {
                // an unreadable source yields no icon
            } finally {
                tmpFile.delete();
            }
            return icon;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException reach the caller unwrapped, not as
            // RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // declared RuntimeException return is never produced; it only lets callers write throw.
        throw (T) thrown;
    }
}
