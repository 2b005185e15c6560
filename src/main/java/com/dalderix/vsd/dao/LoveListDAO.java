/*
 * Reads and writes love lists and their share records through a static love-list cache client,
 * keyed by user id and nickname. getLoveList returns a fresh LoveList carrying the uid and
 * nickname when the client finds none, so callers can edit and save it. putLoveList fills in
 * country code and email from AccountDAO before storing, unless the save is anonymous.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.lovelist.LoveListAPI;
import com.lb.data.LoveList.LoveList;
import com.lb.data.LoveList.LoveListItem;
import com.lb.data.LoveList.LoveListShare;
import com.dalderix.vsd.constants.LBIBusinessConstants;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LoveListDAO implements LBIBusinessConstants {

	@Autowired private AccountDAO accountDAO;
	private static LoveListAPI loveListAPI = new LoveListAPI();
	
	public List<LoveListItem> getLoveListItems(String uid,String nickName)
	{
		return loveListAPI.getLoveListItems(uid,nickName);
	}
	
	public List<LoveListItem> getOrderedLoveListItems(String uid,String nickName)
	{
		return loveListAPI.getOrderedLoveListItems(uid,nickName);
	}
	
	
	@Deprecated
	public void putLoveListItems(String uid,String nickName,List<LoveListItem> loveListItems, boolean anonymous)
	{
			
		// Read-modify-write: this loads the whole list, or a new empty one, replaces only its
		// items and saves it, so other list fields are kept.
		LoveList ll = getLoveList(uid,nickName);
		ll.setLoveListItems(loveListItems);
		putLoveList(uid,ll,anonymous);
	}
	
	public LoveList getLoveList(String uid, String nickName)
	{
		LoveList retVal = loveListAPI.getLoveList(uid, nickName);
		if(retVal == null)
		{
			retVal = new LoveList();
			retVal.setUid(uid);
			retVal.setNickName(nickName);
		}
		
		return retVal;
	}
	
	public void putLoveList(String uid, LoveList lovelist, boolean anonymous)
	{
		if(!anonymous) {
			String ce = accountDAO.getCountryAndEmail(uid);
			// The account value is split on a literal pipe into country code, then email. The -1
			// limit keeps trailing empty fields, so "CA|" gives a country of CA and an empty
			// email.
			lovelist.setCountryCode(ce.split("\\|", -1)[0]);
			lovelist.setEmail(ce.split("\\|", -1)[1]);
		}
		loveListAPI.putLoveList(lovelist);
	}
	
	public void removeLoveList(String uid,String nickName)
	{
		loveListAPI.removeLoveList(uid,nickName);
	}
	
	public LoveListShare getLoveIdByHashId(String hashId)
	{
		return loveListAPI.getLoveListShareByHashKey(hashId);
	}
	
	public LoveListShare getLoveListShareByUidNickname(String custId,String nickName)
	{
		return loveListAPI.getLoveListShareByUidNickName(custId, nickName);
	}
	
	public void putHashUID(String uid, String nickName, String hashUID)
	{
		loveListAPI.insertLoveListShare(uid, nickName, hashUID);
	}
	
	
	public LoveListItem getLoveListItemsByItemId(String logonId, String nickName, long itemId) {
		
		List<LoveListItem> loveListItems  = getLoveListItems(logonId, nickName);
		
		// Linear scan that returns the first item whose id matches, or null when none does.
		for(LoveListItem loveListItem : loveListItems)
		{
			if(loveListItem.getItemId() == itemId)
			{
				return loveListItem;
			}
		}
		
		return null;
	}

}
