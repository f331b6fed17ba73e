/*
 * Declares the Retrofit endpoints: three GETs that each return a ResultList, and one form-encoded
 * POST that sends a database name and a category and returns the same type.
 */
package com.zalneVex.smarttool.Utils;

import com.zalneVex.smarttool.model.ResultList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiList {
    String BASE_URL = "http://service.example/api/";


    @GET("getAllList.php")
    Call<ResultList> getResultListCall();

    @GET("getNewRelease.php")
    Call<ResultList> getNewRelease();

    @GET("getRecomended.php")
    Call<ResultList> getRecomended();

    @FormUrlEncoded
    @POST("getPallanduimList.php")
    Call<ResultList> getData(@Field("databaseName") String databaseName,@Field("category") String category);

}
