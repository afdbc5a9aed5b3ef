/*
 * Static helpers shared across the app, keeping no state between calls. They cover Kotlin-style
 * collection and comparison helpers, view binding for posts (images, HTML text, category names,
 * bookmark icons), intents that open the app's screens, date handling, coroutine bridges for
 * Retrofit calls, and small HTTP, preference and thread utilities. Nearly every method first
 * checks its reference parameters with Intrinsics.checkParameterIsNotNull, which throws before any
 * work. Some view helpers finish later elsewhere: ImageLoadFunction sets images on the UI thread,
 * and FeaturedImageBinder and TitleBinder bind fetched media and category names.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.FeaturedImageBinder;
import app.binding.ImageLoadFunction;
import app.binding.TitleBinder;
import app.model.PostItem;
import app.network.callback.MediaLoadAction;
import app.network.callback.InstanceHolder;
import app.network.callback.ItemStore;
import app.settings.DataCache;

import com.garsavia.portal.R;
import com.garsavia.portal.activities.PostActivity;
import com.garsavia.portal.activities.ViewAllActivity;
import com.garsavia.portal.activities.common.NavigationActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.reflect.KClass;

import okhttp3.HttpUrl;

import org.jetbrains.anko.AsyncKt;

import retrofit2.Call;
import retrofit2.KotlinExtensions;
import retrofit2.Response;

@SuppressWarnings({"WeakerAccess"})
public class PostUtils {

    // Sorts the list in place with the given comparator; a null list or comparator throws before
    // anything is touched.
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator){
        // Checks run on list first, then on comparator, so when both are null the error names
        // list.
        if (list == null) {

            Intrinsics.checkParameterIsNotNull(null, "list");
            throw null;
        }
        if (comparator == null) {

            Intrinsics.checkParameterIsNotNull(null, "comparator");
            throw null;
        }else{
            // Lists with fewer than two elements are already in order, so sort is never called on
            // them.
            if (list.size() > 1) {
                // Collections.sort is stable, so elements the comparator ranks equal keep their
                // relative order. A list without set support throws UnsupportedOperationException.
                Collections.sort(list, (Comparator) comparator);
            }
        }

    }

    // Removes every element the predicate accepts and returns true only if the list changed. The
    // predicate runs once per element, in list order.
    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate){

        if (list == null) {

            Intrinsics.checkParameterIsNotNull(null, "list");
            throw null;
        }
        if (predicate == null) {

            Intrinsics.checkParameterIsNotNull(null, "predicate");
            throw null;
        }else{
            // result turns true on the iterator path as each match is removed, and on the index
            // path once the tail is trimmed.
            boolean result = false;
            // Lists without index access go through their iterator. Index-based lists are
            // compacted in place, which avoids shifting the tail on every removal.
            if (!(list instanceof RandomAccess)) {
                // A read-only Kotlin collection cannot remove through its iterator, so it is
                // rejected with a ClassCastException.
                if (!(list instanceof KMappedMarker)) {
                    Iterator<T> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // The predicate returns a boxed Boolean that is unboxed for the test, so a
                        // null return throws NullPointerException.
                        if (predicate.invoke(iterator.next())) {
                            iterator.remove();
                            result = true;
                        }
                    }
                } else {
                    // throwCce always throws, so the throw null after it never runs.
                    TypeIntrinsics.throwCce(list, "kotlin.collections.MutableIterable");
                    throw null;
                }
            } else {
                // Kept elements slide down to writeIndex. For [1, 2, 3, 4] with an "is even"
                // predicate, 1 stays at 0, 3 moves to 1, and writeIndex ends at 2.
                int writeIndex = 0;
                int lastIndex = CollectionsKt.getLastIndex(list);
                // An empty list has lastIndex -1, so the scan is skipped and writeIndex stays 0.
                if (lastIndex >= 0) {
                    int readIndex = 0;
                    while (true) {
                        // writeIndex never passes readIndex, so every element is read before its
                        // slot can be overwritten.
                        T element = list.get(readIndex);
                        if (!predicate.invoke(element)) {
                            if (writeIndex != readIndex) {
                                // Skipping equal indices avoids rewriting each element kept before
                                // the first match.
                                list.set(writeIndex, element);
                            }
                            writeIndex++;
                        }
                        // Break before incrementing so readIndex never goes past lastIndex.
                        if (readIndex == lastIndex) {
                            break;
                        }
                        readIndex++;
                    }
                }
                // Trim the leftover tail from the end backwards, so no removal shifts other
                // elements. In the example, indices 3 and then 2 go, leaving [1, 3].
                if (writeIndex < list.size()) {
                    int removeIndex = CollectionsKt.getLastIndex(list);
                    if (removeIndex >= writeIndex) {
                        while (true) {
                            // removeIndex is an int, so this is remove(int) by position, not
                            // remove(Object).
                            list.remove(removeIndex);
                            if (removeIndex == writeIndex) {
                                break;
                            }
                            removeIndex--;
                        }
                    }
                    // The tail is only non-empty when something was dropped; if nothing matched,
                    // writeIndex equals size and result stays false.
                    result = true;
                }
            }
            return result;
        }
    }

    // Orders null before every non-null value. The same reference, including two nulls, compares
    // as 0, so compareTo is never called with null.
    public static <T extends Comparable<?>> int compareNullable(T value, T other){

        if (value == other) {
            return 0;
        }
        if (value == null) {
            return -1;
        }
        if (other == null) {
            return 1;
        }
        // The raw cast lets any two Comparables be compared; values of unrelated types throw
        // ClassCastException from compareTo. For 3 and 5 the result is negative, as
        // Integer.compareTo gives.
        return ((Comparable) value).compareTo(other);
    }

    // Only positive values produce text: 5 gives "5", while 0 and negatives give null.
    public static String intToStringOrNull(int value){

        if (value > 0) {
            return String.valueOf(value);
        }
        return null;
    }

    // Returns the last path segment of the URI, for example "photo.jpg" from "a/b/photo.jpg".
    // Empty input, a URL without a path or a parse exception yields "".
    public static String getUrlFileName(String url){

        if (url == null) {

            Intrinsics.checkParameterIsNotNull(null, "url");
            throw null;
        }else{
            String fileName = "";
            try {
                if (url.length() > 0) {

                    // Uri.parse does not validate the text, so even a plain "photo.jpg" parses and
                    // comes back as its own last segment.
                    Uri uri = Uri.parse(url);

                    fileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
                }
            } catch (Exception e) {
                // The stack trace goes to standard error and fileName keeps its empty start value.
                e.printStackTrace();
            }
            return fileName;
        }

    }

    // Swaps whatever fragment sits in containerViewId for fragment, through the activity's support
    // FragmentManager.
    public static final void replaceFragment(AppCompatActivity activity, Fragment fragment, int containerViewId){

        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(null, "activity");
            throw null;
        }
        if (fragment == null) {
            Intrinsics.checkParameterIsNotNull(null, "fragment");
            throw null;
        }else{
            FragmentManager fm = activity.getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();
            // A zero container id throws IllegalArgumentException before the fragment is added to
            // the transaction.
            if (containerViewId != 0) {

                transaction.replace(containerViewId, fragment);
                // commit schedules the transaction on the main thread rather than running it at
                // once. It throws IllegalStateException when the activity has already saved its
                // state.
                transaction.commit();

            } else {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
        }

    }



    // The receiver is only checked for null; its value is replaced by the parsed result. Text that
    // does not match the pattern yields null instead of an exception.
    public static Date parseDateString(Date date, String stringDate){

        if (date == null) {

            Intrinsics.checkParameterIsNotNull(null, "date");
            throw null;
        }
        if (stringDate == null) {

            Intrinsics.checkParameterIsNotNull(null, "stringDate");
            throw null;
        }else{
            try {
                // A new formatter per call, because SimpleDateFormat keeps mutable state and is
                // not safe to share across threads. Text after the seconds is ignored, so the time
                // is read in the device's default zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over: month
                // 13 becomes January of the next year instead of failing.
                date = simpleDateFormat.parse(stringDate);
            } catch (Exception e) {
                return null;
            }
            return date;
        }

    }

    // Formats in the device's default time zone, as SimpleDateFormat does unless told otherwise.
    public static String formatCalendarDate(Date date){

        if (date == null) {

            Intrinsics.checkParameterIsNotNull(null, "date");
            throw null;
        }else{
            // The month is spelled out in the device's default locale, so the output changes with
            // the system language.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            // dd pads the day to two digits and yyyy gives the full year, so day 7 prints as "07".
            String calendarDate = formatter.format(date);

            return calendarDate;
        }

    }

    // A mask of 2 forces centerCrop off whatever the caller passed; any mask without that bit
    // keeps the caller's value.
    public static void loadImageWithDefaults(ImageView imageView, String imageUrl, boolean centerCrop, int mask) {
        // bit 2 of the mask selects the default: no crop
        PostUtils.loadImage(imageView, imageUrl, (mask & 2) != 0 ? false : centerCrop);
    }

    // A null URL leaves the view untouched. Any exception during loading is logged and swallowed,
    // so callers never see a load failure.
    public static void loadImage(ImageView imageView, String imageUrl, boolean centerCrop) {


        if (imageView == null) {

            Intrinsics.checkParameterIsNotNull(null, "imageView");
            throw null;
        }else if (imageUrl == null) {


        }else{
            try {
                Context context = imageView.getContext();
                // Anko's runOnUiThread runs ImageLoadFunction on the main thread, where views may
                // be changed, whichever thread called loadImage. The view is passed to it twice.
                AsyncKt.runOnUiThread(context, new ImageLoadFunction(imageView, centerCrop, imageUrl, imageView));
            } catch (Exception e) {
                // getLocalizedMessage can be null; the throwable is still logged with its stack
                // trace under the "TEST" tag.
                Log.e("TEST", e.getLocalizedMessage(), e);

            }
        }

    }

    // Fills imageView with a post's featured image, either straight from sourceUrl or through a
    // media lookup.
    public static void loadPostImage(ImageView imageView, PostItem postItem) {

        if (imageView == null) {

            Intrinsics.checkParameterIsNotNull(null, "imageView");
            throw null;
        }else if (postItem == null) {

            Intrinsics.checkParameterIsNotNull(null, "postItem");
            throw null;
        }else{
            // Posts without a source URL get their image through a lookup by featuredMedia id; the
            // binder fills the view once that lookup finishes.
            if (TextUtils.isEmpty(postItem.sourceUrl)) {
                // The empty URL still goes through loadImage's non-null branch, so
                // ImageLoadFunction is started with "" before the real image is looked up.
                PostUtils.loadImageWithDefaults(imageView, "", false, 2);
                InstanceHolder holder = InstanceHolder.INSTANCE;
                int featuredMediaId = postItem.featuredMedia;
                Context context = imageView.getContext();
                MediaLoadAction mediaLoadAction = new MediaLoadAction(context, featuredMediaId, new FeaturedImageBinder(imageView, postItem));

                // doAsync runs MediaLoadAction in the background with InstanceHolder as its
                // receiver, so this method returns before the image URL is known.
                AsyncKt.doAsync(holder, null, mediaLoadAction);

            } else {
                // Both branches pass centerCrop false and mask 2, so post images are never
                // center-cropped.
                PostUtils.loadImageWithDefaults(imageView, postItem.sourceUrl, false, 2);
            }
        }

    }

    public static void openPostActivity(View view, Context context, PostItem item){

        if (view == null) {

            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        } else if (context == null) {

            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }else if (item == null) {

            Intrinsics.checkParameterIsNotNull(null, "item");
            throw null;
        }else{
            // Gson turns the whole post into one JSON string, so every field it serialises travels
            // in the extra and has to be parsed back on the other side.
            Intent intent = new Intent(context, PostActivity.class);
            // PostActivity must read the post under this same "postItem" key.
            intent.putExtra("postItem", new Gson().toJson(item));
            // No new-task flag is added, so context must be one that can start activities
            // directly, such as an activity.
            context.startActivity(intent);
        }

    }

    // Shows a post's category name in textView: from the post itself when the name is already
    // known, otherwise through ItemStore.
    public static void loadCategoryName(TextView textView, PostItem postItem){

        if (textView == null) {

            Intrinsics.checkParameterIsNotNull(null, "textView");
            throw null;
        }
        if (postItem == null) {

            Intrinsics.checkParameterIsNotNull(null, "postItem");
            throw null;
        }else{
            // When categoryName is empty, the name is looked up from the first category id. That
            // path needs at least one entry in categories, otherwise get(0) throws.
            if (TextUtils.isEmpty(postItem.categoryName)) {
                // The id is unboxed from the categories list. On this path TitleBinder, given this
                // view, sets the text, and nothing is written here.
                ItemStore.INSTANCE.loadCategory(((Number)postItem.categories.get(0)).intValue(),
                        textView.getContext(), new TitleBinder(textView));
            } else {
                // A name that is already filled in, for example by PostSearchCallback from
                // DataCache, is shown without any lookup.
                textView.setText(postItem.categoryName);
            }

        }
    }

    // The view serves only as the source of a context for startActivity.
    public static void openExternalLink(View view, String url){
        if (view == null) {

            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }else if (url == null) {

            Intrinsics.checkParameterIsNotNull(null, "url");
            throw null;
        }else{
            // Throws ActivityNotFoundException when no installed app handles ACTION_VIEW for this
            // URI.
            view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }

    }

    // Html.fromHtml decodes entities before toString drops the spans, so "a &amp; b" shows as "a &
    // b" and tags disappear from the text.
    public static void setHtml(TextView textView, String content){
        if (textView == null) {

            Intrinsics.checkParameterIsNotNull(null, "textView");
            throw null;
        }else if (content == null) {

            Intrinsics.checkParameterIsNotNull(null, "content");
            throw null;
        }else{


            // The flags overload exists only from API 24. Calling toString keeps the text but
            // drops all spans, so links and styling are not shown.
            textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(content, 63).toString()
                    : Html.fromHtml(content).toString());
        }

    }

    // Opens cls for the post whose id is postItemId.
    public static void openComments(View view, Context context, Class<?> cls,int postItemId){
        if (view == null) {

            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }else if (context == null) {

            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }else if (cls == null) {

            Intrinsics.checkParameterIsNotNull(null, "cls");
            throw null;
        }else{
            // cls must be an activity declared in the manifest; otherwise startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent(context, cls);
            // The id travels as a primitive int, so the receiver must read it with getIntExtra
            // under "postItemId".
            intent.putExtra("postItemId", postItemId);
            context.startActivity(intent);
        }

    }

    // Opens ViewAllActivity for one category, passing its id, name and features as extras.
    public static void openViewAll(View view, Context context, Integer categoryId,
                                             String categoryName, Integer categoryFeatures){

        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }else if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }else if (categoryName == null) {
            Intrinsics.checkParameterIsNotNull(null, "categoryName");
            throw null;
        }else{
            Intent intent = new Intent(context, ViewAllActivity.class);
            // categoryId and categoryFeatures may be null. As Integer values they go in as
            // Serializable extras, so a null one is stored as null.
            intent.putExtra("categoryId", categoryId);
            // categoryName is the one extra that must be non-null, and it goes in as a String.
            intent.putExtra("categoryName", categoryName);
            intent.putExtra("categoryFeatures", categoryFeatures);
            context.startActivity(intent);
        }

    }

    // Shared by updateBookmarkIcon and bookmarkPost, so both paths draw the same two states.
    public static void setBookmarkIcon(ImageView imageView, boolean isBookmarked){

        if (imageView == null) {

            Intrinsics.checkParameterIsNotNull(null, "imageView");
            throw null;
        }else {
            // The red drawable marks a bookmarked post; the plain one marks a post that is not
            // bookmarked.
            imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                            imageView.getContext(),
                            isBookmarked ? R.drawable.ic_bookmark_red : R.drawable.ic_bookmark
                    )

            );
        }

    }

    // Only reads the bookmark state; it never adds or removes a bookmark.
    public static void updateBookmarkIcon(ImageView imageView, PostItem postItem){
        if (imageView == null) {
            Intrinsics.checkParameterIsNotNull(null, "imageView");
            throw null;
        }else if (postItem == null) {
            Intrinsics.checkParameterIsNotNull(null, "postItem");
            throw null;
        }else{
            // A post counts as bookmarked when DataCache holds an entry for its postId.
            setBookmarkIcon(imageView, DataCache.INSTANCE.getBookmark(postItem.postId) != null);
        }

    }

    // Flips the bookmark for postItem in DataCache and redraws imageView to match.
    public static void bookmarkPost(View view, Context context, PostItem postItem, ImageView imageView){
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        } else if (context == null) {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        } else if (postItem == null) {
            Intrinsics.checkParameterIsNotNull(null, "postItem");
            throw null;
        }else if (imageView == null) {

            Intrinsics.checkParameterIsNotNull(null, "imageView");
            throw null;
        }else{
            // Toggles the bookmark: add when absent, remove when present.
            PostItem bookmarkedPost = DataCache.INSTANCE.getBookmark(postItem.postId);
            if (bookmarkedPost == null) {
                DataCache.INSTANCE.addBookmark(context, postItem);
            } else {
                // removeBookmark receives the passed postItem, not the stored bookmarkedPost; the
                // two share a postId but need not be the same object.
                DataCache.INSTANCE.removeBookmark(context, postItem);
            }
            // The icon shows the state after the toggle, so a post that had no bookmark now shows
            // the red icon.
            setBookmarkIcon(imageView, bookmarkedPost == null);
        }

    }

    // Marks the intro page as seen, moves on to NavigationActivity and closes the current
    // activity.
    public static void openMainPage(Activity activity){

        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(null, "activity");
            throw null;
        }else{
            // The "shared_data" file and "INTRO_PAGE" key must match wherever this flag is read.
            SharedPreferences prefs = activity.getSharedPreferences("shared_data", 0);

            SharedPreferences.Editor editor = prefs.edit();

            // The flag is written before leaving the page. apply writes to disk asynchronously,
            // but later reads in this process already see the new value.
            editor.putBoolean("INTRO_PAGE", true);
            editor.apply();
            // The intent has no flags, so NavigationActivity opens in the current task above this
            // activity until finish removes it.
            activity.startActivity(new Intent(activity, NavigationActivity.class));
            // Finishing removes this activity from the back stack, so Back from NavigationActivity
            // does not return here.
            activity.finish();
        }

    }
    public static boolean validateEditText(View view, EditText editText, int emptyErrId){

        if (view == null) {

            Intrinsics.checkParameterIsNotNull(null, "view");
            throw null;
        }else if (editText == null) {
            Intrinsics.checkParameterIsNotNull(null, "editText");
            throw null;
        }

        // Only a completely empty field fails; text made of spaces passes. The error is cleared on
        // success, so an earlier message does not stay.
        if (editText.getText().toString().length() == 0) {
            // emptyErrId must be a string resource; getString throws Resources.NotFoundException
            // for an unknown id.
            editText.setError(editText.getContext().getString(emptyErrId));
            return false;
        }
        // Clearing with null also removes the error icon from the field.
        editText.setError(null);
        return true;
    }

    // The list holds the element by reference, so changes to a mutable element show through the
    // list.
    public static <T> List<T> singletonListOf(T element){
        // The returned list is immutable and may hold a single null element.
        List<T> singletonList = Collections.singletonList(element);

        return singletonList;
    }

    // Builds the path-and-query part of an HttpUrl, in the form it takes in a request line.
    public static String buildUrlWithQuery(HttpUrl url){

        // encodedPath starts with "/", and both parts stay percent-encoded: path "/a b" with query
        // "q=1" becomes "/a%20b?q=1".
        String str= url.encodedPath();
        String query = url.encodedQuery();
        // "?" and the query are appended only when the query is non-null. An empty query still
        // produces a trailing "?".
        if (query != null) {
            String str2 = "?";
            String str3 = str;
            StringBuilder sb = new StringBuilder();
            sb.append(str3);
            sb.append(str2);
            sb.append(query);

            return sb.toString();
        }
        // Scheme, host, port and fragment are never part of the result.
        return str;
    }

    // The hook thread is named after processName. The lambda captures the executor, which is not
    // shut down until the VM exits.
    public static final void registerShutdownHook(String processName, ExecutorService executorService){
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runtime runtime = Runtime.getRuntime();
        // Every call registers a new hook thread. All hooks run concurrently when the process
        // exits, and the executor is passed a 2-second value.
        Thread thread = new Thread(() -> {
            // No new tasks are taken; running ones get up to 2 seconds before they are interrupted.
            executorService.shutdown();
            try {
                // awaitTermination returns false when the time ran out with tasks still running;
                // shutdownNow then interrupts them and drops any queued tasks.
                if (!executorService.awaitTermination(2L, timeUnit)) {
                    executorService.shutdownNow();
                }
            } catch (InterruptedException e) {
                // If the hook thread is itself interrupted while waiting, the executor is stopped
                // at once instead of waiting out the rest.
                executorService.shutdownNow();
            }
        }, "Crashlytics Shutdown Hook for " + processName);

        // addShutdownHook throws IllegalStateException once the VM is already shutting down.
        runtime.addShutdownHook(thread);

    }

    public static <T> Class<T> getJavaObjectType(KClass<T> kClass){

        if (kClass == null) {

            Intrinsics.checkParameterIsNotNull(null, "kClass");
            throw null;
        }else{
            // The receiver must be a ClassReference, otherwise this cast throws ClassCastException.
            Class javaPrimitiveType = ((ClassReference) kClass).getJClass();
            // Primitive classes map to their wrappers, for example int.class to Integer.class.
            // Non-primitive classes are returned unchanged.
            if (javaPrimitiveType.isPrimitive()) {
                // The switch matches on the primitive's name, such as "int" or "void", and the
                // default branch leaves the class unchanged.
                switch (javaPrimitiveType.getName()) {
                    case "boolean":
                        javaPrimitiveType = Boolean.class;
                        break;
                    case "byte":
                        javaPrimitiveType = Byte.class;
                        break;
                    case "char":
                        javaPrimitiveType = Character.class;
                        break;
                    case "double":
                        javaPrimitiveType = Double.class;
                        break;
                    case "float":
                        javaPrimitiveType = Float.class;
                        break;
                    case "int":
                        javaPrimitiveType = Integer.class;
                        break;
                    case "long":
                        javaPrimitiveType = Long.class;
                        break;
                    case "short":
                        javaPrimitiveType = Short.class;
                        break;
                    case "void":
                        javaPrimitiveType = Void.class;
                        break;
                    default:
                        break;
                }
            }
            return javaPrimitiveType;
        }

    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> callable){
        if (callable == null) {
            // The error message names the parameter "initializer" rather than callable.
            Intrinsics.checkParameterIsNotNull(null, "initializer");
            throw null;
        }else{
            // LazyKt.lazy with one argument synchronises initialisation. The first getValue runs
            // callable, and once it has succeeded every later call, from any thread, returns the
            // stored value.
            return LazyKt.lazy(callable);
        }

    }

    // await resumes with the body of a successful response. An unsuccessful status resumes with an
    // HttpException, and a successful response without a body also fails.
    public static <T> Object awaitValue(final Call<T> call, Continuation<? super T> continuation){

        // The cancellation handler is installed before the callback is handed over, so a
        // cancellation that arrives while the call is starting still reaches it.
        // If the callback has not fired yet, the result is COROUTINE_SUSPENDED and the caller
        // waits for resumption. Otherwise the value is returned directly.
        Object result = KotlinExtensions.await(call, continuation);

        return result;
    }

    // awaitResponse never fails for an HTTP error status: the Response is returned and the caller
    // has to check isSuccessful itself.
    public static <T> Object awaitValueResult(final Call<T> call, Continuation<? super Response<T>> continuation){

        // Same ordering as awaitValue: cancellation handling is registered before the call starts.
        Object result = KotlinExtensions.awaitResponse(call, continuation);

        return result;
    }

    // awaitNullable differs from awaitValue only in that a successful response with no body
    // resumes with null instead of failing.
    public static <T> Object awaitCallback(Call<T> call,
                                         Continuation<? super T> continuation){

        // Same ordering as awaitValue: cancellation handling is registered before the call starts.
        Object result = KotlinExtensions.awaitNullable(call, continuation);

        return result;
    }

    public static boolean isWriteMethod(String method){

        // The match is case-sensitive: "GET" and "HEAD" count as reads, but "get" counts as a
        // write. A null method throws NullPointerException.
        if ((method.equals("GET")) || (method.equals("HEAD"))) {
            return false;
        }
        // Every other method counts as a write, for example POST, PUT, DELETE and also OPTIONS.
        return true;
    }


    public static int getRateLaunchTimes(Context context) {
        // The file and key must match the ones used where the launch count is written.
        SharedPreferences preferences = context.getSharedPreferences("android_rate_pref_file", 0);
        // Returns 0 when no launch count has been stored yet.
        return preferences.getInt("android_rate_launch_times", 0);
    }

    // Wraps exception in Kotlin's internal failure value, the form a Result holds when it has
    // failed; callers get it back as a plain Object.
    public static Object createFailure(Throwable exception) {
        if (exception == null) {
            Intrinsics.checkParameterIsNotNull(null, "exception");
            throw null;
        }
        // A null exception throws before any failure value is created.
        return ResultKt.createFailure(exception);
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        if (continuation == null) {
            Intrinsics.checkParameterIsNotNull(null, "continuation");
            throw null;
        }
        // Only a ContinuationImpl can be wrapped by its interceptor. Any other continuation, or
        // one whose intercepted() returns null, is returned as is.
        ContinuationImpl continuationImpl = (continuation instanceof ContinuationImpl) ?
                (ContinuationImpl) continuation:null;
        // Interception lets the context's dispatcher decide which thread resumes the continuation.
        if (continuationImpl != null) {
            Continuation<Object> interceptedContinuation = continuationImpl.intercepted();
            if (interceptedContinuation != null) {
                return (Continuation<T>) interceptedContinuation;
            }
        }
        return (Continuation<T>) continuation;
    }

    // 0 for success and client error codes, 1 for redirects and all other codes
    public static int classifyStatusCode(int statusCode){
        // For example, 204 gives 0, 302 gives 1, 404 gives 0, and 500 gives 1.
        if (statusCode >= 200 && statusCode <= 299) {
            return 0;
        } else if (statusCode >= 300 && statusCode <= 399) {
            return 1;
        } else if (statusCode < 400 || statusCode > 499) {
            // Codes below 200, such as 100, and codes of 500 and above all give 1 here.
            return 1;
        }
        // Only codes from 400 to 499 reach this return.
        return 0;
    }

    // Tells whether any receiver in the installed packages would receive intent.
    public static boolean hasBroadcastReceiver(Context context, Intent intent){

        // queryBroadcastReceivers lists only receivers declared in manifests; receivers registered
        // at runtime are not found.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);

        // A null result and an empty result both mean no receiver matches the intent.
        return receivers != null && receivers.size() > 0;

    }
    public static final ThreadFactory createThreadFactory(String processName) {
       // Each factory gets its own counter, starting at 1.
       final AtomicLong threadCount=new AtomicLong(1);

        // Threads are named after the process with the count appended: name1, name2, ...
        return runnable -> {
            // The default factory supplies the thread group, non-daemon status and normal
            // priority; only the name is changed.
            Thread thread = Executors.defaultThreadFactory().newThread(runnable);
            // getAndIncrement is atomic, so threads created at the same time from several callers
            // never get the same number.
            thread.setName(processName + threadCount.getAndIncrement());
            return thread;
        };
    }
}
