// Stand-in for pickmedialib (com.quexin.pickmedialib), not served by a registry: one picked file.
package com.quexin.pickmedialib;

public class MediaItem {
    private final String path;

    MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
