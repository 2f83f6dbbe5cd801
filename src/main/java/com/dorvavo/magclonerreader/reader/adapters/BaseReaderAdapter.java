package com.dorvavo.magclonerreader.reader.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import javax.inject.Inject;

/**
 * Base of the reader's list adapters (contents, bookmarks): injects the inflater and the
 * thumbnail loader their rows use.
 */
public abstract class BaseReaderAdapter extends BaseAdapter {

    @Inject
    protected LayoutInflater mLayoutInflater;
    @Inject
    protected ThumbnailImageLoader mThumbnailImageLoader;
    @Inject
    protected FilePathBuilder mFilePathBuilder;

    public BaseReaderAdapter(Context context) {
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
    }
}
