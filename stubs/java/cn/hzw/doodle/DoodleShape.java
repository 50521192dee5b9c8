// Stand-in for Doodle's DoodleShape (cn.hzw.doodle), not served by a registry.
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
