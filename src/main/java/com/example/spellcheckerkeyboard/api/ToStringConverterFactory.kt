/*
 * Retrofit asks this factory once per body type. It returns a lambda converter only for String and
 * null otherwise, so Retrofit moves on to the next registered factory.
 */
package com.example.spellcheckerkeyboard.api

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts String bodies to and from text/plain; other types are left to the other converters.
 */
class ToStringConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Only String itself matches, so CharSequence gets null; it.string() reads the whole body
        // into memory.
        return if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Every String is sent as text/plain whatever its content.
        return if (type == String::class.java) Converter<String, RequestBody> { it.toRequestBody("text/plain".toMediaType()) } else null
    }
}
