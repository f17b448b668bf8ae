/*
 * Parcelable holder for instalment state: a flag for unpaid instalments, the unpaid total and a
 * newCB flag. The fields are public and also have getters and setters. writeToParcel and the
 * Parcel constructor define the transfer format between components.
 */
package it.hype.app.mvp.model.creditboost.instantcredit;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class InstalmentStatus implements Parcelable {

    /**
     * Stays false until it is set explicitly or read from a Parcel.
     */
    public boolean areNotPaidInstallments = false;

    public BigDecimal totalNotPaid;

    public boolean newCB;

    public InstalmentStatus() {
    }

    /**
     * The read order (byte, serializable, byte) must match writeToParcel exactly, or the values
     * land in the wrong fields.
     */
    protected InstalmentStatus(Parcel in) {
        // Booleans travel as one byte, where any nonzero value reads as true.
        areNotPaidInstallments = in.readByte() != 0;
        totalNotPaid = (BigDecimal) in.readSerializable();
        newCB = in.readByte() != 0;
    }

    public static final Creator<InstalmentStatus> CREATOR = new Creator<InstalmentStatus>() {
        @Override
        public InstalmentStatus createFromParcel(Parcel in) {
            return new InstalmentStatus(in);
        }

        @Override
        public InstalmentStatus[] newArray(int size) {
            return new InstalmentStatus[size];
        }
    };

    public BigDecimal getTotalNotPaid() {
        return totalNotPaid;
    }

    public boolean isAreNotPaidInstallments() {
        return areNotPaidInstallments;
    }

    public boolean isNewCB() {
        return newCB;
    }

    public void setAreNotPaidInstallments(boolean areNotPaidInstallments) {
        this.areNotPaidInstallments = areNotPaidInstallments;
    }

    public void setNewCB(boolean newCB) {
        this.newCB = newCB;
    }

    public void setTotalNotPaid(BigDecimal totalNotPaid) {
        this.totalNotPaid = totalNotPaid;
    }

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 1 means true and 0 means false, which the constructor decodes with != 0.
        dest.writeByte((byte) (areNotPaidInstallments ? 1 : 0));
        dest.writeSerializable(totalNotPaid);
        dest.writeByte((byte) (newCB ? 1 : 0));
    }
}
