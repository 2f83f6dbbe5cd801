/*
 * Wires the section header holder's single title field to the text view found by id in the header
 * row, and nulls it on unbind. The target is cleared first, so unbind works once per binding and a
 * repeat call throws instead of touching the holder again.
 */
package com.dorvavo.epubreader.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavo.homefarmer.R;

public class AdapterSectionList$ViewHolderSection_ViewBinding implements Unbinder {
  private AdapterSectionList.ViewHolderSection target;

  @UiThread
  public AdapterSectionList$ViewHolderSection_ViewBinding(AdapterSectionList.ViewHolderSection target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.epub_list_item_section_text, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSectionList.ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
