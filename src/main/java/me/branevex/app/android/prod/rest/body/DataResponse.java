/*
 * Generic response envelope holding a payload, an array of error messages and paging metadata,
 * exposed only through getters.
 */
package me.branevex.app.android.prod.rest.body;

import java.util.Arrays;

public class DataResponse<T> {

    private T data;
    /**
     * Null when none were set; toString prints such an array as null.
     */
    private String[] errors;
    private MetaDataItems meta;

    public T getData() {
        return data;
    }

    public String[] getErrors() {
        return errors;
    }

    public MetaDataItems getMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return "DataResponse{" +
               "data=" + data +
               ", errors=" + Arrays.toString(errors) +
               ", meta=" + meta +
               '}';
    }

}
