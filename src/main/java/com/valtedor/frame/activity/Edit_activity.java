/*
 * Puts a photo the user picks under a frame image and saves the two as one PNG. onCreate loads the
 * frame from the "imageUrl" extra into iv_frame with Glide and wires two buttons. The photo button
 * opens a content picker, and onActivityResult shows the result in ivPhoto. The save button runs
 * saveFrame, which renders lout_frame as it is currently shown into a bitmap, writes it to the
 * cache and opens PreviewFrameActivity with the file path.
 */
package com.valtedor.frame.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valtedor.frame.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Edit_activity extends AppCompatActivity {

    /**
     * Sent with the picker and checked in onActivityResult, so results for other requests are
     * ignored.
     */
    private static final int PICK_PHOTO = 1;
    private ImageView ivPhoto;
    private View loutFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ivPhoto = findViewById(R.id.iv_photo);
        loutFrame = findViewById(R.id.lout_frame);

        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into((ImageView) findViewById(R.id.iv_frame));

        findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFrame();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the photo that is already shown.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            ivPhoto.setImageURI(data.getData());
        }
    }

    private void saveFrame() {
        // Sized from the laid-out view, so saving needs lout_frame to be measured; a width or
        // height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(loutFrame.getWidth(), loutFrame.getHeight(), Bitmap.Config.ARGB_8888);
        loutFrame.draw(new Canvas(bitmap));
        // The name is fixed, so each save replaces the previous file in the cache.
        File file = new File(getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, no preview is opened.
            return;
        }
        startActivity(new Intent(this, PreviewFrameActivity.class).putExtra("image", file.getPath()));
    }
}
