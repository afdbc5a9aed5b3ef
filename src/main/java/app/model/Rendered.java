/*
 * Pairs a rendered string with a protected flag, filled by Gson from the rendered and protected
 * JSON keys and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on order: the string comes first, then the flag as an int. equals and
 * hashCode compare both fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Rendered implements Parcelable {
    /**
     * Android reads this public static CREATOR to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Rendered> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new Rendered(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new Rendered[size];
        }
    };
    /**
     * The rendered value.
     */
    @SerializedName("rendered")
    public final String rendered;
    /**
     * Whether the value is protected.
     */
    @SerializedName("protected")
    public final boolean isProtected;

    public final String getRendered() {
        return this.rendered;
    }

    public Rendered(Parcel source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        String rendered = source.readString();
        // Only the int 1 reads as true. The 0 that writeToParcel writes for false, and any other
        // value, read as false.
        boolean isProtected = 1 == source.readInt();
        this.rendered = rendered;
        this.isProtected = isProtected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        dest.writeString(this.rendered);
        dest.writeInt(this.isProtected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Rendered) {
                Rendered it = (Rendered) other;
                if (Intrinsics.areEqual(this.rendered, it.rendered) && this.isProtected == it.isProtected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String rendered = this.rendered;
        int hash = 0;
        int result;
        if (rendered != null) {
            hash = rendered.hashCode();
        }

        // With a null rendered and isProtected true the result is 0 * 31 + 1 = 1.
        result = hash * 31;
        boolean isProtected = this.isProtected;
        return result + (isProtected ? 1 : 0);
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("Rendered(rendered=");
        builder.append(this.rendered);
        builder.append(", protected=");
        builder.append(this.isProtected);
        builder.append(")");
        return builder.toString();
    }
}
