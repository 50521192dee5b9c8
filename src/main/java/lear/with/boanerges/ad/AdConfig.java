package lear.with.boanerges.ad;

import lear.with.boanerges.App;
import lear.with.boanerges.R;

/**
 * Ad settings of this process: the ids handed over by the config server and the switches that
 * LauncherActivity sets from it.
 */
public class AdConfig {
    /**
     * Starts as an empty string, not null.
     */
    public static String umengAppKey = "";
    public static boolean closeAd;
    public static int adMode;

    private static String appName;
    private static String huaweiId;
    private static String vivoId;
    private static String xiaomiId;
    private static String oppoId;
    private static String threeId;

    /**
     * The channel is a string resource, so it is fixed per build.
     */
    private static String channel() {
        return App.getInstance().getString(R.string.channel);
    }

    /**
     * Key of this build's ad config on the server: the package name and the channel.
     */
    public static String getConfigKey() {
        // Channel "huawei" gives the key "lear.with.boanerges.huawei".
        return "lear.with.boanerges." + channel();
    }

    /**
     * The splash id of this build's channel; null while the server has not handed it over.
     */
    public static String getSplashId() {
        // Any channel other than the four named here uses threeId.
        switch (channel()) {
            case "huawei":
                return huaweiId;
            case "vivo":
                return vivoId;
            case "xiaomi":
                return xiaomiId;
            case "oppo":
                return oppoId;
            default:
                return threeId;
        }
    }

    public static String getAppName() {
        return appName;
    }

    /**
     * While this is null, PersonalAdHelper.init falls back to the build's app_name.
     */
    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuaweiId(String id) {
        huaweiId = id;
    }

    public static void setVivoId(String id) {
        vivoId = id;
    }

    public static void setXiaomiId(String id) {
        xiaomiId = id;
    }

    public static void setOppoId(String id) {
        oppoId = id;
    }

    public static void setThreeId(String id) {
        threeId = id;
    }
}
