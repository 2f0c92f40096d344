package com.sollalor.network.apiresponse

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sollalor.network.NetWork
import com.sollalor.network.aes.PublicAESEncrypUtil
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson converter for the tool server's NewBaseBean answers. With isAes, a "data" sent as a string
 * is the AES text of the real data (key NetWork.getApiAes()) and is decrypted before parsing.
 */
class PublicMGsonConverterFactory private constructor(private val isAes: Boolean, private val gson: Gson) :
    Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(isAes: Boolean): PublicMGsonConverterFactory = PublicMGsonConverterFactory(isAes, Gson())
    }

    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            body.use {
                val json = JsonParser.parseString(it.string())
                if (isAes && json.isJsonObject) {
                    val data = json.asJsonObject.get("data")
                    if (data != null && data.isJsonPrimitive && data.asJsonPrimitive.isString) {
                        PublicAESEncrypUtil.Decrypt(data.asString, NetWork.getApiAes())?.let { plain ->
                            json.asJsonObject.add("data", JsonParser.parseString(plain))
                        }
                    }
                }
                adapter.fromJsonTree(json)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
