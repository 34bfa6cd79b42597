/*
 * Immutable wrapper around one required MetaDataItems, serialized under the JSON name meta and
 * compared, hashed and printed through that nested value.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MetaDataResponse extends MetaDataResponse {

    private final MetaDataItems metadata;

    $AutoValue_MetaDataResponse(
            MetaDataItems metadata) {
        // A missing metadata object fails here, so a meta key absent from JSON, with no default
        // set, stops deserialization with NullPointerException.
        if (metadata == null) {
            throw new NullPointerException("Null metadata");
        }
        this.metadata = metadata;
    }

    @SerializedName("meta")
    @Override
    public MetaDataItems metadata() {
        return metadata;
    }

    @Override
    public String toString() {
        return "MetaDataResponse{"
                + "metadata=" + metadata
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MetaDataResponse) {
            MetaDataResponse that = (MetaDataResponse) o;
            // Delegates to MetaDataItems.equals, so two responses match when their counts and page
            // match.
            return (this.metadata.equals(that.metadata()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= metadata.hashCode();
        return h;
    }

}
