/*
 * LitePal-backed record with a title, two int icon fields, a time string, an id and a count.
 */
package lear.with.boanerges.entity;

import org.litepal.crud.LitePalSupport;

public class DkModel extends LitePalSupport {
    public String title;
    public int icon;
    public int lasticon;
    public String time;
    public long id;
    public int num;
}
