/*
 * Requests the category list for main category "2" and gives the ViewPager an adapter built from
 * the returned categories.
 */
package com.valtedor.frame.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valtedor.frame.Adapter.Viewpager_adaper;
import com.valtedor.frame.R;
import com.valtedor.frame.Retrofit.RetrofitClient;
import com.valtedor.frame.model_pictogram.CategoryList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager viewPager = findViewById(R.id.viewpager);

        // The call is asynchronous, and Retrofit delivers callbacks on the Android main thread, so
        // the adapter can be set inside onResponse.
        RetrofitClient.getService().fetchCategory("2").enqueue(new Callback<CategoryList>() {
            @Override
            public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                CategoryList categoryList = response.body();
                // A response with no body is handed to onFailure as an HttpException, so error
                // statuses and network errors end the same way: a printed stack trace and no
                // adapter.
                if (categoryList == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                viewPager.setAdapter(new Viewpager_adaper(new ArrayList<String>(), MainActivity.this, categoryList.getCategoryList()));
            }

            @Override
            public void onFailure(Call<CategoryList> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
