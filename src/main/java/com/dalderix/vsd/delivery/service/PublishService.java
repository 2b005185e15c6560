/*
 * isPublishing always reports false. clearCaches empties the user experience bucket through
 * ABUserExperienceDAO.
 */
package com.dalderix.vsd.delivery.service;

import com.dalderix.vsd.dao.ABUserExperienceDAO;
import com.dalderix.vsd.exception.VSDException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PublishService {
	
	@Autowired
	ABUserExperienceDAO abUserExperienceDAO;

	public boolean isPublishing() throws VSDException {
		return false;
	}

	public void clearCaches() {
		abUserExperienceDAO.clearUserExperienceabcBucket();
	}

}
