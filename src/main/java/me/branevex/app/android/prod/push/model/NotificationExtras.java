/*
 * Holds the optional extras of a push message, filled by Gson from the JSON in the extras field
 * and exposed read-only through getters. It is Serializable so it can travel inside
 * NotificationPayloadBody as an intent extra.
 */
package me.branevex.app.android.prod.push.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class NotificationExtras implements Serializable {

    /**
     * Fixed so serialized instances stay compatible while the fields are unchanged.
     */
    static final long serialVersionUID = 3364329176893343633L;

    /**
     * Snake-case JSON keys map to these fields; url, icon, background and tab use their field
     * names, and any missing key leaves its field null.
     */
    @SerializedName("brand_id")
    private String brandId;
    @SerializedName("reward_id")
    private String rewardId;
    @SerializedName("offer_id")
    private String offerId;
    private String url;
    private String icon;
    private String background;
    private String tab;

    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getTab() {
        return tab;
    }

    @Override
    public String toString() {
        return "NotificationExtras{" +
                "brandId='" + brandId + '\'' +
                ", rewardId='" + rewardId + '\'' +
                ", offerId='" + offerId + '\'' +
                ", url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                ", background='" + background + '\'' +
                ", tab=" + tab +
                '}';
    }
}
