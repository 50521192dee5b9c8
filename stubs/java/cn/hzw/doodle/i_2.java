// Stand-in for Doodle's DoodlePen (cn.hzw.doodle), not served by a registry, under the name its callers use.
package cn.hzw.doodle;

public enum i_2 {
    BRUSH, ERASER
}
