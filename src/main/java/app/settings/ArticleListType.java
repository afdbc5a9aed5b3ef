/*
 * Gson type token for a List of PostItem objects, keeping the generic type for deserialization.
 */
package app.settings;

import app.model.PostItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ArticleListType extends TypeToken<List<? extends PostItem>> {
}
