/*
 * Carries the fields of one transfer as plain strings: IBAN, beneficiary, reason, date, amount and
 * PIN. It implements Parcelable so an instance can be passed between Android components inside a
 * Bundle or Intent. A Parcel stores values by position and not by name, so writeToParcel and the
 * private Parcel constructor must handle the six fields in the same order.
 */
package it.hype.app.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BonificoBean implements Parcelable {
    private String iban;
    private String beneficiario;
    private String causale;
    private String data;
    private String amount;
    private String pin;


    public BonificoBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: iban, beneficiario, causale,
     * data, amount, pin. Adding or moving a field means changing both methods the same way.
     */
    private BonificoBean(Parcel in) {
        iban = in.readString();
        beneficiario = in.readString();
        causale = in.readString();
        data = in.readString();
        amount = in.readString();
        pin = in.readString();
    }

    /**
     * Android calls this to rebuild an instance from a Parcel and to create typed arrays when a
     * list of these is unparcelled.
     */
    public static final Creator<BonificoBean> CREATOR = new Creator<BonificoBean>() {
        @Override
        public BonificoBean createFromParcel(Parcel in) {
            return new BonificoBean(in);
        }

        @Override
        public BonificoBean[] newArray(int size) {
            return new BonificoBean[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getBeneficiario() {
        return beneficiario;
    }

    public String getCausale() {
        return causale;
    }

    public String getData() {
        return data;
    }

    public String getIban() {
        return iban;
    }

    public String getPin() {
        return pin;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCausale(String causale) {
        this.causale = causale;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iban);
        dest.writeString(beneficiario);
        dest.writeString(causale);
        dest.writeString(data);
        dest.writeString(amount);
        dest.writeString(pin);
    }
}
