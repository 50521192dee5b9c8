// Stand-in for Doodle's DoodleShape (cn.hzw.doodle), not served by a registry, under the name its callers use.
package cn.hzw.doodle;

public enum l_2 {
    HAND_WRITE
}
