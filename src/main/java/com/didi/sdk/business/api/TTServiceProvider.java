package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Plays voice (TTS) data: tasks of higher priority play first; a cancelled task does not play.
 */
public interface TTServiceProvider {

    int PRIORITY_LOW = 0;
    int PRIORITY_NORMAL = 1;
    int PRIORITY_HIGH = 2;

    @IntDef({PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @interface Priority {
    }

    interface Listener {
        /**
         * A task has ended: completed is true when it played to its end, false when it was
         * cancelled or could not be played.
         */
        void onPlayEnd(int taskId, boolean completed);
    }

    /**
     * Queues the voice data; returns the id of the task.
     */
    int playTts(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    void cancelTask(int taskId);
}
