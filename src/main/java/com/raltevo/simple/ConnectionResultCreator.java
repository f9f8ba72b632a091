package com.raltevo.simple;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int m = ParcelUtils.readHeader(parcel);
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        String message = null;
        int i = 0;
        while (parcel.dataPosition() < m) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    i = ParcelUtils.readInt(parcel, header);
                    break;
                case '\u0002':
                    statusCode = ParcelUtils.readInt(parcel, header);
                    break;
                case '\u0003':
                    pendingIntent = ParcelUtils.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case '\u0004':
                    message = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishHeader(parcel, m);
        return new ConnectionResult(i, statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}
