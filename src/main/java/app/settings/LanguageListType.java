package app.settings;

import app.model.Tag;

import java.util.List;

/**
 * Subclassing keeps the full List<? extends Tag> type argument readable at runtime through the
 * generic superclass.
 */
public final class LanguageListType extends d.d.d.d0.a<List<? extends Tag>> {

}
