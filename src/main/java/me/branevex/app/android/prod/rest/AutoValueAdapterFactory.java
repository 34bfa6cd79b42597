/*
 * Abstract Gson TypeAdapterFactory whose create() returns the concrete
 * AutoValueGson_AutoValueAdapterFactory subclass, which does the dispatching.
 */
package me.branevex.app.android.prod.rest;

import com.google.gson.TypeAdapterFactory;

abstract class AutoValueAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueAdapterFactory();
    }

}
