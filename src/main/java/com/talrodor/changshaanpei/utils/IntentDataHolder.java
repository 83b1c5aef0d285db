/*
 * A process-wide singleton that lets one screen pass an object to another by string id without
 * serializing it. Values are held through weak references, so an object is returned only while
 * something else still holds it strongly. Saving again under the same id replaces the earlier
 * entry.
 */
package com.talrodor.changshaanpei.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

//获取跳转Activity共享数据
public class IntentDataHolder {
    private static final IntentDataHolder holder = new IntentDataHolder();

    Map<String, WeakReference<Object>> data = new HashMap<>();

    public static IntentDataHolder getInstance(){
        return holder;
    }

    public void save( String id , Object object){
        data.put(id , new WeakReference<>(object));
    }

    /**
     * The id must have been saved first: an unknown id makes data.get return null, and the chained
     * get then throws. An object that was already collected gives null.
     */
    public Object retrieve(String id ){
        return data.get(id).get();
    }
}
