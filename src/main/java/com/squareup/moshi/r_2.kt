/*
 * A deprecated JsonAdapter.Factory that passes every create call unchanged to the
 * KotlinJsonAdapterFactory held in a. It returns whatever that factory returns, including null.
 */
package com.squareup.moshi

import java.lang.reflect.Type

@Deprecated(
  message = "this moved to avoid a package name conflict in the Java Platform Module System.",
  replaceWith = ReplaceWith(
    expression = "com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory",
  ),
)
public class r_2 : JsonAdapter.Factory {
  private val a: JsonAdapter.Factory = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()

  override fun create(
    type: Type,
    annotations: Set<Annotation>,
    moshi: Moshi,
  ): JsonAdapter<*>? {
    return a.create(type, annotations, moshi)
  }
}
