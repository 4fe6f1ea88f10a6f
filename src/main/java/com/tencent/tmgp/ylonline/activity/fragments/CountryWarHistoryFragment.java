/*
 * Shows the country-war history in a pull-to-refresh list. setVisible registers dataListener and
 * sends request 10013, and a pull-to-refresh sends the same request. A successful, non-empty
 * answer fills four parallel lists, and count is set to its size. Message 1001 then makes
 * CountryWarHistoryHandler rebuild the row maps and refresh the adapter. Each row holds a
 * formatted start date, both zone names and a victory icon on the winner's side. A failed or empty
 * answer ends the refresh and shows a warning dialog instead.
 */
package com.tencent.tmgp.ylonline.activity.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tencent.tmgp.ylonline.R;
import com.tencent.tmgp.ylonline.app.BaseApplicationImpl;
import com.tencent.tmgp.ylonline.app.BaseFragment;
import com.tencent.tmgp.ylonline.app.CountryWarListviewHeader;
import com.tencent.tmgp.ylonline.app.DataCallback;
import com.tencent.tmgp.ylonline.app.RefreshListener;
import com.tencent.tmgp.ylonline.data.CountryWarHistoryCard;
import com.tencent.tmgp.ylonline.data.ZoneNames;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.widget.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CountryWarHistoryFragment extends BaseFragment{
	private View rootView;
	/**
	 * Created when the field is initialised, so it posts to the looper of the thread that builds
	 * the fragment.
	 */
	CountryWarHistoryHandler handler = new CountryWarHistoryHandler(this);
	
	SimpleAdapter adapter;
	private ArrayList rows; //装载每行数据的数据源
	public CountryWarListviewHeader refreshHeader;//下拉刷新
	
	private ListView listView;
	
	/**
	 * The four lists are parallel: index i in each one belongs to the same war entry.
	 */
	ArrayList startTimes =new ArrayList();
	ArrayList attackCountryIds = new ArrayList();
	ArrayList defendCountryIds = new ArrayList();
	ArrayList winCountryIds = new ArrayList();
	
	private CustomDialog warningDialog = null;
	
	/**
	 * Number of entries in the latest answer. buildDataRows reads indexes 0 to count-1 from every
	 * list.
	 */
	int count = 0;

	@Override
	public View onCreateView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.country_war_history, null, false);
		
		refreshHeader = (CountryWarListviewHeader) rootView.findViewById(R.id.refreshable_view);
		listView = (ListView) rootView.findViewById(R.id.country_war_content);
		refreshHeader.setOnRefreshListener(new RefreshListener() {
			
			@Override
			public void onRefresh() {
				BaseApplicationImpl.getInstance().sendRequest(10013, null);
			}
		});
		//在这里把数据源绑上去
		rows = new ArrayList();
		adapter = null;
/*begin:生成每一行数据*/
		buildDataRows();
