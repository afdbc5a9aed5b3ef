/*
 * A one-argument function over post items that answers true for each item, so any filter built on
 * it lets everything pass. The static block creates the shared INSTANCE.
 */
package app.adapter;

import app.model.PostItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ItemPredicate extends Lambda<Object> implements Function1<PostItem, Object> {
   public static final ItemPredicate INSTANCE;

   @NotNull
   public final Object invoke(@NotNull PostItem it) {
      return true;
   }

   public ItemPredicate() {
      super(1);
   }

   static {
      ItemPredicate instance = new ItemPredicate();
      INSTANCE = instance;
   }
}
