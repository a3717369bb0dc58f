/*
 * Serves as a general-purpose holder whose three untyped slots are filled by one of several
 * constructors and then read, by cast, by the methods that fit that layout, so a method called on
 * an instance built for another layout fails on its cast. In the change-recording layout, the push
 * and insert methods append a tag and its int operands to the op-code buffer in primary and any
 * object operands to the value stack in secondary, and applyChanges later replays both, in the
 * same order, against a ChangeApplier. The other layouts hold a directory HTTP client with JSON
 * parsers, a copy-on-write per-thread value map, styled attributes with resource loaders,
 * WorkManager SystemIdInfo database access, a clock-stamped sample writer, and time-indexed
 * subtitle cues and segments.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.multirole.*;

public final class MultiRoleHolder implements ChangeRecorder, SampleSink, SegmentIndex {
    public static MultiRoleHolder instance;
    /**
     * The types held by these three slots depend on which constructor filled them, and every
     * method casts them to what its own layout expects.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * The mode byte picks the layout: 2 fills base URL, HTTP client and a concurrent map; 6 fills
     * an atomic snapshot reference and a lock object; 11 fills three weak maps; any other value
     * puts a KeyedListStore in primary and leaves the rest null.
     */
    public MultiRoleHolder(byte b) {
        switch (b) {
            case 2: {
                // Radio Browser directory: base URL, HTTP client and a concurrent cache
                UrlBuilder urlBuilder = new UrlBuilder();
                // When the directory.url system property is set, its value replaces the built-in
                // base address.
                urlBuilder.parse(null, System.getProperty("directory.url", "https://all.api.radio-browser.info/"));
                ParsedUrl baseUrl = urlBuilder.build();
                HttpClientBuilder clientBuilder = new HttpClientBuilder();
                clientBuilder.connectTimeout(8L);
                clientBuilder.readTimeout(8L);
                HttpClient client = new HttpClient(clientBuilder);
                this.primary = baseUrl;
                this.secondary = client;
                this.tertiary = new ConcurrentHashMap<>();
                return;
            }
            case 6:
                // The snapshot starts as Sentinels.EMPTY, and tertiary stays null until
                // setThreadLocalValue stores a value for a thread without an id.
                this.primary = new AtomicReference<>(Sentinels.EMPTY);
                this.secondary = new Object();
                return;
            case 11:
                this.primary = new WeakHashMap<>();
                this.secondary = new WeakHashMap<>();
                this.tertiary = new WeakHashMap<>();
                return;
            default:
                long[] empty2 = Constants.EMPTY_LONGS;
                this.primary = new KeyedListStore();
                return;
        }
    }

    /**
     * If the FileSource value in primary is the same object as tertiary (a reference comparison),
     * readiness is delegated to the chained holder in secondary, and a null chain counts as not
     * ready; any other value means ready at once.
     */
    public boolean isReady() {
        Object value = ((FileSource) this.primary).getValue();
        Object pending = this.tertiary;
        if (value == pending) {
            MultiRoleHolder unitInfo = (MultiRoleHolder) this.secondary;
            if (unitInfo == null || !unitInfo.isReady()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replays the recorded op-codes in order, taking int operands from the op-code buffer and
     * object operands from the value stack. Tags 0 and 4 move up and back, 1 takes one value, 2
     * and 3 take two and three ints, 5 and 6 take one int and one value, 7 takes two values, 8
     * ends the current node, and unknown tags are skipped with no operands. For example, buffer
     * [5, 3, 1] with values [a, b] calls insertValue(3, a) and then pushValue(b), leaving argOff
     * at 2, which matches the stack size.
     */
    public void applyChanges(ChangeApplier changes, TrackState slots) {
        OpCodes intArray = (OpCodes) this.primary;
        int n = intArray.size;
        ValueStack outStack = (ValueStack) this.secondary;
        ValueStack carryStack = new ValueStack();
        // read position in intArray; a failure reports the last position read
        int i = 0;
        try {
            int argOff = 0;
            while (i < n) {
                // The index is advanced before each read, so if a read throws, i - 1 in the catch
                // points at the element that failed.
                i++;
                int tag = intArray.get(i - 1);
                switch (tag) {
                    case 7: {
                        // The slot value is checked before the cast, and both values of the pair
                        // are consumed together, in the order pushPair stored them.
                        int pairIdx = argOff + 1;
                        Object value = outStack.get(argOff);
                        CloseHelper.assertValid(2, value);
                        SuspendFunction slot = (SuspendFunction) value;
                        argOff += 2;
                        changes.pushPair(slot, outStack.get(pairIdx));
                        break;
                    }
                    case 8: {
                        // Only a Releasable that slots.chunks contains is released; every ended
                        // node, released or not, is kept in carryStack so it can be reported with
                        // any failure.
                        Object node = changes.current;
                        if (node instanceof Releasable) {
                            Releasable releasable = (Releasable) node;
                            if (((ChunkList) slots.chunks).contains(releasable)) {
                                releasable.release();
                            }
                        }
                        carryStack.push(node);
                        changes.end();
                        break;
                    }
                    case 2: {
                        i++;
                        int first = intArray.get(i - 1);
                        i++;
                        changes.pushTwoInts(first, intArray.get(i - 1));
                        break;
                    }
                    case 3: {
                        i++;
                        int first = intArray.get(i - 1);
                        i++;
                        int second = intArray.get(i - 1);
                        i++;
                        changes.pushThreeInts(first, second, intArray.get(i - 1));
                        break;
                    }
                    case 1:
                        changes.pushValue(outStack.get(argOff));
                        argOff++;
                        break;
                    case 5:
                        i++;
                        changes.insertValue(intArray.get(i - 1), outStack.get(argOff));
                        argOff++;
                        break;
                    case 6:
                        i++;
                        changes.insertKeyedValue(intArray.get(i - 1), outStack.get(argOff));
                        argOff++;
                        break;
                    case 0:
                        changes.pushUp();
                        break;
                    case 4:
                        changes.popUp();
                        break;
                }
            }
            // Each recorded value must be consumed exactly once; a leftover count means the tags
            // and the value stack are out of step.
            if (argOff != outStack.size) {
                Assertions.fail("Applier operation size mismatch");
            }
            // Both buffers are emptied only after a complete replay, so the recorder can start
            // over.
            outStack.clear();
            intArray.size = 0;
        } catch (Exception e) {
            // On this path the buffers are not cleared, so the exception carries the unconsumed
            // op-codes, values and ended nodes, along with the failing position.
            throw new ApplyException(outStack, carryStack, intArray, i - 1, e);
        } finally {
            // finishChanges runs on both success and failure, after the buffers were cleared or
            // the exception was built.
            changes.finishChanges();
        }
    }

    /**
     * Any task still stored in tertiary is run right here, on the calling thread, before it is
     * replaced, so at most one wrapper is held; the new wrapper then jumps ahead of everything
     * queued on the Handler in secondary.
     */
    public void postAtFront(Callback callback) {
        PendingTask prev = (PendingTask) this.tertiary;
        if (prev != null) {
            prev.run();
        }
        PendingTask wrapper = new PendingTask((AsyncExecutor) this.primary, callback);
        this.tertiary = wrapper;
        ((Handler) this.secondary).postAtFrontOfQueue(wrapper);
    }

    /**
     * After this the TypedArray must not be read, so none of the resolve or loadFont methods may
     * be called on this instance afterwards.
     */
    public void recycle() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * A null id is bound as SQL NULL; note that bindString takes the value first and the index
     * second.
     */
    public void deleteByWorkSpec(String workSpecId) {
        WorkDatabase_Impl db = (WorkDatabase_Impl) this.primary;
        db.assertNotSuspendingTransaction();
        StatementCache stmtCache = (StatementCache) this.tertiary;
        SqliteUpdateStatement stmt = stmtCache.acquire();
        if (workSpecId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(workSpecId, 1);
        }
        db.beginTransaction();
        try {
            stmt.executeUpdate();
            db.setTransactionSuccessful();
        } finally {
            // The transaction commits only if setTransactionSuccessful was reached, and the
            // statement goes back to the cache even when the update throws.
            db.endTransaction();
            stmtCache.release(stmt);
        }
    }

    /**
     * Threads whose id equals ThreadState.NONE share the single value in tertiary. For other
     * threads, under the lock in secondary, an existing key is overwritten in place inside the
     * current snapshot, and a new key publishes a new snapshot built by withValue;
     * getThreadLocalValue reads the snapshot without taking the lock.
     */
    public void setThreadLocalValue(Object newValue) {
        long key = ThreadIds.currentId();
        if (key == ThreadState.NONE) {
            this.tertiary = newValue;
            return;
        }
        Object lock = this.secondary;
        synchronized (lock) {
            ThreadValues oldValues = (ThreadValues) ((AtomicReference) this.primary).get();
            int idx = oldValues.indexOf(key);
            if (idx >= 0) {
                oldValues.values[idx] = newValue;
            } else {
                ((AtomicReference) this.primary).set(oldValues.withValue(key, newValue));
            }
        }
    }

    /**
     * Removes the supplier in tertiary from the list stored under the key in secondary; the list
     * is written back only when it is still non-empty, so an emptied list is not put back.
     */
    public void removeEntry() {
        KeyedListStore keyedStore = (KeyedListStore) this.primary;
        String key = (String) this.secondary;
        List list = (List) keyedStore.get(key);
        if (list != null) {
            list.remove((ObjectSupplier) this.tertiary);
        }
        if (list != null && !list.isEmpty()) {
            keyedStore.put(key, list);
        }
    }

    @Override
    public int segmentIndexAt(long j) {
        long[] times = (long[]) this.tertiary;
        int i = MediaUtil.binarySearch(times, j, false);
        return i < times.length ? i : -1;
    }

    @Override
    public void insertValue(int anchor, Object value) {
        OpCodes intArray = (OpCodes) this.primary;
        intArray.add(5);
        intArray.add(anchor);
        ((ValueStack) this.secondary).push(value);
    }

    @Override
    public void writeSample(SampleBuffer buffer) {
        String tag = MediaUtil.TAG;
        ClockSync clock = (ClockSync) this.secondary;
        long timeUs = -9223372036854775807L;
        synchronized (clock) {
            long pts = clock.anchorUs;
            timeUs = pts == -9223372036854775807L ? clock.currentUs() : pts + clock.offsetUs;
        }
        ClockSync clock2 = (ClockSync) this.secondary;
        long offset = 0;
        // The offset is read under a second, separate acquisition of the clock lock, so it can
        // differ from the one used for timeUs if the clock changes in between.
        synchronized (clock2) {
            offset = clock2.offsetUs;
        }
        if (timeUs == -9223372036854775807L || offset == -9223372036854775807L) {
            return;
        }
        TrackFormat format = (TrackFormat) this.primary;
        if (offset != format.subsampleOffsetUs) {
            FormatBuilder builder = format.toBuilder();
            builder.subsampleOffsetUs = offset;
            TrackFormat adjustedFormat = new TrackFormat(builder);
            this.primary = adjustedFormat;
            ((SampleOutput) this.tertiary).format(adjustedFormat);
        }
        int length = buffer.size();
        ((SampleOutput) this.tertiary).sampleData(length, buffer);
        ((SampleOutput) this.tertiary).sampleMetadata(timeUs, 1, length, 0, null);
    }

    @Override
    public void initialize(ClockSync clock, TrackProvider output, TrackIdentity identity) {
        this.secondary = clock;
        identity.prepare();
        identity.validate();
        SampleOutput trackOutput = output.track(identity.trackId, 5);
        this.tertiary = trackOutput;
        trackOutput.format((TrackFormat) this.primary);
    }

    @Override
    public void pushValue(Object value) {
        ((OpCodes) this.primary).add(1);
        ((ValueStack) this.secondary).push(value);
    }

    @Override
    public void pushEnd() {
        ((OpCodes) this.primary).add(8);
    }

    @Override
    public long segmentStartTime(int segmentIndex) {
        long[] times = (long[]) this.tertiary;
        Flows.checkArgument(segmentIndex >= 0);
        Flows.checkArgument(segmentIndex < times.length);
        return times[segmentIndex];
    }

    @Override
    public void insertKeyedValue(int anchor, Object key) {
        OpCodes intArray = (OpCodes) this.primary;
        intArray.add(6);
        intArray.add(anchor);
        ((ValueStack) this.secondary).push(key);
    }

    @Override
    public void pushThreeInts(int i, int j, int k) {
        OpCodes intArray = (OpCodes) this.primary;
        intArray.add(3);
        intArray.add(i);
        intArray.add(j);
        intArray.add(k);
    }

    @Override
    public Object getPayload() {
        return this.tertiary;
    }

    @Override
    public void pushTwoInts(int i, int j) {
        OpCodes intArray = (OpCodes) this.primary;
        intArray.add(2);
        intArray.add(i);
        intArray.add(j);
    }

    @Override
    public void pushPair(SuspendFunction slot, Object obj) {
        ((OpCodes) this.primary).add(7);
        ValueStack stack = (ValueStack) this.secondary;
        stack.push(slot);
        stack.push(obj);
    }

    @Override
    public List cuesAt(long j) {
        List list = (List) this.primary;
        ArrayList<SubtitleCue> cues = new ArrayList<>();
        ArrayList<TimedCue> unpositioned = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (((long[]) this.secondary)[i * 2] <= j && j < ((long[]) this.secondary)[(i * 2) + 1]) {
                TimedCue timedCue = (TimedCue) list.get(i);
                // Cues whose line equals this value are collected apart, sorted, and then given
                // their own lines.
                if (timedCue.cue.line == -3.4028235E38f) {
                    unpositioned.add(timedCue);
                } else {
                    cues.add(timedCue.cue);
                }
            }
        }
        Collections.sort(unpositioned, new CueComparator((byte) 22));
        for (int index = 0; index < unpositioned.size(); index++) {
            SubtitleCue cue = ((TimedCue) unpositioned.get(index)).cue;
            // After sorting, the first of these cues gets line -1, the next -2 and so on, and each
            // is rebuilt with line type 1 and its other fields copied.
            cues.add(new SubtitleCue(cue.text, cue.textAlignment, cue.multiRowAlignment, cue.bitmap, (-1) - index, 1, cue.lineAnchor, cue.position, cue.positionAnchor, cue.textSizeType, cue.textSize, cue.size, cue.bitmapHeight, cue.verticalType, cue.windowColor, cue.windowColorSet, cue.shearDegrees, cue.cellLineAnchor));
        }
        return cues;
    }

    @Override
    public void pushUp() {
        ((OpCodes) this.primary).add(0);
    }

    @Override
    public int segmentCount() {
        return ((long[]) this.tertiary).length;
    }

    public MultiRoleHolder() {
    }

    public void runOnExecutor(Runnable task) {
        ((TaskExecutor) this.primary).execute(task);
    }

    /**
     * Executes the request synchronously and throws IOException for a non-success code. A missing
     * body is parsed as an empty string, which the JSON parser rejects with JSONException.
     */
    public ArrayList fetchStations(ParsedUrl httpUrl) throws IOException, JSONException {
        RequestBuilder builder = new RequestBuilder((byte) 19);
        builder.url = httpUrl;
        builder.header("User-Agent", "Galnevia/2.0 (app.example)");
        HttpRequest request = new HttpRequest(builder);
        HttpClient client = (HttpClient) this.secondary;
        HttpResponse response = new HttpCall(client, request).execute();
        ArrayList list;
        try {
            if (!response.successful) {
                throw new IOException("HTTP " + response.code);
            }
            HttpBody body = response.body;
            String text;
            if (body != null) {
                text = body.readString();
            } else {
                text = null;
            }
            list = parseStations(text == null ? "" : text);
        } catch (Throwable e) {
            // Rethrowing inside try/finally closes the response while the original exception keeps
            // propagating; on success the response is closed below instead.
            try {
                throw e;
            } finally {
                CloseHelper.closeFinally(response, e);
            }
        }
        response.close();
        return list;
    }

    /**
     * Same request flow as fetchStations, but every failure, including IOException and
     * JSONException, is rethrown unchanged without being declared.
     */
    public ArrayList fetchTags(ParsedUrl httpUrl) {
        try {
            RequestBuilder builder = new RequestBuilder((byte) 19);
            builder.url = httpUrl;
            builder.header("User-Agent", "Galnevia/2.0 (app.example)");
            HttpRequest request = new HttpRequest(builder);
            HttpClient client = (HttpClient) this.secondary;
            HttpResponse response = new HttpCall(client, request).execute();
            ArrayList list;
            try {
                if (!response.successful) {
                    throw new IOException("HTTP " + response.code);
                }
                HttpBody body = response.body;
                String text;
                if (body != null) {
                    text = body.readString();
                } else {
                    text = null;
                }
                list = parseTags(text == null ? "" : text);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseHelper.closeFinally(response, e);
                }
            }
            response.close();
            return list;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw only satisfies Java's rule that this path must
            // end the method.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Elements that are not objects are skipped, as are stations whose trimmed name or trimmed URL
     * is empty. url_resolved is preferred, with url as the fallback when it is blank. Distance is
     * divided by 1000, so 2500 becomes 2.5, and is null when the key is absent; hls and ssl_error
     * count as true only when they equal 1.
     */
    public static ArrayList parseStations(String body) throws JSONException {
        JSONArray arr = new JSONArray(body);
        ArrayList list = new ArrayList();
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                String trimmed = StringsKt.trim(obj.optString("name")).toString();
                String url = obj.optString("url_resolved");
                if (StringsKt.isBlank(url)) {
                    url = obj.optString("url");
                }
                String urlTrimmed = StringsKt.trim(url).toString();
                if (trimmed.length() != 0 && urlTrimmed.length() != 0) {
                    list.add(new DiscoverItem(Objects.requireNonNull(obj.optString("stationuuid")), trimmed, urlTrimmed, Objects.requireNonNull(obj.optString("country")), Objects.requireNonNull(obj.optString("tags")), obj.optInt("bitrate", 0), obj.optInt("hls", 0) == 1, Objects.requireNonNull(obj.optString("countrycode")), Objects.requireNonNull(obj.optString("codec")), obj.optInt("votes", 0), Objects.requireNonNull(obj.optString("homepage")), Objects.requireNonNull(obj.optString("favicon")), obj.has("distance") ? Double.valueOf(obj.optDouble("distance") / 1000.0d) : null, obj.optInt("ssl_error", 0) == 1));
                }
            }
        }
        return list;
    }

    /**
     * Skips non-object elements and tags with an empty trimmed name; a missing stationcount
     * becomes 0.
     */
    public static ArrayList parseTags(String body) throws JSONException {
        JSONArray arr = new JSONArray(body);
        ArrayList list = new ArrayList();
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                String name = StringsKt.trim(obj.optString("name")).toString();
                if (name.length() != 0) {
                    int count = obj.optInt("stationcount", 0);
                    list.add(new DirectoryTag(name, count));
                }
            }
        }
        return list;
    }

    /**
     * Reads the current snapshot without locking, and returns null for a thread that has no entry.
     */
    public Object getThreadLocalValue() {
        long key = ThreadIds.currentId();
        if (key == ThreadState.NONE) {
            return this.tertiary;
        }
        ThreadValues values = (ThreadValues) ((AtomicReference) this.primary).get();
        int idx = values.indexOf(key);
        if (idx >= 0) {
            return values.values[idx];
        }
        return null;
    }

    /**
     * The track format made here is what initialize sends first and what writeSample compares
     * offsets against.
     */
    public MultiRoleHolder(String str) {
        FormatBuilder builder = new FormatBuilder();
        // The container type is fixed. Only the sample type comes from the caller.
        builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
        builder.sampleMimeType = MimeTypeUtil.normalize(str);
        this.primary = new TrackFormat(builder);
    }

    /**
     * Passes 0 as the default style resource; the caller must call recycle once done with the
     * attributes.
     */
    public static MultiRoleHolder obtain(Context context, AttributeSet attrs, int[] styleable,
                                  int defStyleAttr) {
        return new MultiRoleHolder(context,
                                      context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    /**
     * A non-zero resource id is loaded through CollectionUtils first; the TypedArray's own value
     * is used when there is no value, the id is 0, or the loader returns null.
     */
    public ColorStateList resolveColorStateList(int index) {
        TypedArray a = (TypedArray) this.secondary;
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList loaded = CollectionUtils.loadColorStateList((Context) this.primary, resId);
                if (loaded != null) {
                    return loaded;
                }
            }
        }
        return a.getColorStateList(index);
    }

    /**
     * Unlike resolveColorStateList, a non-zero id returns the loader's result directly, even if
     * that is null.
     */
    public Drawable resolveDrawable(int index) {
        TypedArray a = (TypedArray) this.secondary;
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                return Coroutines.loadDrawable((Context) this.primary, resId);
            }
        }
        return a.getDrawable(index);
    }

    public MultiRoleHolder(Context context, TypedArray typedArray) {
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Mode 14 stores a statement cache in secondary, so insertSystemIdInfo, which casts secondary
     * to SystemIdInfoDao, works only with the default mode; both modes put a StatementCache in
     * tertiary for deleteByWorkSpec.
     */
    public MultiRoleHolder(WorkDatabase_Impl database, byte b) {
        switch (b) {
            case 14:
                this.primary = database;
                new SystemIdInfoDao(database, (byte) 4);
                this.secondary = new StatementCache(database, (byte) 1);
                this.tertiary = new StatementCache(database, (byte) 2);
                return;
            default:
                this.primary = database;
                this.secondary = new SystemIdInfoDao(database, (byte) 2);
                this.tertiary = new StatementCache(database, (byte) 0);
                return;
        }
    }

    /**
     * Returns null when there is no value or the id is 0, with no fallback to the TypedArray; the
     * lookup runs while holding the manager's lock.
     */
    public Drawable resolveCachedDrawable(int index) {
        Drawable drawable = null;
        TypedArray ta = (TypedArray) this.secondary;
        if (ta.hasValue(index)) {
            int id = ta.getResourceId(index, 0);
            if (id != 0) {
                DrawableManager manager = DrawableManager.getInstance();
                Context context = (Context) this.primary;
                synchronized (manager) {
                    drawable = manager.cache.getCachedDrawable(context, id, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Builds the readiness chain used by isReady: the host in primary, the next holder in
     * secondary, and the host's current state, captured at construction, in tertiary.
     */
    public MultiRoleHolder(WheelHost wheelHost, MultiRoleHolder multiRoleHolder) {
        this.primary = wheelHost;
        this.secondary = multiRoleHolder;
        this.tertiary = wheelHost.state;
    }

    /**
     * The TypedValue in tertiary is created on first use and reused afterwards. A zero id or a
     * restricted context returns null without notifying the callback. Paths outside res/ and every
     * load failure report -3 to the callback. A found typeface is both returned and posted to the
     * callback on the main looper, so the callback runs later.
     */
    public Typeface loadFont(int index, int style, FontRequestCallback callback) {
        int id = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (id != 0) {
            TypedValue value = (TypedValue) this.tertiary;
            if (value == null) {
                value = new TypedValue();
                this.tertiary = value;
            }
            Context context = (Context) this.primary;
            ThreadLocal tl = ThreadLocals.TYPED_VALUE;
            if (context.isRestricted()) {
                return null;
            }
            Resources res = context.getResources();
            res.getValue(id, value, true);
            CharSequence charSequence = value.string;
            if (charSequence == null) {
                // A resource without a string value is thrown as NotFoundException rather than
                // reported to the callback.
                throw new Resources.NotFoundException("Resource \"" + res.getResourceName(id) + "\" (" + Integer.toHexString(id) + ") is not a Font: " + value);
            }
            String file = charSequence.toString();
            if (!file.startsWith("res/")) {
                callback.onFailed(-3);
                return null;
            }
            Typeface typeface = (Typeface) TypefaceLoader.fontCache.get(TypefaceLoader.createKey(res, id, file, value.assetCookie, style));
            if (typeface != null) {
                new Handler(Looper.getMainLooper()).post(new TypefaceResultRunnable(callback, typeface, (byte) 5));
                return typeface;
            }
            try {
                // A path ending in .xml is treated as a font family and parsed; any other path is
                // loaded as a single font file.
                if (file.toLowerCase().endsWith(".xml")) {
                    FontFamilyEntries entries = CollectionUtils.parseFontFamily(res.getXml(id), res);
                    if (entries == null) {
                        Log.e("ResourcesCompat", "Failed to find font-family tag");
                        callback.onFailed(-3);
                        return null;
                    }
                    return TypefaceLoader.createFromXml(context, entries, res, id, file,
                                                          value.assetCookie, style, callback, true);
                }
                Typeface typeface2 = TypefaceLoader.createFromResourcesFile(res, id,
                                                                              file, value.assetCookie, style);
                if (typeface2 != null) {
                    new Handler(Looper.getMainLooper()).post(new TypefaceResultRunnable(callback, typeface2, (byte) 5));
                } else {
                    callback.onFailed(-3);
                }
                return typeface2;
            } catch (XmlPullParserException e) {
                // Parse and read errors are only logged here; they fall through to the -3 failure
                // report below.
                Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(file), e);
            } catch (IOException e2) {
                Log.e("ResourcesCompat", "Failed to read xml resource ".concat(file), e2);
            }
            callback.onFailed(-3);
            return null;
        }
        return null;
    }

    /**
     * Binds the id (null as SQL NULL), reads only the first row, and returns null when no row
     * matches; the cursor and statement are released even if reading fails.
     */
    public SystemIdRecord getSystemIdInfo(String workSpecId) {
        SystemIdRecord systemIdInfo;
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.primary;
        QueryStatement statement = QueryStatement.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(workSpecId, 1);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = Flows.query(database, statement, false);
        try {
            int workSpecIdIndex = CursorUtils.columnIndex(cursor, "work_spec_id");
            int systemIdIndex = CursorUtils.columnIndex(cursor, "system_id");
            if (cursor.moveToFirst()) {
                systemIdInfo = new SystemIdRecord(cursor.getString(workSpecIdIndex), cursor.getInt(systemIdIndex));
            } else {
                systemIdInfo = null;
            }
            return systemIdInfo;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * The insert is committed only if it completes; a throw skips setTransactionSuccessful, so
     * endTransaction rolls it back.
     */
    public void insertSystemIdInfo(SystemIdRecord systemIdInfo) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((SystemIdInfoDao) this.secondary).insert(systemIdInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast has no effect at run time and the original throwable
        // leaves the method unchanged.
        throw (T) thrown;
    }
}
