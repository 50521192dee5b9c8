// Stand-in for pickmedialib (com.quexin.pickmedialib), not served by a registry: folder check used by App.getPictureDir.
package com.quexin.pickmedialib;

import java.io.File;

public class r {
    // Whether the folder exists; it is not created here.
    public static boolean b(String dir) {
        return new File(dir).isDirectory();
    }
}
