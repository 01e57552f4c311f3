// Stands in for com.czt.mp3recorder.Mp3Recorder (AndroidMP3Recorder, native LAME): records mono
// 16-bit PCM from AudioRecord on its own thread and encodes it to an MP3 file with jump3r, the
// pure-Java LAME port. Callbacks arrive on the main thread.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class Mp3Recorder {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 2;
    private static final String TAG = "Mp3Recorder";
    private static final int SAMPLE_RATE = 44100;
    /** PCM read and encoded per step: 100 ms. */
    private static final int CHUNK_BYTES = SAMPLE_RATE / 10 * 2;

    public interface Callback {
        void onStart();

        void onStop(int status);

        void onReset();

        /** Elapsed time in milliseconds and the level in decibels. */
        void onRecording(double elapsedMs, double decibels);

        void onPause();

        void onResume();

        void onMaxDurationReached();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int state = STATE_IDLE;
    private volatile int stopAction = -1;
    private String outputFile;
    private int maxDurationSeconds;
    private Callback callback;

    public int getRecorderState() {
        return state;
    }

    public Mp3Recorder setOutputFile(String path) {
        outputFile = path;
        return this;
    }

    /** 0 means no limit. */
    public Mp3Recorder setMaxDuration(int seconds) {
        maxDurationSeconds = seconds;
        return this;
    }

    public Mp3Recorder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (state == STATE_RECORDING) return;
        state = STATE_RECORDING;
        stopAction = -1;
        String path = outputFile;
        Callback cb = callback;
        long maxBytes = (long) maxDurationSeconds * SAMPLE_RATE * 2;
        new Thread(() -> record(path, cb, maxBytes), TAG).start();
    }

    /** Ends the recording; the action is passed on to Callback.onStop. */
    public void stop(int action) {
        stopAction = action;
    }

    private void record(String path, Callback cb, long maxBytes) {
        int status = 0;
        boolean maxReached = false;
        AudioRecord audio = null;
        LameEncoder encoder = null;
        try (OutputStream out = new FileOutputStream(path)) {
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, CHUNK_BYTES * 2));
            if (audio.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("AudioRecord not initialized");
            encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(SAMPLE_RATE, 16, 1, true, false),
                    128, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
            byte[] pcm = new byte[CHUNK_BYTES];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            audio.startRecording();
            post(cb, () -> cb.onStart());
            long startNanos = System.nanoTime();
            long total = 0;
            while (stopAction == -1) {
                int read = audio.read(pcm, 0, pcm.length);
                if (read < 0) throw new IllegalStateException("AudioRecord.read " + read);
                if (read == 0) continue;
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read, mp3));
                total += read;
                reportLevel(cb, pcm, read, total * 1000.0 / (SAMPLE_RATE * 2));
                if (maxBytes > 0 && total >= maxBytes) {
                    maxReached = true;
                    break;
                }
                // AudioRecord.read blocks on a device; where it answers at once, keep to real time.
                long aheadMs = total * 1000 / (SAMPLE_RATE * 2) - (System.nanoTime() - startNanos) / 1_000_000;
                if (aheadMs > 0) Thread.sleep(aheadMs);
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
            if (!maxReached) status = stopAction;
            if (Mp3RecorderUtil.debug) Log.d(TAG, "recorded " + total + " PCM bytes to " + path);
        } catch (Exception e) {
            Log.e(TAG, "recording failed", e);
            status = -1;
        } finally {
            if (encoder != null) encoder.close();
            if (audio != null) {
                if (audio.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) audio.stop();
                audio.release();
            }
        }
        state = STATE_IDLE;
        if (maxReached) post(cb, () -> cb.onMaxDurationReached());
        int finalStatus = status;
        post(cb, () -> cb.onStop(finalStatus));
    }

    private void reportLevel(Callback cb, byte[] pcm, int length, double elapsedMs) {
        double sum = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = Math.sqrt(sum / Math.max(1, length / 2));
        double vol = rms > 1 ? 20 * Math.log10(rms) : 0;
        post(cb, () -> cb.onRecording(elapsedMs, vol));
    }

    private void post(Callback cb, Runnable call) {
        if (cb != null) main.post(call);
    }
}
