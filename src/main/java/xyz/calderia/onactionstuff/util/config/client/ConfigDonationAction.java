/*
 * Describes one rule mapping a donation range to an action, with the same keys as ConfigBitsAction
 * but with minimum, maximum and perAdditional read as Float, so fractional amounts such as 4.99
 * are kept. Gson sets fields from the JSON keys named in the annotations. The implicit no-argument
 * constructor lets the initial values stand for keys the file omits, and boxed types let an
 * explicit null replace them.
 */
package xyz.calderia.onactionstuff.util.config.client;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigDonationAction {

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
     * A JSON 5 or 5.0 both read as 5.0F here; a float keeps about seven significant digits, so
     * very large amounts lose precision.
     */
    @SerializedName("minimum")
    @Expose
    private Float minimum = 0.0F;

    public void setMinimum(Float minimum) {
        this.minimum = minimum;
    }

    public Float getMinimum() {
        return this.minimum;
    }

    @SerializedName("maximum")
    @Expose
    private Float maximum = 0.0F;

    public void setMaximum(Float maximum) {
        this.maximum = maximum;
    }

    public Float getMaximum() {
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

    /**
     * Float here while maxAdditional stays Integer, so the two take different JSON number forms:
     * 2.5 is accepted here but would fail for maxAdditional.
     */
    @SerializedName("perAdditional")
    @Expose
    private Float perAdditional = 0.0F;

    public void setPerAdditional(Float perAdditional) {
        this.perAdditional = perAdditional;
    }

    public Float getPerAdditional() {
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

    /**
     * Starts as an empty string rather than null, so a missing key still gives a non-null value.
     */
    @SerializedName("chatMessage")
    @Expose
    private String chatMessage = "";

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getChatMessage() {
        return this.chatMessage;
    }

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
