package com.didi.tools.performance.scheme.model;

import com.didi.tools.performance.scheme.util.Json;

import java.util.Map;

/**
 * The launch figures of one start that go to the upload server: how the app started, the total
 * time and the time of each stage, in milliseconds.
 */
public class StartUploadModel {
    private final int launchType;
    private final long totalCost;
    private final Map<String, Long> stages;

    public StartUploadModel(int launchType, long totalCost, Map<String, Long> stages) {
        this.launchType = launchType;
        this.totalCost = totalCost;
        this.stages = stages;
    }

    @Override
    public String toString() {
        return Json.toJson(this);
    }
}
