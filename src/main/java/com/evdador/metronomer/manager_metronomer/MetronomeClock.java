package com.evdador.metronomer.manager_metronomer;

import static android.os.Process.THREAD_PRIORITY_URGENT_AUDIO;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Calls TickListener at period-millisecond steps. All instances share one HandlerThread created by
 * getLooper.
 */
public class MetronomeClock {

    // initialized by getLooper
    public static Looper looper;
    public static HandlerThread handlerThread;
    public static final Object lock = new Object();

    public final Handler handler;
    public long period = 100;
    public final TickListener listener;

    public long limit;
    public long elapsedSeconds;
    public long startTime;
    public TickTask tickTask;

    public MetronomeClock(TickListener listener) {
        this(-1, listener);
    }

    public MetronomeClock(long limit, TickListener listener) {
        this.limit = limit;
        this.listener = listener;

        // Property initialization
        elapsedSeconds = -1;
        startTime = -1;

        handler = new Handler(getLooper(), this::handleMessage);
    }

    /**
     * The lock makes concurrent first calls create only one thread. Nothing here ever quits it.
     */
    public static Looper getLooper() {
        synchronized (lock) {
            if (looper == null) {
                handlerThread = new HandlerThread("MetronomeClock",
                        THREAD_PRIORITY_URGENT_AUDIO);
                handlerThread.start();
                looper = handlerThread.getLooper();
            }

            return looper;
        }
    }

    private boolean handleMessage(Message message) {
        // 4097: tick message
        switch (message.what) {
            case 4097:
                listener.onTick();
                break;
        }
        return false;
    }

    public final Message createTickMessage() {
        Message message = new Message();
        message.what = 4097;
        return message;
    }

    public final class TickTask implements Runnable {
        @Override
        public void run() {
            tick();

            // With the default limit of -1 this never cancels. Otherwise elapsedSeconds must hit
            // limit exactly to stop.
            if (limit > 0 && elapsedSeconds == limit)
                cancel();
            else {
                long uptime = SystemClock.uptimeMillis();
                // Rounds up to the next multiple of period on the uptime clock: uptime 1234,
                // period 100 gives 1300. An exact multiple such as 1300 moves a full period later,
                // to 1400.
                long realStart = uptime + (period - (uptime % period));
                // A cancel while this task ran took it off the clock, so it does not post itself.
                synchronized (MetronomeClock.this) {
                    if (tickTask == this) handler.postAtTime(this, realStart);
                }
            }
        }
    }

    public final void tick() {
        long currentTime = System.currentTimeMillis();

        // Measured on the wall clock while scheduling uses uptime. Integer division floors the
        // result, so 2999 ms gives 2.
        elapsedSeconds = (currentTime - startTime) / 1000;
        listener.onTick();
    }

    public void start() {
        elapsedSeconds = -1;
        startTime = -1;
        handler.sendMessage(createTickMessage());
    }

    /**
     * Order matters here. cancel drops pending work, start queues an immediate tick, and
     * scheduleNext resets startTime and posts the aligned task. time must be positive, because
     * scheduleNext takes uptime % period.
     */
    public void setPeriod(int time) {
        this.period = time;
        cancel();
        start();
        scheduleNext();
    }

    public void scheduleNext() {
        startTime = System.currentTimeMillis();
        tickTask = new TickTask();

        long uptime = SystemClock.uptimeMillis();
        long realStart = uptime + (period - (uptime % period));
        handler.postAtTime(tickTask, realStart);
    }

    /**
     * Removes pending work, and clears tickTask so that a TickTask already running does not
     * repost itself.
     */
    public synchronized void cancel() {
        handler.removeMessages(4097);
        if (tickTask != null) {
            handler.removeCallbacks(tickTask);
            tickTask = null;
        }
    }

    /**
     * Interface for a callback to be invoked when time advances.
     * This callback is invoked on the {@link #getLooper()} thread.
     */
    public interface TickListener {
        void onTick();
    }

}
