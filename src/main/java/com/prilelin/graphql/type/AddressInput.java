/*
 * Immutable GraphQL input object for a postal address, assembled by Builder and serialized by
 * marshaller(). Builder collects the values, build() rejects a null line1, zip, city or state, and
 * the package-private constructor stores them unchanged. line2 is wrapped in Input so marshal can
 * leave it out entirely when it was never set.
 */
package com.prilelin.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class AddressInput implements InputType {
  private final String line1;

  /**
   * Wrapped in Input so "not set" can be told apart from a value; only a defined Input is written.
   */
  private final Input<String> line2;

  private final String zip;

  private final String city;

  private final StateCode state;

  /**
   * Cached by hashCode; the separate computed flag is needed because 0 is a valid hash.
   */
  private transient volatile int memoizedHashCode;

  private transient volatile boolean memoizedHashCodeComputed;

  /**
   * Package-private so instances come from Builder.build(), which performs the null checks first.
   */
  AddressInput(String line1, Input<String> line2, String zip, String city, StateCode state) {
    this.line1 = line1;
    this.line2 = line2;
    this.zip = zip;
    this.city = city;
    this.state = state;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("line1", line1);
        // An absent line2 is skipped, so the field does not appear in the written object at all.
        if (line2.defined) {
          writer.writeString("line2", line2.value);
        }
        writer.writeString("zip", zip);
        writer.writeString("city", city);
        // The StateCode enum is sent as its raw string value.
        writer.writeString("state", state.rawValue());
      }
    };
  }

  @Override
  public int hashCode() {
    // Multiply-by-1000003-then-XOR fold over the five fields in declaration order; line2
    // contributes the hash of the Input wrapper, not of the bare string.
    if (!memoizedHashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= line1.hashCode();
      h *= 1000003;
      h ^= line2.hashCode();
      h *= 1000003;
      h ^= zip.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= state.hashCode();
      memoizedHashCode = h;
      memoizedHashCodeComputed = true;
    }
    return memoizedHashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressInput) {
      AddressInput that = (AddressInput) o;
      return this.line1.equals(that.line1)
       && this.line2.equals(that.line2)
       && this.zip.equals(that.zip)
       && this.city.equals(that.city)
       && this.state.equals(that.state);
    }
    return false;
  }

  public static final class Builder {
    private String line1;

    /**
     * Defaults to absent, so an address built without line2 omits the field.
     */
    private Input<String> line2 = Input.absent();

    private String zip;

    private String city;

    private StateCode state;

    Builder() {
    }

    public Builder line1(String line1) {
      this.line1 = line1;
      return this;
    }

    /**
     * Replaces the absent default with the value wrapped by Input.fromNullable.
     */
    public Builder line2(String line2) {
      this.line2 = Input.fromNullable(line2);
      return this;
    }

    public Builder zip(String zip) {
      this.zip = zip;
      return this;
    }

    public Builder city(String city) {
      this.city = city;
      return this;
    }

    public Builder state(StateCode state) {
      this.state = state;
      return this;
    }

    /**
     * Checks the four required fields and throws on the first null, then passes line2 through as
     * whatever Input it holds.
     */
    public AddressInput build() {
      Utils.checkNotNull(line1, "line1 == null");
      Utils.checkNotNull(zip, "zip == null");
      Utils.checkNotNull(city, "city == null");
      Utils.checkNotNull(state, "state == null");
      return new AddressInput(line1, line2, zip, city, state);
    }
  }
}
