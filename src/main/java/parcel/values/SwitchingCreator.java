/*
 * Serves as one Parcelable.Creator for many unrelated Parcelable types, choosing the type by an
 * int code fixed at construction. createFromParcel and newArray both switch on that code, so a
 * code must name the same type in both switches, and any code outside 0 to 28 falls through to
 * RestoredState. Most cases read fields straight from the Parcel in a fixed order that must match
 * the order the type's writer used; one mismatched read shifts every later read. Case 6 also
 * converts a platform MediaDescription into MediaDescriptionCompat, and case 22 turns a raw binder
 * into a callback object.
 */
package parcel.values;

import counter.ParcelableCounted;

import launch.LaunchResult;
import launch.SenderRequest;

import popup.ParcelableFlag;

import restore.RestoredState;

import resultreceiver.ResultReceiverInterface;
import resultreceiver.ResultReceiverProxy;
import resultreceiver.ResultReceiverWrapper;

import savedvalue.ValueSavedState;

import widget.HorizontalScrollSavedState;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.fragment.app.Z_2;
import androidx.fragment.app.e0;
import androidx.fragment.app.i0_2;
import androidx.recyclerview.widget.B_2;
import androidx.recyclerview.widget.t0_2;
import androidx.recyclerview.widget.v0_2;

import com.google.android.material.datepicker.n_2;

import java.util.ArrayList;

public final class SwitchingCreator implements Parcelable.Creator {
    /**
     * The type code; it is final, so one instance always builds the same type, for example 0 from
     * ParcelableEntries.CREATOR.
     */
    public final int switching_field;

