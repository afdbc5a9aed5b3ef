/*
 * A one-argument function over comments that returns true for every comment, so any filter using
 * it keeps them all. A single shared INSTANCE is created when the class loads.
 */
package app.adapter;

import app.model.CommentItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CommentPredicate extends Lambda<Object> implements Function1<CommentItem, Object> {
   public static final CommentPredicate INSTANCE;

   @NotNull
   public final Object invoke(@NotNull CommentItem it) {
      return true;
   }

   public CommentPredicate() {
      super(1);
   }

   static {
      CommentPredicate instance = new CommentPredicate();
      INSTANCE = instance;
   }
}
