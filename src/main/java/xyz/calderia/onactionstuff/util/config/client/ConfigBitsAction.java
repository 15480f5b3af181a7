/*
 * Holds one rule from the client JSON settings that pairs an action with a whole-number minimum
 * and maximum, plus delay, repeat and message options. Gson fills each field from the JSON key
 * named in its SerializedName annotation. The class has an implicit no-argument constructor, so
 * the initial values below stay in place for any key the file leaves out. Every field is boxed, so
 * an explicit JSON null sets it to null instead of the default.
 */
package xyz.calderia.onactionstuff.util.config.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigBitsAction {

    /**
     * Gson matches the JSON string against the constant names of EnumActionPerform, so "HEAD"
     * selects HEAD; with no initializer, a missing key leaves it null.
     */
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
     * Whole numbers here, unlike the Float bounds in ConfigDonationAction, so a JSON value such as
     * 2.5 fails to read into it.
     */
    @SerializedName("minimum")
    @Expose
    private Integer minimum = 0;

    public void setMinimum(Integer minimum) {
        this.minimum = minimum;
    }

    public Integer getMinimum() {
        return this.minimum;
    }

    @SerializedName("maximum")
    @Expose
    private Integer maximum = 0;

    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

    public Integer getMaximum() {
        return this.maximum;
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
     * The JSON key is delayPerAdditional, not the field name, so renaming the field keeps existing
     * files readable.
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

    @SerializedName("perAdditional")
    @Expose
    private Integer perAdditional = 0;

    public void setPerAdditional(Integer perAdditional) {
        this.perAdditional = perAdditional;
    }

    public Integer getPerAdditional() {
        return this.perAdditional;
    }

    @SerializedName("maxAdditional")
    @Expose
    private Integer maxAdditional = 0;

    public void setMaxAdditional(Integer maxAdditional) {
        this.maxAdditional = maxAdditional;
    }

    public Integer getMaxAdditional() {
        return this.maxAdditional;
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
     * Like actionPerform this has no initializer, so it stays null, not an empty array, when the
     * key is absent.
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
