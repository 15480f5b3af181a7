/*
 * Forms the top level of the client JSON settings, gathering the donations, bits and subscription
 * rule arrays together with a socket token and a consent switch. Gson reads each key by its
 * annotated name. The three arrays have no initializer, so a file without one of those keys leaves
 * its getter returning null rather than an empty array.
 */
package xyz.calderia.onactionstuff.util.config.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigClientBase {

    @SerializedName("donations")
    @Expose
    private ConfigDonationAction[] donations;

    public void setDonations(ConfigDonationAction[] donations) {
        this.donations = donations;
    }

    public ConfigDonationAction[] getDonations() {
        return this.donations;
    }

    @SerializedName("bits")
    @Expose
    private ConfigBitsAction[] bits;

    public void setBits(ConfigBitsAction[] bits) {
        this.bits = bits;
    }

    public ConfigBitsAction[] getBits() {
        return this.bits;
    }

    @SerializedName("subscription")
    @Expose
    private ConfigSubscriptionAction[] subscription;

    public void setSubscription(ConfigSubscriptionAction[] subscription) {
        this.subscription = subscription;
    }

    public ConfigSubscriptionAction[] getSubscription() {
        return this.subscription;
    }

    /**
     * This key starts with a capital letter, unlike the rule keys, and Gson matches it only when
     * spelled exactly.
     */
    @SerializedName("StreamlabsSocketToken")
    @Expose
    private String socketToken;

    public void setSocketToken(String socketToken) {
        this.socketToken = socketToken;
    }

    public String getSocketToken() {
        return this.socketToken;
    }

    /**
     * Starts false, so a file without this key leaves the value false.
     */
    @SerializedName("ConsentToTracking")
    @Expose
    private Boolean consentToTracking = false;

    public void setConsentToTracking(Boolean consentToTracking) {
        this.consentToTracking = consentToTracking;
    }

    public Boolean getConsentToTracking() {
        return this.consentToTracking;
    }

}
