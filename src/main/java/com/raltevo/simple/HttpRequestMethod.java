/*
 * Describes one HTTP call parsed from a reflected interface method. RequestBuilder reads the
 * method's annotations, generic parameter types and parameter annotations up front. Its parse
 * methods then fill in the HTTP method, relative URL and path parameter names. The
 * HttpRequestMethod constructor copies the builder's results and the client's base URL into final
 * fields.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class HttpRequestMethod {
    public final Method method;
    public final String httpMethod;
    public final HttpUrl baseUrl;
    @Nullable public final String relativeUrl;
    @Nullable public final Headers headers;
    @Nullable public final MediaType contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final ParamHandler[] parameterHandlers;
    public final boolean isSuspend;

    public HttpRequestMethod(RequestBuilder builder) {
        this.method = builder.method;
        this.baseUrl = builder.retrofitBuilder.baseUrl;
        this.httpMethod = builder.httpMethod;
        this.relativeUrl = builder.relativeUrl;
        this.headers = builder.headers;
        this.contentType = builder.contentType;
        this.hasBody = builder.hasBodyFlag;
        this.isFormEncoded = builder.isFormEncodedSet;
        this.isMultipart = builder.isMultipartSet;
        this.parameterHandlers = builder.parameterHandlers;
        this.isSuspend = builder.isSuspendSet;
    }

    public static final class RequestBuilder {
        /**
         * Matches a "{name}" block in which the name starts with a letter and continues with
         * letters, digits, underscores or hyphens; group 1 is the bare name. In
         * "users/{id}/repos", group 1 is "id".
         */
        public static final Pattern PARAM_URL_REGEX = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
        /**
         * The same name rule without the braces.
         */
        public static final Pattern PARAM_NAME_REGEX = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");

        public final RetrofitClient retrofitBuilder;
        public final Method method;
        public final Annotation[] methodAnnotations;
        public final Type[] parameterTypes;
        public final Annotation[][] parameterAnnotations;

        public boolean gotField;
        public boolean gotPart;
        public boolean gotBody;
        public boolean gotPath;
        public boolean gotRelativeUrl;
        public boolean gotQuery;

        @Nullable public String httpMethod;
        public boolean hasBodyFlag;
        public boolean isFormEncodedFlag;
        public boolean isMultipartFlag;
        public boolean isSuspendSet;
        @Nullable public String relativeUrl;
        @Nullable public Set<String> relativeUrlParamNames;
        @Nullable public Headers headers;
        @Nullable public MediaType contentType;
        public boolean isFormEncodedSet;
        public boolean isMultipartSet;
        @Nullable public ParamHandler[] parameterHandlers;

        public RequestBuilder(RetrofitClient retrofitBuilder, Method method) {
            this.retrofitBuilder = retrofitBuilder;
            this.method = method;
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotations = method.getParameterAnnotations();
        }

        /**
         * A second call on the same builder throws, quoting both HTTP methods. An empty
         * relativeUrl leaves relativeUrl and relativeUrlParamNames null.
         */
        public final void parseHttpMethod(String httpMethod, String relativeUrl, boolean hasBody) {
            if (this.httpMethod != null) {
                throw RetrofitUtils.methodError( this.method, "Only one HTTP method is allowed. Found: %s and %s.", this.httpMethod, httpMethod);
            }
            this.httpMethod = httpMethod;
            this.hasBodyFlag = hasBody;

            if (relativeUrl.isEmpty()) {
                return;
            }

            int question = relativeUrl.indexOf('?');
            // The query is checked only when a '?' has text after it. "search?q={term}" yields
            // "q={term}", which matches and throws, while "search?" skips the check.
            if (question != -1 && question < relativeUrl.length() - 1) {
                String queryParams = relativeUrl.substring(question + 1);
                Matcher queryParamMatcher = PARAM_URL_REGEX.matcher(queryParams);
                if (queryParamMatcher.find()) {
                    throw RetrofitUtils.methodError(method,
                        "URL query string \"%s\" must not have replace block. " + "For dynamic query parameters use @Query.", queryParams);
                }
            }

            // Names are gathered in order of first appearance, and the LinkedHashSet drops
            // duplicates: "{a}/{b}/{a}" gives [a, b]. Braces in the query were already rejected,
            // so only path blocks remain.
            this.relativeUrl = relativeUrl;
            Matcher m = PARAM_URL_REGEX.matcher(relativeUrl);
            Set<String> patterns = new LinkedHashSet<>();
            while (m.find()) {
                patterns.add(m.group(1));
            }
            this.relativeUrlParamNames = patterns;
        }

        /**
         * Throws an error naming parameter index p when RetrofitUtils.hasUnresolvableType reports
         * a type variable or wildcard in the type.
         */
        public final void checkParameterType(int p, Type type) {
            if (RetrofitUtils.hasUnresolvableType(type)) {
                throw RetrofitUtils.parameterError(method, p, "Parameter type must not include a type variable or wildcard: %s", type);
            }
        }

        /**
         * Maps each of the eight primitive classes to its wrapper. Any other class, void included,
         * is returned unchanged.
         */
        public static Class<?> boxIfPrimitive(Class<?> type) {
            if (boolean.class == type) return Boolean.class;
            if (byte.class == type) return Byte.class;
            if (char.class == type) return Character.class;
            if (double.class == type) return Double.class;
            if (float.class == type) return Float.class;
            if (int.class == type) return Integer.class;
            if (long.class == type) return Long.class;
            if (short.class == type) return Short.class;
            return type;
        }
    }
}
