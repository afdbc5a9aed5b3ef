package app.settings;

import app.model.PostItem;

import java.util.List;

/**
 * Subclassing keeps the full List<? extends PostItem> type argument readable at runtime through
 * the generic superclass.
 */
public final class CategoryListType extends d.d.d.d0.a<List<? extends PostItem>> {
}
