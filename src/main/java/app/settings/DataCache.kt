/*
 * Keeps categories, users, tags, media, notifications and bookmarks in memory inside one
 * singleton, each as an ordered list paired with a map keyed by the item's id. The add and remove
 * methods change both structures and then write the whole list as JSON under a per-type key in the
 * private "shared_data" SharedPreferences. The load and get methods read that JSON back only when
 * the in-memory list is empty, so memory wins once it holds anything. Because a write replaces the
 * stored list with the in-memory one, loading a type before adding to it keeps earlier stored
 * entries.
 */
package app.settings

import android.content.Context
import android.util.Log
import app.model.Category
import app.model.MediaItem
import app.model.PostItem
import app.model.Tag
import app.model.User
import com.google.gson.Gson

/**
 * Process-wide state: every caller shares these collections, so a change made through one screen
 * is seen by all others until clearAll or process death.
 */
object DataCache {

    /**
     * Each list keeps insertion order while its map gives lookup by id; every method below changes
     * both together so they hold the same items.
     */
    val categories = ArrayList<Category>()
    val categoriesById = LinkedHashMap<Int, Category>()
    val activeCategories = ArrayList<Category>()
    val activeCategoriesById = LinkedHashMap<Int, Category>()
    val users = ArrayList<User>()
    val usersById = LinkedHashMap<Int, User>()
    val tags = ArrayList<Tag>()
    val tagsById = LinkedHashMap<Int, Tag>()
    val media = ArrayList<MediaItem>()
    val mediaById = LinkedHashMap<Int, MediaItem>()
    val notifications = ArrayList<PostItem>()
    val notificationsById = LinkedHashMap<Int, PostItem>()
    val bookmarks = ArrayList<PostItem>()
    val bookmarksById = LinkedHashMap<Int, PostItem>()

    /**
     * Both the active and the full lists are cleared first, then receive every item of data.
     */
    fun setCategories(data: List<Category>) {

        activeCategories.clear()
        activeCategoriesById.clear()
        categories.clear()
        categoriesById.clear()

        var removedCatArr: ArrayList<String> = ArrayList()

        val removedCategories = ArrayList<Category>()
        for (category in data) {
            if (!removedCatArr.contains(category.name) && category.count > 0) {
                removedCategories.add(category)
                Log.e("abc", "===============items====" + category)
            }
        }

        activeCategories.addAll(data)
        categories.addAll(data)

        // Duplicate ids in data stay twice in the list but once in the map, where the later item
        // wins: ids 3, 5, 3 give a list of three and a map of two whose entry 3 is the last one.
        if (!categories.isEmpty()) {
            for (i in categories.indices) {
                categoriesById.put(categories[i].id, categories[i])
            }
        }
        if (!activeCategories.isEmpty()) {
            for (i in activeCategories.indices) {
                activeCategoriesById.put(activeCategories[i].id, activeCategories[i])
            }
        }
    }



    fun addCategory(context: Context, category: Category) {
        // A category whose id is already present is not added again, but the full list is still
        // written back to storage under the "CATEGORIS" key.
        if (!categoriesById.containsKey(category.id)) {
            categories.add(category)
            categoriesById.put(category.id, category)
        }
        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("CATEGORIS", Gson().toJson(categories)).apply()
    }

    /**
     * Same pattern as addCategory, stored under "MEDIA"; nothing in this object reads that key
     * back, so getMedia only sees items added in the current process.
     */
    fun addMedia(context: Context, media: MediaItem) {
        if (!mediaById.containsKey(media.id)) {
            this.media.add(media)
            mediaById.put(media.id, media)
        }
        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("MEDIA", Gson().toJson(this.media)).apply()
    }

    /**
     * Tags are keyed by tagId rather than an id field, matching loadTags and getTag.
     */
    fun addTag(context: Context, tag: Tag) {
        if (!tagsById.containsKey(tag.tagId)) {
            tags.add(tag)
            tagsById.put(tag.tagId, tag)
        }
        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("TAGS", Gson().toJson(tags)).apply()
    }

