/*
 * Immutable value holding one non-null userId, with equality, hashing and text form based on that
 * field alone; AutoValue_EmptyRequestBody extends it with Gson support.
 */
package me.branevex.app.android.prod.rest.body;

abstract class $AutoValue_EmptyRequestBody extends EmptyRequestBody {

    private final String userId;

    $AutoValue_EmptyRequestBody(
            String userId) {
        // Null is rejected up front, so equals and hashCode can call userId methods without null
        // checks.
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
    }

    @Override
    String userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "EmptyRequestBody{"
                + "userId=" + userId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any EmptyRequestBody subtype by its userId() value, not only this class.
        if (o instanceof EmptyRequestBody) {
            EmptyRequestBody that = (EmptyRequestBody) o;
            return (this.userId.equals(that.userId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= userId.hashCode();
        return h;
    }

}
