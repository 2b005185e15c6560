/*
 * Spring service that forwards each call for a user's test bucket and experience sheet straight to
 * one shared CommonAPI instance. It adds no checks or state of its own, so callers decide the
 * order of save, fetch and remove.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.common.CommonAPI;
import com.lb.data.common.ABUserExperience;

import org.springframework.stereotype.Service;

@Service
public class ABUserExperienceDAO {

	/**
	 * Static and created at class load, so every instance of this bean shares one client.
	 */
	private static CommonAPI commonAPI = new CommonAPI();

	public String fetchUserTestBucket(String uid){
		return commonAPI.fetchUserTestBucket(uid);
	}
	
	public void saveUserTestBucket(String uid, final String testBucket){
		commonAPI.saveUserTestBucket(uid, testBucket);
	}
	
	public ABUserExperience fetchUserExperienceSheet(String uid){
		return  commonAPI.fetchUserExperienceSheet(uid);
	}
	
	public void saveUserExperienceSheet(String uid, ABUserExperience abUserExperience){
		commonAPI.saveUserExperienceSheet(uid, abUserExperience);
	}
	
	public void removeUserExperienceSheet(String uid){
		commonAPI.removeUserExperienceSheet(uid);
	}
	
	public void clearUserExperienceabcBucket(){
		commonAPI.clearUserExperienceabcBucket();
	}
}
