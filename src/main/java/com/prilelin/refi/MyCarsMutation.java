package com.prilelin.refi;

import com.apollographql.apollo.a.f;
import com.apollographql.apollo.a.h;
import com.apollographql.apollo.a.k;
import com.apollographql.apollo.a.l;
import com.apollographql.apollo.a.m;
import com.apollographql.apollo.a.n;
import com.apollographql.apollo.a.o;
import com.prilelin.fragment.MyCarsUserFragment;
import com.prilelin.graphql.type.CustomType;
import com.prilelin.graphql.type.SavedListType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Removes the given vehicles from one of the user's saved lists. It then reads back the user's
 * favorite, owned and recently added vehicles through MyCarsUserFragment, so the caller gets the
 * refreshed lists from the same request.
 */
public final class MyCarsMutation implements f<MyCarsMutation.MutationData, MyCarsMutation.MutationData, MyCarsMutation.MutationVariables> {
  public static final h OPERATION_NAME = new h() {
    public String a() {
      return "MyCarsMutation";
    }
  };

  private final MutationVariables variables;

  public MyCarsMutation(List<String> vehicleIds,
      SavedListType listType) {
    com.apollographql.apollo.a.b.g.a(vehicleIds, "vehicleIds == null");
    com.apollographql.apollo.a.b.g.a(listType, "listType == null");
    // variables is built only after both arguments have gone through the checks above. Its keys
    // must match the $-names declared in the text returned by a().
    variables = new MutationVariables(vehicleIds, listType);
  }

  public MutationVariables getVariables() {
    return variables;
  }

  public MutationVariables b() {
    return getVariables();
  }

  public l<MutationData> c() {
    return new MutationData.MutationDataMapper();
  }

  public h d() {
    return OPERATION_NAME;
  }

  public String e() {
    return "0bc9220e61980aa45e7ddfb3553c43558906cd06f71ae68b7f12a4622f931e82";
  }

  /**
   * Returns the parsed data unchanged, with no wrapping or conversion.
   */
  public MutationData a(MutationData data) {
    return data;
  }

  /**
   * The two fragment definitions here are the same text as in MyCarsQuery. A field added to or
   * removed from either fragment has to change in both copies and in the FIELDS arrays of the
   * mappers that read it.
   */
  public String a() {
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

  public static class MutationData implements com.apollographql.apollo.a.g.a_2 {
    /**
     * The argument map binds input.vehicleIds to the variable "vehicleIds" and input.list to the
     * variable "listType". These names must stay equal to the keys put in MutationVariables and to
     * the $-names in the operation text.
     */
    static final k[] FIELDS = new k[] {
      k.c("removeVehiclesFromList", "removeVehiclesFromList", new com.apollographql.apollo.a.b.f(1)
        .a("input", new com.apollographql.apollo.a.b.f(2)
          .a("vehicleIds", new com.apollographql.apollo.a.b.f(2)
          .a("kind", "Variable")
          .a("variableName", "vehicleIds")
          .a())
        .a("list", new com.apollographql.apollo.a.b.f(2)
          .a("kind", "Variable")
          .a("variableName", "listType")
          .a())
        .a())
      .a(), true, Collections.emptyList())
    };

    final RemoveVehiclesFromList removeVehiclesFromList;

    /**
     * Filling these caches lazily works only because every field they read is final and set once
     * in the constructor.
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

    public m a() {
      return new m() {
        public void a(o writer) {
          // A null removeVehiclesFromList is written as null rather than calling marshaller() on
          // it.
          writer.a(FIELDS[0], removeVehiclesFromList != null ? removeVehiclesFromList.marshaller() : null);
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
        // Of the classes here, only this one's equals and hashCode allow a null field; the nested
        // classes dereference their fields directly.
        return ((this.removeVehiclesFromList == null) ? (that.removeVehiclesFromList == null) : this.removeVehiclesFromList.equals(that.removeVehiclesFromList));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // With a null field the hash stays 1 * 1000003 = 1000003, so two instances that equals
        // treats as matching also hash alike.
        h *= 1000003;
        h ^= (removeVehiclesFromList == null) ? 0 : removeVehiclesFromList.hashCode();
        // cachedHashCode is written before hashCodeComputed, and both are volatile, so a thread
        // that sees the flag set also sees the stored hash. Swapping the two writes could let
        // another thread return 0. Two threads may both compute the hash, which gives the same
        // result either way.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class MutationDataMapper implements l<MutationData> {
      /**
       * One nested mapper is created per MutationDataMapper and reused for every response it
       * reads.
       */
      final RemoveVehiclesFromList.RemoveVehiclesFromListMapper removeVehiclesFromListMapper = new RemoveVehiclesFromList.RemoveVehiclesFromListMapper();

      public MutationData a(n responseReader) {
        final RemoveVehiclesFromList removeVehiclesFromList = responseReader.a(FIELDS[0], new n.d<RemoveVehiclesFromList>() {
          public RemoveVehiclesFromList a(n reader) {
            return removeVehiclesFromListMapper.a(reader);
          }
        });
        return new MutationData(removeVehiclesFromList);
      }
    }
  }

  public static class RemoveVehiclesFromList {
    static final k[] FIELDS = new k[] {
      k.a("__typename", "__typename", null, false, Collections.emptyList()),
      k.c("user", "user", null, false, Collections.emptyList())
    };

    final String typename;

    final MutationUser user;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public RemoveVehiclesFromList(String typename, MutationUser user) {
      this.typename = com.apollographql.apollo.a.b.g.a(typename, "__typename == null");
      this.user = com.apollographql.apollo.a.b.g.a(user, "user == null");
    }

