/*
 * Subclasses supply initView, which is called once from the constructor, and FillView, which runs
 * whenever the data or the extra object changes. Callers attach getRootView to a list row and push
 * items through setData.
 */
package com.u9.ueslive.base;

import android.view.View;

import java.io.IOException;

/**
 * 列表条目的holder基类：构造时建好根视图，setData后填充
 */
public abstract class BaseHolder<T> {
    private final View rootView;
    private T data;
    private Object mExtData;

    public BaseHolder() {
        // initView runs inside the base constructor, before subclass field initialisers, so it
        // must not depend on subclass fields.
        rootView = initView();
    }

    public abstract View initView();

    public abstract void FillView() throws IOException;

    public View getRootView() {
        return rootView;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) throws IOException {
        this.data = data;
        // FillView runs after the item is stored, so getData inside it already returns the new
        // item.
        FillView();
    }

    public Object getmExtData() {
        return mExtData;
    }

    /**
     * 附加数据（如上一条），已有数据时重新填充
     */
    public void setmExtDataData(Object extData) throws IOException {
        mExtData = extData;
        // With no data yet, the extra object is only stored; the next setData fills the view using
        // both.
        if (data != null) FillView();
    }
}
