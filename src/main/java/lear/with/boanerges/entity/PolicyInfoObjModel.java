/*
 * Holds the detail of a policy response: a numeric id, a content string, a channel id, name and
 * type, a page URL and a creation date. All of the strings start empty.
 */
package lear.with.boanerges.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel {

    /**
     * Plain int with no null check, and 0 until set.
     */
    private int id;

    private String privUid = "";

    private String privContent = "";

    /**
     * The channel id is kept as a string here, unlike the integer that ChannelIdConfig returns.
     */
    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = "";

    private String createDate = "";

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(String privUid) {
        // Kotlin's not-null check throws instead of storing null, so a string set through these
        // setters is non-null. The same check guards every setter below.
        Intrinsics.checkNotNullParameter(privUid, "<set-?>");
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(String privContent) {
        Intrinsics.checkNotNullParameter(privContent, "<set-?>");
        this.privContent = privContent;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "<set-?>");
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(String channelType) {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");
        this.channelType = channelType;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        Intrinsics.checkNotNullParameter(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Prints only the page URL and leaves out the id, content and channel fields, so logs of
        // this object, or of the PolicyInfoModel holding it, show nothing else.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
