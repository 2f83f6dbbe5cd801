/*
 * FrameLayout base for picker views that fills its injected fields as soon as it is constructed
 * and remembers the layout params last assigned to it.
 */
package com.dorvavo.magclonerreader.reader.picker;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.reader.interfaces.IPickerCallback;
import com.dorvavo.magclonerreader.utils.FileTools;

import javax.inject.Inject;

public class PickerBase extends FrameLayout {

    protected ViewGroup.LayoutParams mInitialLayoutParams;
    /**
     * Not assigned in this class.
     */
    protected IPickerCallback callback;
    @Inject protected LayoutInflater mLayoutInflater;
    @Inject protected FileTools mFileTools;
    @Inject protected AnalyticsSuite mAnalyticsSuite;

    /**
     * Every constructor calls onInject right after the superclass, so the injected fields are set
     * before any subclass constructor body runs.
     */
    public PickerBase(Context context){
        super(context);
        onInject();
    }

    public PickerBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onInject();
    }

    public PickerBase(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInject();
    }

    protected void onInject() {
        ((BaseApplication) getContext().getApplicationContext()).getAppComponent().plusViewComponent(new ViewModule(getContext())).inject(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Stores each params object after applying it, so the field holds the latest params passed
        // through here, not the first.
        super.setLayoutParams(params);
        mInitialLayoutParams = params;
    }
}
