package app.settings;

import app.model.Category;

import java.util.List;

/**
 * Subclassing keeps the full List<? extends Category> type argument readable at runtime through
 * the generic superclass.
 */
public final class ArticleListType extends d.d.d.d0.a<List<? extends Category>> {
}
