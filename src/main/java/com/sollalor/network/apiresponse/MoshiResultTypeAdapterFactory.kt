package com.sollalor.network.apiresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Unwraps the server's envelope ({status, msg, data} under the keys the Envelope names) around a
 * whole answer: a success status yields data read as the asked type; any other status throws
 * [EnvelopeException], which NetworkResponseCall turns into NetworkResponse.ApiError. Values
 * below the top level are read as they are.
 */
class MoshiResultTypeAdapterFactory(private val envelope: Envelope) : JsonAdapter.Factory {

    interface Envelope {
        fun getStatusCodeKey(): String
        fun getErrorMessageKey(): String
        fun getDataKey(): String
        fun doesStatusCodeIndicateSuccess(statusCode: Int): Boolean
    }

    class EnvelopeException(val code: Int, message: String?) : RuntimeException(message)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*> {
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                if (reader.path != "$" || reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                    return delegate.fromJson(reader)
                }
                var code: Int? = null
                var message: String? = null
                var data: Any? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        envelope.getStatusCodeKey() -> code = reader.nextInt()
                        envelope.getErrorMessageKey() ->
                            message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
                        envelope.getDataKey() -> data = reader.readJsonValue()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                if (code == null || !envelope.doesStatusCodeIndicateSuccess(code)) {
                    throw EnvelopeException(code ?: -1, message)
                }
                return delegate.fromJsonValue(data)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
