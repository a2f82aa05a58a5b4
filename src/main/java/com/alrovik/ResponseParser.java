package com.alrovik;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * This class is used for parsing the server response which contains the advertisement details.
 */
public class ResponseParser {
	/**
	 * This static method is used for parsing the response
	 * 
	 * @param apiVersion - The API version.
	 * @param serverResponse - The server response contains the advertisement details.
	 * @throws IllegalServerResponseException
	 * @return The advertisement details.
	 */
	static AdInfo parseGetAdResponse(String apiVersion, String serverResponse) throws IllegalServerResponseException {
		// Expected shape is "bannerUrl,fullAdUrl", and tokens after the second are ignored. A
		// response starting with "Error" after trimming is stored as the error, without parsing.
		AdInfo adInfo = new AdInfo();
		
		if (serverResponse.trim().startsWith("Error")) {
			adInfo.setError(serverResponse);
		} else {
			// tokenize using the separator -- ',' to get banner url and popup url.
			StringTokenizer aTokenizer = new StringTokenizer(serverResponse, ",");
			
			// get banner url from the tokenizer
			if (aTokenizer.hasMoreTokens()) {
				// StringTokenizer drops empty tokens, so ",x" yields "x" as the banner URL.
				adInfo.setBannerUrl(aTokenizer.nextToken());
			} else {
				throw new IllegalServerResponseException(adInfo.getError());
			}

			// extract ad_id from banner url
			Pattern adIdPattern = Pattern.compile("ad/[0-9]+[?/]");
			// The ad id is the digits between "ad/" and the next '?' or '/'. For ".../ad/123?a=1"
			// the match "ad/123?" becomes "123".
			Matcher adIdMatcher = adIdPattern.matcher(adInfo.getBannerUrl());
			if (adIdMatcher.find()) {
				String strAdId = adIdMatcher.group();
				strAdId = strAdId.substring(3, strAdId.length()-1);
				adInfo.setAdId(strAdId);
			} else {
				throw new IllegalServerResponseException(adInfo.getError());
			}
			
			// get popup url from the tokenizer
			if (aTokenizer.hasMoreTokens()) {
				adInfo.setFullAdUrl(aTokenizer.nextToken());
			} else {
				throw new IllegalServerResponseException(adInfo.getError());
			}
		}
		
		return adInfo;
	}
}
