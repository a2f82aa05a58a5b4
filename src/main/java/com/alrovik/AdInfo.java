package com.alrovik;

/**
 * The class that contains information about an advertisement
 * 
 */
class AdInfo {
	
	// Banner ad URL
	private String mBannerUrl;
	
	// Full ad URL
	private String mFullAdUrl;
	
	// Ad error; null if no error
	private String mError;
	
	// Ad id
	private String mAdId;
	
	
	/**
	 * Get the banner ad URL
	 * @return the banner ad URL
	 */
	public String getBannerUrl() {
		return mBannerUrl;
	}

	/**
	 * Set the banner ad URL
	 * @param bannerUrl The banner ad URL 
	 */
	public void setBannerUrl(String bannerUrl) {
		this.mBannerUrl = bannerUrl;
	}

	/**
	 * Get the full(popup) ad URL
	 * @return the full(popup) ad URL
	 */
	public String getFullAdUrl() {
		return mFullAdUrl;
	}

	/**
	 * Set the full(popup) ad URL
	 * @param fullAdUrl The full ad URL
	 */
	public void setFullAdUrl(String fullAdUrl) {
		this.mFullAdUrl = fullAdUrl;
	}

	/**
	 * Checks if the ad has a non-blank error
	 * @return true if the ad has errors and false otherwise
	 */
	public boolean isError() {
		return !(mError == null || mError.trim().equals(""));
	}
	
	/**
	 * Get the error of the ad
	 * @return The error as a String. null if no error
	 */
	public String getError() {
		return mError;
	}

	/**
	 * Set an error to the ad
	 * @param error The error to be set.
	 */
	public void setError(String error) {
		this.mError = error;
	}

	/**
	 * Get the ad id
	 * @return the ad id
	 */
	public String getAdId() {
		return mAdId;
	}

	/**
	 * Set the ad id
	 * @param adId The ad id to be set.
	 */
	public void setAdId(String adId) {
		this.mAdId = adId;
	}
}
