/*
 * Parcelable message with a title, body and type string. The three-argument constructor sets it,
 * or it is rebuilt from a Parcel, and it is then read through getters, since no setters exist.
 */
package it.hype.app.mvp.model.simplemessages;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleMessages implements Parcelable {

    private String title;
    private String message;
    private String messageTyle;

    /**
     * Leaves all three fields null.
     */
    public SimpleMessages() {
    }

    /**
     * Reads title, message and type in the same order writeToParcel writes them.
     */
    protected SimpleMessages(Parcel in) {
        title = in.readString();
        message = in.readString();
        messageTyle = in.readString();
    }

    public static final Creator<SimpleMessages> CREATOR = new Creator<SimpleMessages>() {
        @Override
        public SimpleMessages createFromParcel(Parcel in) {
            return new SimpleMessages(in);
        }

        @Override
        public SimpleMessages[] newArray(int size) {
            return new SimpleMessages[size];
        }
    };

    public SimpleMessages(String title, String message, String messageTyle) {
        this.title = title;
        this.message = message;
        this.messageTyle = messageTyle;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the messageTyle field.
     */
    public String getType() {
        return messageTyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(messageTyle);
    }
}
