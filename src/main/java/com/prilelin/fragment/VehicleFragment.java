/*
 * Holds one vehicle record read from a GraphQL response and can write it back out as response
 * fields. VehicleFragmentMapper reads the nine entries of FIELDS in order through a
 * ResponseReader. It hands the image, selectedTrim and activeListing sub-objects to the nested
 * Image2, SelectedTrim and ActiveListing mappers, then passes everything to the constructor, which
 * rejects null for each non-optional field. marshaller() walks the same FIELDS array in the same
 * order to write the values. Each class caches its toString text and hash code in transient
 * volatile fields after first use.
 */
package com.prilelin.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.prilelin.graphql.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VehicleFragment {
  /**
   * Order matters: marshaller() and VehicleFragmentMapper address entries by index, with 0 as
   * __typename, 1 as id and so on up to 8 as activeListing, so inserting or reordering an entry
   * shifts every index in both. The fourth argument marks a field optional. It is true only for
   * mileage and activeListing, which matches the two constructor parameters left unchecked for
   * null.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename",
          null,
          false,
          Collections.emptyList()),
      ResponseField.forCustomType("id", "id",
          null,
          false,
          CustomType.ID,
          Collections.emptyList()),
      ResponseField.forObject("image", "image",
          null,
          false,
          Collections.emptyList()),
      ResponseField.forInt("year", "year",
          null,
          false,
          Collections.emptyList()),
      ResponseField.forString("make", "make",
          null,
          false,
          Collections.emptyList()),
      ResponseField.forString("model", "model",
          null,
          false,
          Collections.emptyList()),
      ResponseField.forInt("mileage", "mileage",
          null,
          true,
          Collections.emptyList()),
      ResponseField.forObject("selectedTrim", "selectedTrim",
          null,
          false,
          Collections.emptyList()),
      ResponseField.forObject("activeListing", "activeListing",
          null,
          true,
          Collections.emptyList())
  };

  /**
   * Names the single GraphQL type, Vehicle, whose objects this fragment describes.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Vehicle"
  ));

  final String typename;

  final String id;

  final Image2 image;

  final int year;

  final String make;

  final String model;

  /**
   * Boxed so the optional mileage can be null, unlike year, which is a primitive int.
   */
  final Integer mileage;

  final SelectedTrim selectedTrim;

  /**
   * Null when the vehicle has no active listing; equals, hashCode and marshaller each test for
   * that before touching it.
   */
  final ActiveListing activeListing;

  /**
   * Built lazily by toString; transient keeps it out of serialized state, and volatile makes a
   * value written by one thread visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legitimate hash result and cannot stand for "not yet
   * computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Utils.checkNotNull throws when any required field is null, naming the field in the message;
   * mileage and activeListing may be null, and year needs no check as a primitive.
   */
  public VehicleFragment(String typename, String id, Image2 image, int year, String make, String model,
      Integer mileage, SelectedTrim selectedTrim, ActiveListing activeListing) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.image = Utils.checkNotNull(image, "image == null");
    this.year = year;
    this.make = Utils.checkNotNull(make, "make == null");
    this.model = Utils.checkNotNull(model, "model == null");
    this.mileage = mileage;
    this.selectedTrim = Utils.checkNotNull(selectedTrim, "selectedTrim == null");
    this.activeListing = activeListing;
  }

  public String getId() {
    return this.id;
  }

  public Image2 getImage() {
    return this.image;
  }

  public int getYear() {
    return this.year;
  }

  public String getMake() {
    return this.make;
  }

  public String getModel() {
    return this.model;
  }

  public Integer getMileage() {
    return this.mileage;
  }

  public SelectedTrim getSelectedTrim() {
    return this.selectedTrim;
  }

  public ActiveListing getActiveListing() {
    return this.activeListing;
  }

  /**
   * The returned marshaller reads this object's fields only when marshal runs, writing them in
   * FIELDS order and delegating nested objects to their own marshallers.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // id goes through its custom scalar field definition, whose CustomType.ID maps to String.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeObject(FIELDS[2], image.marshaller());
        writer.writeInt(FIELDS[3], year);
        writer.writeString(FIELDS[4], make);
        writer.writeString(FIELDS[5], model);
        writer.writeInt(FIELDS[6], mileage);
        writer.writeObject(FIELDS[7], selectedTrim.marshaller());
        // activeListing is optional, so a null object is written as null instead of calling
        // marshaller() on it.
        writer.writeObject(FIELDS[8], activeListing != null ? activeListing.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built on first call and reused afterwards; because all fields are final the text cannot go
    // stale, and two threads racing here each build the same string.
    if ($toString == null) {
      $toString = "MyCarsVehicleFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "image=" + image + ", "
        + "year=" + year + ", "
        + "make=" + make + ", "
        + "model=" + model + ", "
        + "mileage=" + mileage + ", "
        + "selectedTrim=" + selectedTrim + ", "
        + "activeListing=" + activeListing
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares every field, using null-aware comparison only for the two optional ones.
    if (o instanceof VehicleFragment) {
      VehicleFragment that = (VehicleFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.image.equals(that.image)
       && this.year == that.year
       && this.make.equals(that.make)
       && this.model.equals(that.model)
       && (this.mileage == null ? that.mileage == null : this.mileage.equals(that.mileage))
       && this.selectedTrim.equals(that.selectedTrim)
       && (this.activeListing == null ? that.activeListing == null : this.activeListing.equals(that.activeListing));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in by multiplying the running value by 1000003 and then XORing the field's
    // hash, in the same field order as equals. Arithmetic wraps on int overflow; after the first
    // two steps 1000003 * 1000003 = 1000006000009 already exceeds int range. Null optional fields
    // contribute 0, and year contributes its own int value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= image.hashCode();
      h *= 1000003;
      h ^= year;
      h *= 1000003;
      h ^= make.hashCode();
      h *= 1000003;
      h ^= model.hashCode();
      h *= 1000003;
      h ^= (mileage == null) ? 0 : mileage.hashCode();
      h *= 1000003;
      h ^= selectedTrim.hashCode();
      h *= 1000003;
      h ^= (activeListing == null) ? 0 : activeListing.hashCode();
      // The hash is stored before the flag is set, so a thread that reads the volatile flag as
      // true also sees the finished value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Image sub-object holding only its typename and an optional url.
   */
  public static class Image2 {
    /**
     * The url field carries the argument style=LARGE, so the query asks for that variant of the
     * image URL; it is optional, so url may be null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename",
            null,
            false,
            Collections.emptyList()),
        ResponseField.forString("url", "url",
            new UnmodifiableMapBuilder<String, Object>(1)
              .put("style", "LARGE")
            .build(),
            true,
            Collections.emptyList())
    };

    final String typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only typename is required; url is stored even when null.
     */
    public Image2(String typename, String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = url;
    }

    public String getUrl() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image2) {
        Image2 that = (Image2) o;
        return this.typename.equals(that.typename)
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the outer hashCode; a null url XORs in 0 and leaves the product unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads typename and then url by FIELDS index; a null typename from the reader makes the
     * constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Image2> {
      @Override
      public Image2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new Image2(typename, url);
      }
    }
  }

  /**
   * Trim sub-object whose typename and name are both required.
   */
  public static class SelectedTrim {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename",
            null,
            false,
            Collections.emptyList()),
        ResponseField.forString("name", "name",
            null,
            false,
            Collections.emptyList())
    };

    final String typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are checked, so getName never returns null.
     */
    public SelectedTrim(String typename, String name) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String getName() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SelectedTrim{"
          + "__typename=" + typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SelectedTrim) {
        SelectedTrim that = (SelectedTrim) o;
        return this.typename.equals(that.typename)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads both strings in FIELDS order and passes them to the constructor, which throws if
     * either is null.
     */
    public static final class Mapper implements ResponseFieldMapper<SelectedTrim> {
      @Override
      public SelectedTrim map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String name = reader.readString(FIELDS[1]);
        return new SelectedTrim(typename, name);
      }
    }
  }

  /**
   * Listing sub-object with an ID, a required asking price and an optional estimated monthly
   * payment; the two amounts are Decimal custom scalars held as Double.
   */
  public static class ActiveListing {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename",
            null,
            false,
            Collections.emptyList()),
        ResponseField.forCustomType("id", "id",
            null,
            false,
            CustomType.ID,
            Collections.emptyList()),
        ResponseField.forCustomType("askingPrice", "askingPrice",
            null,
            false,
            CustomType.DECIMAL,
            Collections.emptyList()),
        ResponseField.forCustomType("estimatedMonthlyPayment", "estimatedMonthlyPayment",
            null,
            true,
            CustomType.DECIMAL,
            Collections.emptyList())
    };

    final String typename;

    final String id;

    /**
     * Double because CustomType.DECIMAL declares Double as its Java type.
     */
    final Double askingPrice;

    final Double estimatedMonthlyPayment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * estimatedMonthlyPayment is the only argument allowed to be null.
     */
    public ActiveListing(String typename, String id, Double askingPrice, Double estimatedMonthlyPayment) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.askingPrice = Utils.checkNotNull(askingPrice, "askingPrice == null");
      this.estimatedMonthlyPayment = estimatedMonthlyPayment;
    }

    public String getId() {
      return this.id;
    }

    public Double getAskingPrice() {
      return this.askingPrice;
    }

    public Double getEstimatedMonthlyPayment() {
      return this.estimatedMonthlyPayment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], askingPrice);
          // The optional payment is passed to writeCustom as is, null included, with no separate
          // null branch.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], estimatedMonthlyPayment);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ActiveListing{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "askingPrice=" + askingPrice + ", "
          + "estimatedMonthlyPayment=" + estimatedMonthlyPayment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ActiveListing) {
        ActiveListing that = (ActiveListing) o;
        // Amounts compare with Double.equals, which matches by bit pattern, so NaN equals NaN
        // while 0.0 differs from -0.0.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.askingPrice.equals(that.askingPrice)
         && (this.estimatedMonthlyPayment == null ? that.estimatedMonthlyPayment == null : this.estimatedMonthlyPayment.equals(that.estimatedMonthlyPayment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= askingPrice.hashCode();
        h *= 1000003;
        h ^= (estimatedMonthlyPayment == null) ? 0 : estimatedMonthlyPayment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The casts depend on the custom scalar handling returning String for ID and Double for
     * DECIMAL, as declared in CustomType.
     */
    public static final class Mapper implements ResponseFieldMapper<ActiveListing> {
      @Override
      public ActiveListing map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Double askingPrice = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Double estimatedMonthlyPayment = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        return new ActiveListing(typename, id, askingPrice, estimatedMonthlyPayment);
      }
    }
  }

  /**
   * Holds one instance of each nested mapper, so repeated map calls reuse them.
   */
  public static final class VehicleFragmentMapper implements ResponseFieldMapper<VehicleFragment> {
    final Image2.Mapper imageMapper = new Image2.Mapper();

    final SelectedTrim.Mapper selectedTrimMapper = new SelectedTrim.Mapper();

    final ActiveListing.Mapper activeListingMapper = new ActiveListing.Mapper();

    @Override
    public VehicleFragment map(ResponseReader reader) {
      // Reads in FIELDS order; each readObject call gets a callback that maps the sub-object's
      // reader with the matching nested mapper.
      final String typename = reader.readString(FIELDS[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final Image2 image = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Image2>() {
        @Override
        public Image2 read(ResponseReader reader) {
          return imageMapper.map(reader);
        }
      });
      // year is a required field and is unboxed from the reader's Integer straight into an int.
      final int year = reader.readInt(FIELDS[3]);
      final String make = reader.readString(FIELDS[4]);
      final String model = reader.readString(FIELDS[5]);
      // mileage stays boxed, so a missing value remains null.
      final Integer mileage = reader.readInt(FIELDS[6]);
      final SelectedTrim selectedTrim = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<SelectedTrim>() {
        @Override
        public SelectedTrim read(ResponseReader reader) {
          return selectedTrimMapper.map(reader);
        }
      });
      final ActiveListing activeListing = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<ActiveListing>() {
        @Override
        public ActiveListing read(ResponseReader reader) {
          return activeListingMapper.map(reader);
        }
      });
      // The constructor applies the null checks, so a response missing any required field fails
      // here rather than in the mapper.
      return new VehicleFragment(typename, id, image, year, make, model, mileage, selectedTrim, activeListing);
    }
  }
}
