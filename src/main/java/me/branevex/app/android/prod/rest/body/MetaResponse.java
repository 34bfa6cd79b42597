/*
 * Holds the next value of a meta object. It has no setter or constructor, so next stays 0 unless
 * something sets it reflectively, as Gson does.
 */
package me.branevex.app.android.prod.rest.body;

public final class MetaResponse {
    private int next;

    public int getNext() {
        return next;
    }

    @Override
    public String toString() {
        return "MetaResponse{" +
                "next=" + next +
                '}';
    }
}
