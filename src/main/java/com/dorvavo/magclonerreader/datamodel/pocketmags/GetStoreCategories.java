/*
 * Response envelope whose value wraps the store categories in a Categories field, so the list is
 * read as value.Categories.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;

import java.util.ArrayList;

public class GetStoreCategories extends BaseJsonResponse {

    public GetStoreCategoriesValue value;

    public static class GetStoreCategoriesValue {

        public ArrayList<StoreCategory> Categories;
    }
}
