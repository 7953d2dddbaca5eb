/*
 * Keeps one slot's settings in plain fields read through getters, with requestmode the only setter
 * shown. AdExpiryManager joins publisher, media and section into the slot's expiry key.
 */
package com.velviria.man.data;

/**
 * The settings of one ad slot that AdRequestBuilder turns into request parameters (publisher,
 * media and section ids, area size, user data the publisher may pass, "1"/"0" flags).
 */
public class AdData {
	private int publisher;
	private int media;
	private int section;
	private int adAreaWidth;
	private int adAreaHeight;
	private int userAgeLevel;
	private String requestmode;
	private String appName;
	private String appId;
	private String keyword;
	private String userAge;
	private String userEmail;
	private String account;
	private String userGender;
	private String apiMode;
	private String vCode;
	private String vCategory;
	/**
	 * These flags are the strings "1" or "0", not booleans, and start as "0". String fields
	 * without an initialiser start as null, while storeUrl starts as "".
	 */
	private String location = "0";
	private String readPhone = "0";
	private String nativeAssetModule = "0";
	private String storeUrl = "";
	private String external;

	/**
	 * Int ids never set stay 0 and show up that way in the expiry key, for example "expiry_0_0_0".
	 */
	public int getPublisher() { return publisher; }
	public int getMedia() { return media; }
	public int getSection() { return section; }
	public int getAdAreaWidth() { return adAreaWidth; }
	public int getAdAreaHeight() { return adAreaHeight; }
	public int getUserAgeLevel() { return userAgeLevel; }
	public String getRequestmode() { return requestmode; }
	/** "dev" sends the requests to the development server. */
	public void setRequestmode(String requestmode) { this.requestmode = requestmode; }
	public String getAppName() { return appName; }
	public String getAppId() { return appId; }
	public String getKeyword() { return keyword; }
	public String getUserAge() { return userAge; }
	public String getUserEmail() { return userEmail; }
	public String getAccount() { return account; }
	public String getUserGender() { return userGender; }
	public String getApiMode() { return apiMode; }
	public String getvCode() { return vCode; }
	public String getvCategory() { return vCategory; }
	/**
	 * Despite the is prefix, these return the "1"/"0" string, not a boolean.
	 */
	public String isLocation() { return location; }
	public String isReadPhone() { return readPhone; }
	public String isNativeAssetModule() { return nativeAssetModule; }
	public String getStoreUrl() { return storeUrl; }
	public String getExternal() { return external; }
}
