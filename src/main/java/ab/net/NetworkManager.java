/*
 * Holds the app's server endpoint URLs as public static strings and checks whether the device has
 * a usable network. Each URL is the shared base plus a fixed path, joined once when the class
 * loads, so callers read the fields directly and need no instance. An instance is needed only for
 * isNetworkConnected, which goes from the stored Context to the connectivity system service and
 * then to the active network's information. None of the URL fields are final, so code anywhere can
 * reassign any one of them at run time without touching the others.
 */
package ab.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {
	 /**
	  * Must stay above every Uri_ field. Static fields initialise in declaration order, so each
	  * URL is built from this value once, when the class loads. Assigning a new base later leaves
	  * the already built URLs unchanged. The base ends with "/" and no path starts with one, e.g.
	  * base + "device/Map/getCount". The system property housenice.server, where set, points it
	  * at another server (the stand-in service of stubs/service).
	  */
	 public static String ruisiUriBase = System.getProperty("housenice.server", "https://www.house-service.example/");
	/*****************************
	 * 常用的网址一次列出来
	 *****************************/
	// 获取成交量数据
	public static String Uri_Statistics_getSaleDeal = ruisiUriBase + "device/Statistics/getSaleDeal";
	/**
	 * Rent counterpart of the sale-deal URL above. The server matches the path text literally, so
	 * the spelling and letter case of each segment here must equal the server route exactly.
	 */
	public static String Uri_Statistics_getRentDeal = ruisiUriBase + "device/Statistics/getRentDeal";
	/**
	 * Every field below follows the same rule: one concatenation of base and path, done during
	 * class loading, with the path starting at "device/".
	 */
	public static String Uri_SmallCode_findData = ruisiUriBase + "device/SmallCode/findData";
	public static String Uri_House_findData = ruisiUriBase + "device/House/findData";
	public static String Uri_HouseInfo_findData = ruisiUriBase + "device/HouseInfo/findData";
	public static String Uri_HouseInfo_getComment = ruisiUriBase + "device/HouseInfo/getComment";
	public static String Uri_HouseInfo_getReserve = ruisiUriBase + "device/HouseInfo/getReserve";
	public static String Uri_HouseInfo_getVillageDeal = ruisiUriBase + "device/HouseInfo/getVillageDeal";
	/**
	 * One concatenation split over two source lines. Its path sits under device/fileContract
	 * although the field name carries HouseInfo, so match server routes by the path string, not by
	 * the field name.
	 */
	public static String Uri_HouseInfo_fileContract_getDealByDomainNo = ruisiUriBase
			+ "device/fileContract/getDealByDomainNo";
	/**
	 * The four HouseCollection URLs pair an execute call with an Updata call, one pair for houses
	 * and one for domain entries. The path text is sent exactly as written, so keep Updata spelled
	 * as it is here.
	 */
	public static String Uri_HouseCollection_executeData = ruisiUriBase + "device/HouseCollection/executeData";
	public static String Uri_HouseCollection_UpdataHouseCollection = ruisiUriBase
			+ "device/HouseCollection/UpdataHouseCollection";
	public static String Uri_HouseCollection_executeDomainData = ruisiUriBase
			+ "device/HouseCollection/executeDomainData";
	public static String Uri_HouseCollection_UpdataDomainCollection = ruisiUriBase
			+ "device/HouseCollection/UpdataDomainCollection";
	public static String Uri_JingJiRenDetail_findData = ruisiUriBase + "device/JingJiRenDetail/findData";
	public static String Uri_JingJiRenDetail_getNewsAppoint = ruisiUriBase + "device/JingJiRenDetail/getNewsAppoint";
	public static String Uri_JingJiRenDetail_getNewsDeal = ruisiUriBase + "device/JingJiRenDetail/getNewsDeal";
	public static String Uri_Rent_findData = ruisiUriBase + "device/Rent/findData";
	public static String Uri_RentInfo_findData = ruisiUriBase + "device/RentInfo/findData";
	public static String Uri_RentInfo_getComment = ruisiUriBase + "device/RentInfo/getComment";
	public static String Uri_RentInfo_getReserve = ruisiUriBase + "device/RentInfo/getReserve";
	public static String Uri_Village_findData = ruisiUriBase + "device/Village/findData";
	public static String Uri_VillageInfo_findData = ruisiUriBase + "device/VillageInfo/findData";
	public static String Uri_VillageInfo_findErshoufangData = ruisiUriBase + "device/VillageInfo/findErshoufangData";
	public static String Uri_VillageInfo_getVillageDeal = ruisiUriBase + "device/VillageInfo/getVillageDeal";
	public static String Uri_VillageInfo_findjingjiren = ruisiUriBase + "device/VillageInfo/findjingjiren";
	public static String Uri_VillageInfo_getVillageNumAvg = ruisiUriBase + "device/VillageInfo/getVillageNumAvg";
	public static String Uri_VillageInfo_findNearData = ruisiUriBase + "device/VillageInfo/findNearData";
	public static String Uri_Map_getCount = ruisiUriBase + "device/Map/getCount";
	public static String Uri_Map_findData = ruisiUriBase + "device/Map/findData";
	/**
	 * The User endpoints are not all together: more follow at updateIsBinding, checkLogin,
	 * get_bindings_agentInfo and the three last fields. Search the whole list before adding one,
	 * to avoid a duplicate.
	 */
	public static String Uri_User_findData = ruisiUriBase + "device/User/findData";
	public static String Uri_User_CheckUser = ruisiUriBase + "device/User/CheckUser";
	public static String Uri_User_get_user_by_phone = ruisiUriBase + "device/User/get_user_by_phone";
	public static String Uri_User_check_email = ruisiUriBase + "device/User/check_email";
	public static String Uri_User_excuteData = ruisiUriBase + "device/User/excuteData";
	public static String Uri_User_queryCustomer = ruisiUriBase + "device/User/queryCustomer";
	public static String Uri_User_setCustomer = ruisiUriBase + "device/User/setCustomer";
	public static String Uri_User_lostPassword = ruisiUriBase + "device/User/lostPassword";
	public static String Uri_User_get_user_by_username = ruisiUriBase + "device/User/get_user_by_username";
	public static String Uri_User_updatePassword = ruisiUriBase + "device/User/updatePassword";
	public static String Uri_Collection_findData = ruisiUriBase + "device/Collection/findData";
	public static String Uri_Collection_getRent = ruisiUriBase + "device/Collection/getRent";
	public static String Uri_Collection_getVillage = ruisiUriBase + "device/Collection/getVillage";
	public static String Uri_UserHouse_getHouseRecord = ruisiUriBase + "device/UserHouse/getHouseRecord";
	public static String Uri_User_updateIsBinding = ruisiUriBase + "device/User/updateIsBinding";
	public static String Uri_SMS_findData = ruisiUriBase + "device/SMS/findData";
	public static String Uri_User_checkLogin = ruisiUriBase + "device/User/checkLogin";
	public static String Uri_User_get_bindings_agentInfo = ruisiUriBase + "device/User/get_bindings_agentInfo";
	public static String Uri_Search_findData = ruisiUriBase + "device/Search/findData";
	public static String Uri_Sundry_executeData = ruisiUriBase + "device/Sundry/executeData";
	public static String Uri_Owner_executeData = ruisiUriBase + "device/Owner/executeData";
	public static String Uri_User_receiveBonus = ruisiUriBase + "device/User/receiveBonus";
	public static String Uri_User_searchBonus = ruisiUriBase + "device/User/searchBonus";
	public static String Uri_User_searchHuodong = ruisiUriBase + "device/User/searchHuodong";

	/**
	 * Used only to reach the connectivity system service. It may be null, and then
	 * isNetworkConnected reports false.
	 */
	private Context mContext;

	/**
	 * Stores the reference as given, with no null check; the check happens later in
	 * isNetworkConnected.
	 */
	public NetworkManager(Context con) {
		this.mContext = con;
	}

	/**
	 * 检测网络是否连接上
	 */
	public boolean isNetworkConnected() {
		// With no Context there is no way to reach the system service, so the method falls
		// straight through to false.
		if (mContext != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Returns null when no default network is active, for example in airplane mode, which
			// is why the next line checks it. The app needs the ACCESS_NETWORK_STATE permission
			// for this call.
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				// The answer is the active network's isAvailable flag. The method never looks at
				// any other network.
				return mNetworkInfo.isAvailable();
			}
		}
		// Reached in two cases: the Context is missing, or there is no active network.
		return false;
	}


}
