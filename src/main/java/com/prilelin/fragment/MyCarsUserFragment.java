/*
 * Holds a GraphQL fragment on User made of three required lists of vehicles (favorite, owned,
 * recently added), read from and written back to Apollo's response reader and writer. The outer
 * Mapper reads __typename and then each list in FIELDS order, handing every element to that list's
 * own nested Mapper. Each vehicle Mapper reads its typename and then a conditional fragment that
 * must yield a VehicleFragment, wrapped in a Fragments holder. marshaller() walks the same tree
 * back out in the same field order. Every class here is an immutable value type whose toString and
 * hashCode are computed once and cached.
 */
package com.prilelin.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyCarsUserFragment {
  /**
   * Field descriptors indexed by position: 0 is __typename and 1 to 3 are the three vehicle lists.
   * The Mapper and the marshaller both pick fields by these indexes, so reordering the array
   * changes which response key each value is read from or written to. The false argument marks
   * each field as non-optional.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("favoriteVehicles", "favoriteVehicles", null, false, Collections.emptyList()),
      ResponseField.forList("ownedVehicles", "ownedVehicles", null, false, Collections.emptyList()),
      ResponseField.forList("recentlyAddedVehicles", "recentlyAddedVehicles", null, false, Collections.emptyList())
  };

  final String __typename;

  final List<FavoriteVehicle> favoriteVehicles;

  final List<OwnedVehicle> ownedVehicles;

  final List<RecentlyAddedVehicle> recentlyAddedVehicles;

  /**
   * Built on the first toString call and cached. It is transient so it is left out of
   * serialization, and volatile so other threads see it once it is written.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, so a thread that reads true also sees the finished hash. A
   * separate flag is needed because a computed hash may itself be 0.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every argument must be non-null, or checkNotNull throws with the given message. The lists are
   * stored as passed, without a defensive copy.
   */
  public MyCarsUserFragment(String __typename, List<FavoriteVehicle> favoriteVehicles,
      List<OwnedVehicle> ownedVehicles, List<RecentlyAddedVehicle> recentlyAddedVehicles) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.favoriteVehicles = Utils.checkNotNull(favoriteVehicles, "favoriteVehicles == null");
    this.ownedVehicles = Utils.checkNotNull(ownedVehicles, "ownedVehicles == null");
    this.recentlyAddedVehicles = Utils.checkNotNull(recentlyAddedVehicles, "recentlyAddedVehicles == null");
  }

  public List<FavoriteVehicle> favoriteVehicles() {
    return this.favoriteVehicles;
  }

  public List<OwnedVehicle> ownedVehicles() {
    return this.ownedVehicles;
  }

  public List<RecentlyAddedVehicle> recentlyAddedVehicles() {
    return this.recentlyAddedVehicles;
  }

  /**
   * The returned marshaller writes __typename and then the three lists, in the same order the
   * Mapper reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        writer.writeList(FIELDS[1], favoriteVehicles, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List is cast back to the element type. Each element is written as a nested
            // object by its own marshaller, which emits its typename and its VehicleFragment
            // fields.
            for (FavoriteVehicle $item : (List<FavoriteVehicle>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[2], ownedVehicles, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (OwnedVehicle $item : (List<OwnedVehicle>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList(FIELDS[3], recentlyAddedVehicles, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (RecentlyAddedVehicle $item : (List<RecentlyAddedVehicle>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string; they all produce the same text because
    // every field is final.
    if ($toString == null) {
      $toString = "MyCarsUserFragment{"
        + "__typename=" + __typename + ", "
        + "favoriteVehicles=" + favoriteVehicles + ", "
        + "ownedVehicles=" + ownedVehicles + ", "
        + "recentlyAddedVehicles=" + recentlyAddedVehicles
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyCarsUserFragment) {
      MyCarsUserFragment that = (MyCarsUserFragment) o;
      // Compares all four fields. List equality is element by element and in order, so the same
      // vehicles in a different order make two fragments unequal.
      return this.__typename.equals(that.__typename)
       && this.favoriteVehicles.equals(that.favoriteVehicles)
       && this.ownedVehicles.equals(that.ownedVehicles)
       && this.recentlyAddedVehicles.equals(that.recentlyAddedVehicles);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields in the same order equals compares them: start at 1, then for each field
    // multiply by 1000003 and XOR in that field's hash, letting int overflow wrap. For example,
    // one field with hash 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.favoriteVehicles.hashCode();
      h *= 1000003;
      h ^= this.ownedVehicles.hashCode();
      h *= 1000003;
      h ^= this.recentlyAddedVehicles.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One element of favoriteVehicles: its typename plus the VehicleFragment data held in Fragments.
   */
  public static class FavoriteVehicle {
    /**
     * Index 1 is a fragment spread on Vehicle keyed by __typename, because the conditional reader
     * chooses the fragment from that field's value.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Vehicle"))
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FavoriteVehicle(String __typename, Fragments fragments) {
      // Both parts are required; a vehicle with no resolved fragment cannot be built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Fragments writes its fields into the same writer, so the fragment's fields sit beside
          // __typename at one level rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds the Fragments holder's own toString, which in turn embeds VehicleFragment's.
        $toString = "FavoriteVehicle{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FavoriteVehicle) {
        FavoriteVehicle that = (FavoriteVehicle) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the same mixing as the outer hashCode, over typename and then fragments,
      // matching the order equals uses.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holder for the VehicleFragment spread on this vehicle. Its constructor requires a non-null
     * fragment, so every built holder carries one.
     */
    public static class Fragments {
      final VehicleFragment myCarsVehicleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(VehicleFragment myCarsVehicleFragment) {
        this.myCarsVehicleFragment = Utils.checkNotNull(myCarsVehicleFragment, "myCarsVehicleFragment == null");
      }

      public VehicleFragment myCarsVehicleFragment() {
        return this.myCarsVehicleFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final VehicleFragment $myCarsVehicleFragment = myCarsVehicleFragment;
            if ($myCarsVehicleFragment != null) {
              $myCarsVehicleFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "myCarsVehicleFragment=" + myCarsVehicleFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on VehicleFragment.equals.
          return this.myCarsVehicleFragment.equals(that.myCarsVehicleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // One round of mixing: 1 * 1000003, then XOR with the fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.myCarsVehicleFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Not a ResponseFieldMapper, because besides the reader it needs the conditional type that
       * readConditional supplies.
       */
      public static final class Mapper {
        final VehicleFragment.VehicleFragmentMapper myCarsVehicleFragmentFieldMapper = new VehicleFragment.VehicleFragmentMapper();

        public Fragments map(ResponseReader reader, String conditionalType) {
          VehicleFragment myCarsVehicleFragment = null;
          // The fragment is read only when conditionalType is among VehicleFragment's possible
          // types. For any other type the value stays null and checkNotNull throws, so every
          // favorite vehicle must resolve to a type VehicleFragment accepts.
          if (VehicleFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            myCarsVehicleFragment = myCarsVehicleFragmentFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(myCarsVehicleFragment, "myCarsVehicleFragment == null"));
        }
      }
    }

    /**
     * Reads one favorite vehicle object: typename first, then the conditional fragment, in FIELDS
     * order.
     */
    public static final class Mapper implements ResponseFieldMapper<FavoriteVehicle> {
      final FavoriteVehicle.Fragments.Mapper fragmentsFieldMapper = new FavoriteVehicle.Fragments.Mapper();

      @Override
      public FavoriteVehicle map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readConditional hands the type to this callback, which forwards it together with the
        // same reader to Fragments.Mapper.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FavoriteVehicle(__typename, fragments);
      }
    }
  }

  /**
   * Has the same structure and rules as FavoriteVehicle, for elements of ownedVehicles. Because
   * the classes are distinct, an OwnedVehicle never equals a FavoriteVehicle holding the same
   * data.
   */
  public static class OwnedVehicle {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Vehicle"))
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OwnedVehicle(String __typename, Fragments fragments) {
      // As with the other vehicle types, a null typename or null fragments fails here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The fragment fields are written flat into the vehicle's own object, after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OwnedVehicle{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test limits equality to OwnedVehicle instances; a vehicle from another list
      // with identical fields is not equal.
      if (o instanceof OwnedVehicle) {
        OwnedVehicle that = (OwnedVehicle) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Separate from FavoriteVehicle.Fragments but identical in shape: a required VehicleFragment
     * spread.
     */
    public static class Fragments {
      final VehicleFragment myCarsVehicleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(VehicleFragment myCarsVehicleFragment) {
        this.myCarsVehicleFragment = Utils.checkNotNull(myCarsVehicleFragment, "myCarsVehicleFragment == null");
      }

      public VehicleFragment myCarsVehicleFragment() {
        return this.myCarsVehicleFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final VehicleFragment $myCarsVehicleFragment = myCarsVehicleFragment;
            if ($myCarsVehicleFragment != null) {
              $myCarsVehicleFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "myCarsVehicleFragment=" + myCarsVehicleFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.myCarsVehicleFragment.equals(that.myCarsVehicleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.myCarsVehicleFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper {
        final VehicleFragment.VehicleFragmentMapper myCarsVehicleFragmentFieldMapper = new VehicleFragment.VehicleFragmentMapper();

        public Fragments map(ResponseReader reader, String conditionalType) {
          VehicleFragment myCarsVehicleFragment = null;
          // Any typename outside VehicleFragment's possible types leaves the value null, and the
          // constructor call below then throws.
          if (VehicleFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            myCarsVehicleFragment = myCarsVehicleFragmentFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(myCarsVehicleFragment, "myCarsVehicleFragment == null"));
        }
      }
    }

    /**
     * Reads one owned vehicle, typename before fragment, using a Fragments mapper created once and
     * reused for every element.
     */
    public static final class Mapper implements ResponseFieldMapper<OwnedVehicle> {
      final OwnedVehicle.Fragments.Mapper fragmentsFieldMapper = new OwnedVehicle.Fragments.Mapper();

      @Override
      public OwnedVehicle map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new OwnedVehicle(__typename, fragments);
      }
    }
  }

  /**
   * Same structure and rules again, for elements of recentlyAddedVehicles.
   */
  public static class RecentlyAddedVehicle {
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Vehicle"))
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RecentlyAddedVehicle(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Delegates to Fragments, whose marshaller writes the VehicleFragment fields into this
          // same writer.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecentlyAddedVehicle{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecentlyAddedVehicle) {
        RecentlyAddedVehicle that = (RecentlyAddedVehicle) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Required VehicleFragment spread for a recently added vehicle.
     */
    public static class Fragments {
      final VehicleFragment myCarsVehicleFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(VehicleFragment myCarsVehicleFragment) {
        this.myCarsVehicleFragment = Utils.checkNotNull(myCarsVehicleFragment, "myCarsVehicleFragment == null");
      }

      public VehicleFragment myCarsVehicleFragment() {
        return this.myCarsVehicleFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final VehicleFragment $myCarsVehicleFragment = myCarsVehicleFragment;
            if ($myCarsVehicleFragment != null) {
              $myCarsVehicleFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "myCarsVehicleFragment=" + myCarsVehicleFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.myCarsVehicleFragment.equals(that.myCarsVehicleFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.myCarsVehicleFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper {
        final VehicleFragment.VehicleFragmentMapper myCarsVehicleFragmentFieldMapper = new VehicleFragment.VehicleFragmentMapper();

        public Fragments map(ResponseReader reader, String conditionalType) {
          VehicleFragment myCarsVehicleFragment = null;
          // Only a typename that VehicleFragment accepts yields a fragment; otherwise the null
          // check below throws.
          if (VehicleFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            myCarsVehicleFragment = myCarsVehicleFragmentFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(myCarsVehicleFragment, "myCarsVehicleFragment == null"));
        }
      }
    }

    /**
     * Reads one recently added vehicle: typename first, then the conditional fragment.
     */
    public static final class Mapper implements ResponseFieldMapper<RecentlyAddedVehicle> {
      final RecentlyAddedVehicle.Fragments.Mapper fragmentsFieldMapper = new RecentlyAddedVehicle.Fragments.Mapper();

      @Override
      public RecentlyAddedVehicle map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new RecentlyAddedVehicle(__typename, fragments);
      }
    }
  }

  /**
   * Builds the whole fragment from a reader positioned on a User object: typename, then the three
   * lists in FIELDS order, with each element read as a nested object by the mapper for its list.
   */
  public static final class Mapper implements ResponseFieldMapper<MyCarsUserFragment> {
    /**
     * Child mappers are created once per Mapper and reused for every element of their list.
     */
    final FavoriteVehicle.Mapper favoriteVehicleFieldMapper = new FavoriteVehicle.Mapper();

    final OwnedVehicle.Mapper ownedVehicleFieldMapper = new OwnedVehicle.Mapper();

    final RecentlyAddedVehicle.Mapper recentlyAddedVehicleFieldMapper = new RecentlyAddedVehicle.Mapper();

    @Override
    public MyCarsUserFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The ListReader callback runs once per element; readObject opens that element as a nested
      // reader before the vehicle mapper reads its fields.
      final List<FavoriteVehicle> favoriteVehicles = reader.readList(FIELDS[1], new ResponseReader.ListReader<FavoriteVehicle>() {
        @Override
        public FavoriteVehicle read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<FavoriteVehicle>() {
            @Override
            public FavoriteVehicle read(ResponseReader reader) {
              return favoriteVehicleFieldMapper.map(reader);
            }
          });
        }
      });
      final List<OwnedVehicle> ownedVehicles = reader.readList(FIELDS[2], new ResponseReader.ListReader<OwnedVehicle>() {
        @Override
        public OwnedVehicle read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<OwnedVehicle>() {
            @Override
            public OwnedVehicle read(ResponseReader reader) {
              return ownedVehicleFieldMapper.map(reader);
            }
          });
        }
      });
      final List<RecentlyAddedVehicle> recentlyAddedVehicles = reader.readList(FIELDS[3], new ResponseReader.ListReader<RecentlyAddedVehicle>() {
        @Override
        public RecentlyAddedVehicle read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<RecentlyAddedVehicle>() {
            @Override
            public RecentlyAddedVehicle read(ResponseReader reader) {
              return recentlyAddedVehicleFieldMapper.map(reader);
            }
          });
        }
      });
      // The constructor rejects a null typename or a null list, so if the reader returns null for
      // any of the four fields, mapping fails here instead of producing a partial fragment.
      return new MyCarsUserFragment(__typename, favoriteVehicles, ownedVehicles, recentlyAddedVehicles);
    }
  }

  /**
   * The GraphQL types this fragment can be spread on; User is the only one listed.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{
    "User"
  }));

}
