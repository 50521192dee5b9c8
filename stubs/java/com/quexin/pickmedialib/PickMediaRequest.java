// Stand-in for pickmedialib (com.quexin.pickmedialib), not served by a registry: what to pick, how many, and the caller's request code.
package com.quexin.pickmedialib;

public class PickMediaRequest {
    String mimeType = "image/*";
    int maxCount = 1;
    private int requestCode;

    public void setImage() {
        mimeType = "image/*";
    }

    public void setVideo() {
        mimeType = "video/*";
    }

    public void setAudio() {
        mimeType = "audio/*";
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
