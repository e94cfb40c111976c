/*
 * Gson model of the frame list: the outer object fills sourceList, and each entry holds a
 * thumbnail URL and a source URL. A key missing from the JSON leaves its field null.
 */
package com.valtedor.frame.model_pictogram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SourceList {

    @SerializedName("Source_List")
    private List<SourceList> sourceList;
    @SerializedName("Pictogram_Thumb_Image")
    private String pictogramThumbImage;
    @SerializedName("Pictogram_Source")
    private String pictogramSource;

    public List<SourceList> getSourceList() {
        return sourceList;
    }

    public String getPictogramThumbImage() {
        return pictogramThumbImage;
    }

    public String getPictogramSource() {
        return pictogramSource;
    }
}