    public MutationUser getUser() {
      return this.user;
    }

    public m marshaller() {
      return new m() {
        public void a(o writer) {
          writer.a(FIELDS[0], typename);
          // user.marshaller() is called without a null check, so user must never be null here.
          // equals and hashCode below rely on the same.
          writer.a(FIELDS[1], user.marshaller());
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

    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        // For fields a and b the hash is ((1000003 ^ a) * 1000003) ^ b, with int multiplication
        // wrapping on overflow.
        h *= 1000003;
        h ^= user.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class RemoveVehiclesFromListMapper implements l<RemoveVehiclesFromList> {
      final MutationUser.MutationUserMapper userMapper = new MutationUser.MutationUserMapper();

      public RemoveVehiclesFromList a(n responseReader) {
        final String typename = responseReader.a(FIELDS[0]);
        final MutationUser user = responseReader.a(FIELDS[1], new n.d<MutationUser>() {
          public MutationUser a(n reader) {
            return userMapper.a(reader);
          }
        });
        return new RemoveVehiclesFromList(typename, user);
      }
    }
  }

  public static class MutationUser {
    /**
     * Both entries read __typename. The second, which lists "User", is read with a callback that
     * receives the type name, and that type name decides whether the fragment is parsed.
     */
    static final k[] FIELDS = new k[] {
      k.a("__typename", "__typename", null, false, Collections.emptyList()),
      k.a("__typename", "__typename", Arrays.asList("User"))
    };

    final String typename;

    private final MutationUserFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public MutationUser(String typename, MutationUserFragments fragments) {
      this.typename = com.apollographql.apollo.a.b.g.a(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.a.b.g.a(fragments, "fragments == null");
    }

    public MutationUserFragments getFragments() {
      return this.fragments;
    }

    public m marshaller() {
      return new m() {
        public void a(o writer) {
          writer.a(FIELDS[0], typename);
          // The fragment's fields go into the same writer as typename, not into a nested object.
          // This matches the ...MyCarsUserFragment spread inside user in the operation text.
          fragments.marshaller().a(writer);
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

    public static final class MutationUserMapper implements l<MutationUser> {
      final MutationUserFragments.MutationUserFragmentsMapper fragmentsMapper = new MutationUserFragments.MutationUserFragmentsMapper();

      public MutationUser a(n responseReader) {
        final String typename = responseReader.a(FIELDS[0]);
        final MutationUserFragments fragments = responseReader.a(FIELDS[1], new n.a_2<MutationUserFragments>() {
          public MutationUserFragments a(String typename, n reader) {
            return fragmentsMapper.a(reader, typename);
          }
        });
        return new MutationUser(typename, fragments);
      }
    }

    public static class MutationUserFragments {
      final MyCarsUserFragment myCarsUserFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public MutationUserFragments(MyCarsUserFragment myCarsUserFragment) {
        this.myCarsUserFragment = com.apollographql.apollo.a.b.g.a(myCarsUserFragment, "myCarsUserFragment == null");
      }

      public MyCarsUserFragment getMyCarsUserFragment() {
        return this.myCarsUserFragment;
      }

      public m marshaller() {
        return new m() {
          public void a(o writer) {
            // Writes nothing for this object when no fragment is held.
            if (myCarsUserFragment != null) {
              myCarsUserFragment.marshaller().a(writer);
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
        final MyCarsUserFragment.MyCarsUserFragmentMapper fragmentMapper = new MyCarsUserFragment.MyCarsUserFragmentMapper();

        public MutationUserFragments a(n responseReader, String conditionalType) {
          // The fragment is only read when the response type is one it applies to
          MyCarsUserFragment myCarsUserFragment = null;
          if (MyCarsUserFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            myCarsUserFragment = fragmentMapper.a(responseReader);
          }
          // When conditionalType is outside POSSIBLE_TYPES, myCarsUserFragment is still null when
          // it reaches this call.
          return new MutationUserFragments(com.apollographql.apollo.a.b.g.a(myCarsUserFragment, "myCarsUserFragment == null"));
        }
      }
    }
  }

  public static final class MutationVariables extends com.apollographql.apollo.a.g.b_2 {
    /**
     * LinkedHashMap keeps vehicleIds ahead of listType in iteration order. transient keeps the map
     * out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> vehicleIds;

    private final SavedListType listType;

    MutationVariables(List<String> vehicleIds, SavedListType listType) {
      this.vehicleIds = vehicleIds;
      this.listType = listType;
      this.valueMap.put("vehicleIds", vehicleIds);
      this.valueMap.put("listType", listType);
    }

    public Map<String, Object> a() {
      // The returned map is a read-only view, not a copy. Callers see the current entries but
      // cannot put into it.
      return Collections.unmodifiableMap(valueMap);
    }

    public com.apollographql.apollo.a.c_2 b() {
      return new com.apollographql.apollo.a.c_2() {
        public void a(com.apollographql.apollo.a.d writer) throws IOException {
          writer.a("vehicleIds", new com.apollographql.apollo.a.d.b_2() {
            @Override
            public void a(com.apollographql.apollo.a.d.a_2 listItemWriter) throws IOException {
              // An empty vehicleIds list writes an empty list. Each id is written with
              // CustomType.ID, matching [ID!] in the operation text.
              for (String $item : vehicleIds) {
                listItemWriter.a(CustomType.ID, $item);
              }
            }
          });
          // listType is sent as its raw value rather than its Java enum name.
          writer.a("listType", listType.rawValue());
        }
      };
    }
  }
}
