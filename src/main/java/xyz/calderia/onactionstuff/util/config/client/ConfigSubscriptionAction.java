/*
 * Describes one rule mapping subscription events to an action, using four separate Integer counts
 * keyed countForPrimeSub, countFor5Sub, countFor10Sub and countFor25Sub in place of the minimum
 * and maximum used by the bits and donation rules. It also lacks the perAdditional and
 * maxAdditional keys those rules carry. Gson fills fields by annotated key, and the initial values
 * stay for any key left out of the file.
 */
package xyz.calderia.onactionstuff.util.config.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigSubscriptionAction {

    @SerializedName("action")
    @Expose
    private EnumActionPerform actionPerform;

    public void setActionPerform(EnumActionPerform actionPerform) {
        this.actionPerform = actionPerform;
    }

    public EnumActionPerform getActionPerform() {
        return this.actionPerform;
    }

    /**
     * Each count starts at 0, so a rule that sets only one of the four keys leaves the other three
     * at 0.
     */
    @SerializedName("countForPrimeSub")
    @Expose
    private Integer countForPrimeSub = 0;

    public void setCountForPrimeSub(Integer countForPrimeSub) {
        this.countForPrimeSub = countForPrimeSub;
    }

    public Integer getCountForPrimeSub() {
        return this.countForPrimeSub;
    }

    @SerializedName("countFor5Sub")
    @Expose
    private Integer countFor5Sub = 0;

    public void setCountFor5Sub(Integer countFor5Sub) {
        this.countFor5Sub = countFor5Sub;
    }

    public Integer getCountFor5Sub() {
        return this.countFor5Sub;
    }

    @SerializedName("countFor10Sub")
    @Expose
    private Integer countFor10Sub = 0;

    public void setCountFor10Sub(Integer countFor10Sub) {
        this.countFor10Sub = countFor10Sub;
    }

    public Integer getCountFor10Sub() {
        return this.countFor10Sub;
    }

    @SerializedName("countFor25Sub")
    @Expose
    private Integer countFor25Sub = 0;

    public void setCountFor25Sub(Integer countFor25Sub) {
        this.countFor25Sub = countFor25Sub;
    }

    public Integer getCountFor25Sub() {
        return this.countFor25Sub;
    }

    @SerializedName("delayFirst")
    @Expose
    private Float delayFirst = 0.0F;

    public void setDelayFirst(Float delayFirst) {
        this.delayFirst = delayFirst;
    }

    public Float getDelayFirst() {
        return this.delayFirst;
    }

    /**
     * Read from delayPerAdditional, the same key the other two rule types use, so the delay
     * settings share one JSON shape across all three.
     */
    @SerializedName("delayPerAdditional")
    @Expose
    private Float delayPerEach = 0.0F;

    public void setDelayPerEach(Float delayPerEach) {
        this.delayPerEach = delayPerEach;
    }

    public Float getDelayPerEach() {
        return this.delayPerEach;
    }

    @SerializedName("doAdditional")
    @Expose
    private Boolean doAdditional = false;

    public void setDoAdditional(Boolean doAdditional) {
        this.doAdditional = doAdditional;
    }

    public Boolean getDoAdditional() {
        return this.doAdditional;
    }

    @SerializedName("chatMessage")
    @Expose
    private String chatMessage = "";

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getChatMessage() {
        return this.chatMessage;
    }

    /**
     * With no initializer, an absent key makes getAdditionalInformation return null rather than an
     * empty array.
     */
    @SerializedName("additionalInformation")
    @Expose
    private String[] additionalInformation;

    public void setAdditionalInformation(String[] additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String[] getAdditionalInformation() {
        return this.additionalInformation;
    }
}
