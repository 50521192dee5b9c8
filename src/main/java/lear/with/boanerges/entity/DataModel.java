/*
 * LitePal-backed record holding a title and an image string as public fields.
 */
package lear.with.boanerges.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
