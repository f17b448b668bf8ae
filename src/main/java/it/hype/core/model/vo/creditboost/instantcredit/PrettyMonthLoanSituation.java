/*
 * Holds preformatted strings for a loan situation (totalImport, requestedAmount, mTaeg, mTan,
 * monthTax) plus a months count. It moves them across Android Parcel boundaries through
 * writeToParcel and the protected Parcel constructor that CREATOR calls.
 */
package it.hype.core.model.vo.creditboost.instantcredit;

import android.os.Parcel;
import android.os.Parcelable;

public class PrettyMonthLoanSituation implements Parcelable {
    private String totalImport;
    private String requestedAmount;
    private String mTaeg;
    private String mTan;
    private String monthTax;
    private long months;

    /**
     * Returns an instance whose strings are all empty and whose months is 0, whereas the public
     * constructor leaves the strings null, so callers can read any field of this instance without
     * a null check.
     */
    public static PrettyMonthLoanSituation getVoid(){
        PrettyMonthLoanSituation instance = new PrettyMonthLoanSituation();

        instance.setMonthTax("");
        instance.setTotalImport("");
        instance.setTaeg("");
        instance.setTan("");
        instance.setMonths(0);
        instance.setRequestedAmount("");

        return instance;
    }

    public String getMonthTax() {
        return monthTax;
    }

    public long getMonths() {
        return months;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public String getTan() {
        return mTan;
    }

    public String getTotalImport() {
        return totalImport;
    }

    /**
     * This getter keeps the field's m prefix, while the matching setter is setTaeg and the tan
     * accessors drop the prefix.
     */
    public String getmTaeg() {
        return mTaeg;
    }

    public void setMonthTax(String monthTax) {
        this.monthTax = monthTax;
    }

    public void setMonths(long months) {
        this.months = months;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setTaeg(String mTaeg) {
        this.mTaeg = mTaeg;
    }

    public void setTan(String mTan) {
        this.mTan = mTan;
    }

    public void setTotalImport(String totalImport) {
        this.totalImport = totalImport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order. The Parcel constructor reads in this
        // same sequence, and changing one side without the other shifts every value.
        dest.writeString(this.mTaeg);
        dest.writeString(this.mTan);
        dest.writeString(this.monthTax);
        dest.writeString(this.totalImport);
        dest.writeString(this.requestedAmount);
        dest.writeLong(this.months);
    }

    /**
     * Leaves the strings null and months at 0; getVoid builds on this constructor.
     */
    public PrettyMonthLoanSituation() {
    }

    protected PrettyMonthLoanSituation(Parcel in) {
        this.mTaeg = in.readString();
        this.mTan = in.readString();
        this.monthTax = in.readString();
        this.totalImport = in.readString();
        this.requestedAmount = in.readString();
        this.months = in.readLong();
    }

    public static final Creator<PrettyMonthLoanSituation> CREATOR = new Creator<PrettyMonthLoanSituation>() {
        @Override
        public PrettyMonthLoanSituation createFromParcel(Parcel source) {
            return new PrettyMonthLoanSituation(source);
        }

        @Override
        public PrettyMonthLoanSituation[] newArray(int size) {
            return new PrettyMonthLoanSituation[size];
        }
    };
}
