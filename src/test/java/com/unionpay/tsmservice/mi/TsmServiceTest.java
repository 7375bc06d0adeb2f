/*
 * Checks the callback and request-building side of the TSM service client. BundleResultCallback
 * parses the JSON string under "result" into a typed Parcelable chosen by its third constructor
 * argument and hands the rewritten bundle to the ResultListener; when parsing fails, it calls
 * onError instead. RequestBuilder copies each value into the TsmRequest it builds. The data
 * classes are checked to write back exactly the parcel bytes they were read from.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.mi.result.CheckPhoneNumberResult;
import com.unionpay.tsmservice.mi.result.QueryPromotionResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsmServiceTest {

	/**
	 * Each listener call is recorded in order: ok for a result, code|description for an error.
	 */
	private final List<String> calls = new ArrayList<>();
	private Bundle lastResult;
	private final ResultListener listener = new ResultListener() {
		@Override
		public void onResult(Bundle result) {
			lastResult = result;
			calls.add("ok");
		}

		@Override
		public void onError(String errorCode, String errorDesc) {
			calls.add(errorCode + "|" + errorDesc);
		}
	};

	/**
	 * Builds a reply bundle shaped like the service's: the optional result JSON, plus interfaceId
	 * and errorDesc.
	 */
	private Bundle result(String json) {
		Bundle b = new Bundle();
		if (json != null) {
			b.putString("result", json);
		}
		b.putString("interfaceId", "7");
		b.putString("errorDesc", "desc");
		return b;
	}

	@Test
	public void phoneCheckResultBecomesParcelable() throws Exception {
		// With 1001, the JSON becomes a CheckPhoneNumberResult.
		new BundleResultCallback(null, listener, 1001)
				.onResult(result("{\"phoneNumber\":\"138\",\"verifyMsg\":\"ok\",\"verifyStatus\":\"1\"}"));
		assertEquals("[ok]", calls.toString());
		CheckPhoneNumberResult r = lastResult.getParcelable("result");
		assertEquals("138|ok|1", r.getPhoneNumber() + "|" + r.getVerifyMsg() + "|" + r.getVerifyStatus());
		// The callback also sets errorCode to 10000 and removes interfaceId from the bundle it
		// passes on.
		assertEquals("10000", lastResult.getString("errorCode"));
		assertNull(lastResult.getString("interfaceId"));
	}

	@Test
	public void promotionResultIsParsed() throws Exception {
		// With 1002, the JSON becomes a QueryPromotionResult, and its discount_value key feeds
		// getDiscountValue.
		new BundleResultCallback(null, listener, 1002)
				.onResult(result("{\"promotionId\":\"p1\",\"label\":\"L\",\"discount_value\":\"5\"}"));
		QueryPromotionResult r = lastResult.getParcelable("result");
		assertEquals("p1|L|5", r.getPromotionId() + "|" + r.getLabel() + "|" + r.getDiscountValue());
	}

	@Test
	public void emptyOrBadResultsAndErrorsReachOnError() throws Exception {
		// Unparsable or empty JSON reaches onError with an empty code and the bundle's errorDesc,
		// for either result type; onError passes its own code and description straight through.
		new BundleResultCallback(null, listener, 1001).onResult(result("not json"));
		new BundleResultCallback(null, listener, 1001).onResult(result(""));
		new BundleResultCallback(null, listener, 1002).onResult(result(""));
		new BundleResultCallback(null, listener, 1002).onError("10053", "gone");
		assertEquals("[|desc, |desc, |desc, 10053|gone]", calls.toString());
	}

	@Test
	public void buildHandsEveryValueToTheRequest() throws Exception {
		JSONObject body = new JSONObject("{\"a\":1}");
		JSONObject header = new JSONObject();
		RequestCallback callback = new RequestCallback() { };
		TsmClient client = new TsmClient();
		// build sets a timeout of 1000 when none is set, and it keeps the very objects passed in
		// rather than copies.
		TsmRequest r = RequestBuilder.create().setMethod111().setBodyJson(body).setHeaderJson(header)
				.setListener(listener).setCallback(callback).setClient(client).build();
		assertEquals(111, r.method);
		assertEquals(1000, r.timeout);
		assertSame(body, r.bodyJson);
		assertSame(header, r.headerJson);
		assertSame(listener, r.listener);
		assertSame(callback, r.callback);
		assertSame(client, r.client);
	}

	/** Builds an object from n strings, sends two through a typed array and checks they write the same bytes back. */
	private static void roundTrip(Parcelable.Creator creator, Class<?> type, int n) {
		// Fills the parcel with n strings, v0, v1 and so on, which the creator reads in order.
		Parcel in = Parcel.obtain();
		for (int i = 0; i < n; i++) {
			in.writeString("v" + i);
		}
		roundTrip(creator, type, in);
	}

	@SuppressWarnings("unchecked")
	private static void roundTrip(Parcelable.Creator creator, Class<?> type, Parcel in) {
		// The bytes are taken before reading, and the parcel is rewound so the creator reads from
		// the start.
		byte[] expected = in.marshall();
		in.setDataPosition(0);
		Parcelable p = (Parcelable) creator.createFromParcel(in);
		// The creator must build exactly the given class, not a subclass.
		assertSame(type, p.getClass());
		Parcel arr = Parcel.obtain();
		arr.writeTypedArray(new Parcelable[] {p, p}, 0);
		arr.setDataPosition(0);
		// createTypedArray uses the creator's newArray, so the array's component type shows that
		// it makes arrays of the right class.
		Object[] back = arr.createTypedArray(creator);
		assertSame(type, back.getClass().getComponentType());
		for (Object o : back) {
			Parcel out = Parcel.obtain();
			((Parcelable) o).writeToParcel(out, 0);
			assertArrayEquals(type.getName(), expected, out.marshall());
		}
	}

	@Test
	public void dataClassesSurviveParcels() {
		// The count for each class is how many strings its parcel constructor reads; the data and
		// mi.data versions of a class take the same count.
		roundTrip(AppID.CREATOR, AppID.class, 2);
		roundTrip(com.unionpay.tsmservice.data.SeAppDetail.CREATOR, com.unionpay.tsmservice.data.SeAppDetail.class, 12);
		roundTrip(com.unionpay.tsmservice.data.TransactionDetail.CREATOR, com.unionpay.tsmservice.data.TransactionDetail.class, 6);
		roundTrip(com.unionpay.tsmservice.data.VirtualCardInfo.CREATOR, com.unionpay.tsmservice.data.VirtualCardInfo.class, 7);
		roundTrip(com.unionpay.tsmservice.mi.data.SeAppDetail.CREATOR, com.unionpay.tsmservice.mi.data.SeAppDetail.class, 12);
		roundTrip(com.unionpay.tsmservice.mi.data.TransactionDetail.CREATOR, com.unionpay.tsmservice.mi.data.TransactionDetail.class, 6);
		roundTrip(com.unionpay.tsmservice.mi.data.MessageDetail.CREATOR, com.unionpay.tsmservice.mi.data.MessageDetail.class, 5);
		roundTrip(com.unionpay.tsmservice.mi.data.UpdateInfo.CREATOR, com.unionpay.tsmservice.mi.data.UpdateInfo.class, 5);
		// NinePatchInfo reads a parcelable bitmap followed by a byte array, so its parcel is built
		// by hand and reused for both packages' versions.
		Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		bitmap.setPixel(1, 1, 0xFF00FF00);
		Parcel nine = Parcel.obtain();
		nine.writeParcelable(bitmap, 0);
		nine.writeByteArray(new byte[] {1, 2, 3});
		roundTrip(com.unionpay.tsmservice.data.NinePatchInfo.CREATOR, com.unionpay.tsmservice.data.NinePatchInfo.class, nine);
		nine.setDataPosition(0);
		roundTrip(com.unionpay.tsmservice.mi.data.NinePatchInfo.CREATOR, com.unionpay.tsmservice.mi.data.NinePatchInfo.class, nine);
	}
}
