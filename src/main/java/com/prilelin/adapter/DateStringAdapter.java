/*
 * Converts a GraphQL custom scalar to and from a Java String for Apollo. decode passes string
 * values through and turns Date values into year-month-day text, while encode wraps the given
 * string unchanged.
 */
package com.prilelin.adapter;

import android.annotation.SuppressLint;

import com.apollographql.apollo.response.CustomTypeAdapter;
import com.apollographql.apollo.response.CustomTypeValue;
import com.prilelin.graphql.type.CustomType;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public final class DateStringAdapter implements CustomTypeAdapter<String> {
  public static final DateStringAdapter INSTANCE = new DateStringAdapter();
  @SuppressLint("SimpleDateFormat")
  private static final SimpleDateFormat iso8601Format;

  @Override
  public String decode(CustomTypeValue value) {
      Timber.d("Decoding value: " + value);
      String result;
      if(value instanceof CustomTypeValue.GraphQLString) {
         result = ((CustomTypeValue.GraphQLString)value).value;
      } else {
         // Any value that is neither a GraphQL string nor wraps a Date is rejected with
         // IllegalArgumentException.
         if(!(value.value instanceof Date)) {
            throw new IllegalArgumentException("Type \"" + value + "\" is not a valid String");
         }

         result = iso8601Format.format(value.value);
      }

      return result;
  }

  @Override
  public CustomTypeValue<?> encode(String value) {
      Timber.d("Encoding value: " + value);
      return new CustomTypeValue.GraphQLString(value);
  }

  static {
      // The pattern keeps only year, month and day, so any time of day inside a decoded Date is
      // dropped.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      iso8601Format = format;
  }

  private DateStringAdapter() {
  }
}
