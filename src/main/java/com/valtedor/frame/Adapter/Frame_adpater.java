/*
 * Binds a list of SourceList items to RecyclerView rows. Each row loads the item's thumbnail with
 * Glide into a custom image view and shows a placeholder until it arrives. A tap opens
 * Edit_activity with the item's full source under the "imageUrl" extra. The constructor stores the
 * list and context, and nothing here changes them afterwards, so getItemCount follows whatever
 * size the caller's list has.
 */
package com.valtedor.frame.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valtedor.frame.R;
import com.valtedor.frame.activity.Edit_activity;
import com.valtedor.frame.model_pictogram.SourceList;
import com.valtedor.frame.utils.My_Imageview;

import java.util.List;

public class Frame_adpater extends RecyclerView.Adapter<Frame_adpater.FrameViewHolder> {

    private List<SourceList> frames;
    private Context applicationContext;

    public Frame_adpater(List<SourceList> frames, Context applicationContext) {
        this.frames = frames;
        this.applicationContext = applicationContext;
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets layout params from it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_raw,parent,false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FrameViewHolder holder, int position) {
        // Position indexes straight into the list; the item is captured as final so the click
        // listener below opens the item bound at this moment.
        final SourceList sourceList = frames.get(position);

        Glide.with(holder.itemView.getContext())
                .load(sourceList.getPictogramThumbImage())
                .placeholder(R.drawable.pholder)
                .listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks keeps Glide's normal behaviour, so this
                    // listener changes nothing about what the view shows.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.my_imageview);

        // A new listener is set on every bind, replacing the one left from the row's previous item
        // when a holder is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), Edit_activity.class);
                // The list shows getPictogramThumbImage, but the editor receives
                // getPictogramSource instead.
                intent.putExtra("imageUrl",sourceList.getPictogramSource());
                applicationContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder{
        My_Imageview my_imageview,premium_image;
        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            my_imageview=itemView.findViewById(R.id.my_imageview);
        }
    }
}
