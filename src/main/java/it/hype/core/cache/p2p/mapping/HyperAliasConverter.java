/*
 * Room converter that stores a List<HypeAlias> column as JSON text through Gson. The TypeToken
 * keeps the element type, so Gson rebuilds HypeAlias objects rather than generic maps.
 */
package it.hype.core.cache.p2p.mapping;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.hype.core.model.vo.p2p.HypeAlias;

import java.lang.reflect.Type;
import java.util.List;

public class HyperAliasConverter {

        private final Gson gson = new Gson();

        @TypeConverter
        public List<HypeAlias> stringToList(String data) {
            Type listType = new TypeToken<List<HypeAlias>>() {}.getType();

            return gson.fromJson(data, listType);
        }

        @TypeConverter
        public String dataToString(List<HypeAlias> data) {
            return gson.toJson(data);
        }

}
