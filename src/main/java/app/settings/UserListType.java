/*
 * Gson type token that keeps the List of User type for JSON parsing.
 */
package app.settings;

import app.model.User;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserListType extends TypeToken<List<? extends User>> {

}
