package com.renbetor.openapi.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

/**
 * BIN range record: filled by Gson from the BIN list, stored by Realm and passed between
 * components as a Parcelable. Several records may share one bin and differ by range, and records
 * fetched for a card carry its cardId, so each gets its own generated id as primary key. A new
 * field must be added to the Parcel constructor and writeToParcel, in matching order.
 */
public class BinDTO extends RealmObject implements Parcelable, Serializable {

    @PrimaryKey
    private String id = UUID.randomUUID().toString();

    /**
     * First six digits of the card number; the lookup key.
     */
    @Expose
    @SerializedName("bin")
    private String bin;

    /**
     * Range bounds are card-number prefixes of equal length, compared by their first eight digits.
     */
    @Expose
    @SerializedName("rangeStart")
    private Long rangeStart;

    @Expose
    @SerializedName("rangeFinish")
    private Long rangeFinish;

    @Expose
    @SerializedName("bankId")
    private String bankId;

    @Expose
    @SerializedName("bankName")
    private String bankName;

    @Expose
    @SerializedName("brandName")
    private String brandName;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Set for records fetched by card id, null for records from the BIN list.
     */
    private String cardId;

    /**
     * lastEditTimestamp of the BIN list the record belongs to.
     */
    private Long ts;

    public BinDTO() {
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public Long getRangeStart() {
        return rangeStart;
    }

    public Long getRangeFinish() {
        return rangeFinish;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public Long getLastEditTimestamp() {
        return ts;
    }

    public void saveLastEditTimestamp(long lastEditTimestamp) {
        this.ts = lastEditTimestamp;
    }

    /**
     * Reads must follow writeToParcel's order exactly.
     */
    protected BinDTO(Parcel in) {
        id = in.readString();
        bin = in.readString();
        rangeStart = (Long) in.readValue(Long.class.getClassLoader());
        rangeFinish = (Long) in.readValue(Long.class.getClassLoader());
        bankId = in.readString();
        bankName = in.readString();
        brandName = in.readString();
        countryCode = in.readString();
        cardId = in.readString();
        ts = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bin);
        dest.writeValue(rangeStart);
        dest.writeValue(rangeFinish);
        dest.writeString(bankId);
        dest.writeString(bankName);
        dest.writeString(brandName);
        dest.writeString(countryCode);
        dest.writeString(cardId);
        dest.writeValue(ts);
    }

    public static final Parcelable.Creator<BinDTO> CREATOR = new Parcelable.Creator<BinDTO>() {
        @Override
        public BinDTO createFromParcel(Parcel in) {
            return new BinDTO(in);
        }

        @Override
        public BinDTO[] newArray(int size) {
            return new BinDTO[size];
        }
    };
}
