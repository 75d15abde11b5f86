/*
 * Stores objects as JSON strings in one private SharedPreferences file, under keys chosen by the
 * caller. save serializes with Gson using the object's runtime class, and get needs a reflective
 * Type to rebuild the value, so generic lists keep their element type. clear wipes every key in
 * that shared file, including keys written by other users of this class.
 */
package com.melbelia.data.datasource.melbelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;

import java.lang.reflect.Type;

public class CacheManager<T> {

    private static final String TAG = SubscriptionRepository.class.getSimpleName();
    private static final String KEY_CACHE_PREFERENCES = "Cache_Melbelia_Preferences";
    private final Context context;

    public CacheManager(Context context){
        this.context = context;
    }

    public void save(T objectToCache, String key) {
        // objectToCache must not be null, because getClass() is called on it.
        String jsonBundleEntries = new Gson().toJson(objectToCache, objectToCache.getClass());

        SharedPreferences.Editor prefsEditor = getPrefsEditor(this.context);
        // commit writes synchronously, so the value is stored before save returns; delete uses the
        // asynchronous apply instead.
        prefsEditor.putString(key, jsonBundleEntries).commit();
        Log.d(TAG, "cache saved: " + jsonBundleEntries);
    }

    @Nullable
    public T get(String key, Type objectType) {
        String jsonObject = null;
        T object = null;

        try {
            jsonObject = this.context.getSharedPreferences(KEY_CACHE_PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
            // A missing key gives a null string, which Gson turns into null; malformed JSON is
            // caught below and also leaves the result null.
            object = new Gson().fromJson(jsonObject, objectType);
            Log.d(TAG, "cache retrieved: " + jsonObject);
        } catch (Exception e) {
            Log.d(TAG, "cache not retrieved: " + key);
            e.printStackTrace();
        }

        return object;
    }

    public void delete(String key) {
        getPrefsEditor(this.context).remove(key).apply();
        Log.d(TAG, "cache: " + key + " cleaned");
    }

    public void clear() {
        SharedPreferences.Editor prefsEditor = getPrefsEditor(this.context);
        // Removes every entry in the cache preferences file, not just the keys this instance
        // wrote.
        prefsEditor.clear().commit();
        Log.d(TAG, "all cache cleaned");
    }

    private static SharedPreferences.Editor getPrefsEditor(Context context) {
        return context.getSharedPreferences(KEY_CACHE_PREFERENCES, Context.MODE_PRIVATE).edit();
    }
}
