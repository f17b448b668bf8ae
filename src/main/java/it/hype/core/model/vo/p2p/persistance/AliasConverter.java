/*
 * Room type converter that stores a list of strings as one JSON text value with Gson and parses it
 * back.
 */
package it.hype.core.model.vo.p2p.persistance;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AliasConverter {
   private final Gson gson = new Gson();

   @TypeConverter
   public String dataToString(List<String> tasks) {
      return gson.toJson(tasks);
   }

   @TypeConverter
   public List<String> stringToList(String tasksString) {
      // The anonymous TypeToken subclass keeps the List<String> element type, which erasure would
      // otherwise lose.
      Type type = new TypeToken<List<String>>() {}.getType();
      return gson.fromJson(tasksString, type);
   }
}
