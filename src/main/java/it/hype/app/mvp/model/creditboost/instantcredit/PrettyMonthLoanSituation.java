/*
 * Parcelable carrying display-ready loan figures for one duration: TAEG, TAN, monthly amount,
 * total, requested amount and number of months. Every figure except months is stored as a
 * preformatted string. getVoid builds an empty placeholder, and writeToParcel and the Parcel
 * constructor must stay in the same field order.
 */
package it.hype.app.mvp.model.creditboost.instantcredit;

import android.os.Parcel;
import android.os.Parcelable;

public class PrettyMonthLoanSituation implements Parcelable {

    /**
     * Returns an instance with every string set to "" and months set to 0. Callers can then read
     * the fields without null checks before real figures exist.
     */
    public static PrettyMonthLoanSituation getVoid() {
        PrettyMonthLoanSituation prettyMonthLoanSituation = new PrettyMonthLoanSituation();
        prettyMonthLoanSituation.setMonthTax("");
        prettyMonthLoanSituation.setTotalImport("");
        prettyMonthLoanSituation.setTaeg("");
        prettyMonthLoanSituation.setTan("");
        prettyMonthLoanSituation.setMonths(0);
        prettyMonthLoanSituation.setRequestedAmount("");
        return prettyMonthLoanSituation;
    }

    /**
     * The string figures are already formatted for display, so no arithmetic is done on them here.
     */
    private String mTaeg;
    private String mTan;
    private String monthTax;
    private String totalImport;
    private String requestedAmount;
    private long months;


    public PrettyMonthLoanSituation() {
    }

    /**
     * Reads five strings and then a long, in the same order writeToParcel writes them. Inserting a
     * field in only one of the two methods shifts every value after it.
     */
    protected PrettyMonthLoanSituation(Parcel in) {
        mTaeg = in.readString();
        mTan = in.readString();
        monthTax = in.readString();
        totalImport = in.readString();
        requestedAmount = in.readString();
        months = in.readLong();
    }

    public static final Creator<PrettyMonthLoanSituation> CREATOR = new Creator<PrettyMonthLoanSituation>() {
        @Override
        public PrettyMonthLoanSituation createFromParcel(Parcel in) {
            return new PrettyMonthLoanSituation(in);
        }

        @Override
        public PrettyMonthLoanSituation[] newArray(int size) {
            return new PrettyMonthLoanSituation[size];
        }
    };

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
     * This getter returns mTaeg and is spelled getmTaeg, unlike getTan.
     */
    public String getmTaeg() {
        return mTaeg;
    }

    /**
     * Stores the given string as the monthly amount unchanged.
     */
    public void setMonthTax(String prettyThousand) {
        this.monthTax = prettyThousand;
    }

    public void setMonths(long months) {
        this.months = months;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public void setTaeg(String taeg) {
        this.mTaeg = taeg;
    }

    public void setTan(String tan) {
        this.mTan = tan;
    }

    public void setTotalImport(String totalImport) {
        this.totalImport = totalImport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTaeg);
        dest.writeString(mTan);
        dest.writeString(monthTax);
        dest.writeString(totalImport);
        dest.writeString(requestedAmount);
        dest.writeLong(months);
    }
}
