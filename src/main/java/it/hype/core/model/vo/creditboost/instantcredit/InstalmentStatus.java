/*
 * Carries an unpaid total and two flags across Android Parcel boundaries. CREATOR rebuilds
 * instances through the protected Parcel constructor, which must read the fields in the same order
 * that writeToParcel writes them.
 */
package it.hype.core.model.vo.creditboost.instantcredit;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class InstalmentStatus implements Parcelable {
    public BigDecimal totalNotPaid;
    public boolean newCB;
    /**
     * Defaults to false, and it has no accessor, so code reads and writes it directly.
     */
    public boolean areNotPaidInstallments = false;

    public InstalmentStatus() {

    }

    public BigDecimal getTotalNotPaid() {
        return totalNotPaid;
    }

    public boolean isNewCB() {
        return newCB;
    }

    public void setNewCB(boolean newCB) {
        this.newCB = newCB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is a flag byte, then the BigDecimal as a Serializable, then the newCB byte;
        // each boolean travels as one byte, 1 for true.
        dest.writeByte(this.areNotPaidInstallments ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.totalNotPaid);
        dest.writeByte(this.newCB ? (byte) 1 : (byte) 0);
    }

    protected InstalmentStatus(Parcel in) {
        this.areNotPaidInstallments = in.readByte() != 0;
        this.totalNotPaid = (BigDecimal) in.readSerializable();
        this.newCB = in.readByte() != 0;
    }

    public static final Creator<InstalmentStatus> CREATOR = new Creator<InstalmentStatus>() {
        @Override
        public InstalmentStatus createFromParcel(Parcel source) {
            return new InstalmentStatus(source);
        }

        @Override
        public InstalmentStatus[] newArray(int size) {
            return new InstalmentStatus[size];
        }
    };
}