/*end:生成每一行数据*/
		String[] from = new String[] {"start_time","attack_country","attack_country_icon","defend_country","defend_country_icon"};//将数据与之对应的map的key绑定
		// The from keys map in order onto the five view ids, so the key and id positions must stay
		// aligned.
		adapter = new SimpleAdapter(getActivity(), 
        		     rows,//到目前为止还没有数据
        		     R.layout.country_war_history_listview_item,
        		     from,
       		    new int[]{R.id.country_war_time,R.id.declare_warring_states,R.id.declare_warring_states_icon,R.id.defense_warring_states,R.id.defense_warring_states_icon});//对应XML文件根节点中Textview的ID
		adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		return rootView;
	}
	public ArrayList buildDataRows(){
		if(!rows.isEmpty()){rows.clear();} //更新前先把数据清除
		/*begin:生成每一行数据*/
		for(int i = 0 ;i < count ; i++){
			//生成一个map，用于保存名字等Item项的属性
			HashMap row = new HashMap();
					
			// start_time counts seconds and Date takes milliseconds. For example, 86400 becomes
			// 86,400,000 ms, which is one day after the epoch. The value must be a boxed Long for
			// this cast to work.
			Date date = new Date((Long)startTimes.get(i) * 1000L);
			// The date is formatted with the default locale and time zone as year, month and day.
			SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
			
			row.put("start_time",format.format(date));
			row.put("attack_country",getResources().getString(ZoneNames.zoneNameResId((Integer) attackCountryIds.get(i))));
			row.put("defend_country",getResources().getString(ZoneNames.zoneNameResId((Integer) defendCountryIds.get(i))));
			// The victory icon goes beside the winner, and the other side gets an empty string. If
			// the winner matches neither side, neither icon key is put in the row.
			if(winCountryIds.get(i).equals(attackCountryIds.get(i))){
				row.put("attack_country_icon", Integer.valueOf(R.drawable.country_history_vic));
				row.put("defend_country_icon", "");
			}else if(winCountryIds.get(i).equals(defendCountryIds.get(i))){
				row.put("attack_country_icon", "");
				row.put("defend_country_icon", Integer.valueOf(R.drawable.country_history_vic));
			}
			
			rows.add(row); //把这部分数据放进该分页数据集合
		}
		/*end:生成每一行数据*/

		return rows;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Runs for any visible value. Each call registers the observer and requests fresh data.
		// hide() removes the observer.
		BaseApplicationImpl.getInstance().addListener(dataListener,false); //把视图的回调加到程序的通用回调中
		BaseApplicationImpl.getInstance().sendRequest(10013, null);
	}

	@Override
	public void hide() {
		super.hide();
			//移除数据接收通道
			BaseApplicationImpl.getInstance().removeListener(dataListener);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (warningDialog != null) {
			warningDialog.dismiss();
			warningDialog = null;
		}
	}
	
	public void clearLists(){
		if(!startTimes.isEmpty()){startTimes.clear();}
		if(!attackCountryIds.isEmpty()){attackCountryIds.clear();}
		if(!defendCountryIds.isEmpty()){defendCountryIds.clear();}
		if(!winCountryIds.isEmpty()){winCountryIds.clear();}
	}
	
	//提示弹框
	public void showWarningDialog(){
		// Ends the pull-to-refresh first, so the header stops even though no data arrived.
		refreshHeader.onRefreshComplete();
		// Each call makes a new dialog and keeps only the latest one for onDestroy to dismiss.
		warningDialog = DialogUtil.createDialog(getActivity(),
				R.layout.yl_warning_dialog,
				getString(R.string.dialog_warning_web),
				getString(R.string.country_war_data_dialog_text), 
				0,
				R.string.button_ok,
				 null,
				 new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
		});
		warningDialog.show();
	}
	
	DataCallback dataListener = new DataCallback() {
		
		@SuppressWarnings("unchecked")
		@Override
		protected void onGetCountryWarHistory(boolean isSuccess, Object obj) {
			if (isSuccess) {
				ArrayList infoList = new ArrayList();
				try {
					// A payload that is not an ArrayList of CountryWarHistoryCard throws here or
					// in the loop. The catch only prints the error, so no rebuild and no dialog
					// follow.
					infoList = ((ArrayList) obj);
					// count is updated before the size check, so an empty answer leaves it at 0
					// while the old lists stay.
					count = infoList.size();
					if(count > 0){
						clearLists();
						for(int i=0; i<count; i++){
							startTimes.add(((CountryWarHistoryCard)infoList.get(i)).start_time);
							attackCountryIds.add(((CountryWarHistoryCard)infoList.get(i)).attack_country_id);
							defendCountryIds.add(((CountryWarHistoryCard)infoList.get(i)).defend_country_id);
							winCountryIds.add(((CountryWarHistoryCard)infoList.get(i)).win_country_id);
						}

						// Rebuilding happens on the handler's thread through
						// CountryWarHistoryHandler, not inside this callback.
						handler.sendEmptyMessage(1001);
					}else{
						showWarningDialog();
					}
				
				}catch (Exception e) {
					e.printStackTrace();
				}
	
			}else{
				showWarningDialog();
			}
		}
	};
}
