/*
 * LitePal-backed record of nine public string fields, among them an image, a score, a title and a
 * type, all kept as text.
 */
package lear.with.boanerges.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String image;
    public String score;
    public String huamian;
    public String sysId;
    public String renqi;
    public String biaoqian;
    public String yunyingshang;
    public String title;
    public String type;
}
