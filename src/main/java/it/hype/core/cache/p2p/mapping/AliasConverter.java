/*
 * Lets Room store a List<String> column as JSON text through Gson. The TypeToken keeps the generic
 * type, so the JSON is read back as a list of strings.
 */
package it.hype.core.cache.p2p.mapping;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AliasConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public List<String> stringToList(String data) {
        Type listType = new TypeToken<List<String>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String dataToString(List<String> data) {
        return gson.toJson(data);
    }
}
