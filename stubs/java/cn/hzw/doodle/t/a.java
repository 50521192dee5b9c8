// Stand-in for Doodle's IDoodle (cn.hzw.doodle.core), not served by a registry, under the name its callers use: the doodle handed to the listener.
package cn.hzw.doodle.t;

public interface a {
}
