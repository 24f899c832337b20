/*
 * Retrofit declaration of one call that POSTs a caller-built raw body to the ads script and
 * converts the reply to AdsModel.
 */
package com.cp.trueidcallername.utils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("addmob_admin/api.php")
    Call<AdsModel> getAds(@Body RequestBody requestBody);


}
