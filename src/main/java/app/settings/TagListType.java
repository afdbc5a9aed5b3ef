/*
 * Gson type token that keeps the List of Tag type for JSON parsing.
 */
package app.settings;

import app.model.Tag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TagListType extends TypeToken<List<? extends Tag>> {

}
