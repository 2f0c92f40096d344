/*
 * Holds one text value in field a, read and written through getText and setText, and prints itself
 * as Gson JSON in toString.
 */
package app.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class StringBean  {
    // Serialized by Gson under this field name
    public String a;

    public String getText() {
        return a;
    }

    public void setText(String text) {
        this.a = text;
    }


    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
