/*
 * Immutable city entry with a name, a state and a default-selection flag, built only through the
 * nested builder, which requires all three. Because build rejects null strings, equals and
 * hashCode use them without null checks. The class does not override toString.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_CityStore extends CityStore {

  private final String name;
  private final String state;
  private final boolean defaultSelection;

  private AutoValue_CityStore(
      String name,
      String state,
      boolean defaultSelection) {
    this.name = name;
    this.state = state;
    this.defaultSelection = defaultSelection;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String state() {
    return state;
  }

  @Override
  public boolean defaultSelection() {
    return defaultSelection;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CityStore) {
      CityStore that = (CityStore) o;
      return (this.name.equals(that.name()))
           && (this.state.equals(that.state()))
           && (this.defaultSelection == that.defaultSelection());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    // Uses the same constants as Boolean.hashCode: 1231 for true and 1237 for false.
    h ^= defaultSelection ? 1231 : 1237;
    return h;
  }

  static final class Builder extends CityStore.Builder {
    private String name;
    private String state;
    /**
     * Boxed so that build can tell a flag that was never set from one set to false.
     */
    private Boolean defaultSelection;
    Builder() {
    }
    /**
     * Prefills all three values from an existing entry, so a single property can be changed before
     * rebuilding.
     */
    Builder(CityStore source) {
      this.name = source.name();
      this.state = source.state();
      this.defaultSelection = source.defaultSelection();
    }
    @Override
    public CityStore.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public CityStore.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public CityStore.Builder defaultSelection(boolean defaultSelection) {
      this.defaultSelection = defaultSelection;
      return this;
    }
    @Override
    public CityStore build() {
      // Gathers every unset property into one message. For example, setting only name fails with
      // "Missing required properties: state defaultSelection".
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (state == null) {
        missing += " state";
      }
      if (defaultSelection == null) {
        missing += " defaultSelection";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CityStore(
          this.name,
          this.state,
          this.defaultSelection);
    }
  }

}
