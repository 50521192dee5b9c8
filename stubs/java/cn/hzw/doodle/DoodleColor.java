// Stand-in for Doodle's DoodleColor (cn.hzw.doodle), not served by a registry.
package cn.hzw.doodle;

public class DoodleColor {
    final int color;

    public DoodleColor(int color) {
        this.color = color;
    }
}
