package com.unionpay.tsmservice.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch image: the bitmap and the chunk that tells how it stretches.
 * Written and read in this order: bitmap, chunk.
 */
public class NinePatchInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

	private Bitmap bitmap;
	private byte[] chunk;

	public NinePatchInfo(Parcel in) {
		bitmap = in.readParcelable(Bitmap.class.getClassLoader());
		chunk = in.createByteArray();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public byte[] getChunk() {
		return chunk;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(bitmap, flags);
		parcel.writeByteArray(chunk);
	}
}
