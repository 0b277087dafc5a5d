/*
 * Builds a GraphQL mutation that removes the given vehicle IDs from a saved list, and turns the
 * response into immutable Java objects. A caller builds MyCarsMutation with the IDs and the list
 * type, and these become MutationVariables; its marshaller writes them as request variables, and
 * queryDocument() supplies the text that declares them. The response is read from the top down:
 * MutationDataMapper reads removeVehiclesFromList, that mapper reads the user, and the user's
 * fragments mapper reads MyCarsUserFragment only when the reported type name allows it. Each
 * response class can write itself back out through its marshaller, and each caches its toString
 * and hashCode lazily in volatile fields.
 */
package com.prilelin.refi;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.prilelin.fragment.MyCarsUserFragment;
import com.prilelin.graphql.type.CustomType;
import com.prilelin.graphql.type.SavedListType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MyCarsMutation implements Mutation<MyCarsMutation.MutationData, MyCarsMutation.MutationData, MyCarsMutation.MutationVariables> {
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "MyCarsMutation";
    }
  };

  private final MutationVariables variables;

  /**
   * Both arguments are required, and a null one fails here with the given message before any
   * variables exist. The list reference is stored as passed, so if the caller changes that list
   * later, the change shows up in what the marshaller writes.
   */
  public MyCarsMutation(List<String> vehicleIds,
      SavedListType listType) {
    Utils.checkNotNull(vehicleIds, "vehicleIds == null");
    Utils.checkNotNull(listType, "listType == null");
    // variables is built only after both arguments have gone through the checks above. Its keys
    // must match the $-names declared in the text returned by queryDocument().
    variables = new MutationVariables(vehicleIds, listType);
  }

  public MutationVariables getVariables() {
    return variables;
  }

  /**
   * Delegates to getVariables(), so both accessors return the one MutationVariables built in the
   * constructor.
   */
  public MutationVariables variables() {
    return getVariables();
  }

  /**
   * Makes a new mapper on each call. Its child mappers are fields created once, so one mapper
   * instance reads the whole response tree.
   */
  public ResponseFieldMapper<MutationData> responseFieldMapper() {
    return new MutationData.MutationDataMapper();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  public String operationId() {
    return "0bc9220e61980aa45e7ddfb3553c43558906cd06f71ae68b7f12a4622f931e82";
  }

  /**
   * The data type and the wrapped type are both MutationData, so the data passes through
   * unchanged.
   */
  public MutationData wrapData(MutationData data) {
    return data;
  }

  /**
   * Declares $vehicleIds and $listType, the same keys that MutationVariables puts in valueMap and
   * writes in its marshaller. It also inlines both fragments whose fields the response classes
   * read.
   */
  public String queryDocument() {
    return "mutation MyCarsMutation($vehicleIds: [ID!]!, $listType: RemoveVehicleListEnum!) {\n"
        + "  removeVehiclesFromList(input: {vehicleIds: $vehicleIds, list: $listType}) {\n"
        + "    __typename\n"
        + "    user {\n"
        + "      __typename\n"
        + "      ...MyCarsUserFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment MyCarsUserFragment on User {\n"
        + "  __typename\n"
        + "  favoriteVehicles {\n"
        + "    __typename\n"
        + "    ...MyCarsVehicleFragment\n"
        + "  }\n"
        + "  ownedVehicles {\n"
        + "    __typename\n"
        + "    ...MyCarsVehicleFragment\n"
        + "  }\n"
        + "  recentlyAddedVehicles {\n"
        + "    __typename\n"
        + "    ...MyCarsVehicleFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment MyCarsVehicleFragment on Vehicle {\n"
        + "  __typename\n"
        + "  id\n"
        + "  image {\n"
        + "    __typename\n"
        + "    url(style: LARGE)\n"
        + "  }\n"
        + "  year\n"
        + "  make\n"
        + "  model\n"
        + "  mileage\n"
        + "  selectedTrim {\n"
        + "    __typename\n"
        + "    name\n"
        + "  }\n"
        + "  activeListing {\n"
        + "    __typename\n"
        + "    id\n"
        + "    askingPrice\n"
        + "    estimatedMonthlyPayment\n"
        + "  }\n"
        + "}";
  }

  /**
   * Root of the parsed response, holding the single removeVehiclesFromList field. Unlike the
   * nested classes, it accepts null for that field.
   */
  public static class MutationData implements Operation.Data {
    /**
     * The true flag marks the field as optional. The argument map mirrors the input object in
     * queryDocument(): each entry of kind Variable names a key of MutationVariables.valueMap, so
     * the names 'vehicleIds' and 'listType' must match those keys.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("removeVehiclesFromList", "removeVehiclesFromList", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("vehicleIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "vehicleIds")
          .build())
        .put("list", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listType")
          .build())
        .build())
      .build(), true, Collections.emptyList())
    };

    final RemoveVehiclesFromList removeVehiclesFromList;

    /**
     * These three fields are lazy caches, and volatile lets one thread see another's result. Every
     * content field is final, so if two threads compute at the same moment they store the same
     * value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public MutationData(RemoveVehiclesFromList removeVehiclesFromList) {
      this.removeVehiclesFromList = removeVehiclesFromList;
    }

    public RemoveVehiclesFromList getRemoveVehiclesFromList() {
      return this.removeVehiclesFromList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // The null check keeps an absent field from being dereferenced; in that case writeObject
          // gets null in place of a marshaller.
          writer.writeObject(FIELDS[0], removeVehiclesFromList != null ? removeVehiclesFromList.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "removeVehiclesFromList=" + removeVehiclesFromList
          + "}";
      }
      return cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MutationData) {
        MutationData that = (MutationData) o;
        // The comparison is null-safe because this is the one field in the tree that the
        // constructor lets be null.
        return ((this.removeVehiclesFromList == null) ? (that.removeVehiclesFromList == null) : this.removeVehiclesFromList.equals(that.removeVehiclesFromList));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003, then XORs in the field's hash. With
     * removeVehiclesFromList null, the result is 1 * 1000003 ^ 0 = 1000003.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (removeVehiclesFromList == null) ? 0 : removeVehiclesFromList.hashCode();
        // The value is stored before the volatile flag, so a thread that reads hashCodeComputed as
        // true also sees cachedHashCode. In the other order it could read the default 0.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class MutationDataMapper implements ResponseFieldMapper<MutationData> {
      /**
       * The child mapper is kept in a field, so each map call reuses it instead of creating one
       * per object.
       */
      final RemoveVehiclesFromList.RemoveVehiclesFromListMapper removeVehiclesFromListMapper = new RemoveVehiclesFromList.RemoveVehiclesFromListMapper();

      public MutationData map(ResponseReader responseReader) {
        // readObject hands the nested reader to the anonymous ObjectReader, which delegates to the
        // child mapper.
        final RemoveVehiclesFromList removeVehiclesFromList = responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<RemoveVehiclesFromList>() {
          public RemoveVehiclesFromList read(ResponseReader reader) {
            return removeVehiclesFromListMapper.map(reader);
          }
        });
        return new MutationData(removeVehiclesFromList);
      }
    }
  }

  /**
   * Payload of the removal: its __typename and the updated user. The constructor requires both, so
   * the marshaller, equals and hashCode use them without null checks.
   */
  public static class RemoveVehiclesFromList {
    /**
     * The mapper and marshaller use these by index: 0 is __typename and 1 is user. Neither field
     * is optional (false).
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.emptyList())
    };

    final String typename;

    final MutationUser user;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public RemoveVehiclesFromList(String typename, MutationUser user) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.user = Utils.checkNotNull(user, "user == null");
    }

    public MutationUser getUser() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeObject(FIELDS[1], user.marshaller());
        }
      };
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "RemoveVehiclesFromList{"
          + "__typename=" + typename + ", "
          + "user=" + user
          + "}";
      }
      return cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RemoveVehiclesFromList) {
        RemoveVehiclesFromList that = (RemoveVehiclesFromList) o;
        return this.typename.equals(that.typename)
         && this.user.equals(that.user);
      }
      return false;
    }

    /**
     * Two-field form of the same scheme: ((1 * 1000003) ^ typename hash) * 1000003 ^ user hash.
     * Each step multiplies before it XORs, so swapping the two fields changes the result.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class RemoveVehiclesFromListMapper implements ResponseFieldMapper<RemoveVehiclesFromList> {
      final MutationUser.MutationUserMapper userMapper = new MutationUser.MutationUserMapper();

      /**
       * Reads __typename first, then the user through its mapper. A null from either makes the
       * constructor fail, so the mapping stops there.
       */
      public RemoveVehiclesFromList map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        final MutationUser user = responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<MutationUser>() {
          public MutationUser read(ResponseReader reader) {
            return userMapper.map(reader);
          }
        });
        return new RemoveVehiclesFromList(typename, user);
      }
    }
  }

  /**
   * The user returned by the mutation. Apart from __typename, its data comes only through the
   * fragments holder.
   */
  public static class MutationUser {
    /**
     * FIELDS[1] is a fragment entry keyed on __typename with User as its only possible type. The
     * mapper reads it through readConditional, which supplies the reported type name.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("User"))
    };

    final String typename;

    private final MutationUserFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public MutationUser(String typename, MutationUserFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public MutationUserFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragments write their fields into this same writer, flat beside __typename, in the
          // same way the query spreads them inline.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "User{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MutationUser) {
        MutationUser that = (MutationUser) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class MutationUserMapper implements ResponseFieldMapper<MutationUser> {
      final MutationUserFragments.MutationUserFragmentsMapper fragmentsMapper = new MutationUserFragments.MutationUserFragmentsMapper();

      public MutationUser map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        // readConditional passes the response's type name along with the reader, and the fragments
        // mapper uses it to decide whether MyCarsUserFragment applies.
        final MutationUserFragments fragments = responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<MutationUserFragments>() {
          public MutationUserFragments read(String typename, ResponseReader reader) {
            return fragmentsMapper.map(reader, typename);
          }
        });
        return new MutationUser(typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into the user, which here is only MyCarsUserFragment.
     */
    public static class MutationUserFragments {
      final MyCarsUserFragment myCarsUserFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public MutationUserFragments(MyCarsUserFragment myCarsUserFragment) {
        // Required, so the marshaller, equals and hashCode always have a fragment to work on.
        this.myCarsUserFragment = Utils.checkNotNull(myCarsUserFragment, "myCarsUserFragment == null");
      }

      public MyCarsUserFragment getMyCarsUserFragment() {
        return this.myCarsUserFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            if (myCarsUserFragment != null) {
              myCarsUserFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "myCarsUserFragment=" + myCarsUserFragment
            + "}";
        }
        return cachedToString;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof MutationUserFragments) {
          MutationUserFragments that = (MutationUserFragments) o;
          return this.myCarsUserFragment.equals(that.myCarsUserFragment);
        }
        return false;
      }

      @Override public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= myCarsUserFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class MutationUserFragmentsMapper {
        final MyCarsUserFragment.Mapper fragmentMapper = new MyCarsUserFragment.Mapper();

        public MutationUserFragments map(ResponseReader responseReader, String conditionalType) {
          // The fragment is only read when the response type is one it applies to
          MyCarsUserFragment myCarsUserFragment = null;
          if (MyCarsUserFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            myCarsUserFragment = fragmentMapper.map(responseReader);
          }
          // If conditionalType is not in POSSIBLE_TYPES, the value stays null and checkNotNull
          // fails with this message. A user of an unlisted type therefore cannot be mapped.
          return new MutationUserFragments(Utils.checkNotNull(myCarsUserFragment, "myCarsUserFragment == null"));
        }
      }
    }
  }

  /**
   * Request variables for the mutation. Each value is kept twice: as a typed field that the
   * marshaller uses, and in valueMap under the name the query declares.
   */
  public static final class MutationVariables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists vehicleIds before listType.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> vehicleIds;

    private final SavedListType listType;

    /**
     * Package-private, so instances come from MyCarsMutation's constructor, which null-checks both
     * values first.
     */
    MutationVariables(List<String> vehicleIds, SavedListType listType) {
      this.vehicleIds = vehicleIds;
      this.listType = listType;
      this.valueMap.put("vehicleIds", vehicleIds);
      this.valueMap.put("listType", listType);
    }

    /**
     * Returns a read-only view of the live map, so callers cannot change the variables through it.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes each ID as a list item of the custom scalar type ID, in list order. An empty
          // list writes no items.
          writer.writeList("vehicleIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : vehicleIds) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          // The list type goes out as the string returned by rawValue().
          writer.writeString("listType", listType.rawValue());
        }
      };
    }
  }
}
