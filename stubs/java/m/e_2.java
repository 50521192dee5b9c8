// Stand-in for RxHttp's plugin settings (rxhttp.RxHttpPlugins), not served by a registry: the reply cache setup.
package m;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import m.f.b.b;

public final class e_2 {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static b cacheMode;
    public static final Set<String> excludeCacheKeys = new HashSet<>();

    private e_2() {
    }

    /** Every reply is cached in {@code dir} (oldest files dropped past {@code maxSize} bytes). */
    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Form fields with these names are left out of the cache key. */
    public static void j(String... keys) {
        excludeCacheKeys.addAll(Arrays.asList(keys));
    }
}
