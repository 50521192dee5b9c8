// Stand-in for Doodle's DoodlePen (cn.hzw.doodle), not served by a registry.
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH, ERASER
}
