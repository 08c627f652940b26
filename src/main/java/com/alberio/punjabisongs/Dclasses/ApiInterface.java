/*
 * Declares Retrofit calls, each a form-encoded POST whose named fields are sent as strings and
 * whose response body is converted into the given model type.
 */
package com.alberio.punjabisongs.Dclasses;

import com.alberio.punjabisongs.Dmodel.DSongListResponse;
import com.alberio.punjabisongs.Dmodel.DStatus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {


    @FormUrlEncoded
    @POST("getCMS")
    Call<DStatus> getCMS(@Field("api") String api,
                         @Field("CMSID") String cmsId);


    /**
     * Requests one page of video entries; the paging bounds, total record count and category are
     * all passed as strings.
     */
    @FormUrlEncoded
    @POST("getyoutubevideolist")
    Call<DSongListResponse> getyoutubevideolist(@Field("api") String api,
                                                @Field("start") String start,
                                                @Field("end") String end,
                                                @Field("totalrec") String totalRec,
                                                @Field("category") String category);
}
