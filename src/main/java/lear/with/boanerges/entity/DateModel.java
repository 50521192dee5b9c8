/*
 * LitePal-backed record keyed by a date string with three int counters. Its related WzbjModel rows
 * are not kept in the object but fetched by matching date on each call.
 */
package lear.with.boanerges.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class DateModel extends LitePalSupport {

    private String date;
    private int wz;
    private int ly;
    private int sx;
    private List<WzbjModel> wzbjModelList;

    public DateModel(String date,int wz,int ly,int sx){
        this.date = date;
        this.wz = wz;
        this.ly = ly;
        this.sx =sx;
    }


    public String getDate() {
        return date;
    }

    public int getLy() {
        return ly;
    }

    public int getSx() {
        return sx;
    }

    public int getWz() {
        return wz;
    }


    public List<WzbjModel> getWzbjModelList() {
        wzbjModelList = new ArrayList<>();
        // Queries on every call for WzbjModel rows whose date column equals this record's date,
        // and replaces the field with the result.
        wzbjModelList = LitePal.where("date = ?", date).order("date desc").find(WzbjModel.class);
        return wzbjModelList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLy(int ly) {
        this.ly = ly;
    }

    public void setSx(int sx) {
        this.sx = sx;
    }

    public void setWz(int wz) {
        this.wz = wz;
    }
}
