/*
 * Holds one taxonomy term that Gson fills from the JSON keys id, count, description, link, name,
 * slug, taxonomy and parent. The fields are public and mutable, and only name has a getter. equals
 * compares all eight fields, hashCode folds them in the same order so that equal tags hash alike,
 * and toString prints each field, labelling tagId with its JSON key id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Tag {

    /**
     * Unique identifier for the object.
     */
    @SerializedName("id")
    public int tagId;

    /**
     * Number of published objects associated with the term.
     */
    @SerializedName("count")
    public int count;

    /**
     * Description of the term.
     */
    @SerializedName("description")
    public String description;

    /**
     * URL of the term.
     */
    @SerializedName("link")
    public String link;

    /**
     * Name of the term.
     */
    @SerializedName("name")
    public String name;

    /**
     * Slug of the term.
     */
    @SerializedName("slug")
    public String slug;

    /**
     * Taxonomy of the term.
     */
    @SerializedName("taxonomy")
    public String taxonomy;

    /**
     * ID of the parent term.
     */
    @SerializedName("parent")
    public int parent;

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Tag) {
                Tag it = (Tag) other;
                // Ints compare with == and strings with areEqual, so two null descriptions still
                // match. A differing count alone makes two tags with the same id unequal, so
                // counts fetched at different times can split one term into two values.
                if ((this.tagId == it.tagId) && (this.count == it.count) && Intrinsics.areEqual(this.description, it.description) && Intrinsics.areEqual(this.link, it.link)
                        && Intrinsics.areEqual(this.name, it.name) && Intrinsics.areEqual(this.slug, it.slug)
                        && Intrinsics.areEqual(this.taxonomy, it.taxonomy) && (this.parent == it.parent)) {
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
        // tagId and count are folded first. For id 2 and count 5 the seed is (2 * 31 + 5) * 31 =
        // 2077 before the description's hash is added.
        int result = (this.tagId * 31 + this.count) * 31;
        String str = this.description;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.link;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.name;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        str = this.slug;
        if (str != null) {
            result += str.hashCode();
        }

        result *= 31;
        String taxonomy = this.taxonomy;
        if (taxonomy != null) {
            result += taxonomy.hashCode();
        }

        // parent is added after the last multiply, so two tags that differ only in parent have
        // hashes that differ by exactly the difference of their parent ids.
        return result * 31 + this.parent;
    }

    @Override
    public final String toString() {
        // Null strings print as null; no escaping is applied to the description or name text.
        var builder = new StringBuilder();
        builder.append("Tag(id=");
        builder.append(this.tagId);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", taxonomy=");
        builder.append(this.taxonomy);
        builder.append(", parent=");
        builder.append(this.parent);
        builder.append(")");
        return builder.toString();
    }
}
