/*
 * The base for module caches; it keeps the given context and the AppStates instance fetched at
 * construction.
 */
package cn.fenrivo.blood.viewmodel.modulecache;

import android.content.Context;

import cn.fenrivo.blood.app.AppStates;

/**
 * Cache Base
 */
public class BaseCache {
    protected Context gContext;
    protected AppStates appStates;

    public BaseCache(Context context){
        gContext = context;
        appStates = AppStates.getInstance();
    }
}
