/*
 * Shows a user's match predictions as list rows, placing a header above each run of entries that
 * share a cid. setData installs the list and refreshes. getView binds one entry per row: date,
 * teams, game and guess type, stake, odds, computed payout, and one of four outcome panels.
 * Tapping a row's go view sends that entry's cid and team names to the callback given to
 * setActivity, so setActivity must be called before any tap.
 */
package com.u9.ueslive.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.bean.MyGuessBean;
import com.u9.ueslive.view.MyTextView;
import com.dalbevia.eslive.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MyGuessAdapter extends BaseAdapter {
	
	private List<MyGuessBean.Output.Lolist> dataList;
	/**
	 * Status value for a settled guess; any other status shows the waiting panel instead of a
	 * result.
	 */
	private static final String AWARDED = "2";
	private OnClick click;
	
	/**
	 * A null list is replaced with an empty one so that getCount and getView never read null; a
	 * non-null list is kept by reference, not copied.
	 */
	public void setData(List<MyGuessBean.Output.Lolist> dataList){
		if(dataList == null){
			this.dataList = new ArrayList<>();
		}else {
			this.dataList = dataList;
		}
		notifyDataSetChanged();
	}

	public void setActivity(OnClick click){
		this.click = click;
	}

	public interface OnClick{
		void setPosition(String cid,String nameA,String nameB);
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null) {
			convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myguess, null);
			holder = new ViewHolder(); 
			holder.rl= convertView.findViewById(R.id.myguess_adapter_rl_title);
			holder.time=convertView.findViewById(R.id.myguess_adapter_time);
			holder.name1=convertView.findViewById(R.id.myguess_adapter_name1);
			holder.name2=convertView.findViewById(R.id.myguess_adapter_name2);
			holder.go=convertView.findViewById(R.id.myguess_adapter_go);
			holder.session1=convertView.findViewById(R.id.myguess_adapter_session1);
			holder.session2=convertView.findViewById(R.id.myguess_adapter_session2);
			holder.iguess=convertView.findViewById(R.id.myguess_adapter_iguess);
			holder.iguessScore=convertView.findViewById(R.id.myguess_adapter_iguess_score);
			holder.iguessOdds=convertView.findViewById(R.id.myguess_adapter_iguess_odds);
			holder.ilose=convertView.findViewById(R.id.myguess_adapter_ilose);
			holder.iwin=convertView.findViewById(R.id.myguess_adapter_iwin);
			holder.waiting=convertView.findViewById(R.id.myguess_adapter_waiting);
			holder.noResult=convertView.findViewById(R.id.noresult);
			holder.score=convertView.findViewById(R.id.myguess_adapter_score);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Recycled rows may still show an earlier row's panel, so all four are hidden before at
		// most one is made visible below.
		holder.ilose.setVisibility(View.GONE);
		holder.iwin.setVisibility(View.GONE);
		holder.waiting.setVisibility(View.GONE);
		holder.noResult.setVisibility(View.GONE);
		final MyGuessBean.Output.Lolist lolist=dataList.get(position);
		
		//判断是否相同类型
		holder.rl.setVisibility(View.GONE);
		if(position==0) {
			holder.rl.setVisibility(View.VISIBLE);
		}
		if(position>0) {
			// A header appears only where the cid changes from the previous row, so entries with
			// the same cid share one header only if they are adjacent in the list.
			if(!lolist.getCid().equals(dataList.get(position-1).getCid())) {
				holder.rl.setVisibility(View.VISIBLE);
			}
		}
		
		//给五行的内容赋值
		holder.time.setText(FormatTime("MM月dd日", lolist.getMatchtime()+"000"));
		holder.name1.setText(lolist.getAname()+" VS " +lolist.getBname());
		// A bo of "0" marks a guess on the whole match; otherwise the game number is shown with a
		// type from lotype "0" to "3", and any other lotype leaves session2 unchanged.
		if(lolist.getBo().equals("0")) {
			holder.session1.setText("总输赢竞猜");
			holder.session2.setText("");
		}else {
			holder.session1.setText("第"+lolist.getBo()+"场");
			if(lolist.getLotype().equals("0")) {
				holder.session2.setText("输赢");
			}else if(lolist.getLotype().equals("1")) {
				holder.session2.setText("一血竞猜");
			}else if(lolist.getLotype().equals("2")) {
				holder.session2.setText("首小龙竞猜");
			}else if(lolist.getLotype().equals("3")) {
				holder.session2.setText("首塔竞猜");
			}
		}
		  holder.session1.setTextColor(Color.parseColor("#ff3300"));
		holder.iguess.setText(lolist.getTargetname());
		holder.iguessScore.setText("("+lolist.getScore()+"U菜花)");
		// Odds are stored in hundredths: "185" gives 1.85. With a score of "100", 1.85 × 100 =
		// 185, shown as "+185"; the int cast drops any fraction. Non-numeric odds or score strings
		// throw NumberFormatException.
		double d = Double.parseDouble(lolist.getTargetodds())/100;
		holder.iguessOdds.setText("赔率"+new DecimalFormat("0.00").format(d));
		int xx=(int)(d*Integer.parseInt(lolist.getScore()));
		holder.score.setText("+"+String.valueOf(xx)+"U菜花");

		//分类显示竞猜中奖状况
		if(!lolist.getStatus().equals(AWARDED)) {
			holder.waiting.setVisibility(View.VISIBLE);
		}else {
			if(lolist.getResult().equals("0")) {
				holder.ilose.setVisibility(View.VISIBLE);
			}else if(lolist.getResult().equals("1")){
				holder.iwin.setVisibility(View.VISIBLE);
			}else {
				holder.noResult.setVisibility(View.VISIBLE);
			}
		}

		//设置条目点击事件
		holder.go.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				click.setPosition(lolist.getCid(),lolist.getAname(),lolist.getBname());
			}
		});

		return convertView;
	}
	
	@SuppressLint("SimpleDateFormat")
	public String FormatTime(String pattern, String milli){  
	    SimpleDateFormat format = new SimpleDateFormat(pattern);  
	    return format.format(new Date(Long.parseLong(milli)));  
	}  
	
	/**
	 * Stored as the row view's tag so that rebinding a recycled view skips the findViewById
	 * lookups.
	 */
	public class ViewHolder{
		public RelativeLayout rl;
		public TextView time;//时间
		public MyTextView name1;//左边战队
		public TextView name2;//右边战队
		public TextView session1;//第几场
		public TextView session2;//竞猜内容
		public TextView iguess;//我的竞猜点击的
		public TextView iguessScore;//我的竞猜消耗菜花
		public TextView iguessOdds;//我的竞猜赔率
		public LinearLayout ilose;//竞猜失败
		public RelativeLayout iwin;//竞猜成功
		public LinearLayout waiting;//竞猜结果...
		public LinearLayout noResult;//竞猜平局
		public TextView score;//中奖菜花数
		public LinearLayout go;
	}
}
