// Stand-in for RxHttp's cache mode enum (rxhttp.wrapper.cahce.CacheMode), not served by a registry.
package rxhttp.wrapper.cahce;

/**
 * Only one mode here, while RxHttp also has ONLY_NETWORK, ONLY_CACHE and others.
 */
public enum CacheMode {
    /** Ask the network first; when it fails, answer with the cached reply of the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
