/*
 * Shows a full-screen preview of the image whose path arrives in the "image" intent extra,
 * alongside two banner ads. Tapping the download layout copies that file into a Frame_io folder on
 * external storage. onCreate preloads three interstitial ads so a save can show whichever has
 * finished loading, with a fallback ad when none has. A save picks an unused random file name,
 * streams the bytes across, then shows a custom toast and asks the media scanner to index the
 * copy.
 */
package com.valtedor.frame.activity;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.valtedor.frame.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PreviewFrameActivity extends AppCompatActivity {

    private ImageView mDisplayImageView;
    private RelativeLayout loutDownload,loutShare;
    Context context;
    AdView adView;
    ImageView imageView;
    InterstitialAd interstitialAd;
    private Interstitial interstitial_Ad;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    Interstitial interstitial;
    /**
     * Holds the raw "image" extra; the same string is displayed in onCreate and parsed again when
     * saving.
     */
    private String compoundPath="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or the platform throws; the
        // full-screen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview_frame);
        getSupportActionBar().hide();

        context = this;
        mDisplayImageView = findViewById(R.id.iv_dis);

        adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(this,getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(facebookAdView);
        facebookAdView.loadAd();
        loutDownload = findViewById(R.id.loutDownload);
        compoundPath = getIntent().getStringExtra("image");

        // All three interstitials start loading here so that showInterstial, run at save time, can
        // find one already loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admoob_interestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();
        interstitial=new Interstitial(this,getString(R.string.appNext_placementID));
        interstitial.loadAd();

        // A null or empty extra leaves the image view blank rather than parsing an empty URI.
        if (!TextUtils.isEmpty(compoundPath)) {
             mDisplayImageView.setImageURI(Uri.parse(compoundPath));
        }
        loutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savefile(Uri.parse(compoundPath));
            }
        });

    }


    /**
     * The interstitial is requested before the copy starts, and the copy runs on the calling
     * thread, which is the main thread when triggered by the click.
     */
    void savefile(Uri sourceuri){
        showInterstial();
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Frame_io/");
        if (!path.exists())
            path.mkdirs();

        // getPath keeps only the path part of the URI, so a plain file path such as /storage/x.png
        // passes through unchanged.
        String sourcePath = sourceuri.getPath();

        String mFileName;
        // Retries until the random name is not yet taken; with 9001 possible numbers (e.g.
        // Pic_1234.png), the loop repeats only on a collision.
        do {
            mFileName =Environment.getExternalStorageDirectory().getPath() + File.separatorChar+"Frame_io/Pic_" + getRandomNumber(999,9999) + ".png";
        } while (new File(mFileName).exists());
        Log.v("AAAAAAAA", mFileName);
        BufferedInputStream in = null;
        BufferedOutputStream out = null;


        try {

            in = new BufferedInputStream(new FileInputStream(sourcePath));
            // false opens the target for overwrite, not append.
            out = new BufferedOutputStream(new FileOutputStream(mFileName, false));

            // Copies in 1 KB chunks; read returns -1 at end of stream, and only the bytes actually
            // read are written each pass.
            byte[] buffer = new byte[1024];

            int read = in.read(buffer);
            while (read != -1) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        } finally {

            // Runs on success and failure alike; an error while closing is only logged.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        show_myToast();
        // Let the media scanner index the saved copy
        MediaScannerConnection.scanFile(this, new String[] { new File(mFileName).toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    // Only logs the scanned path and the content URI the scanner assigned.
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);



                    }
                });

    }

    private void show_myToast() {



        // Inflates toast_layout and uses it as the Toast's whole view, centred vertically.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout,
                findViewById(R.id.toast_layout));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Checks the ads in a fixed order and shows only the first that is loaded; if none of the
     * three is ready, StartAppAd.showAd is used instead.
     */
    private void showInterstial() {
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
        } else {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                if (interstitial.isAdLoaded()) {
                    interstitial.showAd();
                } else {
                    StartAppAd.showAd(this);
                }
            }
        }
    }

    /**
     * Returns a number in [start, end] inclusive. For (999, 9999) the bound is 9999-999+1 = 9001,
     * so nextInt gives 0..9000, and adding 999 yields 999..9999.
     */
    private int getRandomNumber(int startnumber,int endnumber){
        Random r = new Random();
        return(r.nextInt(endnumber-startnumber+1)+startnumber);
    }

    /**
     * Builds a custom action bar view titled for saving, hides its right-hand group, and makes the
     * back icon finish this activity.
     */
    public void setHeaderView(){

        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.actionbar_frame, null);

        ImageView img = headerView.findViewById(R.id.imgNavigation);
        TextView txtTitle = headerView.findViewById(R.id.txtTitle);
        TextView action_bar_title=headerView.findViewById(R.id.action_bar_title);

        LinearLayout rightLout = headerView.findViewById(R.id.loutRight);

        txtTitle.setText("Save");
        action_bar_title.setText("Download & Share");
        rightLout.setVisibility(View.GONE);
        img.setImageResource(R.drawable.icon_back);
        getSupportActionBar().setCustomView(headerView);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