    /**
     * Loading first keeps the stored notifications; without it, the write below would replace them
     * with only this one post.
     */
    fun addNotification(context: Context, post: PostItem) {
        if (notifications.isEmpty()) {
            loadNotifications(context)
        }
        // A duplicate postId returns before the write, so storage is left unchanged.
        if (notificationsById.containsKey(post.postId)) return
        notifications.add(post)
        notificationsById.put(post.postId, post)
        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("NOTIFICATION_POSTS", Gson().toJson(notifications))
            .apply()
    }

    /**
     * Unlike addNotification this does not load first, so calling it before loadBookmarks or
     * getBookmarks stores only the bookmarks currently in memory.
     */
    fun addBookmark(context: Context, post: PostItem) {
        if (!bookmarksById.containsKey(post.postId)) {
            bookmarks.add(post)
            bookmarksById.put(post.postId, post)
        }
        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("BOOKMARKED_NEWS", Gson().toJson(bookmarks)).apply()
    }

    fun removeNotification(context: Context, itemId: Int) {


        // The item is fetched from the map so the list removal targets the stored object; an
        // unknown id skips removal but still rewrites storage.
        if (notificationsById.containsKey(itemId)) {
            val item = notificationsById.get(itemId)
            notifications.remove(item)
            notificationsById.remove(itemId)
        }

        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("NOTIFICATION_POSTS", Gson().toJson(notifications))
            .apply()
    }

    /**
     * Writes an empty JSON array, so a later loadBookmarks also finds nothing.
     */
    fun clearBookmarks(context: Context) {
        bookmarks.clear()
        bookmarksById.clear()
        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = gson.toJson(bookmarks)
        sharedPreferences.edit().putString("BOOKMARKED_NEWS", json).apply()
    }

    fun removeBookmark(context: Context, post: PostItem) {
        if (bookmarksById.containsKey(post.postId)) {
            val item = bookmarksById.get(post.postId)
            bookmarks.remove(item)
            bookmarksById.remove(post.postId)
        }
        val sharedPreferences =
            context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = gson.toJson(bookmarks)
        sharedPreferences.edit().putString("BOOKMARKED_NEWS", json).apply()
    }

    /**
     * Returns a new list in reverse insertion order, so the newest notification comes first:
     * stored a, b, c gives c, b, a. With no notifications the range 0..-1 is empty and an empty
     * list comes back.
     */
    fun getNotifications(context: Context): List<PostItem> {
        if (notifications.isEmpty()) {
            loadNotifications(context)
        }
        val copyNotifications = ArrayList<PostItem>()
        for (i in (0..(notifications.size - 1)).reversed()) {
            copyNotifications.add(notifications[i])
        }
        return copyNotifications
    }

    fun getMedia(id: Int): MediaItem? {
        return mediaById.get(id)
    }


    /**
     * Fills categories and categoriesById from storage only when the list is empty;
     * activeCategories is not filled here, so getActiveCategory still returns null after this
     * alone.
     */
    fun getCategories(context: Context): ArrayList<Category> {

        if (categories.isEmpty()) {
            if (categories.isEmpty()) {
                val sharedPreferences =
                    context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
                val gson = Gson()
                val json =
                    sharedPreferences.getString("CATEGORIS", ArrayList<Category>().toString())
                val arrayListType =
                    object : com.google.gson.reflect.TypeToken<ArrayList<Category?>?>() {}.type
                val items = (if (json.isNullOrEmpty()) ArrayList<Category>() else gson.fromJson<ArrayList<Category>>(
                    json,
                    arrayListType
                )) as ArrayList<Category>
                categories.addAll(items)
            }
            if (!categories.isEmpty()) {
                for (i in categories.indices) {
                    categoriesById.put(categories[i].id, categories[i])
                }
            }
        }
        // The live cached list is returned, so a caller that changes it changes the cache without
        // any write to storage.
        return categories
    }


