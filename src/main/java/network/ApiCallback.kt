package network

import cn.vellavex.ttlib.http.base.BaseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unwraps the wallpaper server's envelope: code 200 with data goes to onSuccess; a refused
 * answer, a missing body or a failed call goes to onFail with a message.
 */
class ApiCallback<T>(
    private val onSuccess: (T) -> Unit,
    private val onFail: (String) -> Unit
) : Callback<BaseModel<T>> {

    override fun onResponse(call: Call<BaseModel<T>>, response: Response<BaseModel<T>>) {
        val body = response.body()
        val data = body?.data
        if (body != null && body.isSuccess && data != null) {
            onSuccess(data)
        } else {
            onFail(body?.msg ?: "${response.code()} ${response.message()}")
        }
    }

    override fun onFailure(call: Call<BaseModel<T>>, t: Throwable) {
        onFail(t.message ?: t.toString())
    }
}
