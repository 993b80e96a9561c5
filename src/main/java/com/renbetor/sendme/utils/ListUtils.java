/*
 * Copies a RealmList's elements, in iteration order, into a new ArrayList.
 */
package com.renbetor.sendme.utils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * ListUtils
 */
public class ListUtils {

  public static <T> List<T> getListFromRealm(RealmList<T> realmList){
    List<T> list = new ArrayList<>();
    // A null realmList throws NullPointerException here.
    for (T object : realmList) {
      list.add(object);
    }
    return list;
  }

}
