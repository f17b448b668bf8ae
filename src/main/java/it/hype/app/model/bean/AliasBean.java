/*
 * Holds an alias, its type, a contact channel and an optional one-time code, and Gson reads and
 * writes each field under the JSON key given in its SerializedName annotation.
 */
package it.hype.app.model.bean;

import com.google.gson.annotations.SerializedName;

public class AliasBean {

    @SerializedName("alias")
    private String alias;

    @SerializedName("aliasType")
    private String aliasType;

    @SerializedName("contactChannel")
    private String contactChannel;

    /**
     * Neither constructor sets this field, so it stays null until setOtp is called, and Gson by
     * default leaves null fields out of its output.
     */
    @SerializedName("otp")
    private String otp;

    /**
     * Passes the fixed channel "HYPE" to the three-argument constructor.
     */
    public AliasBean(String aliasType, String alias) {
        this(aliasType, alias, "HYPE");
    }

    public AliasBean(String aliasType, String alias, String contactChannel) {
        this.aliasType = aliasType;
        this.alias = alias;
        this.contactChannel = contactChannel;
    }

    public String getAlias() {
        return alias;
    }

    public String getAliasType() {
        return aliasType;
    }

    public String getContactChannel() {
        return contactChannel;
    }

    public String getOtp() {
        return otp;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAliasType(String aliasType) {
        this.aliasType = aliasType;
    }

    public void setContactChannel(String contactChannel) {
        this.contactChannel = contactChannel;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
