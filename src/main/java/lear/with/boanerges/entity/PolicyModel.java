/*
 * Holds a privacy policy response as public fields: a status code, a message and a nested object
 * that carries only the policy content.
 */
package lear.with.boanerges.entity;

/**
 * Tips：隐私政策响应实体类
 */
public class PolicyModel {

    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;

    public int code;
    public Obj obj;
    public String msg;

    public static class Obj {
        public String privContent;
    }
}
