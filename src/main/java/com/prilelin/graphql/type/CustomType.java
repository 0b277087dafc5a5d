/*
 * Maps each custom GraphQL scalar name to the Java class used for its values: Decimal to Double,
 * Date to Object and ID to String. The response readers and input writers cast values according to
 * these classes.
 */
package com.prilelin.graphql.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  DECIMAL {
    @Override public Class javaType() {
      return Double.class;
    }

    @Override public String typeName() {
      return "Decimal";
    }
  },
  DATE {
    @Override public Class javaType() {
      return Object.class;
    }

    @Override public String typeName() {
      return "Date";
    }
  },
  ID {
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "ID";
    }
  }
}
