package com.raltevo.simple

import okhttp3.Request
import retrofit2.Invocation

/** On an API method: its requests are logged with headers only, not bodies. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HeadersOnlyLogAnnotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HeadersOnlyLogMarker

/** True when the API method that made this request carries the annotation. */
fun hasAnnotation(request: Request, annotation: Class<out Annotation>): Boolean =
    request.tag(Invocation::class.java)?.method()?.isAnnotationPresent(annotation) == true
