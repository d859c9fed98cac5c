/*
 * Shows a match page in a WebView and records how long it is viewed. newInstance stores the match
 * and game ids in the fragment arguments, and initViews, run from onCreateView, reads them back,
 * so the fragment must be built through newInstance for getArguments to hold them. The page URL is
 * picked by game id, and its placeholder is replaced by the match id. setMenuVisibility sends
 * tracking records when the fragment is shown and, once a start time and match id exist, when it
 * is hidden.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

public class SaikuangFragment extends Fragment {
    View fragmentView;

    private static String MATCH_ID = "MATCH_ID";
    private static String GAME_ID = "game_id";
    private String matchId;
    private String game_id;

    /**
     * The "xxx" token is the placeholder that initViews replaces with the match id.
     */
    String url = "https://esports.example/h5/match?match_id=xxx";
    String url_gfp = "https://esports.example/h5/gpPoints?match_id=xxx";


    public static SaikuangFragment newInstance(String matchId,String game_id) {
        SaikuangFragment saikuangFragment = new SaikuangFragment();

        Bundle args = new Bundle();
        args.putString(MATCH_ID, matchId);
        args.putString(GAME_ID, game_id);

        saikuangFragment.setArguments(args);
        return saikuangFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragmentView must be set before initViews runs, because initViews looks up the WebView
        // inside it.
        fragmentView = inflater.inflate(R.layout.fragment_saikuang, null);

        initViews();
        return fragmentView;
    }

    private void initViews() {
        matchId = getArguments().getString(MATCH_ID);
        game_id = getArguments().getString(GAME_ID);

        WebView wv_fragment_saikuang_main = (WebView) fragmentView.findViewById(R.id.wv_fragment_saikuang_main);
        wv_fragment_saikuang_main.getSettings().setJavaScriptEnabled(true);

        wv_fragment_saikuang_main.getSettings().setDefaultTextEncodingName("UTF -8");
        // 避免滑动冲突
        wv_fragment_saikuang_main.requestDisallowInterceptTouchEvent(true);


        // With the constant first, a null game_id goes to the else branch instead of throwing. For
        // example, game_id "19" and matchId "88" load the gpPoints page with match_id=88.
        if ("19".equals(game_id)) {
            System.out.println("加载地址：" + url_gfp.replace("xxx", matchId));
            wv_fragment_saikuang_main.loadUrl(url_gfp.replace("xxx", matchId));
        } else {
            System.out.println("加载地址：" + url.replace("xxx", matchId));
            wv_fragment_saikuang_main.loadUrl(url.replace("xxx", matchId));
        }
    }

    /**
     * Zero means no shown event has set a start time yet, and the hide branch checks for it before
     * sending an end record.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);


        if (isVisibleToUser) {

            startTime = System.currentTimeMillis();

            TrackDeviceUtils.getInstance().addData("19", startTime, 0, "1", matchId);

            TrackDeviceUtils.getInstance().addData("19", startTime, 0, "2", matchId);

        } else {
            // The end record carries both timestamps, so endTime minus startTime gives the visible
            // span. It is skipped if the fragment was never shown or matchId is null or empty.
            if (startTime != 0 && !TextUtils.isEmpty(matchId)) {
                long endTime = System.currentTimeMillis();

                TrackDeviceUtils.getInstance().addData("19", startTime, endTime, "3", matchId);
            }
        }

    }
}
