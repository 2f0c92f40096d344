package network

import com.melririx.walltrend.R
import com.melririx.walltrend.bean.BaseBean
import com.valrotia.base.util.appContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unwraps the wallpaper server's envelope: code 200 hands data to onSuccess; any other code, an
 * empty body or a failed call hands a message to onError.
 */
class ApiCallback<T>(
    private val onSuccess: (T) -> Unit,
    private val onError: (String) -> Unit,
) : Callback<BaseBean<T>> {

    override fun onResponse(call: Call<BaseBean<T>>, response: Response<BaseBean<T>>) {
        val body = response.body()
        when {
            body == null -> onError(appContext.getString(R.string.getHttpBodyNull))
            body.code == 200 && body.data != null -> onSuccess(body.data)
            else -> onError(body.msg)
        }
    }

    override fun onFailure(call: Call<BaseBean<T>>, t: Throwable) {
        onError(t.message ?: t.toString())
    }
}
