/*
 * Wires the article row holder's image, title and subtitle fields to views found by id in the row
 * layout, and nulls them again on unbind. The target reference is cleared before the fields, so a
 * second unbind throws.
 */
package com.dorvavo.epubreader.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

public class AdapterSectionList$ViewHolderArticle_ViewBinding implements Unbinder {
  private AdapterSectionList.ViewHolderArticle target;

  @UiThread
  public AdapterSectionList$ViewHolderArticle_ViewBinding(AdapterSectionList.ViewHolderArticle target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing or the view is not the requested
    // type, and the quoted field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.epub_list_item_article_image, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.epub_list_item_article_text_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.epub_list_item_article_text_sub, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSectionList.ViewHolderArticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.subTitle = null;
  }
}
