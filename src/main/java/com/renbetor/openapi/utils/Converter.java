/*
 * Flattens an object into a String-to-String map through Jackson's convertValue. One method lifts
 * entries of nested maps up one level and drops Realm state properties. The other stringifies each
 * top-level value as it is.
 */
package com.renbetor.openapi.utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import io.realm.RealmObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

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

        // keys is a live view of objectMap's key set, so these removals also keep the Realm state
        // properties out of the loop below.
        if (object instanceof RealmObject){
            objectMap.remove("managed");
            objectMap.remove("valid");
            objectMap.remove("loaded");
        }

        for (String key: keys){
            Object subObject = objectMap.get(key);
            if (subObject instanceof String)
                stringMap.put(key, (String) subObject);
            else if (subObject instanceof HashMap){
                // Nested entries are stored under their own key with no prefix, so a nested key
                // equal to another key overwrites it. Only String and Boolean nested values are
                // kept: {"a":"1","m":{"b":true,"c":5}} yields a=1 and b=true, and c is dropped.
                for (String subKey: ((HashMap<String,String>)subObject).keySet()){
                    Object subValue = ((HashMap<String,String>)subObject).get(subKey);

                    if (subValue instanceof String)
                        stringMap.put(subKey, (String) subValue);
                    else if (subValue instanceof Boolean)
                        stringMap.put(subKey, subValue.toString());
                }
            } else
                stringMap.put(key, String.valueOf(subObject));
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

        // Every value is stringified with String.valueOf, so a nested map becomes its toString
        // form rather than being flattened.
        for (String key: keys)
            stringMap.put(key, String.valueOf(objectMap.get(key)));

        return stringMap;
    }
}
