/*
 * Holds a response with a status code, a message, two int flags and a string-to-string map, each
 * read and written through plain getters and setters. The three constants name the code values
 * 200, 0 and 1.
 */
package lear.with.boanerges.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;

    private int code;
    private String msg;
    private int vacation;
    private int closeAd;

    private Map<String,String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Map<String,String> getObj() {
        return obj;
    }

    /**
     * The setter keeps the caller's map reference, so later changes to that map show through
     * getObj.
     */
    public void setObj(Map<String,String> obj) {
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
