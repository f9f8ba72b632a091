package com.raltevo.simple

/** The app's names for Retrofit's call, callback and response types. */
typealias ApiCall<T> = retrofit2.Call<T>

typealias ApiCallback<T> = retrofit2.Callback<T>

typealias ApiResponse<T> = retrofit2.Response<T>
