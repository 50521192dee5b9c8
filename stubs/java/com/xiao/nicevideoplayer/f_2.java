// Stand-in for NiceVideoPlayer's player manager (com.xiao.nicevideoplayer), not served by a registry: keeps the playing player so it can be released.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    /** instance() */
    public static f_2 a() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != player) {
            b();
        }
        current = player;
    }

    /** releaseNiceVideoPlayer() */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
