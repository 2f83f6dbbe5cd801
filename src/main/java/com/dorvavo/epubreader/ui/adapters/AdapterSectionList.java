/*
 * Feeds a RecyclerView either a table of contents, with a header row for each section followed by
 * its non-advert articles, or a flat list of non-advert articles. Both constructors flatten their
 * input into one item list whose entries carry their own view type. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that type, which keeps each row and its layout
 * in step. Clicking an article row passes that article to the listener. A row slides up and fades
 * in when it is bound at a position further down than any bound before.
 */
package com.dorvavo.epubreader.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.model.EpubArticle;
import com.dorvavo.epubreader.model.Section;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.io.File;
import java.util.ArrayList;

public class AdapterSectionList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "AdapterSectionList";
	public static final int TYPE_SECTION = 1;
	public static final int TYPE_ARTICLE = 2;
	private Context mContext;
	private EPub mEpub;
	private OnArticleItemClickListener mListener;
	/**
	 * Flattened rows; stays null when the first constructor gets a null epub, which getItemCount
	 * treats as zero rows.
	 */
	private ArrayList<Item> mItems;
	/**
	 * Highest position animated so far; starting below zero lets position 0 animate on its first
	 * bind.
	 */
	private int mLastAnimatedPosition = -2;
	/**
	 * Applied to each article title once, when its holder is created.
	 */
	private final int mHeaderTextColour;

	public interface OnArticleItemClickListener{
		void onArticleClicked(EpubArticle article);
	}

	public AdapterSectionList(Context context, EPub ePub, OnArticleItemClickListener listener, int headerTextColour) {
		mContext = context;
		mEpub = ePub;
		mListener = listener;
		mHeaderTextColour = headerTextColour;
		createItems();
	}

	public AdapterSectionList(Context context, EPub ePub, ArrayList<EpubArticle> articles,OnArticleItemClickListener listener, int headerTextColour) {
		mContext = context;
		mListener = listener;
		mEpub = ePub;
		mHeaderTextColour = headerTextColour;
		createArticlesList(articles);
	}

	private void createArticlesList(ArrayList<EpubArticle> articles) {
		// Replaces rather than appends, so setArticles discards the previous rows. Adverts are
		// dropped, so a row position need not equal the article's index in the given list.
		mItems = new ArrayList<>();
		for(EpubArticle article : articles){
			if(!article.isAdvert()) {
				mItems.add(new Item(article));
			}
		}
	}

	public void setArticles(ArrayList<EpubArticle> articles){
		createArticlesList(articles);
		notifyDataSetChanged();
	}
	/**
	 * Example: section A with articles a1, advert, a2 and section B with none gives rows A, a1,
	 * a2, B, so a header appears even when no articles follow it.
	 */
	private void createItems() {
		if(mEpub != null) {
			mItems = new ArrayList<>();
			ArrayList<Section> sections = mEpub.getSections();
			if (sections != null) {
				for (Section section : sections) {
					mItems.add(new Item(section.getSectionName()));
					if (section.getArticles() != null) {
						for (EpubArticle article : section.getArticles()) {
							if(!article.isAdvert()) {
								mItems.add(new Item(article));
							}
						}
					}
				}
			}else{
				MCLog.e(TAG, "Sections list is null");
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// An unknown view type leaves holder null; getItemViewType only returns the two types that
		// Item sets.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case TYPE_SECTION:
				View sectionItem = LayoutInflater.from(mContext).inflate(R.layout.epub_list_item_section, parent, false);
				holder = new ViewHolderSection(sectionItem);
				break;
			case TYPE_ARTICLE:
				View articleItem = LayoutInflater.from(mContext).inflate(R.layout.epub_list_item_article, parent, false);
				holder = new ViewHolderArticle(articleItem);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The casts below hold because the holder was created for the type that getItemViewType
		// reported for this same position.
		int type = mItems.get(position).getType();
		switch (type) {
			case TYPE_SECTION:
				((ViewHolderSection) holder).title.setText(mItems.get(position).getSectionName());
				break;
			case TYPE_ARTICLE:
				final EpubArticle article = mItems.get(position).getArticle();
				((ViewHolderArticle) holder).setArticle(article);
				break;
		}
		runEnterAnimation(holder.itemView, position);
	}

	@Override
	public int getItemCount() {
		// no items are built when there is no epub
		return mItems != null ? mItems.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).getType();
	}

	class ViewHolderSection extends RecyclerView.ViewHolder {
		@BindView(R.id.epub_list_item_section_text) TextView title;

		ViewHolderSection(View v) {
			super(v);
			ButterKnife.bind(this,v);
		}
	}

	class ViewHolderArticle extends RecyclerView.ViewHolder {
		@BindView(R.id.epub_list_item_article_text_title) TextView title;
		@BindView(R.id.epub_list_item_article_text_sub) TextView subTitle;
		@BindView(R.id.epub_list_item_article_image) ImageView imageView;
		View root;


		ViewHolderArticle(View v) {
			super(v);
			ButterKnife.bind(this, v);
			root = v;
			title.setTextColor(mHeaderTextColour);
		}

		void setArticle(final EpubArticle article) {
			if (article != null) {
				title.setText(article.getHeadline());
				subTitle.setText(article.getByline());
				if (article.getImageLink() != null && article.getImageLink().length() > 0) {
					// Image links are relative to the epub's file location; the else branch clears
					// the image so a recycled row does not keep the previous article's picture.
					File f = new File(mEpub.getFileLocation() + "/" + article.getImageLink());
					Glide.with(mContext).load(f).into(imageView);
				}else{
					imageView.setImageDrawable(null);
				}
				// The listener is set again on each bind so the click reports the article now
				// shown, not the one the recycled row held before.
				root.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mListener.onArticleClicked(article);
					}
				});
			}
		}
	}


	private class Item{
		private int mType;
		private String mSectionName;
		private EpubArticle mArticle;

		Item(String sectionName){
			mSectionName = sectionName;
			mType = TYPE_SECTION;
		}

		Item(EpubArticle article){
			mArticle = article;
			mType = TYPE_ARTICLE;
		}

		public int getType(){
			return mType;
		}

		String getSectionName(){
			return mSectionName;
		}

		public EpubArticle getArticle(){
			return mArticle;
		}
	}


	//animate the views as they appear
	private void runEnterAnimation(View view, int position) {
			// Example: after binding 0 to 5, scrolling back to 3 does not animate. setArticles
			// does not reset this, so a new list only animates rows beyond the old highest
			// position.
			if (position > mLastAnimatedPosition) {
				mLastAnimatedPosition = position;
				view.setTranslationY(300f);
				view.setAlpha(0.f);
				view.animate()
						.translationY(0)
						.alpha(1.f)
						.setInterpolator(new DecelerateInterpolator(3.f))
						.setDuration(700)
						.start();
			}
	}
}
