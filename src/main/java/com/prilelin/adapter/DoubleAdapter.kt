/*
 * Converts between Kotlin numbers and Apollo custom scalar values. encode widens any Number to a
 * Double and wraps it as a GraphQL number. decode returns a Double from a GraphQL number or a
 * numeric string, and throws IllegalArgumentException for anything else.
 */
package com.prilelin.adapter

import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue
import com.prilelin.graphql.type.CustomType

object DoubleAdapter : CustomTypeAdapter<Any> {
  override fun encode(value: Any): CustomTypeValue<*> = fromDouble((value as Number).toDouble())

  override fun decode(value: CustomTypeValue<*>): Any = toDouble(value)

  fun fromDouble(d: Double): CustomTypeValue<*> = CustomTypeValue.GraphQLNumber(d)

  /**
   * A GraphQLString such as "3.5" is parsed to 3.5.
   */
  fun toDouble(value: CustomTypeValue<*>): Double = when (value) {
    is CustomTypeValue.GraphQLNumber -> (value.value as Number).toDouble()
    is CustomTypeValue.GraphQLString -> (value.value as String).toDouble()
    CustomType.DECIMAL as Any -> value.value as Double
    else -> throw IllegalArgumentException("Value \"$value\" is not a valid Double")
  }
}
