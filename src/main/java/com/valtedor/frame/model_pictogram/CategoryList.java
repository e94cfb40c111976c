/*
 * Gson model of the category response: the outer object fills only categoryList, and each entry in
 * it is a CategoryList with an id and a name. A key missing from the JSON leaves its field null.
 */
package com.valtedor.frame.model_pictogram;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryList {

    @SerializedName("Category_List")
    private ArrayList<CategoryList> categoryList;
    @SerializedName("Category_Id")
    private String categoryId;
    @SerializedName("Category_Name")
    private String categoryName;

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
