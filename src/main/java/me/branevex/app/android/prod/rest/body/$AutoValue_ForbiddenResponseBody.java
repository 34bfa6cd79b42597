/*
 * Immutable value holding a single forbidden flag; it is compared, hashed and printed by that
 * flag, and the concrete subclass adds Gson reading and writing.
 */
package me.branevex.app.android.prod.rest.body;

abstract class $AutoValue_ForbiddenResponseBody extends ForbiddenResponseBody {

    private final boolean forbidden;

    $AutoValue_ForbiddenResponseBody(
            boolean forbidden) {
        this.forbidden = forbidden;
    }

    @Override
    public boolean forbidden() {
        return forbidden;
    }

    @Override
    public String toString() {
        return "ForbiddenResponseBody{"
                + "forbidden=" + forbidden
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ForbiddenResponseBody) {
            ForbiddenResponseBody that = (ForbiddenResponseBody) o;
            return (this.forbidden == that.forbidden());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Uses the same 1231 and 1237 values as Boolean.hashCode, so the result takes only two
        // values, one for each flag.
        h ^= forbidden ? 1231 : 1237;
        return h;
    }

}
