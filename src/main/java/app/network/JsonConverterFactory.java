package app.network;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import annotations.meta.Decrypt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.typeadapter.DoubleTypeAdapter;
import app.typeadapter.FloatTypeAdapter;
import app.typeadapter.IntegerTypeAdapter;
import app.typeadapter.LongTypeAdapter;

/**把响应JSON转换成bean，转换前去掉值为空字符串的属性*/
public class JsonConverterFactory extends Converter.Factory {
  public final Gson gson;

  public static JsonConverterFactory create() {
    return create(new Gson());
  }

  /**
   * A null Gson is rejected here rather than failing later inside the constructor.
   */
  public static JsonConverterFactory create(Gson gson) {
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    return new JsonConverterFactory(gson);
  }

  /**
   * Works on a copy built from the given Gson, whose registrations stay unchanged. Boxed number
   * types get adapters built with null, primitives with zero.
   */
  public JsonConverterFactory(Gson gson) {
    this.gson = gson.newBuilder()
            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter(null))
            .registerTypeAdapter(int.class, new IntegerTypeAdapter(0))
            .registerTypeAdapter(Float.class, new FloatTypeAdapter(null))
            .registerTypeAdapter(float.class, new FloatTypeAdapter(0f))
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter(null))
            .registerTypeAdapter(double.class, new DoubleTypeAdapter(0D))
            .registerTypeAdapter(Long.class, new LongTypeAdapter(null))
            .registerTypeAdapter(long.class, new LongTypeAdapter(0L))
            .create();
  }

  /**
   * Text that JSONObject cannot parse, such as a top-level array, is logged and returned
   * unchanged.
   */
  public String cleanJson(String stringJson) {
    try {
      JSONObject obj = new JSONObject(stringJson);
      JsonCleaner.removeEmptyFromObject(obj);
      return obj.toString();
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e(e + "  ==>\n " + stringJson);
    }
    return stringJson;
  }

  /**
   * Returns its input as is; a subclass can override this, and the response passes through it
   * before cleaning.
   */
  @Decrypt
  public String preprocessResponse(@NonNull String string) {
    return string;
  }

  @Decrypt
  public String postprocessRequest(String string) {
    return string;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new JsonRequestConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new JsonResponseConverter<>(gson, adapter);
  }

  public class JsonRequestConverter<T> implements Converter<T, RequestBody> {
    public final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final Charset UTF_8 = StandardCharsets.UTF_8;
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    /**
     * Closing the JsonWriter flushes the OutputStreamWriter. Without it, buffer.readString could
     * miss text still held in the writer.
     */
    @Override
    public RequestBody convert(@NonNull T value) throws IOException {
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      jsonWriter.close();
      String string = buffer.readString(UTF_8);
      String encryptString = postprocessRequest(string);
      return RequestBody.create(encryptString, MEDIA_TYPE);
    }
  }

  public class JsonResponseConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull ResponseBody responseBody) throws IOException {
      T t = null;
      try {
        String responseJson = responseBody.string();
        responseJson = preprocessResponse(responseJson);
        // Runs after preprocessResponse because cleaning needs parseable JSON text.
        String stringJson = cleanJson(responseJson);
        JsonReader reader = gson.newJsonReader(new StringReader(stringJson));
        t = adapter.read(reader);
        if (reader.peek() != JsonToken.END_DOCUMENT) {
          //读取后仍有剩余内容，说明JSON文档未被完全读取
          throw new JsonIOException("JSON document was not fully consumed.");
        }
      } catch (Exception e) {
        e.printStackTrace();
        throw e instanceof IOException ? (IOException) e : new IOException(e);
      } finally {
        responseBody.close();
      }
      return t;
    }
  }
}
