/*
 * Holds the seven strings of a promotion, filled either from a JSON object by parseJson or from a
 * Parcel by CREATOR, and written back in the same order by writeToParcel. Until one of them runs,
 * the no-argument constructor leaves every field null. The JSON keys come from PayConstants.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.data.PayConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A promotion found for a payment. Parcel order: promotionId, label, value, available, relValue,
 * discountValue, params.
 */
public class QueryPromotionResult implements Parcelable {
	public static final Parcelable.Creator<QueryPromotionResult> CREATOR = new Parcelable.Creator<QueryPromotionResult>() {
		@Override
		public QueryPromotionResult createFromParcel(Parcel in) {
			// CREATOR is nested in the class, so it can assign the private fields directly; its
			// reads follow the order of writeToParcel.
			QueryPromotionResult r = new QueryPromotionResult();
			r.promotionId = in.readString();
			r.label = in.readString();
			r.value = in.readString();
			r.available = in.readString();
			r.relValue = in.readString();
			r.discountValue = in.readString();
			r.params = in.readString();
			return r;
		}

		@Override
		public QueryPromotionResult[] newArray(int size) {
			return new QueryPromotionResult[size];
		}
	};

	private String promotionId;
	private String label;
	private String value;
	private String available;
	private String relValue;
	private String discountValue;
	private String params;

	/**
	 * Public so callers can create an empty result and then call parseJson.
	 */
	public QueryPromotionResult() {
	}

	/** Fills the fields from the promotion JSON; absent keys give "", a JSON that can't be read leaves them as they are. */
	public void parseJson(String json) {
		try {
			JSONObject o = new JSONObject(json);
			// optString also turns a non-string value into its text, so a JSON number 5 is stored
			// as "5".
			promotionId = o.optString(PayConstants.promotionIdKey);
			label = o.optString(PayConstants.labelKey);
			value = o.optString(PayConstants.valueKey);
			available = o.optString(PayConstants.availableKey);
			relValue = o.optString(PayConstants.relValueKey);
			discountValue = o.optString(PayConstants.discountValueKey);
			params = o.optString(PayConstants.paramsKey);
		} catch (JSONException e) {
			// The parse error is only printed; the caller gets no sign that the fields were left
			// unchanged.
			e.printStackTrace();
		}
	}

	public String getPromotionId() {
		return promotionId;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	public String getAvailable() {
		return available;
	}

	public String getRelValue() {
		return relValue;
	}

	public String getDiscountValue() {
		return discountValue;
	}

	public String getParams() {
		return params;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(promotionId);
		parcel.writeString(label);
		parcel.writeString(value);
		parcel.writeString(available);
		parcel.writeString(relValue);
		parcel.writeString(discountValue);
		parcel.writeString(params);
	}
}
