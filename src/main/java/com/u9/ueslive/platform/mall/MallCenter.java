/*
 * Lazily creates one shared MallCenter through getInstance; the private constructor keeps other
 * classes from making instances.
 */
package com.u9.ueslive.platform.mall;

public class MallCenter {
    private boolean isInitialized;
    private static MallCenter singletonInstance;
    public static MallCenter getInstance(){
        if(singletonInstance == null){
            synchronized (MallCenter.class){
                // Checked again under the lock so a thread that waited does not replace the
                // instance another thread made.
                if(singletonInstance == null){
                    singletonInstance = new MallCenter();
                }
            }
        }

        return singletonInstance;
    }
    private MallCenter(){}

    public void init(){
    }

    public static void initDatabase(){
    }

}
