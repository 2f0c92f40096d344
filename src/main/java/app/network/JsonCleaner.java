package app.network;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonCleaner {

  /**
   * Walks indexes from the end. Only nested objects and arrays are processed; empty strings held
   * directly in an array remain.
   */
  public static void removeEmptyFromArray(JSONArray jsonArray) {
    for(int i = jsonArray.length() - 1; i >= 0 ; i--){
      if (jsonArray.opt(i) instanceof JSONObject) {
        removeEmptyFromObject(jsonArray.optJSONObject(i));
      } else if (jsonArray.opt(i) instanceof JSONArray) {
        removeEmptyFromArray(jsonArray.optJSONArray(i));
      }
    }
  }


  public static void removeEmptyFromObject(JSONObject jsonObj) {
    Iterator<String> iterator = jsonObj.keys();
    while(iterator.hasNext()){
      String key = iterator.next();
      // Only values equal to the empty string are removed; null, whitespace and other types are
      // kept. A failed removal is printed and the key is left.
      if (jsonObj.opt(key) instanceof String && "".equals(jsonObj.opt(key))) {
        try {
          iterator.remove();
          jsonObj.remove(key);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (jsonObj.opt(key) instanceof JSONObject) {
        removeEmptyFromObject(jsonObj.optJSONObject(key));
      } else if (jsonObj.opt(key) instanceof JSONArray) {
        removeEmptyFromArray(jsonObj.optJSONArray(key));
      }
    }
  }
}
