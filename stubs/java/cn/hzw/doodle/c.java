// Stand-in for Doodle's DoodleColor (cn.hzw.doodle), not served by a registry, under the name its callers use.
package cn.hzw.doodle;

public class c {
    final int color;

    public c(int color) {
        this.color = color;
    }
}
