/*
 * Holds one category record read from JSON, with each field bound to its JSON key through Gson's
 * @SerializedName. equals, hashCode and toString all cover the same eight fields, so two instances
 * built from identical JSON compare equal and hash alike. Only id, count and name have getters,
 * but every field is also public and writable.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Category {

    /**
     * Fields are public and non-final, so changing one after the object is placed in a hash-based
     * set or map moves its hash, and lookups there can then miss it.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("count")
    public int count;
    @SerializedName("description")
    public String description;
    @SerializedName("link")
    public String link;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    @SerializedName("taxonomy")
    public String taxonomy;
    @SerializedName("parent")
    public int parent;

    public final int getId() {
        return this.id;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Checks identity first, then type, then every field. Strings go through Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals, so a null description or link
     * never throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Category) {
                Category category = (Category) o;
                if (!(this.id == category.id)
                        || !(this.count == category.count)
                        || !Intrinsics.areEqual(this.description, category.description)
                        || !Intrinsics.areEqual(this.link, category.link)
                        || !Intrinsics.areEqual(this.name, category.name)
                        || !Intrinsics.areEqual(this.slug, category.slug)
                        || !Intrinsics.areEqual(this.taxonomy, category.taxonomy)
                        || !(this.parent == category.parent)) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = (result + fieldHash) * 31, with null
        // strings counting 0. For id 1 and count 2 this line gives (1*31+2)*31 = 1023. Int
        // overflow wraps silently, which does no harm to a hash, but the order of the fields still
        // changes the result.
        int result = ((this.id * 31) + this.count) * 31;
        String value = this.description;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.link;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.slug;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.taxonomy;
        return ((result + (value != null ? value.hashCode() : 0)) * 31) + this.parent;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Category(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", count=");
        stringBuilder.append(this.count);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", slug=");
        stringBuilder.append(this.slug);
        stringBuilder.append(", taxonomy=");
        stringBuilder.append(this.taxonomy);
        stringBuilder.append(", parent=");
        stringBuilder.append(this.parent);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

}
