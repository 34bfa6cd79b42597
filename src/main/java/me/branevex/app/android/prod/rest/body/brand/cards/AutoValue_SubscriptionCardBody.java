/*
 * Converts a subscription body with an id, a balance, a nested member-get-member record and a
 * message to and from JSON with Gson. GsonTypeAdapter writes the four properties under fixed keys
 * and reads them back into a new instance, using per-adapter defaults for absent keys. The nested
 * record goes through whatever adapter Gson returns for CardsMemberGetMemberResponse.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SubscriptionCardBody extends $AutoValue_SubscriptionCardBody {

  /**
   * Package-private; values are stored as given, including a null nested record or message.
   */
  AutoValue_SubscriptionCardBody(
      long id,
      int balance,
      CardsMemberGetMemberResponse memberGetMember,
      String message) {
    super(id, balance, memberGetMember, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubscriptionCardBody> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> balanceAdapter;
    private final TypeAdapter<CardsMemberGetMemberResponse> memberGetMemberAdapter;
    private final TypeAdapter<String> messageAdapter;
    /**
     * Read fallbacks for absent keys: zero for id and balance, and null for the nested record and
     * the message.
     */
    private long defaultId = 0L;
    private int defaultBalance = 0;
    private CardsMemberGetMemberResponse defaultMemberGetMember = null;
    private String defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.balanceAdapter = gson.getAdapter(Integer.class);
      // The nested record's adapter is resolved once here and reused for every nested write and
      // read.
      this.memberGetMemberAdapter = gson.getAdapter(CardsMemberGetMemberResponse.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultBalance(int defaultBalance) {
      this.defaultBalance = defaultBalance;
      return this;
    }

    /**
     * Sets the fallback that read uses when the m2m key is absent.
     */
    public GsonTypeAdapter setDefaultM2m(CardsMemberGetMemberResponse defaultMemberGetMember) {
      this.defaultMemberGetMember = defaultMemberGetMember;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SubscriptionCardBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("balance");
      balanceAdapter.write(jsonWriter, object.balance());
      // The nested record goes under the key m2m, and read matches the same key; a null record is
      // handed to its delegate as null.
      jsonWriter.name("m2m");
      memberGetMemberAdapter.write(jsonWriter, object.m2m());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }

    /**
     * JSON null gives a null body. For example, {"balance": 120, "m2m": null} reads id from
     * defaultId and balance as 120. The nested record is whatever the delegate returns for null,
     * not defaultMemberGetMember, because the key is present.
     */
    @Override
    public SubscriptionCardBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      int balance = defaultBalance;
      CardsMemberGetMemberResponse memberGetMember = defaultMemberGetMember;
      String message = defaultMessage;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "id":
              // An explicit JSON null for id or balance cannot be unboxed into the primitive and
              // throws NullPointerException.
              id = idAdapter.read(jsonReader);
            break;
          case "balance":
              balance = balanceAdapter.read(jsonReader);
            break;
          case "m2m":
              memberGetMember = memberGetMemberAdapter.read(jsonReader);
            break;
          case "message":
              message = messageAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_SubscriptionCardBody(
          id,
          balance,
          memberGetMember,
          message);
    }
  }
}
