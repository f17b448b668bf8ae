/*
 * Abstract base for Gson response wrappers, holding a response code, description and internal
 * error string mapped from JSON. Subclasses inherit these three fields along with their getters
 * and setters.
 */
package it.hype.app.mvp.model.multihype;

import com.google.gson.annotations.SerializedName;

public abstract class AWrapper {

    /**
     * Gson maps each field from the JSON key named in its annotation.
     */
    @SerializedName( value = "responseCode")
    protected String responseCode;

    @SerializedName(value = "responseDescr")
    protected String responseDescr;

    /**
     * The JSON key is spelled exactly as the field, with three r's. Changing either spelling
     * breaks the mapping for this value.
     */
    @SerializedName( value = "internalErrror")
    protected String internalErrror;


    public String getInternalErrror() {
        return this.internalErrror;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseDescr() {
        return this.responseDescr;
    }


    public void setInternalErrror(String internalErrror) {
        this.internalErrror = internalErrror;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDescr(String responseDescr) {
        this.responseDescr = responseDescr;
    }
}
