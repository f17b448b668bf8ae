/*
 * Gson model of a payment card. SerializedName maps each field to its JSON key, and Expose keeps
 * the field when Gson is configured to exclude fields without that annotation. There is no
 * explicit constructor, so Gson uses the default one and fills in the fields, and any key missing
 * from the JSON leaves its field null. Every field, including the expiry parts and the preferred,
 * certified and usage-limit flags, is kept as a String, so callers must parse or compare the text
 * themselves. The getters and setters read and write the fields directly, with no checks or
 * conversion.
 */
package it.hype.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("maskedPan")
    @Expose
    private String maskedPan;

    @SerializedName("circuitName")
    @Expose
    private String circuitName;

    /**
     * Expiry month and year are stored apart and as text, so values such as a leading zero are
     * kept exactly as sent.
     */
    @SerializedName("expiryMonth")
    @Expose
    private String expiryMonth;

    @SerializedName("expiryYear")
    @Expose
    private String expiryYear;

    @SerializedName("cardCountry")
    @Expose
    private String cardCountry;

    @SerializedName("cardHolderName")
    @Expose
    private String cardHolderName;

    @SerializedName("cardHolderSurName")
    @Expose
    private String cardHolderSurName;

    @SerializedName("cardAlias")
    @Expose
    private String cardAlias;

    /**
     * preferred and certified are Strings, not booleans, so callers compare the text rather than
     * test a flag.
     */
    @SerializedName("preferred")
    @Expose
    private String preferred;

    @SerializedName("certified")
    @Expose
    private String certified;

    /**
     * The usage limit is kept as text, and no numeric parsing happens in this class.
     */
    @SerializedName("usageLimit")
    @Expose
    private String usageLimit;

    public String getCardAlias() {
        return cardAlias;
    }

    public String getCardCountry() {
        return cardCountry;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardHolderSurName() {
        return cardHolderSurName;
    }

    public String getCertified() {
        return certified;
    }

    public String getCircuitName() {
        return circuitName;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getId() {
        return id;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getPreferred() {
        return preferred;
    }

    public String getUsageLimit() {
        return usageLimit;
    }


    /**
     * Setters assign without validation, so null or empty values are stored as given.
     */
    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public void setCardCountry(String cardCountry) {
        this.cardCountry = cardCountry;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardHolderSurName(String cardHolderSurName) {
        this.cardHolderSurName = cardHolderSurName;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public void setCircuitName(String circuitName) {
        this.circuitName = circuitName;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setPreferred(String preferred) {
        this.preferred = preferred;
    }

    public void setUsageLimit(String usageLimit) {
        this.usageLimit = usageLimit;
    }

}
