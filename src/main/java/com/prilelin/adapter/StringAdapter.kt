/*
 * Converts between Kotlin strings and Apollo custom scalar values. encode wraps a String as a
 * GraphQL string, and decode unwraps a GraphQL string, throwing IllegalArgumentException for other
 * value kinds.
 */
package com.prilelin.adapter

import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue
import com.prilelin.graphql.type.CustomType

object StringAdapter : CustomTypeAdapter<Any> {

  /**
   * A non-String argument fails the cast with ClassCastException.
   */
  override fun encode(value: Any): CustomTypeValue<*> = fromString(value as String)

  override fun decode(value: CustomTypeValue<*>): Any = toStringValue(value)

  fun fromString(value: String): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value)

  fun toStringValue(value: CustomTypeValue<*>): String = when (value) {
    is CustomTypeValue.GraphQLString -> value.value as String
    CustomType.ID as Any -> value.value as String
    else -> throw IllegalArgumentException("Type \"$value\" is not a valid String")
  }
}
