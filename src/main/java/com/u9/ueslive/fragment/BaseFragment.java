/*
 * Base for the app's fragments: it ties each fragment to its host activity, which must implement
 * BackHandledInterface, and to the default EventBus for the fragment's whole life. Subclasses
 * build their view in onSuccessView and load data in onRequestData. onRequestData runs once when
 * the view is built, and again from onShow when a refresh is asked for.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.u9.ueslive.interfaces.BackHandledInterface;
import com.u9.ueslive.view.AlertsDialog;
import com.u9.ueslive.view.MyToast;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, cast in onCreate; a host that does not implement the interface fails
     * there with a ClassCastException.
     */
    protected BackHandledInterface backHandledInterface;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        System.out.println("===base frag onCreate");
        super.onCreate(savedInstanceState);
        backHandledInterface = (BackHandledInterface) getActivity();
        // EventBus throws on a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("===base frag onCreateView");
        View view = onSuccessView(inflater);
        System.out.println("---onCreateView111");
        // Data is requested only after the view exists, so subclasses can fill views from
        // onRequestData.
        onRequestData();
        System.out.println("---onCreateView122");
        return view;
    }
    @Override
    public void onResume() {
        System.out.println("埋点数据===base frag onResume");
        super.onResume();
        // Marks this fragment as the current one with the host each time it returns to the
        // foreground.
        backHandledInterface.setSelectedFragment(this);
    }

    /**
     * Show and hide through a FragmentTransaction do not run onResume, so callers use this to mark
     * the fragment current and, with refreshData true, reload its data.
     */
    public void onShow(boolean refreshData){
        if(backHandledInterface != null){
        backHandledInterface.setSelectedFragment(this);
        if(refreshData) {
            onRequestData();
        }
    }
    }

    /**
     * Only queues the change; the caller must commit ft.
     */
    public void ShowFrag(FragmentTransaction ft){
        ft.show(this);
    }

    public void HideFrag(FragmentTransaction ft){
        ft.hide(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy so the bus keeps no reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    public void showToast(String msg){
        MyToast.showToast(getActivity(),msg);
    }

    public void showAlertDialog(String title, String msg, View.OnClickListener listener,
                                View.OnClickListener listener2){
        new AlertsDialog(getActivity()).builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton("确认", listener)
                .setNegativeButton("取消", listener2)
                .show();
    }


    protected abstract void onRequestData();

    protected abstract View onSuccessView(LayoutInflater inflater);

    /**
     * Returning false reports the back press as not handled; subclasses override this to consume
     * it.
     */
    public boolean onBackPressed() {
        return false;
    };

    /**
     * EventBus 2 refuses to register a class with no onEvent method, so this empty catch-all keeps
     * register from failing; it receives every posted event.
     */
    public void onEvent(Object object){}

}
