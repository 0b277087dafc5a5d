/*
 * Builds the GraphQL query that fetches the current user with the MyCarsUserFragment selection,
 * and turns the response into immutable Java objects. The query takes no variables, so variables()
 * returns the shared empty instance. QueryDataMapper reads currentUser through CurrentUserMapper.
 * That mapper reads __typename, then hands the reported type name to CurrentUserFragmentsMapper,
 * which reads the fragment only for a type the fragment lists. Every level rejects null, and each
 * class caches its toString and hashCode lazily in volatile fields.
 */
package com.prilelin.refi;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.Utils;
import com.prilelin.fragment.MyCarsUserFragment;

import java.util.Arrays;
import java.util.Collections;

public final class MyCarsQuery implements Query<MyCarsQuery.QueryData, MyCarsQuery.QueryData, Operation.Variables> {
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "MyCarsQuery";
    }
  };

  /**
   * Held in a field so variables() returns the same object on every call.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Makes a fresh mapper on each call. It builds its child mapper once and reuses it for the whole
   * response.
   */
  public ResponseFieldMapper<QueryData> responseFieldMapper() {
    return new QueryData.QueryDataMapper();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  public String operationId() {
    return "829b599b91681d78647f1024022e5a8a50c6ed01c25096510c40ebad2a71f89f";
  }

  /**
   * The data type and the wrapped type are the same, so the data passes through unchanged.
   */
  public QueryData wrapData(QueryData data) {
    return data;
  }

  /**
   * The query declares no variables, which matches the empty variables() result. Its fragment text
   * is the same as in MyCarsMutation's document.
   */
  public String queryDocument() {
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

  /**
   * Root of the response. currentUser is non-optional (false) in FIELDS and the constructor
   * rejects null, so a response without a current user fails inside QueryDataMapper.
   */
  public static class QueryData implements Operation.Data {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("currentUser", "currentUser", null, false, Collections.emptyList())
    };

    final CurrentUser currentUser;

    /**
     * Lazy caches for toString and hashCode, made volatile so every thread sees a stored result.
     * The fields they derive from are final, so a repeated computation gives the same value.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public QueryData(CurrentUser currentUser) {
      this.currentUser = Utils.checkNotNull(currentUser, "currentUser == null");
    }

    public CurrentUser getCurrentUser() {
      return this.currentUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], currentUser.marshaller());
        }
      };
    }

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

    /**
     * Example: if currentUser's hash is 5, the result is 1000003 ^ 5 = 1000006.
     */
    @Override public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= currentUser.hashCode();
        // The value is written before the volatile flag, so any thread that sees the flag set also
        // sees this value and not the default 0.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class QueryDataMapper implements ResponseFieldMapper<QueryData> {
      final CurrentUser.CurrentUserMapper currentUserMapper = new CurrentUser.CurrentUserMapper();

      /**
       * readObject passes the nested reader to the anonymous ObjectReader, which delegates to
       * currentUserMapper. The QueryData constructor then rejects a null result.
       */
      public QueryData map(ResponseReader responseReader) {
        final CurrentUser currentUser = responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CurrentUser>() {
          public CurrentUser read(ResponseReader reader) {
            return currentUserMapper.map(reader);
          }
        });
        return new QueryData(currentUser);
      }
    }
  }

  /**
   * The current user. Apart from __typename, its data lives in the fragments holder, which is read
   * based on the reported type.
   */
  public static class CurrentUser {
    /**
     * Index 0 is read with readString and index 1 with readConditional. The fragment entry is
     * keyed on __typename and lists User as its only possible type.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("User"))
    };

    final String typename;

    private final CurrentUserFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CurrentUser(String typename, CurrentUserFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both are required, so equals, hashCode and the marshaller dereference them without checks.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public CurrentUserFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields go into this same writer, flat beside __typename, as the query
          // spreads them inline.
          fragments.marshaller().marshal(writer);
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

    /**
     * Computes ((1000003 ^ typename hash) * 1000003) ^ fragments hash. Each field step multiplies
     * before it XORs, so field order affects the result.
     */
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

    public static final class CurrentUserMapper implements ResponseFieldMapper<CurrentUser> {
      final CurrentUserFragments.CurrentUserFragmentsMapper fragmentsMapper = new CurrentUserFragments.CurrentUserFragmentsMapper();

      public CurrentUser map(ResponseReader responseReader) {
        final String typename = responseReader.readString(FIELDS[0]);
        // The callback gets the response's type name from readConditional and passes it on for the
        // fragment check.
        final CurrentUserFragments fragments = responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<CurrentUserFragments>() {
          public CurrentUserFragments read(String typename, ResponseReader reader) {
            return fragmentsMapper.map(reader, typename);
          }
        });
        return new CurrentUser(typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread into currentUser, which the constructor requires.
     */
    public static class CurrentUserFragments {
      final MyCarsUserFragment myCarsUserFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CurrentUserFragments(MyCarsUserFragment myCarsUserFragment) {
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
        final MyCarsUserFragment.Mapper fragmentMapper = new MyCarsUserFragment.Mapper();

        public CurrentUserFragments map(ResponseReader responseReader, String conditionalType) {
          // The fragment is only read when the response type is one it applies to
          MyCarsUserFragment myCarsUserFragment = null;
          if (MyCarsUserFragment.POSSIBLE_TYPES.contains(conditionalType)) {
            myCarsUserFragment = fragmentMapper.map(responseReader);
          }
          // If conditionalType is not among POSSIBLE_TYPES, the value stays null and checkNotNull
          // fails with this message. Mapping then stops instead of producing a user without
          // fragment data.
          return new CurrentUserFragments(Utils.checkNotNull(myCarsUserFragment, "myCarsUserFragment == null"));
        }
      }
    }
  }
}
