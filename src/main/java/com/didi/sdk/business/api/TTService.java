/*
 * Callers on any thread add tasks under the queue's lock and then post playNext to the main
 * handler, so the current task and player are handled through the main thread. playNext takes the
 * head of the queue, writes its bytes to a cache file named after the task id and plays that file.
 * Completion, a player error and a failure to start all go through finishCurrent, which frees the
 * player, deletes the file, tells the listener and starts the next task.
 */
package com.didi.sdk.business.api;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays voice data through the platform's MediaPlayer, one task at a time on the main thread:
 * the highest priority first, tasks of equal priority in the order they came.
 */
public final class TTService implements TTServiceProvider {

    private static final TTService INSTANCE = new TTService();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger mNextId = new AtomicInteger();
    /**
     * Higher priority sorts first, and equal priorities fall back to the increasing id, so queued
     * tasks 1 and 2 (normal) and 3 (high) play as 3, 1, 2.
     */
    private final PriorityQueue<Task> mQueue = new PriorityQueue<>((a, b) ->
            a.priority != b.priority ? Integer.compare(b.priority, a.priority) : Integer.compare(a.id, b.id));
    private Task mCurrent;
    private MediaPlayer mPlayer;

    public static TTService getInstance() {
        return INSTANCE;
    }

    @Override
    public int playTts(byte[] voiceData, int priority, Listener listener, String msgId, String extInfo) {
        Task task = new Task(mNextId.incrementAndGet(), voiceData, priority, listener);
        synchronized (mQueue) {
            mQueue.add(task);
        }
        // If a task is already playing, this posted call returns at once, and the new task waits
        // for finishCurrent.
        mHandler.post(this::playNext);
        return task.id;
    }

    @Override
    public void cancelTask(int taskId) {
        Task queued = null;
        synchronized (mQueue) {
            for (Iterator<Task> it = mQueue.iterator(); it.hasNext(); ) {
                Task t = it.next();
                if (t.id == taskId) {
                    it.remove();
                    queued = t;
                    break;
                }
            }
        }
        // The listener is told on the main thread: a queued task ends as not completed, a playing
        // task is stopped through finishCurrent, and an unknown id is ignored.
        Task removed = queued;
        mHandler.post(() -> {
            if (removed != null) {
                notifyEnd(removed, false);
            } else if (mCurrent != null && mCurrent.id == taskId) {
                finishCurrent(false);
            }
        });
    }

    private void playNext() {
        // Only one task plays at a time; the next one starts from finishCurrent.
        if (mCurrent != null) {
            return;
        }
        synchronized (mQueue) {
            mCurrent = mQueue.poll();
        }
        if (mCurrent == null) {
            return;
        }
        try {
            File file = audioFile(mCurrent);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(mCurrent.voiceData);
            }
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(file.getPath());
            mPlayer.setOnCompletionListener(mp -> finishCurrent(true));
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                finishCurrent(false);
                return true;
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            LogService.getInstance().error("TTService: task " + mCurrent.id + " can't play", e);
            finishCurrent(false);
        }
    }

    private void finishCurrent(boolean completed) {
        Task task = mCurrent;
        mCurrent = null;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        audioFile(task).delete();
        notifyEnd(task, completed);
        playNext();
    }

    private static File audioFile(Task task) {
        return new File(AppContextService.getInstance().getContext().getCacheDir(), "tts_" + task.id);
    }

    private static void notifyEnd(Task task, boolean completed) {
        if (task.listener != null) {
            task.listener.onPlayEnd(task.id, completed);
        }
    }

    private static final class Task {
        final int id;
        final byte[] voiceData;
        final int priority;
        final Listener listener;

        Task(int id, byte[] voiceData, int priority, Listener listener) {
            this.id = id;
            this.voiceData = voiceData;
            this.priority = priority;
            this.listener = listener;
        }
    }
}
