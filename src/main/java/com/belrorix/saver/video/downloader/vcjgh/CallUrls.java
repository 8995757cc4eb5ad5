/*
 * Retrofit interface: getad builds a GET of config?package=<name> relative to the client's base
 * URL and returns the call without starting it.
 */
package com.belrorix.saver.video.downloader.vcjgh;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The remote ad-config request. The reply is the raw JSON text that loadRemoteConfig reads.
 */
public interface CallUrls {
    @GET("config")
    Call<String> getad(@Query("package") String packageName);
}
