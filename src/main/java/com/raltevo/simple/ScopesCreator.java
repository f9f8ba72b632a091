/*
 * Rebuilds a zax object from a Parcel by reading tagged fields up to the end position given by the
 * object header, then passing three ints and a Scope array to its constructor.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ScopesCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelUtils.readHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        Scope[] scopeArr = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast takes the header's low 16 bits as the field id: ids 1 to 3 are ints
            // and 4 is a Scope array, while other ids are skipped; absent fields stay 0 or null.
            char c = (char) readHeader;
            if (c == 1) {
                i = ParcelUtils.readInt(parcel, readHeader);
            } else if (c == 2) {
                i2 = ParcelUtils.readInt(parcel, readHeader);
            } else if (c == 3) {
                i3 = ParcelUtils.readInt(parcel, readHeader);
            } else if (c != 4) {
                ParcelUtils.skipUnknownField(parcel, readHeader);
            } else {
                scopeArr = ParcelUtils.readTypedArray(parcel, readHeader, Scope.CREATOR);
            }
        }
        ParcelUtils.finishHeader(parcel, validateObjectHeader);
        return new zax(i, i2, i3, scopeArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zax[i];
    }
}
