/*
 * Carries a title, subtitle and image string and passes between Android components as a
 * Parcelable. writeToParcel writes the three strings in that order, and ParcelCreator reads them
 * back in the same order into the constructor. equals, hashCode and toString cover all three
 * fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WizardItemModel implements Parcelable {

    /**
     * Android finds the creator through this public static field named CREATOR. The marker
     * argument is null and the constructor ignores it.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator((DefaultConstructorMarker) null);
    public final String title;
    public final String subtitle;
    /**
     * Unlike title and subtitle this field is not final. Because it takes part in equals and
     * hashCode, changing it on an instance stored in a hash set or used as a map key breaks later
     * lookups.
     */
    public String image;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.image);
    }

    public WizardItemModel(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        public ParcelCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads land in title, subtitle
            // and image exactly as writeToParcel wrote them.
            return new WizardItemModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new WizardItemModel[size];
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WizardItemModel) {
                WizardItemModel it = (WizardItemModel) other;
                if (Intrinsics.areEqual(this.title, it.title) && Intrinsics.areEqual(this.subtitle, it.subtitle) && Intrinsics.areEqual(this.image, it.image)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int fieldHash = 0;
        int result;
        if (str != null) {
            result = str.hashCode();
        } else {
            // With all three fields null, every step adds 0 and the final hash is 0.
            result = 0;
        }

        result *= 31;
        str = this.subtitle;
        if (str != null) {
            fieldHash = str.hashCode();
        }

        result = (result + fieldHash) * 31;
        str = this.image;
        if (str != null) {
            fieldHash = str.hashCode();
        } else {
            // fieldHash still holds the subtitle's hash here, so a null image must reset it to 0
            // rather than add the subtitle's hash a second time.
            fieldHash = 0;
        }

        return result + fieldHash;
    }

    @Override
    public final String toString() {
        var builder = new StringBuilder();
        builder.append("WizardItemModel(title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(")");
        return builder.toString();
    }
}
