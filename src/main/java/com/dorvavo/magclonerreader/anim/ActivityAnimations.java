/*
 * Builds option bundles for starting an activity with a transition: two use custom enter and exit
 * animation resources, and one scales the new activity up from a view.
 */
package com.dorvavo.magclonerreader.anim;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.dorvavo.homefarmer.R;

public class ActivityAnimations {

  public static Bundle slideInRightToLeft(Context context){
    ActivityOptionsCompat op = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.epub_article_enter, R.anim.epub_list_exit);
    return op.toBundle();
  }

  public static Bundle fadeViews(Context context){
    ActivityOptionsCompat op = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.reader_fade_in, R.anim.reader_fade_out);
    return op.toBundle();
  }

  public static Bundle scaleUp(View view){
    // A null view gives a null bundle instead of throwing.
    if(view==null) return null;
    // Scales up from the view's top-left corner to its full current size; a view not yet laid out
    // has zero width and height.
    ActivityOptionsCompat op = ActivityOptionsCompat.makeScaleUpAnimation(view,0,0,view.getWidth(),view.getHeight());
    return op.toBundle();
  }


}