    public SwitchingCreator(int n) {
        this.switching_field = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Several cases let a Parcel constructor consume its share first and then read one more
        // trailing field, so that trailing read must stay after the constructor call.
        switch (this.switching_field) {
            case 0:
                return new ParcelableEntries(parcel);
            case 1:
                return new ParcelableEntry(parcel);
            case 2:
                final ParcelableFlag parcelableFlag = new ParcelableFlag(parcel);
                // Any nonzero byte reads as true.
                parcelableFlag.flag = (parcel.readByte() != 0);
                return parcelableFlag;
            case 3:
                final ParcelableCounted parcelableCounted = new ParcelableCounted(parcel);
                parcelableCounted.count = parcel.readInt();
                return parcelableCounted;
            case 4:
                final HorizontalScrollSavedState horizontalScrollSavedState = new HorizontalScrollSavedState(parcel);
                horizontalScrollSavedState.scrollPosition = parcel.readInt();
                return horizontalScrollSavedState;
            case 5:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 6:
                // Reads the platform description first; a null result gives null rather than a
                // compat object.
                final Object object = MediaDescription.CREATOR.createFromParcel(parcel);
                if (object == null) {
                    return null;
                }
                final MediaDescription mediaDescription = (MediaDescription) object;
                final String mediaId = mediaDescription.getMediaId();
                final CharSequence title = mediaDescription.getTitle();
                final CharSequence subtitle = mediaDescription.getSubtitle();
                final CharSequence description = mediaDescription.getDescription();
                final Bitmap iconBitmap = mediaDescription.getIconBitmap();
                final Uri iconUri = mediaDescription.getIconUri();
                final Bundle extras = mediaDescription.getExtras();
                Uri mediaUri;
                if (extras != null) {
                    // Sets the loader the bundle uses to unparcel its values before getParcelable
                    // first reads the media URI from it.
                    extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                    mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                else {
                    mediaUri = null;
                }
                Bundle compatExtras = extras;
                if (mediaUri != null) {
                    // When the URI came from extras, both helper keys are removed. If the bundle
                    // held only those two keys (size 2 with the flag present), the compat extras
                    // become null instead of an empty bundle. Example: {MEDIA_URI,
                    // NULL_BUNDLE_FLAG} gives null; {MEDIA_URI, other} gives a bundle holding just
                    // other; {MEDIA_URI, NULL_BUNDLE_FLAG, other} also leaves just other.
                    if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        compatExtras = extras;
                    } else {
                        compatExtras = null;
                    }
                }
                Uri mediaUri2;
                // A URI found in extras wins; otherwise the description's own getMediaUri is used,
                // which may itself be null.
                if (mediaUri != null) {
                    mediaUri2 = mediaUri;
                } else {
                    mediaUri2 = mediaDescription.getMediaUri();
                }
                final MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, compatExtras, mediaUri2);
                // The compat object keeps a reference to the platform description it was built
                // from.
                mediaDescriptionCompat.i = object;
                return mediaDescriptionCompat;
            case 7:
                return new MediaMetadataCompat(parcel);
            case 8:
                // Java evaluates arguments left to right, so the int is read before the float,
                // matching the constructor's parameter order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 9:
                return new MediaSessionCompat$QueueItem(parcel);
            case 10:
                final MediaSessionCompat$ResultReceiverWrapper mediaSessionCompat$ResultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // Only the wrapped ResultReceiver is read from the Parcel; the wrapper gets no
                // other state here.
                mediaSessionCompat$ResultReceiverWrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
                return mediaSessionCompat$ResultReceiverWrapper;
            case 11:
                // A null class loader makes Parcel fall back to its default loader; the resulting
                // object goes straight into the token.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 12:
                final ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Fields are read in the order a, c, d, e, b, and that order must match how they
                // were written.
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            case 13:
                return new PlaybackStateCompat(parcel);
            case 14:
                return new androidx.fragment.app.b_2(parcel);
            case 15:
                return new androidx.fragment.app.c_2(parcel);
            case 16:
                final Z_2 fragmentInfo = new Z_2();
                fragmentInfo.a = parcel.readString();
                fragmentInfo.b = parcel.readInt();
                return fragmentInfo;
            case 17:
                final e0 managerState = new e0();
                // The defaults for e, f and g are overwritten by the reads below, so the returned
                // object always carries the parcelled values.
                managerState.e = null;
                managerState.f = new ArrayList();
                managerState.g = new ArrayList();
                managerState.a = parcel.createStringArrayList();
                managerState.b = parcel.createStringArrayList();
                // Case 14 builds a single b_2, while this case reads a whole array of them through
                // b_2's own CREATOR; the lists of c_2 and Z_2 follow the same pattern.
                managerState.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                managerState.d = parcel.readInt();
                managerState.e = parcel.readString();
                managerState.f = parcel.createStringArrayList();
                managerState.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerState.h = parcel.createTypedArrayList(Z_2.CREATOR);
                return managerState;
            case 18:
                return new i0_2(parcel);
            case 19:
                final B_2 layoutState = new B_2();
                layoutState.a = parcel.readInt();
                layoutState.b = parcel.readInt();
                // Booleans travel as ints and only the value 1 reads as true, so 2 would read as
                // false.
                layoutState.c = (parcel.readInt() == 1);
                return layoutState;
            case 20:
                final t0_2 scrollState = new t0_2();
                scrollState.a = parcel.readInt();
                scrollState.b = parcel.readInt();
                scrollState.d = (parcel.readInt() == 1);
                // A length prefix comes before the array; a length of 0 or -1 skips the array read
                // and leaves c unset.
                final int length = parcel.readInt();
                if (length > 0) {
                    scrollState.c = new int[length];
                    parcel.readIntArray(scrollState.c);
                }
                return scrollState;
            case 21:
                final v0_2 savedState = new v0_2();
                savedState.a = parcel.readInt();
                savedState.b = parcel.readInt();
                // Unlike case 20, the raw counts are kept in c and e even when they are zero or
                // negative, while d and f stay unset in that case.
                final int firstLength = parcel.readInt();
                savedState.c = firstLength;
                if (firstLength > 0) {
                    savedState.d = new int[firstLength];
                    parcel.readIntArray(savedState.d);
                }
                final int secondLength = parcel.readInt();
                savedState.e = secondLength;
                if (secondLength > 0) {
                    savedState.f = new int[secondLength];
                    parcel.readIntArray(savedState.f);
                }
                // Three flags follow the arrays, each true only for the value 1.
                savedState.h = (parcel.readInt() == 1);
                savedState.i = (parcel.readInt() == 1);
                savedState.j = (parcel.readInt() == 1);
                // The list is read last, after the flags, and uses t0_2's class loader for its
                // elements.
                savedState.g = parcel.readArrayList(t0_2.class.getClassLoader());
                return savedState;
            case 22:
                final ResultReceiverWrapper resultReceiverWrapper = new ResultReceiverWrapper();
                final IBinder binder = parcel.readStrongBinder();
                // A null binder leaves the callback null.
                ResultReceiverInterface receiverInterface = null;
                if (binder != null) {
                    // Use the local implementation when the binder lives in this process, else a proxy.
                    final IInterface localInterface = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
                    if (localInterface instanceof ResultReceiverInterface) {
                        receiverInterface = (ResultReceiverInterface) localInterface;
                    } else {
                        final ResultReceiverProxy proxy = new ResultReceiverProxy();
                        receiverInterface = proxy;
                        proxy.remote = binder;
                    }
                }
                resultReceiverWrapper.callback = receiverInterface;
                return resultReceiverWrapper;
            case 23:
                // The stream order is first, second, third, bound, but the constructor takes them
                // as first, second, bound, third; both orders must change together if the layout
                // changes.
                final n_2 firstValue = (n_2)parcel.readParcelable(n_2.class.getClassLoader());
                final n_2 secondValue = (n_2)parcel.readParcelable(n_2.class.getClassLoader());
                final n_2 thirdValue = (n_2)parcel.readParcelable(n_2.class.getClassLoader());
                final com.google.android.material.datepicker.d_2 bound = (com.google.android.material.datepicker.d_2)parcel.readParcelable(com.google.android.material.datepicker.d_2.class.getClassLoader());
                final int mode = parcel.readInt();
                return new com.google.android.material.datepicker.b_2(firstValue, secondValue, bound, thirdValue, mode);
            case 24:
                // Built from a single long.
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 25:
                // Built through n_2's static factory; the first int read becomes its first
                // argument.
                return n_2.a(parcel.readInt(), parcel.readInt());
            case 26:
                final int resultCode = parcel.readInt();
                Intent data = null;
                // The result code comes first in the stream but second in the constructor. An int
                // flag of 0 means no Intent and leaves data null; any other value reads one.
                if (parcel.readInt() != 0) {
                    data = Intent.CREATOR.createFromParcel(parcel);
                }
                return new LaunchResult(data, resultCode);
            case 27:
                // Both objects come through readParcelable and may be null; the two int flags are
                // read after them, in order.
                final IntentSender sender = (IntentSender)parcel.readParcelable(IntentSender.class.getClassLoader());
                final Intent fillInIntent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
                final int firstFlags = parcel.readInt();
                final int secondFlags = parcel.readInt();
                return new SenderRequest(sender, fillInIntent, firstFlags, secondFlags);
            case 28:
                final ValueSavedState valueSavedState = new ValueSavedState(parcel);
                // readValue carries its own type tag, so the value may be null; a non-Integer
                // value makes the cast throw ClassCastException.
                valueSavedState.value = (Integer)parcel.readValue(ValueSavedState.class.getClassLoader());
                return valueSavedState;
            default:
                // Every code outside 0 to 28, negatives included, reads a RestoredState.
                return new RestoredState(parcel);
        }
    }

    @Override
    public final Object[] newArray(int n) {
        // Mirrors createFromParcel case by case, so both switches must be edited together; the
        // default again gives RestoredState.
        switch (this.switching_field) {
            case 0:
                return new ParcelableEntries[n];
            case 1:
                return new ParcelableEntry[n];
            case 2:
                return new ParcelableFlag[n];
            case 3:
                return new ParcelableCounted[n];
            case 4:
                return new HorizontalScrollSavedState[n];
            case 5:
                return new MediaBrowserCompat$MediaItem[n];
            case 6:
                return new MediaDescriptionCompat[n];
            case 7:
                return new MediaMetadataCompat[n];
            case 8:
                return new RatingCompat[n];
            case 9:
                return new MediaSessionCompat$QueueItem[n];
            case 10:
                return new MediaSessionCompat$ResultReceiverWrapper[n];
            case 11:
                return new MediaSessionCompat$Token[n];
            case 12:
                return new ParcelableVolumeInfo[n];
            case 13:
                return new PlaybackStateCompat[n];
            case 14:
                return new androidx.fragment.app.b_2[n];
            case 15:
                return new androidx.fragment.app.c_2[n];
            case 16:
                return new Z_2[n];
            case 17:
                return new e0[n];
            case 18:
                return new i0_2[n];
            case 19:
                return new B_2[n];
            case 20:
                return new t0_2[n];
            case 21:
                return new v0_2[n];
            case 22:
                return new ResultReceiverWrapper[n];
            case 23:
                return new com.google.android.material.datepicker.b_2[n];
            case 24:
                return new com.google.android.material.datepicker.d_2[n];
            case 25:
                return new n_2[n];
            case 26:
                return new LaunchResult[n];
            case 27:
                return new SenderRequest[n];
            case 28:
                return new ValueSavedState[n];
            default:
                return new RestoredState[n];
        }
    }
}
