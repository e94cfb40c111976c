/*
 * Declares the app's HTTP calls as form-encoded POST requests whose relative paths resolve against
 * Const.BASE_URL. Each method returns an unexecuted Retrofit Call that the caller must execute or
 * enqueue. Gson converts responses into the declared model types, while saveUser, sendToken and
 * the favourite calls declare String results.
 */
package com.valtedor.frame.Retrofit;

import com.valtedor.frame.model.Favourite_Root;
import com.valtedor.frame.model.Frame;
import com.valtedor.frame.model.UserRoot;
import com.valtedor.frame.model_pictogram.CategoryList;
import com.valtedor.frame.model_pictogram.SourceList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitService {

    @FormUrlEncoded
    @POST(Const.CATEGORY)
    Call<CategoryList> fetchCategory(@Field("Main_Category_Id") String main_category);

    @FormUrlEncoded
    @POST("source_list")
    Call<SourceList> fetchsource(@Field("Main_Category_Id") String main_category, @Field("Language_Id") String Language_ID, @Field("Sub_Category_Id") String Sub_category_id, @Field("Category_Id") String category_id);

    @FormUrlEncoded
    @POST(Const.FRAMES)
    Call<Frame> fetchFrames(@Field(Const.CATEGORY_ID) String id);

    /**
     * saveUser and varifyUser post to the same path and are told apart by the flag field, whose
     * values are listed in Const.
     */
    @FormUrlEncoded
    @POST(Const.USERS)
    Call<String> saveUser(@Field(Const.FLAG) String flag,
                                @Field(Const.FIRST_NAME) String fname,
                                @Field(Const.LAST_NAME) String lname,
                                @Field(Const.MOBILE) String mobile,
                                @Field(Const.MAIL) String mail,
                                @Field(Const.PASSWORD) String password);



    @FormUrlEncoded
    @POST(Const.USERS)
    Call<UserRoot> varifyUser(@Field(Const.FLAG) String flag,
                              @Field(Const.MAIL) String mail,
                              @Field(Const.PASSWORD) String password);

    @FormUrlEncoded
    @POST(Const.TOKEN)
    Call<String> sendToken(@Field(Const.TOKEN_token) String token);

    /**
     * addtofavourite and unfavourite send the same two fields to different paths.
     */
    @FormUrlEncoded
    @POST(Const.FAVOURITE)
    Call<String> addtofavourite(@Field(Const.FAVOURITE_UID) String userID,
                                @Field(Const.FAVOURITE_FID) String frameId);

    @FormUrlEncoded
    @POST(Const.UNFAVOURITE)
    Call<String> unfavourite	(@Field(Const.FAVOURITE_UID) String userID,
                                @Field(Const.FAVOURITE_FID) String frameId);


    @FormUrlEncoded
    @POST(Const.FAVOURITE_FETCH)
    Call<Favourite_Root> fetchFavourites(@Field(Const.FAVOURITE_UID) String userID);
}
