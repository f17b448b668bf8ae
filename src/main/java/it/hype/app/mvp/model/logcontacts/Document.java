/*
 * Parcelable document model with a signed flag, id, name, description, path, type and content
 * data. It is built either from a DocumentBean or from a Parcel. The bean constructor derives the
 * signed flag from whether the bean has an id. The Parcel constructor and writeToParcel must agree
 * on field order.
 */
package it.hype.app.mvp.model.logcontacts;

import android.os.Parcel;
import android.os.Parcelable;

import it.hype.app.mvp.model.logcontacts.bean.DocumentBean;

public class Document  implements Parcelable{

    /**
     * Boxed Boolean, so it may be null when it comes from a Parcel or a setter.
     */
    private Boolean signed;
    private String mContentData;
    private String mDescription;
    private Long mId;
    private String mName;
    private String mPath;
    private String mType;


    /**
     * Uses readValue for the Boolean and the Long so that nulls written by writeValue come back as
     * null. Strings are read in between, in the same order as writeToParcel.
     */
    protected Document(Parcel in) {
        signed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mContentData = in.readString();
        mDescription = in.readString();
        mId = (Long) in.readValue(Long.class.getClassLoader());
        mName = in.readString();
        mPath = in.readString();
        mType = in.readString();
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    public String getContentData() {
        return mContentData;
    }

    public String getDescription() {
        return mDescription;
    }

    public Long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public Boolean getSigned() {
        return signed;
    }

    public String getType() {
        return mType;
    }

    public void setContentData(String contentData) {
        mContentData = contentData;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setSigned(Boolean signed) {
        this.signed = signed;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null bean yields a Document with signed set to true and every other field null.
     */
    public Document(DocumentBean bean) {
        if(bean != null) {
            // A bean with a null id counts as signed: an id of null gives true, and an id of 42
            // gives false.
            signed = bean.getId() == null;
            mContentData = bean.getContentData();
            mDescription = bean.getDescription();
            mId = bean.getId();
            mName = bean.getName();
            mPath = bean.getPath();
            mType = bean.getType();
        } else {
            signed = true;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the value, which lets a null Boolean or Long
        // round-trip.
        dest.writeValue(signed);
        dest.writeString(mContentData);
        dest.writeString(mDescription);
        dest.writeValue(mId);
        dest.writeString(mName);
        dest.writeString(mPath);
        dest.writeString(mType);
    }
}
