/*
 * Holds the server base URL, which the boanerges.baseUrl system property overrides, and endpoint
 * paths relative to it.
 */
package lear.with.boanerges.entity;

/**
 * Tips:接口定义配置文件
 */
public class ApiConfig {

     //正式服
     public static final String baseUrl =System.getProperty("boanerges.baseUrl", "http://203.0.113.10/m/");

    public static final String getPolicyInfo ="api/getPolicyInfo";

  public static final String  queryConfigByKey="api/queryConfigByKey";//接口定义

}
