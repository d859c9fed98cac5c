/*
 * Binds a list of SaishiNewBean.SaishiData rows into an AdapterView, inflating one item layout per
 * row and reusing it through a cached Holders. getView first decides whether the date header and
 * the match header are shown by comparing each row with the one before it, so rows must arrive
 * with equal dates and equal match ids next to each other. It then shows one of two bodies: a
 * single-name card for game ids "18" and "19", or a two-team score card for every other id. For
 * game id "15" the score card can add gold, kill, pick and first-event panels. Each tappable area
 * opens a detail activity and logs the click through UMAnylaTool.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.FightDetailActivity;
import com.u9.ueslive.activity.GFPGameDetailsActivity;
import com.u9.ueslive.activity.SaishiDetailActivity;
import com.u9.ueslive.adapter.recycle.FightDataPageBanAdapter;
import com.u9.ueslive.adapter.recycle.ImageShowAdapter;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.utils.StringUtils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SaishiMainAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, build layout managers and start the detail activities.
     */
    private Context context;
    private List<SaishiNewBean.SaishiData> data = new ArrayList<>();

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of throwing. Otherwise the
     * caller's list object itself is kept, so later edits to it show up once the adapter is told
     * the data changed.
     */
    public SaishiMainAdapter(List<SaishiNewBean.SaishiData> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows the kept list directly, so it changes as soon as that list
        // changes.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Filled either from a fresh inflate or from the tag of a recycled row view.
        Holders holders;

        // On the first use of a row view, every child is looked up once and the holder is stored
        // as the tag. A recycled view keeps the previous row's texts, visibility and listeners, so
        // every branch below has to set them again.
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_saishi_main_new, null);
            holders.linear__saishi_main_main = convertView.findViewById(R.id.linear__saishi_main_main);
            holders.view_saishi_main_divider = convertView.findViewById(R.id.view_saishi_main_divider);
            holders.linear_saishi_main_time = convertView.findViewById(R.id.linear_saishi_main_time);
            holders.tv_saishi_main_date = convertView.findViewById(R.id.tv_saishi_main_date);
            holders.tv_saishi_main_week = convertView.findViewById(R.id.tv_saishi_main_week);
            holders.linear_saishi_main_game = convertView.findViewById(R.id.linear_saishi_main_game);
            holders.iv_saishi_main_game = convertView.findViewById(R.id.iv_saishi_main_game);
            holders.tv_saishi_main_game_title = convertView.findViewById(R.id.tv_saishi_main_game_title);
            holders.tv_saishi_main_team_a_name = convertView.findViewById(R.id.tv_saishi_main_team_a_name);
            holders.iv_saishi_main_team_a = convertView.findViewById(R.id.iv_saishi_main_team_a);
            holders.tv_saishi_main_team_a_score = convertView.findViewById(R.id.tv_saishi_main_team_a_score);
            holders.tv_saishi_main_team_b_score = convertView.findViewById(R.id.tv_saishi_main_team_b_score);
            holders.iv_saishi_main_team_b = convertView.findViewById(R.id.iv_saishi_main_team_b);
            holders.tv_saishi_main_team_b_name = convertView.findViewById(R.id.tv_saishi_main_team_b_name);
            holders.tv_saishi_main_bo = convertView.findViewById(R.id.tv_saishi_main_bo);
            holders.tv_saishi_main_start_time = convertView.findViewById(R.id.tv_saishi_main_start_time);
            holders.tv_saishi_main_team_middle = convertView.findViewById(R.id.tv_saishi_main_team_middle);

            holders.linear_saishi_main_gfp = convertView.findViewById(R.id.linear_saishi_main_gfp);
            holders.tv_saishi_main_gfp_time = convertView.findViewById(R.id.tv_saishi_main_gfp_time);
            holders.tv_saishi_main_gfp_status = convertView.findViewById(R.id.tv_saishi_main_gfp_status);
            holders.tv_saishi_main_gfp_name = convertView.findViewById(R.id.tv_saishi_main_gfp_name);
            holders.tv_saishi_main_gfp_wins = convertView.findViewById(R.id.tv_saishi_main_gfp_wins);
            holders.rv_saishi_main_gfp_wins = convertView.findViewById(R.id.rv_saishi_main_gfp_wins);

            holders.relative_saishi_main_dota_picks = convertView.findViewById(R.id.relative_saishi_main_dota_picks);
            holders.relative_saishi_main_dota_golds = convertView.findViewById(R.id.relative_saishi_main_dota_golds);
            holders.tv_saishi_main_new_gold_a = convertView.findViewById(R.id.tv_saishi_main_new_gold_a);
            holders.tv_saishi_main_new_gold_b = convertView.findViewById(R.id.tv_saishi_main_new_gold_b);
            holders.tv_saishi_main_new_gold_match_name = convertView.findViewById(R.id.tv_saishi_main_new_gold_match_name);
            holders.tv_saishi_main_new_kill_a = convertView.findViewById(R.id.tv_saishi_main_new_kill_a);
            holders.tv_saishi_main_new_kill_b = convertView.findViewById(R.id.tv_saishi_main_new_kill_b);
            holders.tv_saishi_main_new_gold_time = convertView.findViewById(R.id.tv_saishi_main_new_gold_time);
            holders.rv_saishi_main_new_pick_a = convertView.findViewById(R.id.rv_saishi_main_new_pick_a);
            holders.rv_saishi_main_new_pick_b = convertView.findViewById(R.id.rv_saishi_main_new_pick_b);

            holders.iv_saishi_main_10 = convertView.findViewById(R.id.iv_saishi_main_10);
            holders.iv_saishi_main_10_b = convertView.findViewById(R.id.iv_saishi_main_10_b);
            holders.iv_saishi_main_first = convertView.findViewById(R.id.iv_saishi_main_first);
            holders.iv_saishi_main_first_b = convertView.findViewById(R.id.iv_saishi_main_first_b);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }

        /*时间布局*/
        if (position > 0 && data.get(position).getTime().equals(data.get(position - 1).getTime())) {
            // Runs when this row's getTime() equals the previous row's, which hides the date
            // header and divider. Position 0 always shows them. getTime() is called without a null
            // check, so every row after the first must have a non-null time.
            holders.view_saishi_main_divider.setVisibility(View.GONE);
            holders.linear_saishi_main_time.setVisibility(View.GONE);
        } else {
            holders.view_saishi_main_divider.setVisibility(View.VISIBLE);
            holders.linear_saishi_main_time.setVisibility(View.VISIBLE);
            holders.tv_saishi_main_date.setText(data.get(position).getTime());
            holders.tv_saishi_main_week.setText(data.get(position).getWeek());
        }
        /*赛事布局 */
        if (position > 0 && data.get(position).getMatch_id().equals(data.get(position - 1).getMatch_id()) && holders.linear_saishi_main_time.getVisibility() == View.GONE) {
            // The match header is hidden only when the match id repeats and the date header was
            // just hidden, so a match that spans two days gets its header again on the new day.
            // Example: for rows (day1,M1),(day1,M1),(day2,M1), row 1 hides both headers, and row 2
            // shows both because its date differs.
            holders.linear_saishi_main_game.setVisibility(View.GONE);
        } else {
            holders.linear_saishi_main_game.setVisibility(View.VISIBLE);
            holders.tv_saishi_main_game_title.setText(data.get(position).getMatch_name());
            // Glide replaces any earlier request on this ImageView, so a recycled row does not end
            // up showing the previous row's logo.
            Glide.with(convertView).load(data.get(position).getMatch_logo()).into(holders.iv_saishi_main_game);

        }

        /*其余布局*/
        holders.tv_saishi_main_start_time.setText(data.get(position).getFormat_start_date());
        /*跳转到赛事详情*/
        holders.linear_saishi_main_game.setOnClickListener(v -> {
            // The lambdas read data.get(position) at tap time, using the position captured in this
            // bind. The listeners are set again on every bind, so a recycled view opens the row it
            // now shows.
            SaishiDetailActivity.create(context, data.get(position).getMatch_id(), data.get(position).getGame_id());
            UMAnylaTool.getInstance().clickCount(context, 2, data.get(position).getMatch_id(), data.get(position).getGame_id(), "赛事列表");
        });
        //吃鸡和吃蛋糕的赛事列表页处理
        if (("19".equals(data.get(position).getGame_id())) || ("18".equals(data.get(position).getGame_id()))) {
            holders.relative_saishi_main_dota_golds.setVisibility(View.GONE);
            holders.relative_saishi_main_dota_picks.setVisibility(View.GONE);
            holders.linear__saishi_main_main.setVisibility(View.GONE);
            holders.linear_saishi_main_gfp.setVisibility(View.VISIBLE);
            // The card shows its own copy of the formatted start time, because the shared body
            // that holds tv_saishi_main_start_time is hidden in this branch.
            holders.tv_saishi_main_gfp_time.setText(data.get(position).getFormat_start_date());
            holders.tv_saishi_main_gfp_name.setText(data.get(position).getFight_name());
            if (("19").equals(data.get(position).getGame_id())) {
                holders.tv_saishi_main_gfp_wins.setText("吃蛋糕队伍");
            } else {
                holders.tv_saishi_main_gfp_wins.setText("吃鸡队伍");
            }

            // Status strings are compared literally. Any value other than the two matched here,
            // null included, falls to the last branch, which shows the ended label and the results
            // list.
            if ("未开始".equals(data.get(position).getStatus())) {
                holders.rv_saishi_main_gfp_wins.setVisibility(View.GONE);
                holders.tv_saishi_main_gfp_status.setText("未开始");
                holders.tv_saishi_main_gfp_wins.setVisibility(View.GONE);
                holders.tv_saishi_main_gfp_status.setTextColor(Color.parseColor("#999999"));

            } else if ("进行中".equals(data.get(position).getStatus())) {
                // The in-progress branch sets the label and its colour and hides the results list.
                holders.tv_saishi_main_gfp_status.setText("进行中");
                holders.tv_saishi_main_gfp_status.setTextColor(Color.parseColor("#196eff"));
                holders.rv_saishi_main_gfp_wins.setVisibility(View.GONE);
                holders.rv_saishi_main_gfp_wins.setVisibility(View.GONE);
            } else {
                holders.tv_saishi_main_gfp_status.setTextColor(Color.parseColor("#999999"));
                holders.tv_saishi_main_gfp_status.setText("已结束");
                holders.tv_saishi_main_gfp_wins.setVisibility(View.VISIBLE);
                holders.rv_saishi_main_gfp_wins.setVisibility(View.VISIBLE);
                // A new ImageShowAdapter and a new horizontal LinearLayoutManager are built on
                // every bind of a finished row, so a recycled RecyclerView always shows this row's
                // getTeams().
                ImageShowAdapter adapter = new ImageShowAdapter(data.get(position).getTeams(), context, 0);
                holders.rv_saishi_main_gfp_wins.setAdapter(adapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holders.rv_saishi_main_gfp_wins.setLayoutManager(linearLayoutManager);
                // The inner RecyclerView takes the touches inside the card. On ACTION_UP the touch
                // is passed on as a click on the whole card. Returning false still lets the
                // RecyclerView handle the event itself, for example for horizontal scrolling.
                holders.rv_saishi_main_gfp_wins.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        holders.linear_saishi_main_gfp.performClick();
                    }
                    return false;
                });
            }

            holders.linear_saishi_main_gfp.setOnClickListener(v -> {
                // The card opens by this row's getId(), while the match header opens by
                // getMatch_id(). Both log the match id.
                GFPGameDetailsActivity.create(context, data.get(position).getId(), data.get(position).getGame_id());
                UMAnylaTool.getInstance().clickCount(context, 2, data.get(position).getMatch_id(), data.get(position).getGame_id(), "赛事列表");
            });
        } else {
            // Every other game id uses the two-team body. getaTeam() and getbTeam() are read
            // without null checks, so both must be set on these rows.
            holders.linear__saishi_main_main.setVisibility(View.VISIBLE);
            holders.linear_saishi_main_gfp.setVisibility(View.GONE);
            holders.tv_saishi_main_team_a_name.setText(data.get(position).getaTeam().getTeam_name());
            Glide.with(convertView).load(data.get(position).getaTeam().getImage()).into(holders.iv_saishi_main_team_a);
            holders.tv_saishi_main_team_b_name.setText(data.get(position).getbTeam().getTeam_name());
            Glide.with(convertView).load(data.get(position).getbTeam().getImage()).into(holders.iv_saishi_main_team_b);
            //比分布局
            if ("未开始".equals(data.get(position).getStatus())) {
                // Not started: the middle shows "VS" and both scores are blanked, so a recycled
                // view shows no old numbers.
                holders.tv_saishi_main_team_middle.setText("VS");
                holders.tv_saishi_main_team_middle.setTextColor(Color.parseColor("#aaaaaa"));
                holders.tv_saishi_main_team_b_score.setText("");
                holders.tv_saishi_main_team_a_score.setText("");

            } else {
                holders.tv_saishi_main_team_middle.setText(":");
                holders.tv_saishi_main_team_middle.setTextColor(Color.parseColor("#333333"));
                holders.tv_saishi_main_team_b_score.setText(data.get(position).getbTeam_score());
                holders.tv_saishi_main_team_a_score.setText(data.get(position).getaTeam_score());
                // The sign of compares picks the colour. Example: a "3" and b "1" gives 2, so team
                // a turns #ff3300 and team b stays #333333. Equal or empty scores leave both
                // #333333.
                if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) > 0) {
                    holders.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#ff3300"));
                    holders.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#333333"));
                } else if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) < 0) {
                    holders.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#ff3300"));
                    holders.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#333333"));
                } else {
                    holders.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#333333"));
                    holders.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#333333"));
                }
                // StringUtils.setRed runs after the colour choice, so whatever it does to these
                // two views is applied last.
                StringUtils.setRed(data.get(position).getaTeam_score(), holders.tv_saishi_main_team_a_score);
                StringUtils.setRed(data.get(position).getbTeam_score(), holders.tv_saishi_main_team_b_score);
            }
            //有赛事竞猜
            if ("1".equals(data.get(position).getIs_guess())) {
                // When is_guess is "1", the badge image replaces the BO text. Otherwise background
                // resource 0 removes any badge left over from a recycled row, and the text reads,
                // for example, "BO3" for a bo of "3".
                holders.tv_saishi_main_bo.setText("");
                holders.tv_saishi_main_bo.setBackgroundResource(R.mipmap.ico_s_jingcai);
            } else {
                holders.tv_saishi_main_bo.setBackgroundResource(0);
                holders.tv_saishi_main_bo.setText("BO" + data.get(position).getBo());
            }

            //进到竞猜页面
            holders.tv_saishi_main_bo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on every row but acts only for guess rows. It passes
                    // "guess" as the extra argument to createAct.
                    if ("1".equals(data.get(position).getIs_guess())) {
                        FightDetailActivity.createAct(context, data.get(position).getGame_id(), data.get(position).getId(), "guess");
                    }
                }
            });

            holders.linear__saishi_main_main.setOnClickListener(v -> {
                FightDetailActivity.createAct(context, data.get(position).getGame_id(), data.get(position).getId());
                UMAnylaTool.getInstance().clickCount(context, 2, data.get(position).getMatch_id(), data.get(position).getGame_id(), "赛事列表");
            });

            // In this branch, tapping the date header also opens the match detail, the same target
            // as the match header.
            holders.linear_saishi_main_time.setOnClickListener(v -> {
                SaishiDetailActivity.create(context, data.get(position).getMatch_id(), data.get(position).getGame_id());
                UMAnylaTool.getInstance().clickCount(context, 2, data.get(position).getMatch_id(), data.get(position).getGame_id(), "赛事列表");
            });


            // The extra panels are shown only for game id "15", and only when both teamone and
            // teamtwo are present. In every other case both panels are hidden, so recycled views
            // don't keep another row's stats.
            if (!("15").equals(data.get(position).getGame_id()) || data.get(position).getTeamone() == null || data.get(position).getTeamtwo() == null) {
                holders.relative_saishi_main_dota_golds.setVisibility(View.GONE);
                holders.relative_saishi_main_dota_picks.setVisibility(View.GONE);

            } else {
                //处理金钱
                if (!((TextUtils.isEmpty(data.get(position).getTeamone().getGold())) && TextUtils.isEmpty(data.get(position).getTeamtwo().getGold())) && !(("0").equals(data.get(position).getTeamone().getGold()) && ("0").equals(data.get(position).getTeamtwo().getGold()))) {
                    // The gold panel is shown unless both golds are empty or both are "0".
                    // Example: "0" and "" pass both tests, so the panel shows those texts. "0" and
                    // "0" hide it.
                    holders.relative_saishi_main_dota_golds.setVisibility(View.VISIBLE);
                    holders.tv_saishi_main_new_gold_a.setText(data.get(position).getTeamone().getGold());
                    holders.tv_saishi_main_new_gold_b.setText(data.get(position).getTeamtwo().getGold());
                    holders.tv_saishi_main_new_gold_match_name.setText(data.get(position).getInning_name());
                    holders.relative_saishi_main_dota_golds.setOnClickListener(v -> {
                        FightDetailActivity.createAct(context, data.get(position).getGame_id(), data.get(position).getId());
                        UMAnylaTool.getInstance().clickCount(context, 2, data.get(position).getMatch_id(), data.get(position).getGame_id(), "赛事列表");
                    });

                } else {
                    holders.relative_saishi_main_dota_golds.setVisibility(View.GONE);

                }
                // The first-blood marker goes on the side whose id equals getFirst_blood_id(). An
                // empty id, or one matching neither team id, hides both markers. getTen_kill_id()
                // below follows the same rule.
                if (!TextUtils.isEmpty(data.get(position).getFirst_blood_id()) && data.get(position).getFirst_blood_id().equals(data.get(position).getTeamone_id())) {
                    holders.iv_saishi_main_first.setVisibility(View.VISIBLE);
                    holders.iv_saishi_main_first_b.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(data.get(position).getFirst_blood_id()) && data.get(position).getFirst_blood_id().equals(data.get(position).getTeamtwo_id())) {
                    holders.iv_saishi_main_first.setVisibility(View.GONE);
                    holders.iv_saishi_main_first_b.setVisibility(View.VISIBLE);

                } else {
                    holders.iv_saishi_main_first.setVisibility(View.GONE);
                    holders.iv_saishi_main_first_b.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.get(position).getTen_kill_id()) && data.get(position).getTen_kill_id().equals(data.get(position).getTeamone_id())) {
                    holders.iv_saishi_main_10.setVisibility(View.VISIBLE);
                    holders.iv_saishi_main_10_b.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(data.get(position).getTen_kill_id()) && data.get(position).getTen_kill_id().equals(data.get(position).getTeamtwo_id())) {
                    holders.iv_saishi_main_10.setVisibility(View.GONE);
                    holders.iv_saishi_main_10_b.setVisibility(View.VISIBLE);
                } else {
                    holders.iv_saishi_main_10.setVisibility(View.GONE);
                    holders.iv_saishi_main_10_b.setVisibility(View.GONE);
                }
                //处理击杀和Pick
                if (TextUtils.isEmpty(data.get(position).getTeamone().getKill()) && TextUtils.isEmpty(data.get(position).getTeamtwo().getKill())) {
                    // The kill and pick panel is hidden only when both kill values are empty. One
                    // side's kill value is enough to show it, with the other side's text set as
                    // given.
                    holders.relative_saishi_main_dota_picks.setVisibility(View.GONE);

                } else {
                    holders.relative_saishi_main_dota_picks.setVisibility(View.VISIBLE);
                    holders.tv_saishi_main_new_kill_a.setText(data.get(position).getTeamone().getKill());
                    holders.tv_saishi_main_new_kill_b.setText(data.get(position).getTeamtwo().getKill());
                    holders.tv_saishi_main_new_gold_time.setText(data.get(position).getDuration());

                    // New FightDataPageBanAdapters, with 4 as the last argument, and new
                    // horizontal managers are built on each bind, as for the results list above.
                    FightDataPageBanAdapter adapter = new FightDataPageBanAdapter(data.get(position).getTeamone().getPick(), context, 4);
                    holders.rv_saishi_main_new_pick_a.setAdapter(adapter);
                    LinearLayoutManager lin1 = new LinearLayoutManager(context);
                    lin1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holders.rv_saishi_main_new_pick_a.setLayoutManager(lin1);

                    FightDataPageBanAdapter adapter_b = new FightDataPageBanAdapter(data.get(position).getTeamtwo().getPick(), context, 4);
                    holders.rv_saishi_main_new_pick_b.setAdapter(adapter_b);
                    LinearLayoutManager lin2 = new LinearLayoutManager(context);
                    lin2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holders.rv_saishi_main_new_pick_b.setLayoutManager(lin2);

                    // Works the same as the results list: ACTION_UP on either pick list becomes a
                    // click on the panel, whose listener below opens the fight detail.
                    holders.rv_saishi_main_new_pick_b.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                holders.relative_saishi_main_dota_picks.performClick();
                            }
                            return false;
                        }
                    });
                    holders.rv_saishi_main_new_pick_a.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                holders.relative_saishi_main_dota_picks.performClick();
                            }
                            return false;
                        }
                    });
                    holders.relative_saishi_main_dota_picks.setOnClickListener(v -> {
                        FightDetailActivity.createAct(context, data.get(position).getGame_id(), data.get(position).getId());
                        UMAnylaTool.getInstance().clickCount(context, 2, data.get(position).getMatch_id(), data.get(position).getGame_id(), "赛事列表");
                    });
                }


            }
        }
        // Returns the same view object that was bound, whether it was reused or newly inflated.
        return convertView;
    }

    //比较大小，返回大于0，则a队大
    private int compares(String aScore, String bScore) {
        // Returns a − b, so a positive value means team a is ahead. An empty score on either side
        // gives 0. A parse failure keeps whatever was parsed before it: "2" and "x" give temp_a 2
        // and temp_b 0, so the result is 2, while "x" and "2" give 0.
        int temp_a = 0;
        int temp_b = 0;
        if (TextUtils.isEmpty(aScore) || TextUtils.isEmpty(bScore)) {
            return 0;
        }
        try {
            temp_a = Integer.parseInt(aScore);
            temp_b = Integer.parseInt(bScore);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return temp_a - temp_b;
    }


    /**
     * Caches the child views of one inflated row and is stored as that view's tag, so each lookup
     * happens only once per inflated view. As a non-static inner class, each instance also holds a
     * reference to the adapter.
     */
    class Holders {
        /*时间布局**/
        LinearLayout linear__saishi_main_main;
        View view_saishi_main_divider;
        LinearLayout linear_saishi_main_time;
        TextView tv_saishi_main_date;
        TextView tv_saishi_main_week;
        /*赛事布局**/
        LinearLayout linear_saishi_main_game;
        ImageView iv_saishi_main_game;
        TextView tv_saishi_main_game_title;

        /*其余布局**/

        TextView tv_saishi_main_team_a_name;
        ImageView iv_saishi_main_team_a;
        TextView tv_saishi_main_team_a_score;
        TextView tv_saishi_main_team_b_score;
        ImageView iv_saishi_main_team_b;
        TextView tv_saishi_main_team_b_name;
        TextView tv_saishi_main_bo;
        TextView tv_saishi_main_start_time;
        TextView tv_saishi_main_team_middle;


        LinearLayout linear_saishi_main_gfp;
        TextView tv_saishi_main_gfp_time;
        TextView tv_saishi_main_gfp_status;
        TextView tv_saishi_main_gfp_name;
        TextView tv_saishi_main_gfp_wins;
        RecyclerView rv_saishi_main_gfp_wins;


        RelativeLayout relative_saishi_main_dota_picks;
        RelativeLayout relative_saishi_main_dota_golds;
        TextView tv_saishi_main_new_gold_a;
        TextView tv_saishi_main_new_gold_b;
        TextView tv_saishi_main_new_gold_match_name;

        TextView tv_saishi_main_new_gold_time;

        TextView tv_saishi_main_new_kill_a;
        TextView tv_saishi_main_new_kill_b;
        RecyclerView rv_saishi_main_new_pick_a;
        RecyclerView rv_saishi_main_new_pick_b;


        ImageView iv_saishi_main_10;
        ImageView iv_saishi_main_10_b;
        ImageView iv_saishi_main_first;
        ImageView iv_saishi_main_first_b;


    }
}
