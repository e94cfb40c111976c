/*
 * Holds the base address, endpoint paths and form field names that RetrofitService uses, plus
 * other shared string keys.
 */
package com.valtedor.frame.Retrofit;

public interface Const {

    String BASE_URL="http://pictogram.example/Api/Home/";

    String CATEGORY="category_list";

    String FLAG ="flag";

    String FRAMES="frames.php";
    String USERS="users.php";
    String TOKEN="token.php";

    String CATEGORY_ID="category";
    String TOKEN_token="token";

    String MOBILE ="mobile";
    String PASSWORD="password";
    String MAIL="mail";
    String FIRST_NAME="firstname";
    String LAST_NAME="lastname";
    String ID="id";

    String USER="user";
    String IS_LOGIN="islogin";

    String MY_PREF="mypref";

    String FAVOURITE = "favourite.php";
    String UNFAVOURITE="unfavourite.php";
    String FAVOURITE_UID = "user_id";
    String FAVOURITE_FID = "frame_id";
    String FAVOURITE_FETCH = "favourite_fetch.php";

    /**
     * Candidate values for the FLAG form field that RetrofitService's users.php calls send.
     */
    String SAVE_USER="1";
    String UPDATE_USER="2";
    String VARIFY_USER="5";
}
