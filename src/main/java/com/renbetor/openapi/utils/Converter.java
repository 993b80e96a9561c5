package com.renbetor.openapi.utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Flattens an object into a String-to-String map through Jackson's bean conversion.
 */
public class Converter {
    /**
     * преобразовать любой Object в Map
     */
    public static Map<String,String> converToStringMap(Object object){
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
        Map<String, String> stringMap = new HashMap<>();
        Set<String> keys;

        Map<String,Object> objectMap = objectMapper.convertValue(object, Map.class);
        keys = objectMap.keySet();

        // Realm objects expose isManaged, isValid and isLoaded as bean properties; they are
        // removed so they never become entries. keySet is a view, so the loop below does not see
        // them.
        if (object instanceof RealmObject){
            objectMap.remove("managed");
            objectMap.remove("valid");
            objectMap.remove("loaded");
        }

        for (String tString: keys){
            Object subObject = objectMap.get(tString);
            if (subObject instanceof String)
                stringMap.put(tString, (String) subObject);
            else if (subObject instanceof HashMap){
                for (String tSubString: ((HashMap<String,String>)subObject).keySet()){
                    Object tSSub = ((HashMap<String,String>)subObject).get(tSubString);

                    if (tSSub instanceof String)
                        stringMap.put(tSubString, (String) tSSub);
                    else if (tSSub instanceof Boolean)
                        stringMap.put(tSubString, tSSub.toString());
                }
            } else
                stringMap.put(tString, String.valueOf(subObject));
        }

        return stringMap;
    }

    /**
     * преобразовать любой Object в Map
     */
    public static Map<String,String> converToStringMapSimple(Object object){
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
        Map<String, String> stringMap = new HashMap<>();
        Set<String> keys;

        Map<String,Object> objectMap = objectMapper.convertValue(object, Map.class);
        keys = objectMap.keySet();

        for (String tString: keys)
            stringMap.put(tString, String.valueOf(objectMap.get(tString)));

        return stringMap;
    }
}
