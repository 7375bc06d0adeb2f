package com.didi.sdk.business.api;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Test helper: points the toggle file setting at a temp file holding json, then reloads. */
public final class TestToggles {

    public static void set(String json) {
        point(json);
        ApolloService.getInstance().reload();
    }

    /** Points the toggle file setting at a temp file holding json, without a reload; returns its path. */
    public static String point(String json) {
        try {
            File file = File.createTempFile("toggles", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("apollo.toggle.file", file.getPath());
            return file.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
