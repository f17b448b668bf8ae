/*
 * Holds a document record with date, id, title and url fields mapped by Gson, plus a separate
 * prettyDate string, and can be passed between Android components through a Parcel. writeToParcel
 * and the Parcel constructor handle the five strings in the same fixed order, and CREATOR rebuilds
 * instances from that order.
 */
package it.hype.app.mvp.model.sellabox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentBeanV3 implements Parcelable {

    /**
     * The JSON key "date" is bound to the field named data, which getData and setData expose.
     */
    @Expose
    @SerializedName("date")
    private String data;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Has no Gson annotations; it is filled only through setPrettyDate and is carried in the
     * Parcel.
     */
    private String prettyDate;

    public DocumentBeanV3() {
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getPrettyDate() {
        return prettyDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrettyDate(String prettyDate) {
        this.prettyDate = prettyDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; swapping two lines
     * would silently put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.data);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.prettyDate);
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected DocumentBeanV3(Parcel in) {
        this.data = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.prettyDate = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field; it delegates to the Parcel constructor.
     */
    public static final Creator<DocumentBeanV3> CREATOR = new Creator<DocumentBeanV3>() {
        @Override
        public DocumentBeanV3 createFromParcel(Parcel source) {
            return new DocumentBeanV3(source);
        }

        @Override
        public DocumentBeanV3[] newArray(int size) {
            return new DocumentBeanV3[size];
        }
    };
}
