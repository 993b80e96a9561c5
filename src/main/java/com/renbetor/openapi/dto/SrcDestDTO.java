/*
 * Describes one side of a transfer, a card, a card id or a login, and is both parsed by Gson and
 * stored by Realm. The kind is kept as a raw string and turned into the Type enum only when read.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.Locale;

@SuppressWarnings("all")
public class SrcDestDTO extends RealmObject implements Serializable {

	public enum Type {
		@SerializedName("card")
		CARD,
		@SerializedName("card_id")
		CARD_ID,
		@SerializedName("login")
		LOGIN
	}

	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("pan")
	private String pan;

	@Expose
	@SerializedName("cardId")
	private String cardId;

	@Expose
	@SerializedName("expiry")
	private String expiry;

	@Expose
	@SerializedName("csc")
	private String csc;

	@Expose
	@SerializedName("cardholder")
	private String cardholder;

	@Expose
	@SerializedName("addToProfile")
	private boolean addToProfile;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("login")
	private String login;

	@Ignore
	private BinDTO binDTO;

	public Type getType() {
		if (type == null) {
			return null;
		}
		// Locale.ROOT keeps the upper-casing the same on every device locale; valueOf throws
		// IllegalArgumentException for any string naming no constant, such as "phone" becoming
		// "PHONE".
		return Type.valueOf(type.toUpperCase(Locale.ROOT));
	}

	public String getPan() {
		return pan;
	}

	public String getBin() {
       // A 16-digit pan such as "4111111111111111" gives "411111"; a pan of six or fewer
       // characters gives null, and a null pan throws NullPointerException.
       return pan.length() > 6?pan.substring(0, 6):null;
    }

	public String getCardId() {
		return cardId;
	}

	public String getExpiry() {
		return expiry;
	}

	public String getCsc() {
		return csc;
	}

	public String getCardholder() {
		return cardholder;
	}

	public boolean isAddToProfile() {
		return addToProfile;
	}

	public String getTitle() {
		return title;
	}

	public String getLogin() {
		return login;
	}

	public void setBinInfo(BinDTO binDTO) {
		this.binDTO = binDTO;
	}

	public BinDTO getBinInfo() {
		return binDTO;
	}
}
