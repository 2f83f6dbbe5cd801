/*
 * Keeps the child views of one issue card, found by `ButterKnife.bind` from the layout ids in the
 * constructor, together with the handle of the cover image load in progress. The cover image and
 * type icon must exist in the layout. The other six views are marked `@Nullable` because a card
 * layout may leave them out, so callers must null-check them.
 */
package com.dorvavo.magclonerbase.adapters.holders;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerbase.views.MagazineTypeIcon;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

public class IssueCardViewHolder extends RecyclerView.ViewHolder {

    private View mView;
    /**
     * Not bound from the layout. The adapter stores the result of `setImage` here and passes it
     * back on the next bind, so the previous request can be cancelled.
     */
    private MCImageLoader.ImageContainer imageContainer;

    /**
     * Fields are package-private so `IssueCardViewHolder_ViewBinding` in the same package can
     * assign and clear them.
     */
    @BindView(R.id.card_imageview_cover)    ImageView image;
    @BindView(R.id.card_pin_type)           MagazineTypeIcon mTypeIcon;
    /**
     * Null when the inflated card layout has no view with this id.
     */
    @Nullable
    @BindView(R.id.card_imageview_flag)     ImageView imageFlag;
    @Nullable
    @BindView(R.id.card_textview_primary)   TextView name;
    @Nullable
    @BindView(R.id.card_textview_secondary) TextView subTitle;
    @Nullable
    @BindView(R.id.card_textview_price)     TextView price;
    @Nullable
    @BindView(R.id.card_issue_progress)     IssuePinProgress issueProgress;
    @Nullable
    @BindView(R.id.card_imagebutton_overflow)   ImageButton overflowButton;

    public IssueCardViewHolder(View view){
        super(view);

        this.mView = view;
        // Must run in the constructor before any getter is used; until then, every view field is
        // null.
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return mView;
    }

    public ImageView getImage() {
        return image;
    }

    @Nullable
    public TextView getName() {
        return name;
    }

    @Nullable
    public TextView getSubTitle() {
        return subTitle;
    }

    public MCImageLoader.ImageContainer getImageContainer() {
        return imageContainer;
    }

    @Nullable
    public TextView getPrice() {
        return price;
    }

    @Nullable
    public IssuePinProgress getIssueProgress() {
        return issueProgress;
    }

    @Nullable
    public ImageButton getOverflowButton() {
        return overflowButton;
    }

    @Nullable
    public ImageView getImageFlag() {
        return imageFlag;
    }

    public MagazineTypeIcon getTypeIcon() {
        return mTypeIcon;
    }

    public void setImageContainer(MCImageLoader.ImageContainer imageContainer) {
        this.imageContainer = imageContainer;
    }
}
