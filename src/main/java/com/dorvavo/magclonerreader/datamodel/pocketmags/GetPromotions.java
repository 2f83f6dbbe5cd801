/*
 * Response envelope whose value nests the promotions one level down, so callers read the list as
 * value.Promotions.
 */
package com.dorvavo.magclonerreader.datamodel.pocketmags;

import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;

import java.util.ArrayList;

public class GetPromotions extends BaseJsonResponse {

    public GetPromotionsValue value;

    public static class GetPromotionsValue {

        public ArrayList<PmPromotion> Promotions;
    }
}
