// Stand-in for Doodle's IDoodle (cn.hzw.doodle.core), not served by a registry: the doodle handed to the listener.
package cn.hzw.doodle.core;

public interface IDoodle {
}
