/*
 * Finds the site paths whose page content or features switch on or off within the next 48 hours.
 * getFutureTimeBoxedContent maps page detail ids to paths from the site tree and groups page
 * details by the feature assets their group designs reference. It then checks page detail and
 * feature start and end dates against a window from now to 48 hours ahead. The returned map holds
 * the date pattern under dateFormat and, for each affected path, one formatted date.
 */
package com.dalderix.vsd.service;

import com.lb.cache.feature.FeatureAPI;
import com.lb.data.feature.Feature;
import com.lb.data.page.PageDetail;
import com.lb.data.page.PageDetailGroupDesign;
import com.lb.data.page.SiteTree;
import com.dalderix.vsd.dao.PageDAO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MotionPointService {

	/**
	 * Injection replaces the instance created here; featureAPI below is not injected and uses the
	 * instance it is given at construction.
	 */
	@Autowired
	PageDAO pageDAO = new PageDAO();

	FeatureAPI featureAPI = new FeatureAPI();

	/**
	 * Get content which is supposed to change in next 48 hours (actually a date
	 * in future)
	 * 
	 * @param siteName
	 *            the site name for which content needs to be fetched.
	 * @return
	 */
	public Map getFutureTimeBoxedContent(String siteName) {
		Map<String, String> futureChanges = new HashMap<String, String>();
		futureChanges.put("dateFormat", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

		Map<Long, String> pageDetailPathMap = new HashMap<Long, String>();
		// A page detail listed under several site trees keeps the path of the last tree visited.
		for (SiteTree st : pageDAO.getSiteTreeBySiteName(siteName).values()) {
			for (Long id : st.getPageDetailIds()) {
				pageDetailPathMap.put(id, st.getPath());
			}
		}

		// From page details extract features
		Map<Long, Set<PageDetailMapped>> featurePageDetailImap = new HashMap<Long, Set<PageDetailMapped>>();
		for (PageDetail pd : pageDAO.getPageDetailMap(pageDetailPathMap.keySet()).values()) {
			// Mobile group designs are appended to the list returned by the page detail, so both
			// kinds are scanned; this changes that list in place.
			pd.getGroupDesigns().addAll(pd.getMobileGroupDesigns());
			for (PageDetailGroupDesign gd : pd.getGroupDesigns()) {
				// Zero marks a group design with no feature; each remaining one yields an entry
				// under its feature id.
				if (gd.getFeatureAssetId() != 0) {
					if (featurePageDetailImap.get(gd.getFeatureAssetId()) == null) {
						featurePageDetailImap.put(gd.getFeatureAssetId(), new HashSet<PageDetailMapped>());
					}
					featurePageDetailImap.get(gd.getFeatureAssetId()).add(
							new PageDetailMapped(pageDetailPathMap.get(pd.getAssetId()), pd.getAssetId(), gd
									.getFeatureAssetId(), pd.getStartDate(), pd.getEndDate(), null, null));
				}
			}
		}

		// The window is exclusive at both ends: a date exactly now or exactly 48 hours ahead is
		// not reported.
		Calendar calendar = Calendar.getInstance();
		Date currentDate = calendar.getTime();
		calendar.add(Calendar.HOUR, 48);
		Date endDate = calendar.getTime();

		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

		for (Set<PageDetailMapped> set : featurePageDetailImap.values()) {
			for (PageDetailMapped mpd : set) {
				Feature mainFeature = featureAPI.getFeature(mpd.featureAssetId);
				if (mainFeature == null) {
					continue;
				}
				// The main feature's id is appended to its associated ids, which changes the list
				// it returned, so its own dates are checked along with those of each associated
				// feature.
				List<Long> features = mainFeature.getFeatureAssoc();
				features.add(mpd.featureAssetId);
				for (Long feature : features) {
					Feature featureVal = featureAPI.getFeature(feature);
					if (featureVal != null) {
						mpd.featureStartDate = featureVal.getStartDate();
						mpd.featureEndDate = featureVal.getEndDate();

						// Checks run in the order page start, page end, feature start, feature
						// end, and each match overwrites the path's value. The last matching date
						// checked therefore wins, across features and entries as well.
						if (mpd.pageDetailStartDate != null && mpd.pageDetailStartDate.after(currentDate)
								&& mpd.pageDetailStartDate.before(endDate)) {
							futureChanges.put(mpd.path, formatter.format((mpd.pageDetailStartDate)));
						}

						if (mpd.pageDetailEndDate != null && mpd.pageDetailEndDate.after(currentDate)
								&& mpd.pageDetailEndDate.before(endDate)) {
							futureChanges.put(mpd.path, formatter.format((mpd.pageDetailEndDate)));
						}

						if (mpd.featureStartDate != null && mpd.featureStartDate.after(currentDate)
								&& mpd.featureStartDate.before(endDate)) {
							futureChanges.put(mpd.path, formatter.format((mpd.featureStartDate)));
						}

						if (mpd.featureEndDate != null && mpd.featureEndDate.after(currentDate)
								&& mpd.featureEndDate.before(endDate)) {
							futureChanges.put(mpd.path, formatter.format((mpd.featureEndDate)));
						}
					}
				}
			}
		}

		return futureChanges;
	}

	/**
	 * Inner class used to keep Page Details and Featured mapped internally.
	 *
	 */
	private class PageDetailMapped {
		/**
		 * Path of the page detail in the site tree, used as the key under which a future date is
		 * reported.
		 */
		String path;
		Long assetId;
		Long featureAssetId;

		Date pageDetailStartDate;
		Date pageDetailEndDate;
		/**
		 * The scan above always constructs this class with null feature dates; they are set from
		 * each feature as it is checked.
		 */
		Date featureStartDate;
		Date featureEndDate;

		public PageDetailMapped(String path, Long assetId, Long featureAssetId, Date pageDetailStartDate,
				Date pageDetailEndDate, Date featureStartDate, Date featureEndDate) {
			this.path = path;
			this.assetId = assetId;
			this.featureAssetId = featureAssetId;
			this.pageDetailStartDate = pageDetailStartDate;
			this.pageDetailEndDate = pageDetailEndDate;
			this.featureStartDate = featureStartDate;
			this.featureEndDate = featureEndDate;
		}

		/**
		 * The hash is built through HashCodeBuilder from all seven fields.
		 */
		@Override
		public int hashCode() {
			return new HashCodeBuilder().append(path).append(assetId).append(featureAssetId)
					.append(pageDetailStartDate).append(pageDetailEndDate).append(featureStartDate)
					.append(featureEndDate).toHashCode();
		}
	}
}
