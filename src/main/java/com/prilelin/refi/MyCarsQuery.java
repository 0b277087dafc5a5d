package com.prilelin.refi;

import com.apollographql.apollo.a.h;
import com.apollographql.apollo.a.i;
import com.apollographql.apollo.a.k;
import com.apollographql.apollo.a.l;
import com.apollographql.apollo.a.m;
import com.apollographql.apollo.a.n;
import com.apollographql.apollo.a.o;
import com.prilelin.fragment.MyCarsUserFragment;

import java.util.Arrays;
import java.util.Collections;

/**
 * Reads the current user's favorite, owned and recently added vehicles through MyCarsUserFragment.
 * The operation text declares no variables.
 */
public final class MyCarsQuery implements i<MyCarsQuery.QueryData, MyCarsQuery.QueryData, com.apollographql.apollo.a.g.b_2> {
  public static final h OPERATION_NAME = new h() {
    public String a() {
      return "MyCarsQuery";
    }
  };

  /**
   * Held in a field so b() returns the same object on every call.
   */
  private final com.apollographql.apollo.a.g.b_2 variables = com.apollographql.apollo.a.g.a;

  public com.apollographql.apollo.a.g.b_2 b() {
    return variables;
  }

  public l<QueryData> c() {
    return new QueryData.QueryDataMapper();
  }

  public h d() {
    return OPERATION_NAME;
  }

  public String e() {
    return "829b599b91681d78647f1024022e5a8a50c6ed01c25096510c40ebad2a71f89f";
  }

  /**
   * Returns the parsed data unchanged, with no wrapping or conversion.
   */
  public QueryData a(QueryData data) {
    return data;
  }

  /**
   * The fragment text here is shared with MyCarsMutation. Both copies must change together, along
   * with the mappers that read MyCarsUserFragment.
   */
  public String a() {
    return "query MyCarsQuery {\n"
        + "  currentUser {\n"
        + "    __typename\n"
        + "    ...MyCarsUserFragment\n"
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

  public static class QueryData implements com.apollographql.apollo.a.g.a_2 {
    static final k[] FIELDS = new k[] {
      k.c("currentUser", "currentUser", null, false, Collections.emptyList())
    };

    final CurrentUser currentUser;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public QueryData(CurrentUser currentUser) {
      this.currentUser = com.apollographql.apollo.a.b.g.a(currentUser, "currentUser == null");
    }

    public CurrentUser getCurrentUser() {
      return this.currentUser;
    }

    public m a() {
      return new m() {
        public void a(o writer) {
          // currentUser is dereferenced without a null check, so QueryData relies on it never
          // being null. equals and hashCode rely on the same.
          writer.a(FIELDS[0], currentUser.marshaller());
        }
      };
    }

    /**
     * The cached string stays correct only because currentUser is final and never reassigned.
     */
    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "currentUser=" + currentUser
          + "}";
      }
      return cachedToString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryData) {
        QueryData that = (QueryData) o;
        return this.currentUser.equals(that.currentUser);
      }
      return false;
    }

    @Override public int hashCode() {
      // Same publication order as the other caches: the hash is stored before the flag is set, so
      // a reader that sees the flag also sees the value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // The result is 1000003 ^ currentUser.hashCode().
        h ^= currentUser.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class QueryDataMapper implements l<QueryData> {
      /**
       * Created once per QueryDataMapper and reused for every response.
       */
      final CurrentUser.CurrentUserMapper currentUserMapper = new CurrentUser.CurrentUserMapper();

      public QueryData a(n responseReader) {
        final CurrentUser currentUser = responseReader.a(FIELDS[0], new n.d<CurrentUser>() {
          public CurrentUser a(n reader) {
            return currentUserMapper.a(reader);
          }
        });
        return new QueryData(currentUser);
      }
    }
  }

  public static class CurrentUser {
    /**
     * The second __typename entry lists "User" and is read with a callback that receives the type
     * name. That type name decides whether the fragment is parsed.
     */
    static final k[] FIELDS = new k[] {
      k.a("__typename", "__typename", null, false, Collections.emptyList()),
      k.a("__typename", "__typename", Arrays.asList("User"))
    };

    final String typename;

    private final CurrentUserFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CurrentUser(String typename, CurrentUserFragments fragments) {
      this.typename = com.apollographql.apollo.a.b.g.a(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.a.b.g.a(fragments, "fragments == null");
    }

    public CurrentUserFragments getFragments() {
      return this.fragments;
    }

    public m marshaller() {
      return new m() {
        public void a(o writer) {
          writer.a(FIELDS[0], typename);
          // Fragment fields are written into the same writer as typename, mirroring the
          // ...MyCarsUserFragment spread inside currentUser.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override public String toString() {
      if (cachedToString == null) {
        cachedToString = "CurrentUser{"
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
      if (o instanceof CurrentUser) {
        CurrentUser that = (CurrentUser) o;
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

    public static final class CurrentUserMapper implements l<CurrentUser> {
      final CurrentUserFragments.CurrentUserFragmentsMapper fragmentsMapper = new CurrentUserFragments.CurrentUserFragmentsMapper();

      public CurrentUser a(n responseReader) {
        final String typename = responseReader.a(FIELDS[0]);
        final CurrentUserFragments fragments = responseReader.a(FIELDS[1], new n.a_2<CurrentUserFragments>() {
          public CurrentUserFragments a(String typename, n reader) {
            return fragmentsMapper.a(reader, typename);
          }
        });
        return new CurrentUser(typename, fragments);
      }
    }

    public static class CurrentUserFragments {
      final MyCarsUserFragment myCarsUserFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CurrentUserFragments(MyCarsUserFragment myCarsUserFragment) {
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
        if (o instanceof CurrentUserFragments) {
          CurrentUserFragments that = (CurrentUserFragments) o;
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

      public static final class CurrentUserFragmentsMapper {
        final MyCarsUserFragment.MyCarsUserFragmentMapper fragmentMapper = new MyCarsUserFragment.MyCarsUserFragmentMapper();

        public CurrentUserFragments a(n responseReader, String conditionalType) {
          // The fragment is only read when the response type is one it applies to
          MyCarsUserFragment myCarsUserFragment = null;
          if (MyCarsUserFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            myCarsUserFragment = fragmentMapper.a(responseReader);
          }
          // When conditionalType is outside POSSIBLE_TYPES, myCarsUserFragment is still null when
          // it reaches this call.
          return new CurrentUserFragments(com.apollographql.apollo.a.b.g.a(myCarsUserFragment, "myCarsUserFragment == null"));
        }
      }
    }
  }
}
