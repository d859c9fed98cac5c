/*
 * Shows a full-width betting dialog at the bottom of the screen. The user picks one of seven
 * preset stake views or types a custom stake, sees an estimated return, and submits the bet to the
 * server. onCreateView reads the guess id, the chosen side and the price multiplier from the
 * arguments, then initViews wires the stake views, the text field and the submit button.
 * choosePosition is the shared selection state: -1 means nothing chosen, 0 to 6 index the preset
 * views and 7 stands for the custom field. submitBet turns that selection into a request, and the
 * response code decides whether the dialog closes, another dialog opens or a message is shown.
 */
package com.u9.ueslive.view;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.UserInfoChangedEvent;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DialogGuessBet extends DialogFragment {

    Unbinder unbinder;


    @BindView(R.id.tv_frag_dialog_guess_bet0)
    TextView tvFragDialogGuessBet0;
    @BindView(R.id.tv_frag_dialog_guess_bet1)
    TextView tvFragDialogGuessBet1;
    @BindView(R.id.tv_frag_dialog_guess_bet2)
    TextView tvFragDialogGuessBet2;
    @BindView(R.id.tv_frag_dialog_guess_bet3)
    TextView tvFragDialogGuessBet3;
    @BindView(R.id.tv_frag_dialog_guess_bet4)
    TextView tvFragDialogGuessBet4;
    @BindView(R.id.tv_frag_dialog_guess_bet5)
    TextView tvFragDialogGuessBet5;
    @BindView(R.id.tv_frag_dialog_guess_bet6)
    TextView tvFragDialogGuessBet6;
    @BindView(R.id.et_frag_dialog_guess_bet7)
    EditText etFragDialogGuessBet7;
    @BindView(R.id.tv_frag_dialog_guess_des1)
    TextView tvFragDialogGuessDes1;
    @BindView(R.id.tv_frag_dialog_guess_des2)
    TextView tvFragDialogGuessDes2;
    @BindView(R.id.tv_frag_dialog_guess_submit)
    TextView tvFragDialogGuessSubmit;

    private View fragmentView;

    /**
     * Preset stake views in index order 0 to 6, matching the position given to each
     * TextBetClickListener; the custom field is not in this list, so position 7 must never be used
     * to index it.
     */
    List<TextView> textViewList;
    /**
     * Current stake choice: -1 for none, 0 to 6 for a preset view in textViewList, 7 for the
     * custom amount field.
     */
    private int choosePosition = -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.dialog_fragment_guess_bet, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // The caller must pass arguments holding "guessId", "guessChoose" and "price"; they are
        // read before initViews so the listeners can use price for estimates.
        guessId = getArguments().getString("guessId");
        guessChoose = getArguments().getString("guessChoose");
        price = getArguments().getDouble("price");
        // The check avoids registering twice if the view is created again, since unregistration
        // happens only once, in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return fragmentView;
    }

    /**
     * Values from the arguments: guessId and guessChoose are sent as "guess_id" and "choose", and
     * price multiplies a stake to give the shown estimate.
     */
    private String guessId;
    private String guessChoose;
    private double price;


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each UserInfoChangedEvent posted on the default EventBus,
     * refreshing the available-credit line from the account's current credit.
     */
    public void onEventMainThread(UserInfoChangedEvent event) {
        tvFragDialogGuessDes1.setText("可下注：" + RyPlatform.getInstance().getUserCenter().getAccount().getCredit());
    }

    @Override
    public void onStart() {
        // The window is set to full width at the bottom before super.onStart, which is where
        // DialogFragment shows the dialog, so it first appears with this layout.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
        super.onStart();
    }


    private void initViews() {


        tvFragDialogGuessDes1.setText("可下注：" + RyPlatform.getInstance().getUserCenter().getAccount().getCredit());

        textViewList = new ArrayList<>();
        textViewList.add(tvFragDialogGuessBet0);
        textViewList.add(tvFragDialogGuessBet1);
        textViewList.add(tvFragDialogGuessBet2);
        textViewList.add(tvFragDialogGuessBet3);
        textViewList.add(tvFragDialogGuessBet4);
        textViewList.add(tvFragDialogGuessBet5);
        textViewList.add(tvFragDialogGuessBet6);
        // Each listener captures its own index, so a tap on view i sets choosePosition to i.
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setOnClickListener(new TextBetClickListener(i));
        }
        etFragDialogGuessBet7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                System.out.println("");
                // Focusing the custom field makes it the choice: the highlighted preset, if any,
                // is reset and choosePosition becomes 7. Losing focus only resets the field's
                // background and leaves choosePosition for the preset click handler to overwrite.
                if (hasFocus) {
                    if (choosePosition != -1 && choosePosition != 7) {
                        textViewList.get(choosePosition).setBackgroundResource(R.drawable.shape_guess_none_corners);
                    }
                    choosePosition = 7;
                    etFragDialogGuessBet7.setBackgroundResource(R.drawable.shape_guess_blue_corners);
                } else {
                    etFragDialogGuessBet7.setBackgroundResource(R.drawable.shape_guess_none_corners);
                }
            }
        });
        etFragDialogGuessBet7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the previous estimate in place.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // The estimate is the typed amount times price, truncated to int: with price 2.35,
                // typing 150 gives 352.5 and shows 352. Text that is not a whole number within int
                // range, such as 3000000000, throws and keeps the old estimate.
                try {
                    tvFragDialogGuessDes2.setText("预计得：" + (int) ((Integer.parseInt(s.toString())) * price));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        tvFragDialogGuessSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means neither a preset view nor the custom field has been chosen yet.
                if (choosePosition == -1) {
                    Toast.makeText(getActivity(), "请下注", Toast.LENGTH_SHORT).show();
                    return;
                }

                submitBet();
            }
        });
        // Releases any focus the custom field holds once its listeners are attached.
        etFragDialogGuessBet7.clearFocus();
    }

    /**
     * 提交竞猜
     */
    private void submitBet() {


        // The tracking record is added before any validation, so it is logged even when a check
        // below returns early.
        TrackDeviceUtils.getInstance().addData("62", System.currentTimeMillis(), 0, "1", guessId);
        Map map = new HashMap();
        map.put("guess_id", guessId);
        // A custom stake must be present and at least 100. Text that fails to parse leaves int6 at
        // 0 and gets the minimum-stake message, while "250" passes and is sent exactly as typed.
        if (choosePosition == 7) {
            if (TextUtils.isEmpty(etFragDialogGuessBet7.getText().toString())) {
                Toast.makeText(getActivity(), "没有下注U菜花", Toast.LENGTH_SHORT).show();
                return;
            }
            int int6 = 0;
            try {
                int6 = Integer.parseInt(etFragDialogGuessBet7.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (int6 < 100) {
                Toast.makeText(getActivity(), "最低下注100U菜花", Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("credit", etFragDialogGuessBet7.getText().toString());
        } else {
            // A preset stake is sent as the text shown on the chosen view.
            map.put("credit", textViewList.get(choosePosition).getText().toString());
        }
        map.put("choose", guessChoose);

        System.out.println("竞猜请求1:" + map);

        // Stays an empty string when no user is logged in, and the header is still sent with that
        // value.
        String AUTHORIZATION = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            AUTHORIZATION = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        System.out.println("竞猜请求：" + AUTHORIZATION);

        // The guess id, stake and chosen side are sent as query parameters of a GET request, with
        // the token in the header named by Contants.AUTHORIZATION.
        OkGo.<String>get(Contants.SAISHI_FIGHT_GUESS_BET).headers(Contants.AUTHORIZATION, AUTHORIZATION).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("竞猜请求返回:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());


                    // Code 200 closes the dialog and shows the "data" text, 10002 opens a
                    // GuessLessDialog, and every other code shows the "message" text while the
                    // dialog stays open.
                    if (jsonObject.getInt("code") == 200) {
                        TaskUtils.getInstance().submitTast("6", getActivity());
                        dismiss();
                        Toast.makeText(getActivity(), jsonObject.getString("data"), Toast.LENGTH_SHORT).show();

                    } else if (jsonObject.getInt("code") == 10002) {
                        new GuessLessDialog(getActivity()).show();

                    } else if (jsonObject.getInt("code") == 10005) {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                    // Runs after whichever code branch ran, but is skipped if parsing the body or
                    // reading a key threw above.
                    UserLoginData.getInstance().getUserData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Click handler for one preset stake view; position is that view's index in textViewList.
     */
    private class TextBetClickListener implements View.OnClickListener {
        private int position;

        public TextBetClickListener(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {

            // Tapping the view that is already chosen does nothing, keeping its highlight and
            // estimate.
            if (choosePosition == position) {
                return;
            }
            // The custom field (7) is not in textViewList; its highlight is reset by the
            // clearFocus call below, which runs its focus listener's focus-loss branch.
            if (choosePosition != -1 && choosePosition != 7) {
                textViewList.get(choosePosition).setBackgroundResource(R.drawable.shape_guess_none_corners);
            }
            etFragDialogGuessBet7.clearFocus();
            choosePosition = position;
            textViewList.get(choosePosition).setBackgroundResource(R.drawable.shape_guess_blue_corners);
            textViewList.get(choosePosition).requestFocus();
            try {
                if (choosePosition == 7) {
                    return;
                }
                // The estimate is the preset's label times price, truncated: a label of 500 with
                // price 1.8 shows 900. A label that is not an integer throws and leaves the old
                // estimate.
                tvFragDialogGuessDes2.setText("预计得：" + (int) ((Integer.parseInt(textViewList.get(choosePosition).getText().toString()) * price)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Callback run when the dialog is dismissed; onDismiss calls it without a null check, so it
     * must be set before the dialog is dismissed.
     */
    private OnDialogDis onDialogDis;

    public OnDialogDis getOnDialogDis() {
        return onDialogDis;
    }

    public void setOnDialogDis(OnDialogDis onDialogDis) {
        this.onDialogDis = onDialogDis;
    }

    public interface OnDialogDis {
        void onDialogDis();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDialogDis.onDialogDis();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