    /**
     * A non-empty list means bookmarks are already in memory, and the stored JSON is then not read
     * again.
     */
    fun loadBookmarks(context: Context) {
        if (bookmarks.isEmpty()) {
            val sharedPreferences =
                context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val gson = Gson()
            val json =
                sharedPreferences.getString("BOOKMARKED_NEWS", ArrayList<Category>().toString())
            val arrayListType =
                object : com.google.gson.reflect.TypeToken<ArrayList<PostItem?>?>() {}.type
            val items = (if (json.isNullOrEmpty()) ArrayList<PostItem>() else gson.fromJson<ArrayList<PostItem>>(
                json,
                arrayListType
            )) as ArrayList<PostItem>
            bookmarks.addAll(items)
            if (!bookmarks.isEmpty()) {
                for (i in bookmarks.indices) {
                    bookmarksById.put(bookmarks[i].postId, bookmarks[i])
                }
            }
        }
    }

    /**
     * Users are keyed by userId; this is the only place in this object that fills users and
     * usersById.
     */
    fun loadUsers(context: Context) {
        if (users.isEmpty()) {
            val sharedPreferences =
                context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPreferences.getString("USERS", ArrayList<User>().toString())
            val arrayListType =
                object : com.google.gson.reflect.TypeToken<ArrayList<User?>?>() {}.type
            val items =
                (if (json.isNullOrEmpty()) ArrayList<User>() else gson.fromJson<ArrayList<User>>(
                    json,
                    arrayListType
                )) as ArrayList<User>
            users.addAll(items)
            if (!users.isEmpty()) {
                for (i in users.indices) {
                    usersById.put(users[i].userId, users[i])
                }
            }
        }
    }

    fun loadTags(context: Context) {
        if (tags.isEmpty()) {
            val sharedPreferences =
                context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPreferences.getString("TAGS", ArrayList<Tag>().toString())
            val arrayListType =
                object : com.google.gson.reflect.TypeToken<ArrayList<Tag?>?>() {}.type
            val items =
                (if (json.isNullOrEmpty()) ArrayList<Tag>() else gson.fromJson<ArrayList<Tag>>(
                    json,
                    arrayListType
                )) as ArrayList<Tag>
            tags.addAll(items)
            if (!tags.isEmpty()) {
                for (i in tags.indices) {
                    tagsById.put(tags[i].tagId, tags[i])
                }
            }
        }
    }

    /**
     * Called by addNotification and getNotifications whenever the list is empty, so the first
     * access in a process pulls the stored posts.
     */
    fun loadNotifications(context: Context) {
        if (notifications.isEmpty()) {
            val sharedPreferences =
                context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val gson = Gson()
            val json =
                sharedPreferences.getString("NOTIFICATION_POSTS", ArrayList<PostItem>().toString())
            val arrayListType =
                object : com.google.gson.reflect.TypeToken<ArrayList<PostItem?>?>() {}.type
            val items =
                (if (json.isNullOrEmpty()) ArrayList<PostItem>()
                else gson.fromJson<ArrayList<PostItem>>(json, arrayListType)) as ArrayList<PostItem>

            notifications.addAll(items)
            if (!notifications.isEmpty()) {
                for (i in notifications.indices) {
                    notificationsById.put(notifications[i].postId, notifications[i])
                }
            }
        }
    }

    /**
     * Clears memory only: stored JSON stays and reloads on the next load or get call, and
     * activeCategories with its map are left as they were.
     */
    fun clearAll() {
        categories.clear()
        categoriesById.clear()
        users.clear()
        usersById.clear()
        tags.clear()
        tagsById.clear()
        media.clear()
        mediaById.clear()
        notifications.clear()
        notificationsById.clear()
        bookmarks.clear()
        bookmarksById.clear()
    }

    /**
     * Reads only the active map, which only setCategories fills.
     */
    fun getActiveCategory(id: Int): Category? {
        return activeCategoriesById.get(id)
    }

    fun getTag(id: Int): Tag? {
        return tagsById.get(id)
    }

    /**
     * Looks up by the postId that bookmarksById is keyed on, and returns null until bookmarks have
     * been loaded or added.
     */
    fun getBookmark(postTypeId: Int): PostItem? {
        return bookmarksById.get(postTypeId)
    }

    /**
     * Loads on first use and returns the live list, so later addBookmark and removeBookmark calls
     * show up in it directly.
     */
    fun getBookmarks(context: Context): ArrayList<PostItem> {
        if (bookmarks.isEmpty()) {
            loadBookmarks(context)
        }
        return bookmarks
    }

}
