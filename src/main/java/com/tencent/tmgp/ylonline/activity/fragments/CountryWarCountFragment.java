/*
 * Shows per-zone country-war statistics in a pull-to-refresh list. setVisible registers
 * dataListener and sends request 10014, and a pull-to-refresh sends the same request. A
 * successful, non-empty answer is copied into five parallel lists, and count is set to its size.
 * The handler's message 1001 then makes buildDataRows turn those lists into row maps for the
 * SimpleAdapter and ends the refresh. A failed or empty answer ends the refresh and shows a
 * warning dialog instead. hide removes the listener, and onDestroy dismisses any dialog still
 * open.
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
import com.tencent.tmgp.ylonline.data.CountryWarStatisticCard;
import com.tencent.tmgp.ylonline.data.ZoneNames;
import com.tencent.tmgp.ylonline.utils.DialogUtil;
import com.tencent.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryWarCountFragment extends BaseFragment{

	private View rootView;
	/**
	 * Created when the field is initialised, so it posts to the looper of the thread that builds
	 * the fragment.
	 */
	CountryWarCountHandler handler = new CountryWarCountHandler(this);
	
	SimpleAdapter adapter;
	/**
	 * This same list instance is handed to the adapter, so buildDataRows must refill it in place
	 * rather than replace it.
	 */
	private ArrayList rows; //装载每行数据的数据源
	public CountryWarListviewHeader refreshHeader;//下拉刷新
	
	private ListView listView;
	
	/**
	 * Number of entries in the latest answer. buildDataRows reads indexes 0 to count-1 from each
	 * parallel list, so all five lists must hold at least count items.
	 */
	int count = 0;
	/**
	 * The five lists are parallel: index i in each one describes the same zone, in the order of
	 * the answer.
	 */
	ArrayList countryIds = new ArrayList();
	ArrayList winCounts = new ArrayList();
	ArrayList loseCounts = new ArrayList();
	ArrayList attackCityWinCounts = new ArrayList();
	ArrayList cityCapturedCounts = new ArrayList();
	
	private CustomDialog warningDialog = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.country_war_count, null, false);
		
		refreshHeader = (CountryWarListviewHeader) rootView.findViewById(R.id.refreshable_view);
		listView = (ListView) rootView.findViewById(R.id.country_war_content);
		refreshHeader.setOnRefreshListener(new RefreshListener() {
			
			@Override
			public void onRefresh() {
				// A pull-to-refresh resends the same request. The header is reset by the handler
				// after a non-empty success, or by the warning of a failed or empty answer.
				BaseApplicationImpl.getInstance().sendRequest(10014, null);
			}
		});
		//在这里把数据源绑上去
		rows = new ArrayList();
		adapter = null;
		// These keys must match the row map keys put in buildDataRows, and each one fills the view
		// id at the same position in the to array.
		String[] from = new String[] {"place","country_war_success","country_war_fail","attack_city_success","city_attacked"};//将数据与之对应的map的key绑定
    	adapter = new SimpleAdapter(getActivity(), 
    				     rows,//到目前为止还没有数据
    				     R.layout.country_war_count_listview_item,
    				     from,
    						    new int[]{R.id.country_text,R.id.country_war_success,R.id.country_war_fail,
    						    		R.id.attack_city_success,R.id.city_attacked});//对应XML文件根节点中Textview的ID
    	// The list is still empty here; rows are added only when the handler receives message
    	// 1001.
    	adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		return rootView;
	}
	
	public ArrayList buildDataRows(){
		
		/*begin:生成每一行数据*/
		//生成一个map，用于保存名字等Item项的属性
		if(!rows.isEmpty()){rows.clear();} //更新前先把数据清除
		// Each index makes one map. For example, count 3 yields three rows built from entries 0, 1
		// and 2 of every list.
		for(int i=0; i < count ; i++){
		HashMap row = new HashMap();
			
		// The zone id is turned into a string resource id and then into its display name.
		row.put("place", getResources().getString(ZoneNames.zoneNameResId((Integer) countryIds.get(i))));
		row.put("country_war_success", winCounts.get(i));
		row.put("country_war_fail", loseCounts.get(i));
		row.put("attack_city_success", attackCityWinCounts.get(i));
		row.put("city_attacked", cityCapturedCounts.get(i));
		/*end:生成每一行数据*/
		
		rows.add(row); //把这一部分的总数据放进该分页数据集合
		}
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
		BaseApplicationImpl.getInstance().sendRequest(10014, null);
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
		// Dismisses a warning dialog that is still showing so it does not outlive the fragment.
		if (warningDialog != null) {
			warningDialog.dismiss();
			warningDialog = null;
		}
	}
	
	/**
	 * Called only before a non-empty answer is copied in. After an empty answer the old values
	 * stay, but count is already 0.
	 */
	public void clearLists(){
		if(!countryIds.isEmpty()){countryIds.clear();}
		if(!winCounts.isEmpty()){winCounts.clear();}
		if(!loseCounts.isEmpty()){loseCounts.clear();}
		if(!attackCityWinCounts.isEmpty()){attackCityWinCounts.clear();}
		if(!cityCapturedCounts.isEmpty()){cityCapturedCounts.clear();}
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
		protected void onGetCountryWarStatistic(boolean isSuccess, Object obj) {
			if (isSuccess) {
				ArrayList infoList = new ArrayList();
				try {
					// A payload that is not an ArrayList of CountryWarStatisticCard throws here or
					// in the loop. The catch only prints the error: no rebuild message is sent and
					// no dialog is shown.
					infoList = ((ArrayList) obj);
					// count is updated before the size check, so an empty answer leaves it at 0.
					count = infoList.size();
					if(count > 0){
						clearLists();
						for(int i=0; i<count; i++){
							countryIds.add(((CountryWarStatisticCard)infoList.get(i)).country_id);
							winCounts.add(((CountryWarStatisticCard)infoList.get(i)).win_num);
							loseCounts.add(((CountryWarStatisticCard)infoList.get(i)).lose_num);
							attackCityWinCounts.add(((CountryWarStatisticCard)infoList.get(i)).attack_city_win_num);
							cityCapturedCounts.add(((CountryWarStatisticCard)infoList.get(i)).city_be_captured_num);
						}
						// Rebuilding happens on the handler's thread through
						// CountryWarCountHandler, not inside this callback.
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
