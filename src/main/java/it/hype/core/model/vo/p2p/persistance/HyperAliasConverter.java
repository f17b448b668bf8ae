/*
 * Room type converter that serialises a list of HypeAlias objects to a JSON string with Gson and
 * rebuilds the list from that string.
 */
package it.hype.core.model.vo.p2p.persistance;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.hype.core.model.vo.p2p.HypeAlias;

import java.lang.reflect.Type;
import java.util.List;

public class HyperAliasConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String dataToString(List<HypeAlias> tasks) {
        return gson.toJson(tasks);
    }

    @TypeConverter
    public List<HypeAlias> stringToList(String tasksString) {
        // Capturing List<HypeAlias> in a TypeToken lets Gson build HypeAlias elements instead of
        // generic maps.
        Type type = new TypeToken<List<HypeAlias>>() {}.getType();
        return gson.fromJson(tasksString, type);
    }
}
