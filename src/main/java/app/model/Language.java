/*
 * Holds a language choice as three required strings: a base url, a language and a language code.
 * The constructor refuses null for any of them, the fields are final, and equals, hashCode and
 * toString cover all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Language {

    public final String baseUrl;
    public final String language;
    public final String languageCode;

    /**
     * Checks run in the order baseUrl, language, languageCode, so the first null among them is the
     * one reported.
     */
    public Language(String baseUrl, String language, String languageCode) {
        // each missing argument is reported by name and never returns
        if (baseUrl == null) {
            Intrinsics.checkParameterIsNotNull(null, "baseUrl");
            throw null;
        } else if (language == null) {
            Intrinsics.checkParameterIsNotNull(null, "language");
            throw null;
        } else if (languageCode != null) {
            this.baseUrl = baseUrl;
            this.language = language;
            this.languageCode = languageCode;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "languageCode");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Language) {
                Language language = (Language) obj;
                if (!Intrinsics.areEqual(this.baseUrl, language.baseUrl)
                        || !Intrinsics.areEqual(this.language, language.language)
                        || !Intrinsics.areEqual(this.languageCode, language.languageCode)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds baseUrl, language and languageCode with multiplier 31, and the + 0 after the first
     * term adds nothing. With "a", "b", "c" the steps are 97*31 = 3007, then (3007+98)*31 = 96255,
     * then 96255+99 = 96354.
     */
    @Override
    public int hashCode() {
        String value = this.baseUrl;
        int result = ((value != null ? value.hashCode() : 0) * 31) + 0;
        value = this.language;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.languageCode;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Language(baseUrl=");
        stringBuilder.append(this.baseUrl);
        stringBuilder.append(", language=");
        stringBuilder.append(this.language);
        stringBuilder.append(", languageCode=");
        return stringBuilder.append(this.languageCode).append(")").toString();
    }

}
