package app.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a Long from a number or a numeric string; null, "" and text that is not a number give the
 * default value.
 */
public class LongTypeAdapter extends TypeAdapter<Long> {
    private final Long defaultValue;

    public LongTypeAdapter(Long defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return defaultValue;
        }
        String text = in.nextString();
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
