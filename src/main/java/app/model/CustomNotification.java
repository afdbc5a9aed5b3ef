/*
 * Holds a notification payload whose url and id are read from the short JSON keys u and i through
 * Gson's @SerializedName, and compares and hashes both fields null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CustomNotification {

    @SerializedName("u")
    public String url;
    @SerializedName("i")
    public String id;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CustomNotification) {
                CustomNotification customNotification = (CustomNotification) o;
                if (Intrinsics.areEqual(this.url, customNotification.url)
                        && Intrinsics.areEqual(this.id, customNotification.id)) return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes urlHash * 31 + idHash, with nulls counting 0. For url null and id "a" that is 0 *
     * 31 + 97 = 97.
     */
    @Override
    public int hashCode() {
        String value = this.url;
        int idHash = 0;
        int urlPart = (value != null ? value.hashCode() : 0) * 31;
        value = this.id;
        if (value != null) {
            idHash = value.hashCode();
        }
        return urlPart + idHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CustomNotification(url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", id=");
        return stringBuilder.append(this.id).append(")").toString();
    }

}
