package app.network.callback

import android.content.Context
import android.util.Log
import app.binding.NetworkResult
import app.model.Category
import app.settings.DataCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fetches categories page by page. Each non-empty page is appended to ItemStore.items and the next
 * request is made; an empty page ends the walk and stores the whole list.
 */
class CategoryListCallback(val holder: ItemStore.CategorySyncAction): Callback<List<Category>>{

    override fun onFailure(call: Call<List<Category>>, error: Throwable) {

        when (val result: NetworkResult<List<Category>> = NetworkResult.Failure(call,error)) {

            is NetworkResult.Success -> {

                if(!result.response.body().isNullOrEmpty()) {
                    ItemStore.items.addAll(result.response.body() as List<Category>)

                    ItemStore.setPage(ItemStore.getPage() + 1)

                    ItemStore.syncCategories(holder.context, holder.callback)
                }else{
                    ItemStore.setPage(1)

                    DataCache.setCategories(ItemStore.items)

                    Log.e("abc","=======Categories====" + ItemStore.items.size)

                    val sharedPreferences = holder.context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putString("CATEGORIS", Gson().toJson(ItemStore.items as ArrayList<Category>)).apply()

                    ItemStore.items.clear()

                    holder.callback?.accept(true)

                }
            }
            is NetworkResult.Failure -> {

                // A failed call drops any pages already collected and resets the page. The next
                // sync then starts from the beginning, and the listener receives false.
                ItemStore.setPage(1)
                val sharedPreferences = holder.context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
                // The default is the string of an empty list, "[]", which Gson parses to an empty
                // list.
                val stringData = sharedPreferences.getString("CATEGORIS", ArrayList<Category>().toString())
                val categories: ArrayList<Category> = if (stringData.isNullOrEmpty()) {
                    arrayListOf()
                } else {
                    val type = object : TypeToken<ArrayList<Category>>() {}.type

                    Gson().fromJson(stringData, type)

                }
                ItemStore.items.clear()

                holder.callback?.accept(false)
            }
        }
    }

    override fun onResponse(call: Call<List<Category>>, response: Response<List<Category>>) {
        // An error status carries no page: it fails the walk instead of ending it.
        if (!response.isSuccessful) return onFailure(call, HttpException(response))
        when (val result: NetworkResult<List<Category>> = NetworkResult.Success(call, response)) {

            is NetworkResult.Success -> {

                // A non-empty page is collected and the next one is requested
                if(!result.response.body().isNullOrEmpty()) {
                    // Pages add up in ItemStore.items until an empty page arrives; nothing is
                    // saved before then.
                    ItemStore.items.addAll(result.response.body() as List<Category>)

                    // The page is raised before syncCategories, which is given no page, so the
                    // next request sees the new value. Starting at 1, two full pages leave it at
                    // 3.
                    ItemStore.setPage(ItemStore.getPage() + 1)

                    ItemStore.syncCategories(holder.context, holder.callback)
                }else{
                    // Reset so the next full sync starts from 1 again.
                    ItemStore.setPage(1)

                    DataCache.setCategories(ItemStore.items)

                    Log.e("abc","=======Categories====" + ItemStore.items.size)

                    val sharedPreferences = holder.context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
                    // The cast requires ItemStore.items to be an ArrayList. There is no catch
                    // here, so a ClassCastException would escape the callback.
                    sharedPreferences.edit().putString("CATEGORIS", Gson().toJson(ItemStore.items as ArrayList<Category>)).apply()

                    // Cleared only after both the cache and the preference copy are written.
                    ItemStore.items.clear()

                    // true means the full list was stored; the failure path sends false.
                    holder.callback?.accept(true)

                }
            }
            is NetworkResult.Failure -> { }
        }
    }

}
