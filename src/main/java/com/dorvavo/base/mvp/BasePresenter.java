/*
 * Holds the view of type T that init stores; subclasses implement start.
 */
package com.dorvavo.base.mvp;

public abstract class BasePresenter<T extends BaseView> {

    protected T mView;

    protected void init(T clazz) {
        mView = clazz;
    }

    protected abstract void start();
}
