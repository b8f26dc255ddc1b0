/*
 * Retrofit asks this factory about each service method's return type. When that type is
 * Call<Result<X>>, the factory hands Retrofit X as the type to parse and wraps every call in
 * ResultCall. ResultCall turns each response or exception into a Result. Both enqueue and execute
 * report even failures as a successful Response that carries an ApiFailure. Every other Call
 * method goes straight to the wrapped call.
 */
package app.api

import com.tortalin.android.core.domain.base.entity.Result
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Gives ApiService's suspend functions their Result<T>: a 2xx answer is a Success with the body
 * (null when the body is empty), an error status or a thrown exception is the ApiFailure that
 * [failureMapper] makes of it. The call itself never fails.
 */
class ResultCallAdapterFactory(private val failureMapper: FailureMapper) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try its next factory. Only Call<Result<X>> is claimed: for
        // Call<Result<UserModel>>, resultType is Result<UserModel> and bodyType is UserModel.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            // The converter parses the body as the inner type, not as Result.
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call, failureMapper)
        }
    }
}

private class ResultCall<T>(
    private val delegate: Call<T>,
    private val failureMapper: FailureMapper,
) : Call<Result<T>> {

    /**
     * isSuccessful covers codes 200 to 299; any other code goes to mapCode along with the error
     * body's text.
     */
    private fun toResult(response: Response<T>): Result<T> =
        if (response.isSuccessful) Result.Success(response.body())
        else failureMapper.mapCode(response.code(), response.errorBody()?.string())

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A throw while building the result, such as while reading the error body, becomes
                // an ApiFailure instead of escaping the callback.
                val result = try {
                    toResult(response)
                } catch (e: Throwable) {
                    failureMapper.mapThrowable(e)
                }
                // Wrapping in Response.success means the caller's onFailure is never reached;
                // every outcome arrives through onResponse.
                callback.onResponse(this@ResultCall, Response.success(result))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@ResultCall, Response.success(failureMapper.mapThrowable(t)))
            }
        })
    }

    override fun execute(): Response<Result<T>> = Response.success(
        try {
            toResult(delegate.execute())
        } catch (e: Throwable) {
            failureMapper.mapThrowable(e)
        }
    )

    /**
     * The copy wraps a clone of the delegate, so it runs again with the same failure mapping.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone(), failureMapper)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
