/*
 * Builds a Retrofit instance for Const.BASE_URL with a Gson converter and returns a
 * RetrofitService implementation; every getService call builds a fresh instance.
 */
package com.valtedor.frame.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static RetrofitService getService(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl(Const.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(RetrofitService.class);
    }
}
