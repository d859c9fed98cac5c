/*
 * Backs a sticky-header list of FaithBean entries. Each row shows a radio button, a person name, a
 * head image, a team name and a team logo, and a header stands over each group of rows that share
 * a first tag character. getHeaderIndexList and getHeaderStrList compute, from headerTagList, the
 * row where each group starts and that group's character. getPositionByHead and
 * getLetterByPosition map between letters and rows through those two lists, which share positions.
 * selected either clears every selection or selects one entry, and then redraws.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.FaithBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.widget.MarqueeTextView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class PersonFaithStickyAdapter extends BaseAdapter {


    private List<FaithBean> datas;
    private Context context;
    private String[] strings = Contants.LETTERS;
    private List<Integer> headerIndexList;//排序后记录程序标签的索引
    private List<Character> headerStrList;//排序后需要显示的字母,用于和字母列表显示比较对象
    private List<String> headerTagList;//每个item需要对应的字母

    public PersonFaithStickyAdapter(Context context, List<FaithBean> mDatas) {
        this.context = context;
        // A null or empty input is replaced by a new list so that getCount returns 0. A non-empty
        // list is kept by reference.
        if (mDatas == null || mDatas.size() == 0) {
            datas = new ArrayList<FaithBean>();
        } else {
            datas = mDatas;
        }

        System.out.println("headerIndexList:" + headerIndexList);
        System.out.println("headerStrList:" + headerStrList);
    }

    /**
     * Builds one header string per entry. The first ten entries all get "#" and fall under the
     * fixed header caption. Each later entry gets the first character of its name. Example: with
     * 12 entries, indexes 0 to 9 get "#", and 10 and 11 get their names' first characters.
     */
    private List<String> getHeaderList() {
        List<String> headerList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String headerStr = "#";
            if (i < 10) {
                headerStr = "#";
            } else {
                headerStr = datas.get(i).getName().substring(0, 1);
            }
            headerList.add(headerStr);
        }

        return headerList;

    }

    /**
     * 获取前缀排序后数据与标头 stickyHead 不同的位置的index
     *
     * @return
     */
    private List<Integer> getHeaderIndexList() {
        List<Integer> templist = new ArrayList<>();
        // Index 0 is read first, so headerTagList must not be empty. The list starts with 0 and 1
        // already added, then adds each index whose first character differs from the current
        // group's. Example: tags #,#,A,A,B give [0,1,2,4].
        char tempC = headerTagList.get(0).charAt(0);
        templist.add(0);
        templist.add(1);
        for (int i = 0; i < datas.size(); i++) {
            if (headerTagList.get(i).charAt(0) != tempC) {
                tempC = headerTagList.get(i).charAt(0);

                templist.add(i);
            }
        }
        return templist;
    }

    /**
     * 获取当前位置对应的字母
     *
     * @return
     */
    private List<Character> getHeaderStrList() {
        List<Character> list = new ArrayList<>();

        // Reads the first tag character at each index in headerIndexList, so this method must run
        // after that list exists. For the example [0,1,2,4] over tags #,#,A,A,B it yields #,#,A,B.
        for (int i = 0; i < headerIndexList.size(); i++) {
            list.add(headerTagList.get(headerIndexList.get(i)).charAt(0));
        }
        return list;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SonViewHolder holder = null;
        if (convertView == null) {
            holder = new SonViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticky_faith_sons, null);
            holder.rb = (RadioButton) convertView.findViewById(R.id.sticky_item_faith_radio);
            holder.tvPersonName = (MarqueeTextView) convertView.findViewById(R.id.sticky_item_faith_personName);
            holder.roundImageView = (RoundImageView) convertView.findViewById(R.id.sticky_item_faith_personRoundIV);
            holder.tvTeamName = (TextView) convertView.findViewById(R.id.sticky_item_faith_teamName);
            holder.ivTeamIco = (ImageView) convertView.findViewById(R.id.sticky_item_faith_teamIco);
            convertView.setTag(holder);
        } else {
            holder = (SonViewHolder) convertView.getTag();
        }
        // Every bound field is set on each call, because a recycled row view still holds the
        // previous entry's values.
        holder.rb.setChecked(datas.get(position).isSelected());
        holder.tvPersonName.setText(datas.get(position).getName());
        // The default loading image is configured on the shared bitmap loader before both display
        // calls, so it applies to the head image and to the team logo.
        UIUtils.getBitmapUtils().configDefaultLoadingImage(R.drawable.faith_default);
        UIUtils.getBitmapUtils().display(holder.roundImageView, datas.get(position).getHead());
        UIUtils.getBitmapUtils().display(holder.ivTeamIco, datas.get(position).getLogo());
        holder.tvTeamName.setText(datas.get(position).getTeam());

        return convertView;
    }

    /**
     * 使用封装好的 HeaderViewHolder
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sticky_faith_header, null);
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_stickyItem_header_letter);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // Rows tagged '#' show a fixed caption instead of a letter.
        if (headerTagList.get(position).charAt(0) == '#') {
            holder.tvLetter.setText("热门队员");
        } else {
            holder.tvLetter.setText(String.valueOf(headerTagList.get(position).charAt(0)));
        }
        return convertView;
    }


    public long getHeaderId(int position) {
        // The header id is the char code of the first tag character, so rows with the same first
        // character share one header. For example, 'A' yields 65.
        return headerTagList.get(position).subSequence(0, 1).charAt(0);
    }


    /**
     * 根据header 显示的值获取相应的位置
     *
     * @param header
     */
    public int getPositionByHead(String header) {
        // Searches the groups in order and returns the starting row of the first group whose
        // letter equals header. Returns -1 if no group matches.
        for (int i = 0; i < headerStrList.size(); i++) {

            System.out.println(header + "获取相应的位置:" + i + "：：" + headerStrList.get(i) + "::" + headerIndexList.get(i));
            if (header.equals(headerStrList.get(i).toString())) {
                return headerIndexList.get(i);
            }
        }
        return -1;
    }

    /**
     * 根据位置获取相应的字母
     *
     * @param position
     */
    public String getLetterByPosition(int position) {
        // Returns a letter only when position is exactly a group's starting row. Any other
        // position, including rows inside a group, gives an empty string.
        for (int i = 0; i < headerIndexList.size(); i++) {
            if (position == headerIndexList.get(i)) {
                return headerStrList.get(i).toString();
            }
        }
        return "";
    }

    /**
     * A position of -1 clears every entry. Any other position is selected and all other entries
     * are cleared, but only if that entry was not already selected; tapping a selected entry
     * leaves everything unchanged. The list redraws in both cases.
     */
    public void selected(int position) {
        if (-1 == position) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setIsSelected(false);
            }
        } else {
            if (!datas.get(position).isSelected()) {
                datas.get(position).setIsSelected(true);
                for (int i = 0; i < datas.size(); i++) {
                    if (i != position) {
                        datas.get(i).setIsSelected(false);
                    }
                }
            }
        }
        this.notifyDataSetChanged();
    }

    class SonViewHolder {
        public LinearLayout sticky_item_linear_parent;
        public RoundImageView roundImageView;
        public MarqueeTextView tvPersonName;
        public TextView tvTeamName;
        public ImageView ivTeamIco;
        public RadioButton rb;
    }

    class HeaderViewHolder {
        public TextView tvLetter;
    }
}
