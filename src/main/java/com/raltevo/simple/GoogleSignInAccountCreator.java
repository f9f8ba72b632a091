/*
 * Rebuilds a GoogleSignInAccount from a Parcel: ParcelUtils reads the object header to find where
 * the object ends, the loop dispatches each field header on its id, and the collected values go to
 * the account constructor in id order. Fields absent from the parcel keep their initial values, 0
 * for the int and the long and null for the rest.
 */
package com.raltevo.simple;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelUtils.readHeader(parcel);
        int i = 0;
        long j = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast takes the header's low 16 bits as the field id; the char literals
            // below are ids too, with '\b' being 8, '\t' 9, '\n' 10 and '\f' 12.
            switch ((char) readHeader) {
                case 1:
                    i = ParcelUtils.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = ParcelUtils.readString(parcel, readHeader);
                    break;
                case 3:
                    str2 = ParcelUtils.readString(parcel, readHeader);
                    break;
                case 4:
                    str3 = ParcelUtils.readString(parcel, readHeader);
                    break;
                case 5:
                    str4 = ParcelUtils.readString(parcel, readHeader);
                    break;
                case 6:
                    // Id 6 holds a nested Uri parcelable, decoded with Uri.CREATOR.
                    uri = ParcelUtils.readParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelUtils.readString(parcel, readHeader);
                    break;
                case '\b':
                    j = ParcelUtils.readLong(parcel, readHeader);
                    break;
                case '\t':
                    str6 = ParcelUtils.readString(parcel, readHeader);
                    break;
                case '\n':
                    // Id 10 holds a typed list of Scope values, decoded with Scope.CREATOR.
                    arrayList = ParcelUtils.readTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelUtils.readString(parcel, readHeader);
                    break;
                case '\f':
                    str8 = ParcelUtils.readString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel that carries extra fields still
                    // decodes.
                    ParcelUtils.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Closes out the header read at the top of the method, so it must come after the loop.
        ParcelUtils.finishHeader(parcel, validateObjectHeader);
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
