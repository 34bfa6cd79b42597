/*
 * Holds the member-get-member part of a subscription response. equals compares the three strings
 * null-safely, and hashCode mixes them in the same order, so equal instances always share a hash.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

/**
 * Value class behind CardsMemberGetMemberResponse; each field may be null.
 */
abstract class $AutoValue_CardsMemberGetMemberResponse extends CardsMemberGetMemberResponse {

  private final String text;
  private final String code;
  private final String link;

  $AutoValue_CardsMemberGetMemberResponse(
      String text,
      String code,
      String link) {
    // The parameter order is text, code, link. Callers passing values by position must follow it.
    this.text = text;
    this.code = code;
    this.link = link;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "CardsMemberGetMemberResponse{"
        + "text=" + text + ", "
        + "code=" + code + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CardsMemberGetMemberResponse and reads the other side through its accessors.
    if (o instanceof CardsMemberGetMemberResponse) {
      CardsMemberGetMemberResponse that = (CardsMemberGetMemberResponse) o;
      // Two null fields count as equal; a null and a non-null never do.
      return ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
          && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
          && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all three fields null, every xor adds 0, so the result is 1 multiplied by 1000003 three
    // times, with int wrap-around.
    int h = 1;
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    return h;
  }
}
