package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int m = SafeParcelReader.validateObjectHeader(parcel);
        int telemetryVersion = 0;
        ArrayList methodInvocation = null;
        while (parcel.dataPosition() < m) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    telemetryVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    methodInvocation = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, m);
        return new TelemetryData(telemetryVersion, methodInvocation);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TelemetryData[i];
    }
}
