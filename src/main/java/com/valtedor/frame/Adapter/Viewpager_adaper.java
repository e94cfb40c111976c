/*
 * Builds one ViewPager page per CategoryList. Each page inflates a layout holding a RecyclerView,
 * a progress bar and two banner ads. It then fetches that category's sources in the background
 * through RetrofitClient and, on success, fills the RecyclerView with a Frame_adpater. The
 * progress bar is hidden on either outcome, and failures, including an empty response body, are
 * reported in a long toast. Page count and titles both come from categoryLists, so it needs one
 * entry per page.
 */
package com.valtedor.frame.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valtedor.frame.R;
import com.valtedor.frame.Retrofit.RetrofitClient;
import com.valtedor.frame.model_pictogram.CategoryList;
import com.valtedor.frame.model_pictogram.SourceList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Viewpager_adaper extends PagerAdapter {
    private ArrayList<String> strings;
    private Context applicationContext;
    private ArrayList<CategoryList> categoryLists;

    public Viewpager_adaper(ArrayList<String> strings, Context applicationContext, ArrayList<CategoryList> categoryLists) {
        this.strings = strings;
        this.applicationContext = applicationContext;
        this.categoryLists = categoryLists;
    }

    @Override
    public int getCount() {
        // The page count comes from categoryLists, not from strings.
        return categoryLists.size();
    }
    /**
     * Shared by all pages: each completed request overwrites it with its own list just before
     * building that page's adapter.
     */
    List<SourceList> frames;

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without attaching; it is added to the container at the end of this method.
        final View view = LayoutInflater.from(applicationContext).inflate(R.layout.item_raw, container, false);
        final CategoryList categoryList = categoryLists.get(position);


        final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);

        com.google.android.gms.ads.AdView adView=view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(applicationContext,applicationContext.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(facebookAdView);
        facebookAdView.loadAd();

        // The call is queued and its callbacks run later, so the page is returned before any data
        // arrives. The main category is the fixed "2", and language and sub-category are sent
        // empty.
        RetrofitClient.getService().fetchsource("2","","",categoryList.getCategoryId()).enqueue(new Callback<SourceList>() {
            @Override
            public void onResponse(Call<SourceList> call, Response<SourceList> response) {

                SourceList sourceList=response.body();
                if (sourceList == null) {
                    // A null body, as Retrofit gives for a non-2xx response, is routed to
                    // onFailure so the same spinner-hiding and toast path runs; the HttpException
                    // carries the response status.
                    onFailure(call, new HttpException(response));
                    return;
                }
                frames=sourceList.getSourceList();

                Frame_adpater frame_adpater = new Frame_adpater(frames, applicationContext);
                recyclerView.setAdapter(frame_adpater);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SourceList> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(applicationContext, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        container.addView(view);
        return view;

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categoryLists.get(position).getCategoryName();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of item_raw to be a RelativeLayout, since that root is the
        // object instantiateItem returned.
        container.removeView((RelativeLayout) object);
    }

}
