/*
 * Holds an immutable item made of a numeric id and four strings. The constructor is private, so
 * instances come only from the nested Builder. Builder.build checks that every property was set
 * and throws IllegalStateException listing each missing one, so every instance has non-null
 * fields. equals and hashCode rely on that and call the strings' methods without null checks. The
 * Builder(source) constructor copies an existing item so callers can change a few properties and
 * build a modified copy.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_MemberGetMemberItem extends MemberGetMemberItem {

  private final long id;

  private final String name;

  private final String code;

  private final String link;

  private final String text;

  private AutoValue_MemberGetMemberItem(
      long id,
      String name,
      String code,
      String link,
      String text) {
    this.id = id;
    this.name = name;
    this.code = code;
    this.link = link;
    this.text = text;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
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
  public String text() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemberGetMemberItem) {
      MemberGetMemberItem that = (MemberGetMemberItem) o;
      // Compares against any MemberGetMemberItem through its accessors, not only against this
      // class, so two objects with equal id and equal strings are equal.
      return (this.id == that.id())
          && (this.name.equals(that.name()))
          && (this.code.equals(that.code()))
          && (this.link.equals(that.link()))
          && (this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves: id 0x100000002 gives
    // 0x100000003, which the int cast truncates to 3.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= link.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }

  static final class Builder extends MemberGetMemberItem.Builder {
    /**
     * Boxed Long so that null can mean the id was never set; a primitive would default to 0 and
     * pass the check in build.
     */
    private Long id;
    private String name;
    private String code;
    private String link;
    private String text;
    Builder() {
    }
    /**
     * Fills every property from source, so calling build on an unchanged copy succeeds and yields
     * an item equal to source.
     */
    Builder(MemberGetMemberItem source) {
      this.id = source.id();
      this.name = source.name();
      this.code = source.code();
      this.link = source.link();
      this.text = source.text();
    }
    @Override
    public MemberGetMemberItem.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public MemberGetMemberItem.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public MemberGetMemberItem.Builder code(String code) {
      this.code = code;
      return this;
    }
    @Override
    public MemberGetMemberItem.Builder link(String link) {
      this.link = link;
      return this;
    }
    @Override
    public MemberGetMemberItem.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public MemberGetMemberItem build() {
      // Collects every unset property rather than failing on the first, so with name and link
      // unset the message reads "Missing required properties: name link".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.code == null) {
        missing += " code";
      }
      if (this.link == null) {
        missing += " link";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MemberGetMemberItem(
          this.id,
          this.name,
          this.code,
          this.link,
          this.text);
    }
  }

}
