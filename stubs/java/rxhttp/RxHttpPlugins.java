// Stand-in for RxHttp's plugin settings (rxhttp.RxHttpPlugins), not served by a registry: the reply cache setup.
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static CacheMode cacheMode;
    public static final Set<String> excludeCacheKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    /** Every reply is cached in {@code dir} (oldest files dropped past {@code maxSize} bytes). */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Form fields with these names are left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys.addAll(Arrays.asList(keys));
    }
}
