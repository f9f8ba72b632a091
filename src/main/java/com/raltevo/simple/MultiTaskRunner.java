/*
 * Packs several unrelated tasks into one class: the constructor chosen sets type and stores the
 * payload in value, and each interface method casts value to what its task needs. With a keyframe
 * list it acts as an animatable point property. With a backend, apply posts a gzip JSON batch over
 * HTTP; with a map it groups cursor rows; with a SQL string it runs the statement and prunes
 * events. With a GuardedTask, execute runs the task. Each method must be paired with the matching
 * constructor.
 */
package com.raltevo.simple;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class MultiTaskRunner implements AnimatableProperty<PointF, PointF>, SyncGuard.Section, EventDatabase.Observer {
    // Selects which task this instance performs; set by the constructor used.
    public final int type;
    /**
     * Payload whose class depends on type: List (0), Context (1), LogUploadBackend (2),
     * GuardedTask (3), Map (4), String (5), null (6).
     */
    public Object value;

    public MultiTaskRunner() {
        this.type = 6;
    }

    @Override
    public ValueCallbackAnimation<PointF, PointF> createAnimation() {
        // The first keyframe decides the animation kind: a static one picks PointFrameAnimation,
        // otherwise PathFrameAnimation; an empty list throws IndexOutOfBoundsException.
        return ((AnimationKeyframe) ((List) this.value).get(0)).isStatic() ? new PointFrameAnimation((List) this.value) : new PathFrameAnimation((List) this.value);
    }

    @Override
    public Object apply(Object o) {
        // Checked exceptions from the HTTP and SQL work are rethrown unchanged through
        // sneakyThrow, since apply declares none.
        try {
            switch (this.type) {
                case 2: {
                    LogUploadBackend backend = (LogUploadBackend) this.value;
                    LogUploadBackend.Request request = (LogUploadBackend.Request) o;
                    Objects.requireNonNull(backend);
                    com.fondesa.recyclerviewdivider.b.c("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connecting may take up to 30000 ms, that is 30 seconds; the read limit comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically; a 301, 302 or 307 is returned
                    // below as a Response carrying the Location URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the GZIP stream is finished before the
                    // connection's output stream closes.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        Serializer serializer = backend.serializer;
                        BatchedLogRequests batch = request.batch;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((JsonEventEncoder) serializer).encode(batch, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        com.fondesa.recyclerviewdivider.b.d("CctTransportBackend");
                        return new LogUploadBackend.Response(500, null, 0L);
                    } catch (DataEncodingException | IOException e) {
                        com.fondesa.recyclerviewdivider.b.d("CctTransportBackend");
                        return new LogUploadBackend.Response(400, null, 0L);
                    }
                    // Reading the status code sends the request and waits for the reply.
                    int responseCode = connection.getResponseCode();
                    com.fondesa.recyclerviewdivider.b.d("CctTransportBackend");
                    connection.getHeaderField("Content-Type");
                    com.fondesa.recyclerviewdivider.b.d("CctTransportBackend");
                    connection.getHeaderField("Content-Encoding");
                    com.fondesa.recyclerviewdivider.b.d("CctTransportBackend");
                    // 301, 302 and 307 skip to the Location branch. Any other non-200 code, such
                    // as 404, returns Response(404, null, 0). Only a 200 has its body parsed.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new LogUploadBackend.Response(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream)
                                        : inputStream) {
                            long nextRequestWaitMillis = ((ParsedLogResponse) LogResponseParser.parse(new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                            return new LogUploadBackend.Response(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    // An invalid Location value makes new URL throw MalformedURLException, which
                    // sneakyThrow passes on.
                    return new LogUploadBackend.Response(responseCode, new URL(location), 0L);
                }
                case 4: {
                    // Groups cursor rows by the long in column 0: rows (7, a, b) and (7, c, d)
                    // become two records in the set under key 7, with columns 1 and 2 as the
                    // record strings.
                    Map map = (Map) this.value;
                    Cursor cursor = (Cursor) o;
                    EventStoreQueries queries = EventDatabase.queries;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The id is boxed to Long, so the map's keys must be Long for lookups to
                        // match.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new EventDatabase.Record(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                default: {
                    String statement = (String) this.value;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    EventStoreQueries queries = EventDatabase.queries;
                    // Runs the stored statement first, then removes every event row whose
                    // num_attempts has reached 16 or more.
                    database.compileStatement(statement).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<AnimationKeyframe<PointF>> getKeyframes() {
        return (List) this.value;
    }

    @Override
    public boolean isStatic() {
        // True only for a single keyframe that is itself static; a longer list is never static.
        return ((List) this.value).size() == 1 && ((AnimationKeyframe) ((List) this.value).get(0)).isStatic();
    }

    public MultiTaskRunner(Context context) {
        this.type = 1;
        this.value = context;
    }

    public MultiTaskRunner(LogUploadBackend backend) {
        this.type = 2;
        this.value = backend;
    }

    public MultiTaskRunner(GuardedTask task) {
        this.type = 3;
        this.value = task;
    }

    public MultiTaskRunner(String string) {
        this.type = 5;
        this.value = string;
    }

    public MultiTaskRunner(Map map) {
        this.type = 4;
        this.value = map;
    }

    public MultiTaskRunner(List list) {
        this.type = 0;
        this.value = list;
    }

    @Override
    public Object execute() {
        // Used with the GuardedTask constructor; returns whatever perform produces.
        return ((GuardedTask) this.value).perform();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at run time,
        // so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
