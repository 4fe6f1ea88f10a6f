/*
 * Maps a country id to the string resource for its region name.
 */
package com.tencent.tmgp.ylonline.data;

import com.tencent.tmgp.ylonline.R;

public class ZoneNames {	
	public static int zoneNameResId(int countryId) {
		// Ids 0 to 8 each have their own string. Every other id, including negatives, falls back
		// to c_zhongliqu.
		int resId = R.string.c_zhongliqu;
		switch (countryId) {
		case 0:
			resId = R.string.c_yuzhou;
			break;
		case 1:
			resId = R.string.c_jingzhou;
			break;
		case 2:
			resId = R.string.c_xuzhou;
			break;
		case 3:
			resId = R.string.c_qingzhou;
			break;
		case 4:
			resId = R.string.c_youzhou;
			break;
		case 5:
			resId = R.string.c_yangzhou;
			break;
		case 6:
			resId = R.string.c_jiangzhou;
			break;
		case 7:
			resId = R.string.c_yanzhou;
			break;
		case 8:
			resId = R.string.c_yizhou;
			break;
		}

		return resId;
	}
}
