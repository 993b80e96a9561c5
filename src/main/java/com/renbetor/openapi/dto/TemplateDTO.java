/*
 * Describes a saved payment template, with title, description, amount, currency and a source and
 * destination SrcDestDTO, parsed by Gson and persisted by Realm under its id. Unlike the other
 * DTOs it has setters, so a template can be built or changed in code.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class TemplateDTO extends RealmObject implements Serializable {

	/**
	 * As the Realm primary key, the id must differ between stored templates.
	 */
	@Expose
	@SerializedName("id")
	@PrimaryKey
	private String id;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("paymentId")
	private String paymentId;

	@Expose
	@SerializedName("amount")
	private Integer amount;

	@Expose
	@SerializedName("currency")
	private String currency;

	/**
	 * Because SrcDestDTO is itself a RealmObject, src and dst are stored as linked Realm objects
	 * with the template.
	 */
	@Expose
	@SerializedName("src")
	private SrcDestDTO src;

	@Expose
	@SerializedName("dst")
	private SrcDestDTO dst;

	@Ignore
	@Expose
	@SerializedName("params")
	private Map<String, String> params;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	/**
	 * The Integer field is unboxed here, so a null amount, which setAmount accepts, throws
	 * NullPointerException.
	 */
	public int getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public SrcDestDTO getSrc() {
		return src;
	}

	public void setSrc(SrcDestDTO src) {
		this.src = src;
	}

	public SrcDestDTO getDst() {
		return dst;
	}

	public void setDst(SrcDestDTO dst) {
		this.dst = dst;
	}


	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

}
