/*
 * Gives each subclass a SharedPrefsStorage over its own named private preferences file, built
 * either from a passed Context or from the injected application context.
 */
package com.renbetor.sendme.data.sharedprefs;

import android.content.Context;

import com.renbetor.sendme.Application;

import javax.inject.Inject;

public abstract class BaseSharedPrefs {

    private SharedPrefsStorage storage;

    private String storageName = "app_pref";

    @Inject
    Context applicationContext;



    public BaseSharedPrefs(Context context, String storageName) {
        this.storageName = storageName;
        storage = new SharedPrefsStorage(context, storageName);
    }

    public BaseSharedPrefs(String storageName) {
        // Injection must run first, because the storage below is built from applicationContext.
        Application.applicationComponent().inject(this);
        this.storageName = storageName;
        storage = new SharedPrefsStorage(applicationContext, storageName);
    }

    public SharedPrefsStorage getStorage() {
        return storage;
    }

}
