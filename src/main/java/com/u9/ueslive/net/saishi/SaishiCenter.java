/*
 * Keeps one process-wide cache of SaishiNewBean objects keyed by url. setMatch merges new pages
 * into the cached entry, and showLocation records how many items the last front-merge added.
 */
package com.u9.ueslive.net.saishi;

import com.u9.ueslive.bean.SaishiNewBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaishiCenter {
    private Map<String, SaishiNewBean> saishiNewBeanMap;
    private int  showLocation=0;

    /**
     * Creates the instance lazily with a double check under the class lock. getSingletonInstance
     * returns it without creating it, and setSingletonInstance can replace it.
     */
    public static SaishiCenter getInstance(){
        if (null==singletonInstance){
            synchronized (SaishiCenter.class){
                if (null==singletonInstance){
                    singletonInstance = new SaishiCenter();
                }
            }
        }
        return singletonInstance;
    }

    public static SaishiCenter getSingletonInstance() {
        return singletonInstance;
    }

    public static void setSingletonInstance(SaishiCenter singletonInstance) {
        SaishiCenter.singletonInstance = singletonInstance;
    }

    private static SaishiCenter singletonInstance;


    public Map<String, SaishiNewBean> getSaishiNewBeanMap() {
        return saishiNewBeanMap;
    }

    public void setSaishiNewBeanMap(Map<String, SaishiNewBean> saishiNewBeanMap) {
        this.saishiNewBeanMap = saishiNewBeanMap;
    }

    /**
     * Returns null when nothing has been cached yet or when the url has no entry.
     */
    public SaishiNewBean getSaishiNewBean(String url){
        if (null==saishiNewBeanMap){
            return null;
        }
        return saishiNewBeanMap.get(url);
    }

    public int getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(int showLocation) {
        this.showLocation = showLocation;
    }

    /**
     * With key "1" and cached data [a,b], new data [x,y,z] is reversed and prepended, giving
     * [z,y,x,a,b] with showLocation 3. With key "0" it is appended instead, giving [a,b,x,y,z].
     * Any other key, or no cached entry, stores the new bean as the entry.
     */
    public void setMatch(String url, SaishiNewBean saishiNewBean,String key){
        if (null==saishiNewBean){
            return;
        }
        if (null==saishiNewBeanMap){
            saishiNewBeanMap = new HashMap<String,SaishiNewBean>();
        }
        SaishiNewBean s =  saishiNewBeanMap.get(url);
        if (key=="1"){
            if (null!=s){
                s.getData().addAll(0,reverseList(saishiNewBean.getData()));
                showLocation = saishiNewBean.getData().size();
            }else{
                if (null!=saishiNewBean){
                  saishiNewBeanMap.put(url,saishiNewBean);
                }
            }
        }else if (key=="0"){
            if (null!=s){
                s.getData().addAll( saishiNewBean.getData());
            }else{
                if (null!=saishiNewBean){
                    saishiNewBeanMap.put(url,saishiNewBean);
                }
            }
        }else{
            if (null!=saishiNewBean){
                saishiNewBeanMap.put(url,saishiNewBean);
            }
        }
    }
    /**
     * Reverses the given list in place, so the caller's bean sees the reversed order too. An
     * exception is printed and the list is returned as it stands.
     */
    private List<SaishiNewBean.SaishiData> reverseList(List<SaishiNewBean.SaishiData> dataList){
            try {
                Collections.reverse(dataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dataList;
    }
}
