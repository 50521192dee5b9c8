package lear.with.boanerges.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A text note stored by LitePal; date is the "yyyy/MM/dd" day it was saved on and dateX its "HH:mm"
 * time, so DateModel finds its notes by the date string.
 */
public class WzbjModel extends LitePalSupport {

    /**
     * No setter. LitePal assigns the id when the row is saved.
     */
    private long id;
    private String title;
    private String content;
    /**
     * Both date fields are plain strings, so lookups match the exact text.
     */
    private String date;
    private String dateX;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getDateX() {
        return dateX;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateX(String dateX) {
        this.dateX = dateX;
    }
}
