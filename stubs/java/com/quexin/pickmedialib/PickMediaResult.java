// Stand-in for pickmedialib (com.quexin.pickmedialib), not served by a registry: the picker's answer.
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {
    private final int requestCode;
    private final List<MediaItem> mediaList;

    PickMediaResult(int requestCode, List<MediaItem> mediaList) {
        this.requestCode = requestCode;
        this.mediaList = mediaList;
    }

    public boolean isSuccess() {
        return !mediaList.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getMediaList() {
        return mediaList;
    }
}
