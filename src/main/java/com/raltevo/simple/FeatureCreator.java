/*
 * Rebuilds a Feature from a SafeParcel-formatted Parcel by reading tagged fields up to the
 * object's end position, then passing them to the Feature constructor.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        long j = -1;
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id: 1 is the name, 2 an
            // int and 3 a long, and any other id is skipped so unknown fields don't break reading;
            // absent fields keep 0, -1 and null.
            char c = (char) readHeader;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readHeader);
            } else if (c == 2) {
                i = SafeParcelReader.readInt(parcel, readHeader);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                j = SafeParcelReader.readLong(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Feature(str, i, j);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
