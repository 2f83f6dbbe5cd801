/*
 * Callbacks through which the store's lists and cards report taps on issues, titles and
 * categories, and requests to open the full list behind a section, to the screen that hosts them.
 * The see-more variants carry the section's items and its title, while onSeeMoreItems passes only
 * the type.
 */
package com.dorvavo.magclonerbase.pm.interfaces;

import android.widget.ImageView;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.pocketmags.RecommendedTitle;
import com.dorvavo.magclonerreader.datamodel.pocketmags.StoreCategory;

import java.util.ArrayList;

/**
 * Clicks on the store's lists, cards and banners, handled by the screen that shows them.
 */
public interface OnFeatureItemClick {

    void onIssueClick(Issue issue, ImageView imageView, String from);

    void onMagazineClick(Magazine magazine, ImageView imageView, boolean isFromSubs, String from);

    void onSeeMoreItems(int type);

    void onSeeMoreIssues(int type, ArrayList<Issue> issues, String title);

    void onSeeMoreMagazines(int type, ArrayList<Magazine> magazines, String title);

    void onSeeMoreRecommendedMagazines(int type, ArrayList<RecommendedTitle> recommendedTitles);

    void onSeeMoreCategory(int type, StoreCategory category);

    void onCategoryClick(StoreCategory category);
}
