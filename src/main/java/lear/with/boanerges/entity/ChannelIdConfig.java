package lear.with.boanerges.entity;

import j.m_2;
import j.r.z;

import java.util.HashMap;

import lear.with.boanerges.App;
import lear.with.boanerges.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Maps the build's channel string to a numeric id; the keys must match the channel resource
     * exactly, including case.
     */
    private static final HashMap<String, Integer> values;
    static {
        values = z.e(m_2.a("huawei", 8), m_2.a("vivo", 9), m_2.a("xiaomi", 11),
                m_2.a("oppo", 12), m_2.a("tecent", 13), m_2.a("wandoujia", 14),
                m_2.a("three", 15), m_2.a("baidu", 16), m_2.a("meizu", 17));
    }

    private ChannelIdConfig() {
    }

    @SuppressWarnings("ConstantConditions")
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
