/*
 * Maps the app's channel string resource to a fixed integer id through a lookup table filled once
 * when the class loads.
 */
package lear.with.boanerges.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import lear.with.boanerges.App;
import lear.with.boanerges.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values;
    static {
        values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11),
                TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14),
                TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));
    }

    private ChannelIdConfig() {
    }

    @SuppressWarnings("ConstantConditions")
    public static final Integer getValue() {
        // Returns null when the channel string matches none of the nine keys, as HashMap.get does
        // for a missing key.
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
