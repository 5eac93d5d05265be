/*
 * Rebuilds Cast value objects from an Android Parcel and makes typed arrays of them, with the
 * final classId picking one of thirty types in both createFromParcel and newArray. Ids 0 to 28
 * each name a type, and every other id means CastDevice. Each createFromParcel branch gets an end
 * position from TextKt.validateObjectHeader, then reads one header int per field and switches on
 * its low 16 bits. It stores what the matching TextKt reader returns in a local that began as
 * null, zero or false, calls TextKt.ensureAtEnd, and only then builds the object. Nested values go
 * through their own type's CREATOR.
 */
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.zzj;
import com.google.android.gms.cast.framework.zzl;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.zzaa;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.common.images.WebImage;

import io.ktor.util.TextKt;

import java.util.ArrayList;

/**
 * Parcelable.CREATOR shared by the Cast parcelables; the class id selects which type is read.
 */
public final class zza implements Parcelable.Creator {
    // Selects the parcelable type handled by this creator.
    public final int classId;

    /**
     * Stores the id that createFromParcel and newArray both switch on. The constructor accepts any
     * int, so an id outside 0 to 28 makes both methods handle CastDevice rather than failing here.
     */
    public zza(final int classId) {
        this.classId = classId;
    }

    /**
     * Reads one object of the type picked by classId and returns it as Object. Fields may come in
     * any order and any may be missing. A missing field leaves its local at its declared default,
     * and an id seen twice keeps the later value, because each case only assigns. For example, a
     * VideoInfo parcel holding only field 3 with value 5 yields VideoInfo(0, 5, 0).
     */
    @Override
    public Object createFromParcel(final Parcel parcel) {
        // The branch chosen here must match the one newArray picks for the same classId. Ids 0 to
        // 28 are listed, and everything else, negative or larger, reaches the CastDevice branch at
        // the end.
        switch (this.classId) {
            case 0: {
                // The returned int is used only as a bound: fields are read while dataPosition is
                // below it, and ensureAtEnd gets it afterwards. If it equals the current position,
                // the loop body never runs and AdBreakClipInfo gets null for every string and zero
                // for both longs.
                final int validateObjectHeader = TextKt.validateObjectHeader(parcel);
                // Locals start at null or 0 so that a field absent from the parcel still yields a
                // defined constructor argument; their declaration order is unrelated to field ids.
                String s = null;
                String s2 = null;
                long long2 = 0L;
                String s3 = null;
                String s4 = null;
                String stringValue = null;
                String stringValue2 = null;
                String stringValue3 = null;
                String stringValue4 = null;
                long long3 = 0L;
                String s1 = null;
                VastAdsRequest vastAdsRequest = null;
                // Each pass consumes one field: the four-byte header int read by parcel.readInt,
                // then whatever the chosen reader takes for that field.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // The header int carries the field id in its low 16 bits, and the full value,
                    // not just the id, is handed on to the reader in every case.
                    final int n3 = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as an unsigned value, so a header
                    // of 65538 (0x10002) selects case 2; the upper half never affects which case
                    // runs.
                    switch ((char)n3) {
                        default: {
                            // Ids with no case, such as 1 or anything above 13 for this type, go
                            // to skipUnknownField along with the header, and the loop then moves
                            // on to the next field.
                            TextKt.skipUnknownField(parcel, n3);
                            continue;
                        }
                        case 2: {
                            // Field 2 becomes the first constructor argument; a second field 2
                            // later in the parcel would replace this value, since every case only
                            // assigns.
                            s = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 3: {
                            s2 = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 4: {
                            // Fields 4 and 11 are the only longs in this type, and both stay 0L
                            // when absent.
                            long2 = TextKt.readLong(parcel, n3);
                            continue;
                        }
                        case 5: {
                            s3 = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 6: {
                            s4 = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 7: {
                            stringValue = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 8: {
                            stringValue2 = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 9: {
                            stringValue3 = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 10: {
                            stringValue4 = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 11: {
                            long3 = TextKt.readLong(parcel, n3);
                            continue;
                        }
                        case 12: {
                            s1 = TextKt.createString(parcel, n3);
                            continue;
                        }
                        case 13: {
                            // The nested object at field 13 is read with VastAdsRequest.CREATOR
                            // and stays null when absent; this class also rebuilds VastAdsRequest
                            // on its own under id 27.
                            vastAdsRequest = (VastAdsRequest)TextKt.createParcelable(parcel, n3, VastAdsRequest.CREATOR);
                            continue;
                        }
                    }
                }
                // Called with the same end position once the loop stops, before any object exists,
                // so the construction on the next line runs only after this call returns.
                TextKt.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow ascending field id, 2 through 13: s is field 2, long2 is field
                // 4, long3 is field 11 and vastAdsRequest, from field 13, is last.
                final AdBreakClipInfo adBreakClipInfo = new AdBreakClipInfo(s, s2, long2, s3, s4, stringValue, stringValue2, stringValue3, stringValue4, long3, s1, vastAdsRequest);
                return adBreakClipInfo;
            }
            case 1: {
                // NotificationAction has three fields: strings at ids 2 and 4 and an int at id 3.
                final int validateObjectHeader2 = TextKt.validateObjectHeader(parcel);
                String s5 = null;
                String s6 = null;
                int n7 = 0;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    final int n8 = parcel.readInt();
                    switch ((char)n8) {
                        default: {
                            TextKt.skipUnknownField(parcel, n8);
                            continue;
                        }
                        case 2: {
                            s5 = TextKt.createString(parcel, n8);
                            continue;
                        }
                        case 3: {
                            n7 = TextKt.readInt(parcel, n8);
                            continue;
                        }
                        case 4: {
                            s6 = TextKt.createString(parcel, n8);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader2);
                // Argument order differs from field order here: the int from field 3 is passed
                // last, after the string from field 4. Field 2 = a, field 3 = 7 and field 4 = b
                // therefore produce NotificationAction(a, b, 7).
                return new NotificationAction(s5, s6, n7);
            }
            case 2: {
                // NotificationOptions is the widest type here, with ids 2 through 35: a string
                // list, an int array, a long, a string, twenty-seven ints at ids 6 to 32, an
                // IBinder at 33 and booleans at 34 and 35.
                final int validateObjectHeader3 = TextKt.validateObjectHeader(parcel);
                // n9 holds field 6, and the locals int6 to int31 hold fields 7 to 32 in order, so
                // intK holds field K + 1; keep that offset when changing the cases below.
                int n9 = 0;
                int int6 = 0;
                int int7 = 0;
                int int8 = 0;
                int int9 = 0;
                int int10 = 0;
                int int11 = 0;
                int int12 = 0;
                int int13 = 0;
                int int14 = 0;
                int int15 = 0;
                int int16 = 0;
                int int17 = 0;
                int int18 = 0;
                int int19 = 0;
                int int20 = 0;
                int int21 = 0;
                int int22 = 0;
                int int23 = 0;
                int int24 = 0;
                int int25 = 0;
                int int26 = 0;
                int int27 = 0;
                int int28 = 0;
                int int29 = 0;
                int int30 = 0;
                int int31 = 0;
                // boolean2 holds field 34 and boolean1 holds field 35, and they are passed in that
                // order at the end of the constructor call.
                boolean boolean2 = false;
                boolean boolean1 = false;
                ArrayList<String> stringList = null;
                int[] intArray = null;
                String s7 = null;
                IBinder iBinder = null;
                long n10 = 0L;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    final int n11 = parcel.readInt();
                    switch ((char)n11) {
                        default: {
                            TextKt.skipUnknownField(parcel, n11);
                            continue;
                        }
                        case 2: {
                            // Field 2 is a list of strings; it and the int array from field 3
                            // remain null when absent, since only these cases assign them.
                            stringList = TextKt.createStringList(parcel, n11);
                            continue;
                        }
                        case 3: {
                            intArray = TextKt.createIntArray(parcel, n11);
                            continue;
                        }
                        case 4: {
                            n10 = TextKt.readLong(parcel, n11);
                            continue;
                        }
                        case 5: {
                            s7 = TextKt.createString(parcel, n11);
                            continue;
                        }
                        case 6: {
                            n9 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 7: {
                            int6 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 8: {
                            int7 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 9: {
                            int8 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 10: {
                            int9 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 11: {
                            int10 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 12: {
                            int11 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 13: {
                            int12 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 14: {
                            int13 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 15: {
                            int14 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 16: {
                            int15 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 17: {
                            int16 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 18: {
                            int17 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 19: {
                            int18 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 20: {
                            int19 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 21: {
                            int20 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 22: {
                            int21 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 23: {
                            int22 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 24: {
                            int23 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 25: {
                            int24 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 26: {
                            int25 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 27: {
                            int26 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 28: {
                            int27 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 29: {
                            int28 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 30: {
                            int29 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 31: {
                            int30 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 32: {
                            int31 = TextKt.readInt(parcel, n11);
                            continue;
                        }
                        case 33: {
                            // Field 33 is read as a raw IBinder rather than a parcelable and is
                            // handed to the constructor as it is.
                            iBinder = TextKt.readIBinder(parcel, n11);
                            continue;
                        }
                        case 34: {
                            boolean2 = TextKt.readBoolean(parcel, n11);
                            continue;
                        }
                        case 35: {
                            boolean1 = TextKt.readBoolean(parcel, n11);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader3);
                // Arguments run in strict field order, so argument k of the call is field k + 1:
                // stringList from field 2 is first and boolean1 from field 35 is the
                // thirty-fourth.
                return new NotificationOptions(stringList, intArray, n10, s7, n9, int6, int7, int8, int9, int10, int11, int12, int13, int14, int15, int16, int17, int18, int19, int20, int21, int22, int23, int24, int25, int26, int27, int28, int29, int30, int31, iBinder, boolean2, boolean1);
            }
            case 3: {
                // Id 3 has a single boolean at field 2, passed to zzj; without that field zzj
                // receives false.
                final int validateObjectHeader4 = TextKt.validateObjectHeader(parcel);
                boolean boolean3 = false;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    final int n12 = parcel.readInt();
                    switch ((char)n12) {
                        default: {
                            TextKt.skipUnknownField(parcel, n12);
                            continue;
                        }
                        case 2: {
                            boolean3 = TextKt.readBoolean(parcel, n12);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader4);
                return new zzj(boolean3);
            }
            case 4: {
                // Id 4 mirrors id 3 with one int at field 2 for zzl, defaulting to 0. The
                // CastOptions branch reads zzj and zzl values through their creators at its fields
                // 17 and 18.
                final int validateObjectHeader5 = TextKt.validateObjectHeader(parcel);
                int int31 = 0;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    final int n13 = parcel.readInt();
                    switch ((char)n13) {
                        default: {
                            TextKt.skipUnknownField(parcel, n13);
                            continue;
                        }
                        case 2: {
                            int31 = TextKt.readInt(parcel, n13);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader5);
                return new zzl(int31);
            }
            case 5: {
                // CastOptions mixes plain values from ids 2 to 20 with nested parcelables:
                // LaunchOptions at 5, CastMediaOptions at 7, then zzj and zzl at 17 and 18.
                final int validateObjectHeader6 = TextKt.validateObjectHeader(parcel);
                boolean boolean4 = false;
                boolean boolean5 = false;
                boolean boolean6 = false;
                boolean boolean7 = false;
                boolean boolean8 = false;
                boolean boolean9 = false;
                boolean boolean10 = false;
                boolean boolean11 = false;
                boolean boolean12 = false;
                boolean boolean13 = false;
                String s8 = null;
                ArrayList<String> stringList2 = null;
                LaunchOptions launchOptions = null;
                CastMediaOptions castMediaOptions = null;
                ArrayList<String> stringList3 = null;
                zzj booleanFlagParcelable = null;
                zzl intValueParcelable = null;
                // double2 is the only floating value in CastOptions; it comes from field 9 and
                // stays 0.0 if absent.
                double double2 = 0.0;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    final int n14 = parcel.readInt();
                    switch ((char)n14) {
                        default: {
                            TextKt.skipUnknownField(parcel, n14);
                            continue;
                        }
                        case 2: {
                            s8 = TextKt.createString(parcel, n14);
                            continue;
                        }
                        case 3: {
                            stringList2 = TextKt.createStringList(parcel, n14);
                            continue;
                        }
                        case 4: {
                            boolean4 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 5: {
                            // Absent field 5 leaves launchOptions null; the layout inside the
                            // field is whatever LaunchOptions.CREATOR reads, not something this
                            // branch decides.
                            launchOptions = (LaunchOptions)TextKt.createParcelable(parcel, n14, LaunchOptions.CREATOR);
                            continue;
                        }
                        case 6: {
                            boolean5 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 7: {
                            // CastMediaOptions has no branch in this class, so its nested layout
                            // is known only to its own CREATOR.
                            castMediaOptions = (CastMediaOptions)TextKt.createParcelable(parcel, n14, CastMediaOptions.CREATOR);
                            continue;
                        }
                        case 8: {
                            boolean6 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 9: {
                            double2 = TextKt.readDouble(parcel, n14);
                            continue;
                        }
                        case 10: {
                            boolean7 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 11: {
                            boolean8 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 12: {
                            boolean9 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 13: {
                            stringList3 = TextKt.createStringList(parcel, n14);
                            continue;
                        }
                        case 14: {
                            boolean10 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 15: {
                            TextKt.readInt(parcel, n14);
                            continue;
                        }
                        case 16: {
                            boolean11 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 17: {
                            // zzj.CREATOR reads field 17 and zzl.CREATOR reads field 18; this
                            // class builds those two types under ids 3 and 4, each from a single
                            // field 2.
                            booleanFlagParcelable = (zzj)TextKt.createParcelable(parcel, n14, zzj.CREATOR);
                            continue;
                        }
                        case 18: {
                            intValueParcelable = (zzl)TextKt.createParcelable(parcel, n14, zzl.CREATOR);
                            continue;
                        }
                        case 19: {
                            boolean12 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                        case 20: {
                            boolean13 = TextKt.readBoolean(parcel, n14);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader6);
                // Arguments follow field id order, so double2 from field 9 sits eighth, between
                // boolean6 from field 8 and boolean7 from field 10, and the zzj and zzl values are
                // fifteenth and sixteenth.
                return new CastOptions(s8, stringList2, boolean4, launchOptions, boolean5, castMediaOptions, boolean6, double2, boolean7, boolean8, boolean9, stringList3, boolean10, boolean11, booleanFlagParcelable, intValueParcelable, boolean12, boolean13);
            }
            case 6: {
                // Id 6 builds zzaa from an int at field 2, booleans at 3, 4 and 10 and strings at
                // 5 through 9; the CastDevice branch reads the same type at its field 18.
                final int validateObjectHeader7 = TextKt.validateObjectHeader(parcel);
                int int32 = 0;
                boolean boolean17 = false;
                boolean boolean18 = false;
                String s9 = null;
                String s10 = null;
                String s11 = null;
                String s12 = null;
                String s13 = null;
                boolean boolean19 = false;
                while (parcel.dataPosition() < validateObjectHeader7) {
                    final int n15 = parcel.readInt();
                    switch ((char)n15) {
                        default: {
                            TextKt.skipUnknownField(parcel, n15);
                            continue;
                        }
                        case 2: {
                            int32 = TextKt.readInt(parcel, n15);
                            continue;
                        }
                        case 3: {
                            boolean17 = TextKt.readBoolean(parcel, n15);
                            continue;
                        }
                        case 4: {
                            boolean18 = TextKt.readBoolean(parcel, n15);
                            continue;
                        }
                        case 5: {
                            s9 = TextKt.createString(parcel, n15);
                            continue;
                        }
                        case 6: {
                            s10 = TextKt.createString(parcel, n15);
                            continue;
                        }
                        case 7: {
                            s11 = TextKt.createString(parcel, n15);
                            continue;
                        }
                        case 8: {
                            s12 = TextKt.createString(parcel, n15);
                            continue;
                        }
                        case 9: {
                            s13 = TextKt.createString(parcel, n15);
                            continue;
                        }
                        case 10: {
                            boolean19 = TextKt.readBoolean(parcel, n15);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader7);
                // Arguments follow field order 2 to 10, so the boolean from field 10 comes last,
                // after the five strings.
                return new zzaa(int32, boolean17, boolean18, s9, s10, s11, s12, s13, boolean19);
            }
            case 7: {
                // Id 7 reads seven fields, ids 2 to 8: two doubles, a boolean, two ints and two
                // nested objects, ApplicationMetadata (also built here under id 25) and zzat (id
                // 11).
                final int validateObjectHeader8 = TextKt.validateObjectHeader(parcel);
                double double3 = 0.0;
                ApplicationMetadata applicationMetadata = null;
                zzat vector3Pair = null;
                boolean boolean20 = false;
                int n16 = 0;
                int int33 = 0;
                double double4 = 0.0;
                while (parcel.dataPosition() < validateObjectHeader8) {
                    final int n17 = parcel.readInt();
                    switch ((char)n17) {
                        default: {
                            TextKt.skipUnknownField(parcel, n17);
                            continue;
                        }
                        case 2: {
                            double3 = TextKt.readDouble(parcel, n17);
                            continue;
                        }
                        case 3: {
                            boolean20 = TextKt.readBoolean(parcel, n17);
                            continue;
                        }
                        case 4: {
                            n16 = TextKt.readInt(parcel, n17);
                            continue;
                        }
                        case 5: {
                            applicationMetadata = (ApplicationMetadata)TextKt.createParcelable(parcel, n17, ApplicationMetadata.CREATOR);
                            continue;
                        }
                        case 6: {
                            int33 = TextKt.readInt(parcel, n17);
                            continue;
                        }
                        case 7: {
                            // zzat.CREATOR reads the nested value at field 7; id 11 of this class
                            // builds zzat from two zzar values, which id 10 in turn builds from
                            // three floats.
                            vector3Pair = (zzat)TextKt.createParcelable(parcel, n17, zzat.CREATOR);
                            continue;
                        }
                        case 8: {
                            double4 = TextKt.readDouble(parcel, n17);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader8);
                // zzac is built with its no-argument constructor and filled by direct field writes
                // after ensureAtEnd. Field id k goes to the member whose letter is the (k-1)th of
                // the alphabet: field 2 to zza, field 5 to zzd, field 8 to zzg.
                final zzac receiverStatus = new zzac();
                receiverStatus.zza = double3;
                receiverStatus.zzb = boolean20;
                receiverStatus.zzc = n16;
                receiverStatus.zzd = applicationMetadata;
                receiverStatus.zze = int33;
                receiverStatus.zzf = vector3Pair;
                receiverStatus.zzg = double4;
                return receiverStatus;
            }
            case 8: {
                // Id 8 holds a single string at field 2. The fully qualified name is needed
                // because inside this file the simple name zza means this creator class, not the
                // type in the internal package.
                final int validateObjectHeader9 = TextKt.validateObjectHeader(parcel);
                String stringValue5 = null;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    final int n18 = parcel.readInt();
                    switch ((char)n18) {
                        default: {
                            TextKt.skipUnknownField(parcel, n18);
                            continue;
                        }
                        case 2: {
                            stringValue5 = TextKt.createString(parcel, n18);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader9);
                return new com.google.android.gms.cast.internal.zza(stringValue5);
            }
            case 9: {
                // CredentialsData is the only type here whose field ids start at 1 instead of 2:
                // field 1 is the first string and field 2 the second, so a field 3 would go to
                // skipUnknownField.
                final int validateObjectHeader10 = TextKt.validateObjectHeader(parcel);
                String s14 = null;
                String s15 = null;
                while (parcel.dataPosition() < validateObjectHeader10) {
                    final int n19 = parcel.readInt();
                    switch ((char)n19) {
                        default: {
                            TextKt.skipUnknownField(parcel, n19);
                            continue;
                        }
                        case 1: {
                            s14 = TextKt.createString(parcel, n19);
                            continue;
                        }
                        case 2: {
                            s15 = TextKt.createString(parcel, n19);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader10);
                return new CredentialsData(s14, s15);
            }
            case 10: {
                // Id 10 builds zzar from three floats at fields 2, 3 and 4, passed in that order;
                // each stays 0.0f when its field is absent.
                final int validateObjectHeader11 = TextKt.validateObjectHeader(parcel);
                float float1 = 0.0f;
                float float2 = 0.0f;
                float float3 = 0.0f;
                while (parcel.dataPosition() < validateObjectHeader11) {
                    final int n20 = parcel.readInt();
                    switch ((char)n20) {
                        default: {
                            TextKt.skipUnknownField(parcel, n20);
                            continue;
                        }
                        case 2: {
                            // zzb gets the header and 4, the size in bytes of a float, and only
                            // then does parcel.readFloat take the value directly from the parcel.
                            TextKt.zzb(parcel, n20, 4);
                            float1 = parcel.readFloat();
                            continue;
                        }
                        case 3: {
                            TextKt.zzb(parcel, n20, 4);
                            float2 = parcel.readFloat();
                            continue;
                        }
                        case 4: {
                            TextKt.zzb(parcel, n20, 4);
                            float3 = parcel.readFloat();
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader11);
                return new zzar(float1, float2, float3);
            }
            case 11: {
                // Id 11 builds zzat from two zzar values at fields 2 and 3, each read through
                // zzar.CREATOR; either one stays null when its field is absent.
                final int validateObjectHeader12 = TextKt.validateObjectHeader(parcel);
                zzar vector3Param = null;
                zzar vector3Param2 = null;
                while (parcel.dataPosition() < validateObjectHeader12) {
                    final int n21 = parcel.readInt();
                    switch ((char)n21) {
                        default: {
                            TextKt.skipUnknownField(parcel, n21);
                            continue;
                        }
                        case 2: {
                            vector3Param = (zzar)TextKt.createParcelable(parcel, n21, zzar.CREATOR);
                            continue;
                        }
                        case 3: {
                            vector3Param2 = (zzar)TextKt.createParcelable(parcel, n21, zzar.CREATOR);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader12);
                return new zzat(vector3Param, vector3Param2);
            }
            case 12: {
                // AdBreakInfo mixes two longs, a string, three booleans and a string array; the
                // array at field 6 is read by hand rather than through a single TextKt call.
                final int validateObjectHeader13 = TextKt.validateObjectHeader(parcel);
                long long4 = 0L;
                String string = null;
                long long5 = 0L;
                boolean boolean21 = false;
                String[] createStringArray = null;
                boolean boolean22 = false;
                boolean boolean23 = false;
                while (parcel.dataPosition() < validateObjectHeader13) {
                    final int n22 = parcel.readInt();
                    switch ((char)n22) {
                        default: {
                            TextKt.skipUnknownField(parcel, n22);
                            continue;
                        }
                        case 2: {
                            long4 = TextKt.readLong(parcel, n22);
                            continue;
                        }
                        case 3: {
                            string = TextKt.createString(parcel, n22);
                            continue;
                        }
                        case 4: {
                            long5 = TextKt.readLong(parcel, n22);
                            continue;
                        }
                        case 5: {
                            boolean21 = TextKt.readBoolean(parcel, n22);
                            continue;
                        }
                        case 6: {
                            // readSize gives the byte length of field 6, and dataPosition marks
                            // where its payload starts. A length of 0 means no array and yields
                            // null. Otherwise createStringArray reads the array and
                            // setDataPosition moves the cursor to start plus length, so the next
                            // header is read at the field's end whatever createStringArray
                            // consumed. With a start of 120 and a length of 40, reading resumes at
                            // 160.
                            final int size = TextKt.readSize(parcel, n22);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                createStringArray = null;
                                continue;
                            }
                            createStringArray = parcel.createStringArray();
                            parcel.setDataPosition(dataPosition + size);
                            continue;
                        }
                        case 7: {
                            boolean22 = TextKt.readBoolean(parcel, n22);
                            continue;
                        }
                        case 8: {
                            boolean23 = TextKt.readBoolean(parcel, n22);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader13);
                // Arguments follow field order: long4 (2), string (3), long5 (4), boolean21 (5),
                // the string array (6), then the booleans from 7 and 8.
                return new AdBreakInfo(long4, string, long5, boolean21, createStringArray, boolean22, boolean23);
            }
            case 13: {
                // LaunchOptions takes a boolean at field 2, a string at 3, a boolean at 4 and a
                // CredentialsData at 5, the type id 9 builds; the arguments keep that order.
                final int validateObjectHeader14 = TextKt.validateObjectHeader(parcel);
                String stringValue6 = null;
                boolean boolean24 = false;
                boolean boolean25 = false;
                CredentialsData credentialsData = null;
                while (parcel.dataPosition() < validateObjectHeader14) {
                    final int n23 = parcel.readInt();
                    switch ((char)n23) {
                        default: {
                            TextKt.skipUnknownField(parcel, n23);
                            continue;
                        }
                        case 2: {
                            boolean24 = TextKt.readBoolean(parcel, n23);
                            continue;
                        }
                        case 3: {
                            stringValue6 = TextKt.createString(parcel, n23);
                            continue;
                        }
                        case 4: {
                            boolean25 = TextKt.readBoolean(parcel, n23);
                            continue;
                        }
                        case 5: {
                            credentialsData = (CredentialsData)TextKt.createParcelable(parcel, n23, CredentialsData.CREATOR);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader14);
                return new LaunchOptions(boolean24, stringValue6, boolean25, credentialsData);
            }
            case 14: {
                // MediaError has a nullable Integer at field 4 and a string at field 6 that
                // becomes a JSON object before construction.
                final int validateObjectHeader15 = TextKt.validateObjectHeader(parcel);
                String createString = null;
                Integer value = null;
                String stringValue7 = null;
                long long6 = 0L;
                String createString2 = null;
                while (parcel.dataPosition() < validateObjectHeader15) {
                    final int n24 = parcel.readInt();
                    switch ((char)n24) {
                        default: {
                            TextKt.skipUnknownField(parcel, n24);
                            continue;
                        }
                        case 2: {
                            createString = TextKt.createString(parcel, n24);
                            continue;
                        }
                        case 3: {
                            long6 = TextKt.readLong(parcel, n24);
                            continue;
                        }
                        case 4: {
                            // The Integer is read by hand so that absence can be told from zero. A
                            // length of 0 gives null; a non-zero length is passed to zza, and then
                            // one int is read and boxed. A present field holding 0 thus yields
                            // Integer 0, while a missing field leaves null.
                            final int size2 = TextKt.readSize(parcel, n24);
                            if (size2 == 0) {
                                value = null;
                                continue;
                            }
                            TextKt.zza(parcel, size2);
                            value = parcel.readInt();
                            continue;
                        }
                        case 5: {
                            createString2 = TextKt.createString(parcel, n24);
                            continue;
                        }
                        case 6: {
                            stringValue7 = TextKt.createString(parcel, n24);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader15);
                // Arguments follow field order 2 to 6; only field 6 is transformed, going through
                // CastUtils.jsonStringToJsonObject, so the constructor receives that method's
                // result instead of the raw string.
                return new MediaError(createString, long6, value, createString2, CastUtils.jsonStringToJsonObject(stringValue7));
            }
            case 15: {
                // MediaInfo reads seventeen fields, ids 2 to 18, including three typed lists built
                // with the MediaTrack, AdBreakInfo and AdBreakClipInfo creators, types this class
                // also rebuilds under ids 24, 12 and 0.
                final int validateObjectHeader16 = TextKt.validateObjectHeader(parcel);
                String string7 = null;
                int int86 = 0;
                String string8 = null;
                MediaMetadata mediaMetadata = null;
                long long15 = 0L;
                ArrayList typedList7 = null;
                TextTrackStyle textTrackStyle = null;
                String string9 = null;
                ArrayList typedList8 = null;
                ArrayList typedList9 = null;
                String string10 = null;
                VastAdsRequest vastAdsRequest2 = null;
                long long16 = 0L;
                String string11 = null;
                String string12 = null;
                String string13 = null;
                String string14 = null;
                while (parcel.dataPosition() < validateObjectHeader16) {
                    final int n25 = parcel.readInt();
                    switch ((char)n25) {
                        default: {
                            TextKt.skipUnknownField(parcel, n25);
                            continue;
                        }
                        case 2: {
                            string7 = TextKt.createString(parcel, n25);
                            continue;
                        }
                        case 3: {
                            int86 = TextKt.readInt(parcel, n25);
                            continue;
                        }
                        case 4: {
                            string8 = TextKt.createString(parcel, n25);
                            continue;
                        }
                        case 5: {
                            mediaMetadata = (MediaMetadata)TextKt.createParcelable(parcel, n25, MediaMetadata.CREATOR);
                            continue;
                        }
                        case 6: {
                            long15 = TextKt.readLong(parcel, n25);
                            continue;
                        }
                        case 7: {
                            // The local is a raw ArrayList; the element type is set only by the
                            // creator passed to createTypedList, here MediaTrack.CREATOR.
                            typedList7 = TextKt.createTypedList(parcel, n25, MediaTrack.CREATOR);
                            continue;
                        }
                        case 8: {
                            textTrackStyle = (TextTrackStyle)TextKt.createParcelable(parcel, n25, TextTrackStyle.CREATOR);
                            continue;
                        }
                        case 9: {
                            string9 = TextKt.createString(parcel, n25);
                            continue;
                        }
                        case 10: {
                            typedList8 = TextKt.createTypedList(parcel, n25, AdBreakInfo.CREATOR);
                            continue;
                        }
                        case 11: {
                            typedList9 = TextKt.createTypedList(parcel, n25, AdBreakClipInfo.CREATOR);
                            continue;
                        }
                        case 12: {
                            string10 = TextKt.createString(parcel, n25);
                            continue;
                        }
                        case 13: {
                            vastAdsRequest2 = (VastAdsRequest)TextKt.createParcelable(parcel, n25, VastAdsRequest.CREATOR);
                            continue;
                        }
                        case 14: {
                            long16 = TextKt.readLong(parcel, n25);
                            continue;
                        }
                        case 15: {
                            string11 = TextKt.createString(parcel, n25);
                            continue;
                        }
                        case 16: {
                            string12 = TextKt.createString(parcel, n25);
                            continue;
                        }
                        case 17: {
                            string13 = TextKt.createString(parcel, n25);
                            continue;
                        }
                        case 18: {
                            string14 = TextKt.createString(parcel, n25);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader16);
                // Arguments run in field order 2 to 18, so argument k is field k + 1: string7
                // comes first and string14 from field 18 comes last.
                return new MediaInfo(string7, int86, string8, mediaMetadata, long15, typedList7, textTrackStyle, string9, typedList8, typedList9, string10, vastAdsRequest2, long16, string11, string12, string13, string14);
            }
            case 16: {
                // MediaLiveSeekableRange has two longs at fields 2 and 3 and two booleans at 4 and
                // 5, passed in that order.
                final int validateObjectHeader17 = TextKt.validateObjectHeader(parcel);
                long long7 = 0L;
                long long8 = 0L;
                boolean boolean28 = false;
                boolean boolean29 = false;
                while (parcel.dataPosition() < validateObjectHeader17) {
                    final int n26 = parcel.readInt();
                    switch ((char)n26) {
                        default: {
                            TextKt.skipUnknownField(parcel, n26);
                            continue;
                        }
                        case 2: {
                            long7 = TextKt.readLong(parcel, n26);
                            continue;
                        }
                        case 3: {
                            long8 = TextKt.readLong(parcel, n26);
                            continue;
                        }
                        case 4: {
                            boolean28 = TextKt.readBoolean(parcel, n26);
                            continue;
                        }
                        case 5: {
                            boolean29 = TextKt.readBoolean(parcel, n26);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader17);
                return new MediaLiveSeekableRange(long7, long8, boolean28, boolean29);
            }
            case 17: {
                // AdBreakStatus has longs at 2, 3 and 6 and strings at 4 and 5. Arguments follow
                // field order, so long11 from field 6 is last even though it is declared beside
                // the other longs.
                final int validateObjectHeader18 = TextKt.validateObjectHeader(parcel);
                long long9 = 0L;
                long long10 = 0L;
                long long11 = 0L;
                String string2 = null;
                String string3 = null;
                while (parcel.dataPosition() < validateObjectHeader18) {
                    final int n27 = parcel.readInt();
                    switch ((char)n27) {
                        default: {
                            TextKt.skipUnknownField(parcel, n27);
                            continue;
                        }
                        case 2: {
                            long9 = TextKt.readLong(parcel, n27);
                            continue;
                        }
                        case 3: {
                            long10 = TextKt.readLong(parcel, n27);
                            continue;
                        }
                        case 4: {
                            string2 = TextKt.createString(parcel, n27);
                            continue;
                        }
                        case 5: {
                            string3 = TextKt.createString(parcel, n27);
                            continue;
                        }
                        case 6: {
                            long11 = TextKt.readLong(parcel, n27);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader18);
                return new AdBreakStatus(long9, long10, string2, string3, long11);
            }
            case 18: {
                // MediaLoadRequestData nests MediaInfo (id 15) and MediaQueueData (id 21), and
                // reads field 4 as a nullable Boolean so that a missing value stays null rather
                // than false.
                final int validateObjectHeader19 = TextKt.validateObjectHeader(parcel);
                String stringValue8 = null;
                String s16 = null;
                String s17 = null;
                String s18 = null;
                String s19 = null;
                MediaInfo mediaInfo = null;
                MediaQueueData mediaQueueData = null;
                Boolean booleanObject = null;
                long[] longArray = null;
                double double21 = 0.0;
                long n28 = 0L;
                long long13 = 0L;
                while (parcel.dataPosition() < validateObjectHeader19) {
                    final int n29 = parcel.readInt();
                    switch ((char)n29) {
                        default: {
                            TextKt.skipUnknownField(parcel, n29);
                            continue;
                        }
                        case 2: {
                            // MediaInfo at field 2 uses MediaInfo.CREATOR; the id 15 branch of
                            // this class itself nests MediaMetadata, TextTrackStyle,
                            // VastAdsRequest and three typed lists.
                            mediaInfo = (MediaInfo)TextKt.createParcelable(parcel, n29, MediaInfo.CREATOR);
                            continue;
                        }
                        case 3: {
                            mediaQueueData = (MediaQueueData)TextKt.createParcelable(parcel, n29, MediaQueueData.CREATOR);
                            continue;
                        }
                        case 4: {
                            booleanObject = TextKt.readBooleanObject(parcel, n29);
                            continue;
                        }
                        case 5: {
                            n28 = TextKt.readLong(parcel, n29);
                            continue;
                        }
                        case 6: {
                            double21 = TextKt.readDouble(parcel, n29);
                            continue;
                        }
                        case 7: {
                            longArray = TextKt.createLongArray(parcel, n29);
                            continue;
                        }
                        case 8: {
                            stringValue8 = TextKt.createString(parcel, n29);
                            continue;
                        }
                        case 9: {
                            s16 = TextKt.createString(parcel, n29);
                            continue;
                        }
                        case 10: {
                            s17 = TextKt.createString(parcel, n29);
                            continue;
                        }
                        case 11: {
                            s18 = TextKt.createString(parcel, n29);
                            continue;
                        }
                        case 12: {
                            s19 = TextKt.createString(parcel, n29);
                            continue;
                        }
                        case 13: {
                            long13 = TextKt.readLong(parcel, n29);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader19);
                // Arguments follow field order 2 to 13; the string from field 8 goes through
                // CastUtils.jsonStringToJsonObject on the way in, becoming the seventh argument.
                return new MediaLoadRequestData(mediaInfo, mediaQueueData, booleanObject, n28, double21, longArray, CastUtils.jsonStringToJsonObject(stringValue8), s16, s17, s18, s19, long13);
            }
            case 19: {
                // MediaMetadata has a WebImage list at field 2, a Bundle at field 3 and an int at
                // field 4, passed in that order.
                final int validateObjectHeader20 = TextKt.validateObjectHeader(parcel);
                int int57 = 0;
                ArrayList<WebImage> typedList = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader20) {
                    final int n30 = parcel.readInt();
                    switch ((char)n30) {
                        default: {
                            TextKt.skipUnknownField(parcel, n30);
                            continue;
                        }
                        case 2: {
                            typedList = TextKt.createTypedList(parcel, n30, WebImage.CREATOR);
                            continue;
                        }
                        case 3: {
                            // createBundle reads the Bundle stored at field 3; without that field
                            // the constructor receives null.
                            bundle = TextKt.createBundle(parcel, n30);
                            continue;
                        }
                        case 4: {
                            int57 = TextKt.readInt(parcel, n30);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader20);
                return new MediaMetadata(typedList, bundle, int57);
            }
            case 20: {
                // Id 20 builds MediaQueueContainerMetadata from an int, a string, a list of
                // MediaMetadata (id 19), a list of WebImage and a double at fields 2 to 6.
                final int validateObjectHeader21 = TextKt.validateObjectHeader(parcel);
                int int58 = 0;
                String string4 = null;
                ArrayList typedList2 = null;
                ArrayList typedList3 = null;
                double double22 = 0.0;
                while (parcel.dataPosition() < validateObjectHeader21) {
                    final int n31 = parcel.readInt();
                    switch ((char)n31) {
                        default: {
                            TextKt.skipUnknownField(parcel, n31);
                            continue;
                        }
                        case 2: {
                            int58 = TextKt.readInt(parcel, n31);
                            continue;
                        }
                        case 3: {
                            string4 = TextKt.createString(parcel, n31);
                            continue;
                        }
                        case 4: {
                            typedList2 = TextKt.createTypedList(parcel, n31, MediaMetadata.CREATOR);
                            continue;
                        }
                        case 5: {
                            typedList3 = TextKt.createTypedList(parcel, n31, WebImage.CREATOR);
                            continue;
                        }
                        case 6: {
                            double22 = TextKt.readDouble(parcel, n31);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader21);
                // The object is made with its no-argument constructor after ensureAtEnd and filled
                // member by member: field 2 goes to zza_2, and fields 3 to 6 go to zzb through zze
                // in order.
                final MediaQueueContainerMetadata mediaQueueContainerMetadata = new MediaQueueContainerMetadata();
                mediaQueueContainerMetadata.zza_2 = int58;
                mediaQueueContainerMetadata.zzb = string4;
                mediaQueueContainerMetadata.zzc = typedList2;
                mediaQueueContainerMetadata.zzd = typedList3;
                mediaQueueContainerMetadata.zze = double22;
                return mediaQueueContainerMetadata;
            }
            case 21: {
                // MediaQueueData reads ten fields, ids 2 to 11, including a nested
                // MediaQueueContainerMetadata (id 20) and a MediaQueueItem list (id 22).
                final int validateObjectHeader22 = TextKt.validateObjectHeader(parcel);
                String stringValue9 = null;
                String s20 = null;
                String s21 = null;
                MediaQueueContainerMetadata mediaQueueContainerMetadata2 = null;
                ArrayList typedList4 = null;
                boolean boolean30 = false;
                int int59 = 0;
                int n32 = 0;
                int n33 = 0;
                long n34 = 0L;
                while (parcel.dataPosition() < validateObjectHeader22) {
                    final int n35 = parcel.readInt();
                    switch ((char)n35) {
                        default: {
                            TextKt.skipUnknownField(parcel, n35);
                            continue;
                        }
                        case 2: {
                            s20 = TextKt.createString(parcel, n35);
                            continue;
                        }
                        case 3: {
                            s21 = TextKt.createString(parcel, n35);
                            continue;
                        }
                        case 4: {
                            int59 = TextKt.readInt(parcel, n35);
                            continue;
                        }
                        case 5: {
                            stringValue9 = TextKt.createString(parcel, n35);
                            continue;
                        }
                        case 6: {
                            // The nested container at field 6 comes through
                            // MediaQueueContainerMetadata.CREATOR and stays null when absent.
                            mediaQueueContainerMetadata2 = (MediaQueueContainerMetadata)TextKt.createParcelable(parcel, n35, MediaQueueContainerMetadata.CREATOR);
                            continue;
                        }
                        case 7: {
                            n32 = TextKt.readInt(parcel, n35);
                            continue;
                        }
                        case 8: {
                            typedList4 = TextKt.createTypedList(parcel, n35, MediaQueueItem.CREATOR);
                            continue;
                        }
                        case 9: {
                            n33 = TextKt.readInt(parcel, n35);
                            continue;
                        }
                        case 10: {
                            n34 = TextKt.readLong(parcel, n35);
                            continue;
                        }
                        case 11: {
                            boolean30 = TextKt.readBoolean(parcel, n35);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader22);
                // Built with the no-argument constructor after ensureAtEnd, then filled so that
                // field k lands in the member whose letter is the (k-1)th: field 2 in zza, field 6
                // in zze, field 11 in zzj.
                final MediaQueueData mediaQueueData2 = new MediaQueueData();
                mediaQueueData2.zza = s20;
                mediaQueueData2.zzb = s21;
                mediaQueueData2.zzc = int59;
                mediaQueueData2.zzd = stringValue9;
                mediaQueueData2.zze = mediaQueueContainerMetadata2;
                mediaQueueData2.zzf = n32;
                mediaQueueData2.zzg = typedList4;
                mediaQueueData2.zzh = n33;
                mediaQueueData2.zzi = n34;
                mediaQueueData2.zzj = boolean30;
                return mediaQueueData2;
            }
            case 22: {
                // MediaQueueItem reads a MediaInfo (id 15) at field 2, then an int, a boolean,
                // three doubles, a long array and a string at fields 3 to 9.
                final int validateObjectHeader23 = TextKt.validateObjectHeader(parcel);
                MediaInfo mediaInfo2 = null;
                int int60 = 0;
                boolean boolean31 = false;
                double double23 = 0.0;
                double double24 = 0.0;
                double double25 = 0.0;
                long[] longArray2 = null;
                String stringValue10 = null;
                while (parcel.dataPosition() < validateObjectHeader23) {
                    final int n36 = parcel.readInt();
                    switch ((char)n36) {
                        default: {
                            TextKt.skipUnknownField(parcel, n36);
                            continue;
                        }
                        case 2: {
                            mediaInfo2 = (MediaInfo)TextKt.createParcelable(parcel, n36, MediaInfo.CREATOR);
                            continue;
                        }
                        case 3: {
                            int60 = TextKt.readInt(parcel, n36);
                            continue;
                        }
                        case 4: {
                            boolean31 = TextKt.readBoolean(parcel, n36);
                            continue;
                        }
                        case 5: {
                            double23 = TextKt.readDouble(parcel, n36);
                            continue;
                        }
                        case 6: {
                            double24 = TextKt.readDouble(parcel, n36);
                            continue;
                        }
                        case 7: {
                            double25 = TextKt.readDouble(parcel, n36);
                            continue;
                        }
                        case 8: {
                            longArray2 = TextKt.createLongArray(parcel, n36);
                            continue;
                        }
                        case 9: {
                            stringValue10 = TextKt.createString(parcel, n36);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader23);
                // Arguments follow field order 2 to 9, with the three doubles from fields 5, 6 and
                // 7 kept in sequence.
                return new MediaQueueItem(mediaInfo2, int60, boolean31, double23, double24, double25, longArray2, stringValue10);
            }
            case 23: {
                // MediaStatus reads twenty-one fields, ids 2 to 22, and nests six types this class
                // also rebuilds: MediaInfo (15), MediaQueueItem (22), AdBreakStatus (17),
                // VideoInfo (28), MediaLiveSeekableRange (16) and MediaQueueData (21).
                final int validateObjectHeader24 = TextKt.validateObjectHeader(parcel);
                MediaInfo mediaInfo3 = null;
                long[] longArray3 = null;
                String stringValue11 = null;
                ArrayList typedList5 = null;
                AdBreakStatus adBreakStatus = null;
                VideoInfo videoInfo = null;
                MediaLiveSeekableRange mediaLiveSeekableRange = null;
                MediaQueueData mediaQueueData3 = null;
                int int61 = 0;
                int int62 = 0;
                int int63 = 0;
                boolean boolean32 = false;
                int int64 = 0;
                int int65 = 0;
                int int66 = 0;
                boolean booleanObject2 = false;
                double double26 = 0.0;
                double double27 = 0.0;
                long n37 = 0L;
                long n38 = 0L;
                long n39 = 0L;
                while (parcel.dataPosition() < validateObjectHeader24) {
                    final int n40 = parcel.readInt();
                    switch ((char)n40) {
                        default: {
                            TextKt.skipUnknownField(parcel, n40);
                            continue;
                        }
                        case 2: {
                            mediaInfo3 = (MediaInfo)TextKt.createParcelable(parcel, n40, MediaInfo.CREATOR);
                            continue;
                        }
                        case 3: {
                            n37 = TextKt.readLong(parcel, n40);
                            continue;
                        }
                        case 4: {
                            int61 = TextKt.readInt(parcel, n40);
                            continue;
                        }
                        case 5: {
                            double26 = TextKt.readDouble(parcel, n40);
                            continue;
                        }
                        case 6: {
                            int62 = TextKt.readInt(parcel, n40);
                            continue;
                        }
                        case 7: {
                            int63 = TextKt.readInt(parcel, n40);
                            continue;
                        }
                        case 8: {
                            n38 = TextKt.readLong(parcel, n40);
                            continue;
                        }
                        case 9: {
                            n39 = TextKt.readLong(parcel, n40);
                            continue;
                        }
                        case 10: {
                            double27 = TextKt.readDouble(parcel, n40);
                            continue;
                        }
                        case 11: {
                            boolean32 = TextKt.readBoolean(parcel, n40);
                            continue;
                        }
                        case 12: {
                            longArray3 = TextKt.createLongArray(parcel, n40);
                            continue;
                        }
                        case 13: {
                            int64 = TextKt.readInt(parcel, n40);
                            continue;
                        }
                        case 14: {
                            int65 = TextKt.readInt(parcel, n40);
                            continue;
                        }
                        case 15: {
                            stringValue11 = TextKt.createString(parcel, n40);
                            continue;
                        }
                        case 16: {
                            int66 = TextKt.readInt(parcel, n40);
                            continue;
                        }
                        case 17: {
                            // The item list uses MediaQueueItem.CREATOR, the same type id 22
                            // builds, and stays null when field 17 is absent.
                            typedList5 = TextKt.createTypedList(parcel, n40, MediaQueueItem.CREATOR);
                            continue;
                        }
                        case 18: {
                            booleanObject2 = TextKt.readBoolean(parcel, n40);
                            continue;
                        }
                        case 19: {
                            adBreakStatus = (AdBreakStatus)TextKt.createParcelable(parcel, n40, AdBreakStatus.CREATOR);
                            continue;
                        }
                        case 20: {
                            videoInfo = (VideoInfo)TextKt.createParcelable(parcel, n40, VideoInfo.CREATOR);
                            continue;
                        }
                        case 21: {
                            mediaLiveSeekableRange = (MediaLiveSeekableRange)TextKt.createParcelable(parcel, n40, MediaLiveSeekableRange.CREATOR);
                            continue;
                        }
                        case 22: {
                            mediaQueueData3 = (MediaQueueData)TextKt.createParcelable(parcel, n40, MediaQueueData.CREATOR);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader24);
                // Arguments follow field order 2 to 22, so locals declared out of sequence above,
                // such as n37 from field 3 and double27 from field 10, still land at the positions
                // of their fields.
                return new MediaStatus(mediaInfo3, n37, int61, double26, int62, int63, n38, n39, double27, boolean32, longArray3, int64, int65, stringValue11, int66, typedList5, booleanObject2, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData3);
            }
            case 24: {
                // MediaTrack reads a long, an int, four strings, an int, a string list and a
                // string at fields 2 to 10.
                final int validateObjectHeader25 = TextKt.validateObjectHeader(parcel);
                long long14 = 0L;
                int int67 = 0;
                String string5 = null;
                String stringValue12 = null;
                String stringValue13 = null;
                String stringValue14 = null;
                ArrayList<String> stringList4 = null;
                int int68 = 0;
                String string6 = null;
                while (parcel.dataPosition() < validateObjectHeader25) {
                    final int n41 = parcel.readInt();
                    switch ((char)n41) {
                        default: {
                            TextKt.skipUnknownField(parcel, n41);
                            continue;
                        }
                        case 2: {
                            long14 = TextKt.readLong(parcel, n41);
                            continue;
                        }
                        case 3: {
                            int67 = TextKt.readInt(parcel, n41);
                            continue;
                        }
                        case 4: {
                            string5 = TextKt.createString(parcel, n41);
                            continue;
                        }
                        case 5: {
                            stringValue12 = TextKt.createString(parcel, n41);
                            continue;
                        }
                        case 6: {
                            stringValue13 = TextKt.createString(parcel, n41);
                            continue;
                        }
                        case 7: {
                            stringValue14 = TextKt.createString(parcel, n41);
                            continue;
                        }
                        case 8: {
                            int68 = TextKt.readInt(parcel, n41);
                            continue;
                        }
                        case 9: {
                            stringList4 = TextKt.createStringList(parcel, n41);
                            continue;
                        }
                        case 10: {
                            string6 = TextKt.createString(parcel, n41);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader25);
                // The string from field 10 is converted by CastUtils.jsonStringToJsonObject and
                // passed last; the other arguments keep field order.
                return new MediaTrack(long14, int67, string5, stringValue12, stringValue13, stringValue14, int68, stringList4, CastUtils.jsonStringToJsonObject(string6));
            }
            case 25: {
                // ApplicationMetadata reads strings, a string list, a Uri and two nullable
                // Booleans; the id 7 branch also reads this type as a nested value at its field 5.
                final int validateObjectHeader26 = TextKt.validateObjectHeader(parcel);
                int int69 = 0;
                String stringValue15 = null;
                String stringValue16 = null;
                ArrayList<String> stringList5 = null;
                String stringValue17 = null;
                Uri uri = null;
                String stringValue18 = null;
                String stringValue19 = null;
                Boolean booleanObject3 = null;
                Boolean booleanObject4 = null;
                while (parcel.dataPosition() < validateObjectHeader26) {
                    final int n42 = parcel.readInt();
                    switch ((char)n42) {
                        default: {
                            TextKt.skipUnknownField(parcel, n42);
                            continue;
                        }
                        case 2: {
                            stringValue15 = TextKt.createString(parcel, n42);
                            continue;
                        }
                        case 3: {
                            stringValue16 = TextKt.createString(parcel, n42);
                            continue;
                        }
                        case 4: {
                            TextKt.createTypedList(parcel, n42, WebImage.CREATOR);
                            continue;
                        }
                        case 5: {
                            stringList5 = TextKt.createStringList(parcel, n42);
                            continue;
                        }
                        case 6: {
                            stringValue17 = TextKt.createString(parcel, n42);
                            continue;
                        }
                        case 7: {
                            // Uri is rebuilt with the framework's Uri.CREATOR, so the bytes inside
                            // field 7 follow the layout Android defines for Uri.
                            uri = (Uri)TextKt.createParcelable(parcel, n42, Uri.CREATOR);
                            continue;
                        }
                        case 8: {
                            stringValue18 = TextKt.createString(parcel, n42);
                            continue;
                        }
                        case 9: {
                            stringValue19 = TextKt.createString(parcel, n42);
                            continue;
                        }
                        case 10: {
                            // readBooleanObject returns a Boolean, so fields 10 and 11 can stay
                            // null when absent, unlike a primitive boolean that would default to
                            // false.
                            booleanObject3 = TextKt.readBooleanObject(parcel, n42);
                            continue;
                        }
                        case 11: {
                            booleanObject4 = TextKt.readBooleanObject(parcel, n42);
                            continue;
                        }
                        case 12: {
                            int69 = TextKt.readInt(parcel, n42);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader26);
                // The int from field 12 is passed last, after the two Booleans; the rest keep
                // field order.
                return new ApplicationMetadata(stringValue15, stringValue16, stringList5, stringValue17, uri, stringValue18, stringValue19, booleanObject3, booleanObject4, int69);
            }
            case 26: {
                // TextTrackStyle starts with a float at field 2, read the same way as the floats
                // of id 10, then nine ints and two strings at fields 3 to 13.
                final int validateObjectHeader27 = TextKt.validateObjectHeader(parcel);
                float float4 = 0.0f;
                int int70 = 0;
                int int71 = 0;
                int int72 = 0;
                int int73 = 0;
                int int74 = 0;
                int int75 = 0;
                int int76 = 0;
                String stringValue20 = null;
                int int77 = 0;
                int int78 = 0;
                String stringValue21 = null;
                while (parcel.dataPosition() < validateObjectHeader27) {
                    final int n43 = parcel.readInt();
                    switch ((char)n43) {
                        default: {
                            TextKt.skipUnknownField(parcel, n43);
                            continue;
                        }
                        case 2: {
                            // zzb receives the header and 4, the byte size of a float, before
                            // parcel.readFloat reads the value, as in id 10.
                            TextKt.zzb(parcel, n43, 4);
                            float4 = parcel.readFloat();
                            continue;
                        }
                        case 3: {
                            int70 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 4: {
                            int71 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 5: {
                            int72 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 6: {
                            int73 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 7: {
                            int74 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 8: {
                            int75 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 9: {
                            int76 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 10: {
                            stringValue20 = TextKt.createString(parcel, n43);
                            continue;
                        }
                        case 11: {
                            int77 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 12: {
                            int78 = TextKt.readInt(parcel, n43);
                            continue;
                        }
                        case 13: {
                            stringValue21 = TextKt.createString(parcel, n43);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader27);
                // Arguments follow field order 2 to 13, with the string from field 10 placed
                // between the ints from fields 9 and 11.
                return new TextTrackStyle(float4, int70, int71, int72, int73, int74, int75, int76, stringValue20, int77, int78, stringValue21);
            }
            case 27: {
                // VastAdsRequest holds two strings at fields 2 and 3; branches 0 and 15 read this
                // type as a nested value at their field 13.
                final int validateObjectHeader28 = TextKt.validateObjectHeader(parcel);
                String s22 = null;
                String s23 = null;
                while (parcel.dataPosition() < validateObjectHeader28) {
                    final int n44 = parcel.readInt();
                    switch ((char)n44) {
                        default: {
                            TextKt.skipUnknownField(parcel, n44);
                            continue;
                        }
                        case 2: {
                            s22 = TextKt.createString(parcel, n44);
                            continue;
                        }
                        case 3: {
                            s23 = TextKt.createString(parcel, n44);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader28);
                return new VastAdsRequest(s22, s23);
            }
            case 28: {
                // VideoInfo holds three ints at fields 2, 3 and 4, passed in that order; each is 0
                // when its field is absent.
                final int validateObjectHeader29 = TextKt.validateObjectHeader(parcel);
                int int79 = 0;
                int int80 = 0;
                int int81 = 0;
                while (parcel.dataPosition() < validateObjectHeader29) {
                    final int n45 = parcel.readInt();
                    switch ((char)n45) {
                        default: {
                            TextKt.skipUnknownField(parcel, n45);
                            continue;
                        }
                        case 2: {
                            int79 = TextKt.readInt(parcel, n45);
                            continue;
                        }
                        case 3: {
                            int80 = TextKt.readInt(parcel, n45);
                            continue;
                        }
                        case 4: {
                            int81 = TextKt.readInt(parcel, n45);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader29);
                return new VideoInfo(int79, int80, int81);
            }
            default: {
                // Any classId outside 0 to 28 lands here and reads CastDevice over ids 2 to 20. It
                // mixes strings, ints, a WebImage list, a byte array, a nested zzaa (id 6), a
                // nullable Integer and a nullable Boolean.
                final int validateObjectHeader30 = TextKt.validateObjectHeader(parcel);
                boolean booleanObject5 = false;
                // This int starts at -1 rather than 0, so a parcel without field 10 passes -1 to
                // CastDevice while the other missing ints pass 0.
                int int82 = -1;
                int int83 = 0;
                int int84 = 0;
                int int85 = 0;
                String s24 = null;
                String s25 = null;
                String s26 = null;
                String s27 = null;
                String s28 = null;
                ArrayList<WebImage> typedList6 = null;
                String s29 = null;
                String s30 = null;
                String s31 = null;
                String s32 = null;
                byte[] createByteArray = null;
                zzaa deviceStatusInfo = null;
                Integer integerValue = null;
                Boolean booleanObject6 = null;
                while (parcel.dataPosition() < validateObjectHeader30) {
                    final int n46 = parcel.readInt();
                    switch ((char)n46) {
                        default: {
                            TextKt.skipUnknownField(parcel, n46);
                            continue;
                        }
                        case 2: {
                            s24 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 3: {
                            s25 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 4: {
                            s26 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 5: {
                            s27 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 6: {
                            s28 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 7: {
                            int84 = TextKt.readInt(parcel, n46);
                            continue;
                        }
                        case 8: {
                            // The list elements are typed by WebImage.CREATOR; WebImage has no
                            // branch of its own in this class.
                            typedList6 = TextKt.createTypedList(parcel, n46, WebImage.CREATOR);
                            continue;
                        }
                        case 9: {
                            int83 = TextKt.readInt(parcel, n46);
                            continue;
                        }
                        case 10: {
                            int82 = TextKt.readInt(parcel, n46);
                            continue;
                        }
                        case 11: {
                            s29 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 12: {
                            s30 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 13: {
                            int85 = TextKt.readInt(parcel, n46);
                            continue;
                        }
                        case 14: {
                            s31 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 15: {
                            // Field 15 is handled like the string array of id 12. A length of 0
                            // gives null; otherwise createByteArray reads the bytes and
                            // setDataPosition jumps to start plus length. A field starting at 200
                            // with a length of 16 leaves the cursor at 216.
                            final int size3 = TextKt.readSize(parcel, n46);
                            final int dataPosition2 = parcel.dataPosition();
                            if (size3 == 0) {
                                createByteArray = null;
                                continue;
                            }
                            createByteArray = parcel.createByteArray();
                            parcel.setDataPosition(dataPosition2 + size3);
                            continue;
                        }
                        case 16: {
                            s32 = TextKt.createString(parcel, n46);
                            continue;
                        }
                        case 17: {
                            booleanObject5 = TextKt.readBoolean(parcel, n46);
                            continue;
                        }
                        case 18: {
                            // The nested value at field 18 comes through zzaa.CREATOR; id 6 in
                            // this class builds zzaa from nine fields.
                            deviceStatusInfo = (zzaa)TextKt.createParcelable(parcel, n46, zzaa.CREATOR);
                            continue;
                        }
                        case 19: {
                            // Field 19 is a nullable Integer read as in id 14: a length of 0 gives
                            // null, otherwise zza receives the length and one int is read and
                            // boxed.
                            final int size4 = TextKt.readSize(parcel, n46);
                            if (size4 == 0) {
                                integerValue = null;
                                continue;
                            }
                            TextKt.zza(parcel, size4);
                            integerValue = parcel.readInt();
                            continue;
                        }
                        case 20: {
                            booleanObject6 = TextKt.readBooleanObject(parcel, n46);
                            continue;
                        }
                    }
                }
                TextKt.ensureAtEnd(parcel, validateObjectHeader30);
                // Arguments follow field order 2 to 20, so the ints go in as int84, int83 and
                // int82 for fields 7, 9 and 10, the reverse of their declaration order.
                return new CastDevice(s24, s25, s26, s27, s28, int84, typedList6, int83, int82, s29, s30, int85, s31, createByteArray, s32, booleanObject5, deviceStatusInfo, integerValue, booleanObject6);
            }
        }
    }

    /**
     * Returns an array of length n whose component type matches what createFromParcel returns for
     * the same classId, with every slot null. A negative n makes Java throw
     * NegativeArraySizeException, and an n of 0 gives an empty array.
     */
    @Override
    public Object[] newArray(final int n) {
        // This id-to-type table must stay in step with createFromParcel: id 7 gives zzac[] because
        // createFromParcel returns zzac for 7, and id 20 gives MediaQueueContainerMetadata[] for
        // the same reason.
        switch (this.classId) {
            case 0: {
                return new AdBreakClipInfo[n];
            }
            case 1: {
                return new NotificationAction[n];
            }
            case 2: {
                return new NotificationOptions[n];
            }
            case 3: {
                return new zzj[n];
            }
            case 4: {
                return new zzl[n];
            }
            case 5: {
                return new CastOptions[n];
            }
            case 6: {
                return new zzaa[n];
            }
            case 7: {
                return new zzac[n];
            }
            case 8: {
                return new com.google.android.gms.cast.internal.zza[n];
            }
            case 9: {
                return new CredentialsData[n];
            }
            case 10: {
                return new zzar[n];
            }
            case 11: {
                return new zzat[n];
            }
            case 12: {
                return new AdBreakInfo[n];
            }
            case 13: {
                return new LaunchOptions[n];
            }
            case 14: {
                return new MediaError[n];
            }
            case 15: {
                return new MediaInfo[n];
            }
            case 16: {
                return new MediaLiveSeekableRange[n];
            }
            case 17: {
                return new AdBreakStatus[n];
            }
            case 18: {
                return new MediaLoadRequestData[n];
            }
            case 19: {
                return new MediaMetadata[n];
            }
            case 20: {
                return new MediaQueueContainerMetadata[n];
            }
            case 21: {
                return new MediaQueueData[n];
            }
            case 22: {
                return new MediaQueueItem[n];
            }
            case 23: {
                return new MediaStatus[n];
            }
            case 24: {
                return new MediaTrack[n];
            }
            case 25: {
                return new ApplicationMetadata[n];
            }
            case 26: {
                return new TextTrackStyle[n];
            }
            case 27: {
                return new VastAdsRequest[n];
            }
            case 28: {
                return new VideoInfo[n];
            }
            default: {
                // Mirrors the default of createFromParcel, so negative ids and ids above 28 both
                // map to CastDevice.
                return new CastDevice[n];
            }
        }
    }
}
