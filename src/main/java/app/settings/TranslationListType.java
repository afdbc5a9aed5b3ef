package app.settings;

import app.model.User;

import java.util.List;

/**
 * Subclassing keeps the full List<? extends User> type argument readable at runtime through the
 * generic superclass.
 */
public final class TranslationListType extends d.d.d.d0.a<List<? extends User>> {

}
