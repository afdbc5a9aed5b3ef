/*
 * Gson type token that keeps the List of Category type for JSON parsing.
 */
package app.settings;

import app.model.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CategoryListType extends TypeToken<List<? extends Category>> {
}
