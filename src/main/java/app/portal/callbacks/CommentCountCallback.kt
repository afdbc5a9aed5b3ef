/*
 * Turns the result of a comment-list request into two labels on the owner's activity: the comment
 * count text and the open-comments button caption. Both callbacks look the views up by id on each
 * call. They write the list size, or zero when the request fails or returns no body or an empty
 * list. No state is kept between calls; the owner only supplies the activity.
 */
package app.portal.callbacks

import android.widget.Button
import android.widget.TextView
import com.garsavia.portal.R
import app.binding.NetworkResult
import app.model.CommentItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Callback] for providing comment count to the specified [owner].
 */
class CommentCountCallback(private val owner: CommentCountLoadFunction) : Callback<List<CommentItem>>
{
    override fun onFailure(call: Call<List<CommentItem>>, t: Throwable)
    {
        // The failure is wrapped as a NetworkResult, and a body is read only for a Success result;
        // any other result falls to the zero branch below.
        val failure: NetworkResult<List<CommentItem>?> = NetworkResult.Failure(call, t)
        if (failure is NetworkResult.Success)
        {
            val success = failure as NetworkResult.Success<List<CommentItem>?>
            val comments = success.response.body()
            if (comments != null && comments.isEmpty() == false)
            {
                owner.activity.findViewById<TextView>(R.id.tvComments).text = owner.activity.getResources().
                        getQuantityString(R.plurals.numberOfComments, comments!!.size, comments!!.size)
                owner.activity.findViewById<Button>(R.id.btnOpenComments).text = owner.activity.getString(R.string.view_all_comments, comments.size)
            }
            else
            {
                owner.activity.findViewById<TextView>(R.id.tvComments).text = owner.activity.getResources().
                        getQuantityString(R.plurals.numberOfComments, 0, 0)
                owner.activity.findViewById<Button>(R.id.btnOpenComments).text = owner.activity.getString(R.string.view_all_comments, 0)
            }


        }
        else
        {
            // Zero is written on failure so the labels do not keep text from an earlier count.
            owner.activity.findViewById<TextView>(R.id.tvComments).text = owner.activity.getResources().
                    getQuantityString(R.plurals.numberOfComments, 0, 0)
            owner.activity.findViewById<Button>(R.id.btnOpenComments).text = owner.activity.getString(R.string.view_all_comments, 0)
        }
    }

    override fun onResponse(call: Call<List<CommentItem>>, response: Response<List<CommentItem>>)
    {
        val success = NetworkResult.Success(call, response)
        val comments = success.response.body()
        if (comments != null && comments.isEmpty() == false)
        {
            // The size is passed twice: once as the quantity that picks the plural form and once
            // as the format argument, so 3 comments select the form for 3 and insert 3.
            owner.activity.findViewById<TextView>(R.id.tvComments).text = owner.activity.getResources().
                    getQuantityString(R.plurals.numberOfComments, comments!!.size, comments!!.size)
            owner.activity.findViewById<Button>(R.id.btnOpenComments).text = owner.activity.getString(R.string.view_all_comments, comments.size)
        }
        else
        {
            // A null body, as Retrofit gives for an error response, is treated like an empty list
            // and shows zero.
            owner.activity.findViewById<TextView>(R.id.tvComments).text = owner.activity.getResources().
                    getQuantityString(R.plurals.numberOfComments, 0, 0)
            owner.activity.findViewById<Button>(R.id.btnOpenComments).text = owner.activity.getString(R.string.view_all_comments, 0)
        }
    }
}
