/*
 * Holds one payment card as Gson reads it from JSON, as Realm stores it keyed by id, and as
 * Android passes it between components in a Parcel. The card state is kept as a raw String and
 * turned into the nested State enum only when read, which lets Realm store it as a plain column.
 * The Parcel constructor and writeToParcel move every field, including the binDTO that Realm does
 * not store, and must keep one shared field order. The copy constructor builds a standalone
 * instance from another card with the same field values.
 */
package com.renbetor.openapi.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class CardBasicDTO extends RealmObject implements Parcelable {

    /**
     * Primary key: Realm treats two cards with the same id as the same stored row, so a second
     * card with an existing id updates that row or is rejected, depending on the Realm call used
     * to save it.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("alias")
    private String alias;

    /**
     * Stored as the raw server string rather than the enum, so Realm keeps a plain String column;
     * getState converts it on each call.
     */
    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Boxed Boolean so that a flag missing from the JSON stays null instead of turning into false.
     */
    @Expose
    @SerializedName("blocked")
    private Boolean blocked;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("pan")
    private String pan;

    @Expose
    @SerializedName("expiry")
    private String expiry;

    @Expose
    @SerializedName("expired")
    private Boolean expired;

    @Expose
    @SerializedName("cardholder")
    private String cardholder;

    @Expose
    @SerializedName("virtual")
    private Boolean virtual;

    /**
     * Boxed Long for the same reason: an absent timestamp reads back as null, not 0.
     */
    @Expose
    @SerializedName("registeredAt")
    private Long registeredAt;

    @Expose
    @SerializedName("operationAt")
    private Long operationAt;

    @Expose
    @SerializedName("sourceAt")
    private Long sourceAt;

    @Expose
    @SerializedName("billingAddressId")
    private String billingAddressId;

    @Expose
    @SerializedName("destinationAt")
    private Long destinationAt;

    @Expose
    @SerializedName("registerState")
    private String registerState;

    @Expose
    @SerializedName("otherPortal")
    private Boolean otherPortal;

    @Expose
    @SerializedName("registrationToken")
    private String registrationToken;

    @Expose
    @SerializedName("defaultSource")
    private Boolean defaultSource;

    @Expose
    @SerializedName("defaultDestination")
    private Boolean defaultDestination;

    @SerializedName("externalMasterpassWallet")
    private Boolean externalMasterpassWallet;

    @Ignore
    private BinDTO binDTO;

    /**
     * Realm needs a public no-argument constructor to create instances when it loads rows.
     */
    public CardBasicDTO() {
        super();
    }

    public String getAlias() {
        return alias;
    }

    public String getBillingAddressId() {
        return billingAddressId;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public String getBrand() {
        return brand;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public Long getDestinationAt() {
        return destinationAt;
    }

    public Boolean getExpired() {
        return expired;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getId() {
        return id;
    }

    public Long getOperationAt() {
        return operationAt;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public Long getRegisteredAt() {
        return registeredAt;
    }

    public String getRegisterState() {
        return registerState;
    }

    public Long getSourceAt() {
        return sourceAt;
    }

    /**
     * Converts on every call with Enum.valueOf, which needs the exact constant name: "VERIFIED"
     * gives State.VERIFIED, while "verified" or any unknown text throws IllegalArgumentException
     * and a null state throws NullPointerException.
     */
    public State getState() {
        return State.valueOf(state);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getVirtual() {
        return virtual;
    }

    public Boolean getOtherPortal() {
        return otherPortal;
    }

    public String getRegistrationToken() {
        return registrationToken;
    }

    public Boolean getDefaultSource() {
        return defaultSource;
    }

    public void setDefaultSource(Boolean defaultSource) {
        this.defaultSource = defaultSource;
    }

    public Boolean getDefaultDestination() {
        return defaultDestination;
    }

    public void setDefaultDestination(Boolean defaultDestination) {
        this.defaultDestination = defaultDestination;
    }

    public BinDTO getBinDTO() {
        return binDTO;
    }

    public void setBinDTO(BinDTO binDTO) {
        this.binDTO = binDTO;
    }

    public Boolean getExternalMasterpassWallet() {
        return externalMasterpassWallet;
    }

    /**
     * Must read values in exactly the order writeToParcel writes them; a Parcel has no field
     * names, so swapping two lines here or there shifts every later value into the wrong field.
     */
    protected CardBasicDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        alias = in.readString();
        state = in.readString();
        // readValue returns the boxed object or null, matching writeValue, so a null flag or
        // timestamp survives the round trip.
        blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        brand = in.readString();
        pan = in.readString();
        expiry = in.readString();
        expired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        cardholder = in.readString();
        virtual = (Boolean) in.readValue(Boolean.class.getClassLoader());
        registeredAt = (Long) in.readValue(Long.class.getClassLoader());
        operationAt = (Long) in.readValue(Long.class.getClassLoader());
        sourceAt = (Long) in.readValue(Long.class.getClassLoader());
        billingAddressId = in.readString();
        destinationAt = (Long) in.readValue(Long.class.getClassLoader());
        registerState = in.readString();
        otherPortal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        registrationToken = in.readString();
        defaultSource = (Boolean) in.readValue(Boolean.class.getClassLoader());
        defaultDestination = (Boolean) in.readValue(Boolean.class.getClassLoader());
        externalMasterpassWallet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The BinDTO class loader is needed to rebuild the nested Parcelable from the class name
        // that writeParcelable stored.
        binDTO = in.readParcelable(BinDTO.class.getClassLoader());
    }

    /**
     * Copies each field value directly, so the copy and the source share the same String, boxed
     * and BinDTO objects rather than duplicates of them.
     */
    public CardBasicDTO(CardBasicDTO cardBasicDTO) {
        this.id = cardBasicDTO.id;
        this.title = cardBasicDTO.title;
        this.alias = cardBasicDTO.alias;
        this.state = cardBasicDTO.state;
        this.blocked = cardBasicDTO.blocked;
        this.brand = cardBasicDTO.brand;
        this.pan = cardBasicDTO.pan;
        this.expiry = cardBasicDTO.expiry;
        this.expired = cardBasicDTO.expired;
        this.cardholder = cardBasicDTO.cardholder;
        this.virtual = cardBasicDTO.virtual;
        this.registeredAt = cardBasicDTO.registeredAt;
        this.operationAt = cardBasicDTO.operationAt;
        this.sourceAt = cardBasicDTO.sourceAt;
        this.billingAddressId = cardBasicDTO.billingAddressId;
        this.destinationAt = cardBasicDTO.destinationAt;
        this.registerState = cardBasicDTO.registerState;
        this.otherPortal = cardBasicDTO.otherPortal;
        this.registrationToken = cardBasicDTO.registrationToken;
        this.defaultSource = cardBasicDTO.defaultSource;
        this.defaultDestination = cardBasicDTO.defaultDestination;
        this.externalMasterpassWallet = cardBasicDTO.externalMasterpassWallet;
        binDTO = cardBasicDTO.binDTO;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings with writeString and boxed values with writeValue, which also records a type
     * tag, so nulls are kept; the order here defines the layout the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(alias);
        dest.writeString(state);
        dest.writeValue(blocked);
        dest.writeString(brand);
        dest.writeString(pan);
        dest.writeString(expiry);
        dest.writeValue(expired);
        dest.writeString(cardholder);
        dest.writeValue(virtual);
        dest.writeValue(registeredAt);
        dest.writeValue(operationAt);
        dest.writeValue(sourceAt);
        dest.writeString(billingAddressId);
        dest.writeValue(destinationAt);
        dest.writeString(registerState);
        dest.writeValue(otherPortal);
        dest.writeString(registrationToken);
        dest.writeValue(defaultSource);
        dest.writeValue(defaultDestination);
        dest.writeValue(externalMasterpassWallet);
        // Writes the class name followed by the object's data, or a null marker if binDTO is null,
        // so a card without BIN data still parcels.
        dest.writeParcelable(binDTO, flags);
    }

    /**
     * Android finds this public static field by name when it rebuilds a CardBasicDTO from a
     * Parcel.
     */
    public static final Parcelable.Creator<CardBasicDTO> CREATOR = new Parcelable.Creator<CardBasicDTO>() {
        @Override
        public CardBasicDTO createFromParcel(Parcel in) {
            return new CardBasicDTO(in);
        }

        @Override
        public CardBasicDTO[] newArray(int size) {
            return new CardBasicDTO[size];
        }
    };

    /**
     * Each serialized name equals the constant name, so Gson and valueOf accept the same strings.
     */
    public static enum State {
        @SerializedName("UNVERIFIED")
        UNVERIFIED,
        @SerializedName("VERIFYING")
        VERIFYING,
        @SerializedName("VERIFIED")
        VERIFIED,
        @SerializedName("VERIFICATION_FAILED")
        VERIFICATION_FAILED
    }
}
