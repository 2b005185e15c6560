// Stand-in for the shop's data-cache API (outside code): love lists and their share links over the shared CacheStore.
package com.lb.cache.lovelist;

import com.lb.cache.CacheStore;
import com.lb.data.LoveList.LoveList;
import com.lb.data.LoveList.LoveListItem;
import com.lb.data.LoveList.LoveListShare;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Love lists and shares are keyed by uid and nickName; shares are also found by hashKey. */
public class LoveListAPI {

	public LoveListAPI() {
	}

	public LoveList getLoveList(String uid, String nickName) {
		return CacheStore.first(LoveList.class, "uid", uid, "nickName", nickName);
	}

	/** The items of the list, or an empty list when there is no such list. */
	public List<LoveListItem> getLoveListItems(String uid, String nickName) {
		LoveList list = getLoveList(uid, nickName);
		return list != null && list.getLoveListItems() != null ? list.getLoveListItems() : new ArrayList<LoveListItem>();
	}

	/** A copy of the items ordered by item id. */
	public List<LoveListItem> getOrderedLoveListItems(String uid, String nickName) {
		List<LoveListItem> items = new ArrayList<LoveListItem>(getLoveListItems(uid, nickName));
		items.sort(Comparator.comparingLong(LoveListItem::getItemId));
		return items;
	}

	public void putLoveList(LoveList loveList) {
		CacheStore.put(LoveList.class, loveList, "uid", "nickName");
	}

	public void removeLoveList(String uid, String nickName) {
		CacheStore.remove(LoveList.class, "uid", uid, "nickName", nickName);
	}

	public LoveListShare getLoveListShareByHashKey(String hashKey) {
		return CacheStore.first(LoveListShare.class, "hashKey", hashKey);
	}

	public LoveListShare getLoveListShareByUidNickName(String uid, String nickName) {
		return CacheStore.first(LoveListShare.class, "uid", uid, "nickName", nickName);
	}

	public void insertLoveListShare(String uid, String nickName, String hashKey) {
		LoveListShare share = new LoveListShare();
		share.setUid(uid);
		share.setNickName(nickName);
		share.setHashKey(hashKey);
		CacheStore.put(LoveListShare.class, share, "uid", "nickName");
	}
}
