// Stand-in for Youdao speech recognition (not served by the registry): there is no Youdao service here.
// After startConnect() it gathers the audio handed to it into sentences: a frame of silence (all zero
// bytes) ends a sentence, and so does stop(). Each frame with sound is sent with the sentence so far to
// the app's backend replacement (POST <translator.backend>/api/v1/translate/speech?from=&to=, the audio
// as the body), whose recognized text and translation come back as a partial result; the end of a
// sentence sends it once more for the final result. Requests run one after another on a worker thread;
// answers are posted to the main looper, as the real engine answers later. Without a backend, or when a
// request fails, onAsrError is posted.
package com.youdao.ydasr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsrManager {
    private final AsrListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream sentence = new ByteArrayOutputStream();
    private boolean addWavHead;
    private boolean connected;
    private String from = "en";
    private String to = "en";

    private AsrManager(AsrListener listener) {
        this.listener = listener;
    }

    public static AsrManager getInstance(Context context, String appKey, ASRParams params, AsrListener listener) {
        return new AsrManager(listener);
    }

    public boolean getAddWavHead() {
        return addWavHead;
    }

    public void setAddWavHead(boolean addWavHead) {
        this.addWavHead = addWavHead;
    }

    public void insertAudioBytes(byte[] bytes) {
        if (!connected) {
            return;
        }
        boolean silent = true;
        for (byte b : bytes) {
            if (b != 0) {
                silent = false;
                break;
            }
        }
        if (silent) {
            endSentence();
            return;
        }
        sentence.write(bytes, 0, bytes.length);
        recognize(sentence.toByteArray(), false);
    }

    public void setASRLanguage(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public void startConnect() {
        connected = true;
        sentence.reset();
        handler.post(listener::onAsrStart);
    }

    public void stop() {
        if (!connected) {
            return;
        }
        connected = false;
        endSentence();
        worker.execute(() -> handler.post(listener::onAsrStop));
    }

    public void destroy() {
        connected = false;
        worker.shutdown();
    }

    private void endSentence() {
        if (sentence.size() > 0) {
            recognize(sentence.toByteArray(), true);
            sentence.reset();
        }
    }

    private void recognize(byte[] audio, boolean isFinal) {
        String from = this.from;
        String to = this.to;
        worker.execute(() -> {
            try {
                AsrResult result = request(audio, from, to);
                handler.post(() -> listener.onAsrNext(result, isFinal));
            } catch (Exception e) {
                handler.post(() -> listener.onAsrError(new AsrResultCode("-1", String.valueOf(e.getMessage()))));
            }
        });
    }

    private static AsrResult request(byte[] audio, String from, String to) throws Exception {
        String backend = System.getProperty("translator.backend");
        if (backend == null) {
            throw new IllegalStateException("no speech service");
        }
        URL url = new URL(backend + "/api/v1/translate/speech?from=" + URLEncoder.encode(from, "UTF-8")
                + "&to=" + URLEncoder.encode(to, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "audio/wav");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(audio);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject result = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("result");
                return new AsrResult(result.get("sourceContent").getAsString(), result.get("targetContent").getAsString());
            }
        } finally {
            connection.disconnect();
        }
    }
}
