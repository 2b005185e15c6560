/*
 * Prepares feature models for rendering. It sizes feature images for a device and screen size,
 * records snap point dimensions, resolves link paths from page, link and product set associations,
 * and turns image map rectangles into percentage positions. updateFeatureModel is the entry point:
 * it stores snap point dimensions from the size as given, then for six copy types calls
 * generateDimsForFeaturesAndUpdatePath. That method loads and orders CTA texts for dynamic text,
 * takes a medium image map base from a copy, rescales the model, and then either sets one path or
 * builds the map areas. Product set paths are built on a base from getPSetCollectionPath, which
 * prefers a page association and otherwise searches collection pages of the named site; no state
 * is kept between calls, each method changes the FeatureModel passed in, and findGWPOnHandQty
 * separately reads SKU inventory for a Feature.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.cms.CTAText;
import com.lb.data.cms.LinkAssoc;
import com.lb.data.collection.ProductP;
import com.lb.data.feature.Feature;
import com.lb.data.feature.FeatureMap;
import com.lb.data.page.SiteTree;
import com.lb.data.product.ProductSetModel;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.PageDAO;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.delivery.constants.DefaultFeatureImageSizesEnum;
import com.dalderix.vsd.delivery.constants.DefaultMobileFeatureImageSizesEnum;
import com.dalderix.vsd.delivery.constants.FeatureCopyAssetDefEnum;
import com.dalderix.vsd.delivery.constants.SnapPointsEnum;
import com.dalderix.vsd.delivery.constants.SnapPointsMobileEnum;
import com.dalderix.vsd.vo.CTATextModel;
import com.dalderix.vsd.vo.FeatureMapModel;
import com.dalderix.vsd.vo.FeatureModel;
import com.dalderix.vsd.vo.ImageMapHeightWidth;
import com.dalderix.vsd.vo.SnapPointModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-call state beyond the injected collaborators below: each method works on the
 * FeatureModel, Feature or lists passed in, changing the model in place and, where it returns one,
 * returning that same instance.
 */
@Service
public class FeatureModelService {

	/**
	 * landingService maps page and link ids to site tree paths and URLs, and productService loads
	 * product sets and builds their paths. cmsDAO supplies CTA texts and popup window types,
	 * pageDAO finds site trees for ProductP asset ids, and skuDao loads SKU inventory.
	 */
	@Autowired
	protected LandingService landingService;

	@Autowired
	protected ProductService productService;

	@Autowired
	protected SkuDAO skuDao;
	
	@Autowired
	protected CmsDAO cmsDAO;
	
	@Autowired
	protected PageDAO pageDAO;
	
	/**
	 * Values written to internalMarginSize for LBIDynamicText features; when neither threshold
	 * case applies the margin is left as it was.
	 */
	private static final String LARGEMARGIN =  "largeMargin";
	private static final String SNAPMARGIN =  "snapMargin";
	
	/**
	 * Pixel thresholds for the dynamic text margin: height above HEIGHT with width above WIDTH
	 * gives largeMargin, otherwise height above HEIGHT with width above SNAP_WIDTH gives
	 * snapMargin. For example 600 wide by 500 high is large, 450 by 500 is snap, and 600 by 400
	 * sets neither.
	 */
	public static final int HEIGHT =437;
	public static final int WIDTH = 500;
	public static final int SNAP_WIDTH = 400;
	/**
	 * Sets the width and height of the feature image, using the default
	 * dimensions of the feature type when the feature has none.
	 * 
	 * @param featureModel
	 * @param deviceType
	 * @param screenSize
	 */
	public FeatureModel calculateFeatureHeightAndWidth(FeatureModel featureModel, String deviceType,String screenSize) {

		// These stay "0" when no feature type below matches, so such a feature ends with width and
		// height of "0".
		String width = "0";
		String height = "0";
		
		// Both sizes must be non-empty and not "0" to count as given, and must then parse as int
		// or parseInt throws NumberFormatException; otherwise the type defaults below are used.
		if (StringUtils.isNotEmpty(featureModel.getHeight()) && StringUtils.isNotEmpty(featureModel.getWidth()) &&
				!featureModel.getWidth().equalsIgnoreCase("0") && !featureModel.getHeight().equalsIgnoreCase("0")
				) {
			
			int imagewidth = Integer.parseInt(featureModel.getWidth());
			int imageHeight = Integer.parseInt(featureModel.getHeight());
			// The copy type is matched case-insensitively against the enum name, and the
			// thresholds apply to the given image size before it is rescaled below.
			if (featureModel.getCopyAssetDef() != null && featureModel.getCopyAssetDef().equalsIgnoreCase(String.valueOf(FeatureCopyAssetDefEnum.LBIDynamicText))) {
				if(imageHeight > HEIGHT && imagewidth > WIDTH){
					featureModel.setInternalMarginSize(LARGEMARGIN);	
				}else if(imagewidth > SNAP_WIDTH && imageHeight > HEIGHT) {
					featureModel.setInternalMarginSize(SNAPMARGIN);
				}
			}
			
			// Rescales the given size to the snap point of the device and screen size; the default
			// size lookup below is skipped entirely.
			calculateFeatureHeightAndWidthForNonDefault(featureModel,screenSize, deviceType);
		} else {


			// For dynamic text the margin size follows the feature dimensions
			if (featureModel.getCopyAssetDef() != null && featureModel.getCopyAssetDef().equalsIgnoreCase(String.valueOf(FeatureCopyAssetDefEnum.LBIDynamicText))) {
				// Without an image size the margin uses featureWidth and featureHeight with the
				// same thresholds; if either is empty or "0" the margin is left unchanged.
				if(StringUtils.isNotEmpty(featureModel.getFeatureHeight()) && StringUtils.isNotEmpty(featureModel.getFeatureWidth()) &&
					!featureModel.getFeatureWidth().equalsIgnoreCase("0") && !featureModel.getFeatureHeight().equalsIgnoreCase("0")	) {
					
					int featureWidth = Integer.parseInt(featureModel.getFeatureWidth());
					int featureHeight = Integer.parseInt(featureModel.getFeatureHeight());
					
					if(featureHeight > HEIGHT && featureWidth > WIDTH){
						featureModel.setInternalMarginSize(LARGEMARGIN);	
					}else if(featureWidth > SNAP_WIDTH && featureHeight > HEIGHT) {
						featureModel.setInternalMarginSize(SNAPMARGIN);
					}
					}
									
			}
			
			// Holds a width and height string joined by "x". It stays empty when screenSize is
			// neither small nor medium; split("x") then yields one element and reading index 1
			// throws, so screenSize must be small, medium or null whenever the feature type
			// matches.
			String defaultSize = "";
			// deviceType must not be null; any value other than "mobile" takes the desktop sizes.
			if (!deviceType.equals("mobile")) {

				// A null screenSize goes to the else branch below, which uses the medium size of
				// the matching type.
				if (screenSize != null) {
					// Types are matched by case-insensitive substring and the first match wins, so
					// subdistortiontall and subdistortionwide are tested before plain
					// subdistortion, and a type containing "main" takes the main size whatever
					// else it contains. A null feature type matches nothing.
					if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "main")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultFeatureImageSizesEnum.main_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultFeatureImageSizesEnum.main_medium.getDimension();
						}
						// For example a dimension of "800x600" gives width "800" and height "600";
						// the values stay strings.
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "substandard")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultFeatureImageSizesEnum.substandard_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultFeatureImageSizesEnum.substandard_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subdistortiontall")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultFeatureImageSizesEnum.subdistortiontall_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultFeatureImageSizesEnum.subdistortiontall_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subdistortionwide")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultFeatureImageSizesEnum.subdistortionwide_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultFeatureImageSizesEnum.subdistortionwide_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					}
					else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "banner")) {
						// Banner is tested before subdistortion here, while the null screenSize
						// branch tests subdistortion first; the two orders only differ for a type
						// containing both words.
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultFeatureImageSizesEnum.banner_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultFeatureImageSizesEnum.banner_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subdistortion")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultFeatureImageSizesEnum.subdistortion_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultFeatureImageSizesEnum.subdistortion_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "textsub")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultFeatureImageSizesEnum.textsub_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultFeatureImageSizesEnum.textsub_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					}
				} else {

					if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "main")) {
						defaultSize = DefaultFeatureImageSizesEnum.main_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "substandard")) {
						defaultSize = DefaultFeatureImageSizesEnum.substandard_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subdistortiontall")) {
						defaultSize = DefaultFeatureImageSizesEnum.subdistortiontall_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subdistortionwide")) {
						defaultSize = DefaultFeatureImageSizesEnum.subdistortionwide_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subdistortion")) {
						defaultSize = DefaultFeatureImageSizesEnum.subdistortion_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "banner")) {
						defaultSize = DefaultFeatureImageSizesEnum.banner_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "textsub")) {
						defaultSize = DefaultFeatureImageSizesEnum.textsub_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					}
				}
			}

			// Mobile View Default images
			else {
				// Mobile sizes come from the mobile enum. Order matters because "sub" is a
				// substring of subbottombanner and subbottom, and subbottom of subbottombanner, so
				// reversing the tests would give those types the generic subfeature size. A plain
				// banner type matches no mobile case and keeps "0", while substandard,
				// subdistortion and textsub types fall into the generic sub case.
				if (screenSize != null) {
					if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "main")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.main_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.main_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "bannertop")) {

						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.bannertop_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.bannertop_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "bannerbottom")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.bannerbottom_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.bannerbottom_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subbottombanner")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.subbottombanner_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.subbottombanner_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subbottom")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.subbottom_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.subbottom_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "sub")) {
						if (screenSize.equalsIgnoreCase("small")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.subfeature_small.getDimension();
						} else if (screenSize.equalsIgnoreCase("medium")) {
							defaultSize = DefaultMobileFeatureImageSizesEnum.subfeature_medium.getDimension();
						}
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					}
				} else {

					if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "main")) {
						defaultSize = DefaultMobileFeatureImageSizesEnum.main_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "bannertop")) {
						defaultSize = DefaultMobileFeatureImageSizesEnum.bannertop_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "bannerbottom")) {
						defaultSize = DefaultMobileFeatureImageSizesEnum.bannerbottom_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subbottombanner")) {
						defaultSize = DefaultMobileFeatureImageSizesEnum.subbottombanner_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "subbottom")) {
						defaultSize = DefaultMobileFeatureImageSizesEnum.subbottom_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					} else if (StringUtils.containsIgnoreCase(featureModel.getFeatureType(), "sub")) {
						defaultSize = DefaultMobileFeatureImageSizesEnum.subfeature_medium.getDimension();
						width = defaultSize.split("x")[0];
						height = defaultSize.split("x")[1];

					}
				}
			}
			// Only the default branch writes the size here; the given-size branch was already
			// rescaled in place.
			featureModel.setHeight(height);
			featureModel.setWidth(width);
		}
		return featureModel;
	}

	/**
	 * Scales the feature's own width and height to the snap point of the
	 * device and screen size.
	 * 
	 * @param featureModel
	 * @param screenSize
	 * @param deviceType
	 */

	private void calculateFeatureHeightAndWidthForNonDefault(FeatureModel featureModel, String screenSize,
			String deviceType) {

		// Desktop and mobile differ only in which snap point enum supplies the medium and small
		// widths. The defaultHeightWidth flag is set before the positivity check, so it is set
		// even when the parsed sizes are not positive.
		if (!deviceType.equals("mobile")) {

			// If Height and Width are present then calculate the
			// dimension accordingly
			featureModel.setDefaultHeightWidth(true);
			float mediumMinWidth = SnapPointsEnum.medium.getDimension();
			float mediumWidth = Integer.parseInt(featureModel.getWidth());
			float mediumHeight = Integer.parseInt(featureModel.getHeight());
			float smallMinWidth = SnapPointsEnum.small.getDimension();

			if (mediumWidth > 0 && mediumHeight > 0) {

				// divW is the medium snap width over the image width, so mediumMinWidth / divW
				// gives back the image width and smallMinWidth / divW scales it by small over
				// medium. Height uses the same width ratio, keeping the aspect ratio: with small
				// half of medium, an 800x600 image becomes 400x300 for small and stays 800x600 for
				// medium.
				float divW = mediumMinWidth / mediumWidth;
				float divH = mediumMinWidth / mediumHeight;

				// Both ratios are positive whenever the medium snap point is, since the sizes were
				// checked above. A screenSize other than medium or small leaves the size
				// unchanged.
				if (divW > 0 && divH > 0) {
					if (screenSize != null) {
						if (screenSize.equalsIgnoreCase("medium")) {
							featureModel.setWidth(String.valueOf(Math.round(mediumMinWidth / divW)));
							featureModel.setHeight(String.valueOf(Math.round(mediumMinWidth / divH)));
						} else if (screenSize.equalsIgnoreCase("small")) {
							featureModel.setWidth(String.valueOf(Math.round(smallMinWidth / divW)));
							featureModel.setHeight(String.valueOf(Math.round(smallMinWidth / divH)));

						}
					} else {
						// Without a screen size the medium result is used, which is the original
						// size after rounding.
						featureModel.setWidth(String.valueOf(Math.round(mediumMinWidth / divW)));
						featureModel.setHeight(String.valueOf(Math.round(mediumMinWidth / divH)));
					}
				}

			}
		} else {

			// If Height and Width are present then calculate the
			// dimension accordingly

			featureModel.setDefaultHeightWidth(true);
			// Same computation as the desktop branch, using the mobile snap points.
			float mediumMinWidth = SnapPointsMobileEnum.medium.getDimension();
			float mediumWidth = Integer.parseInt(featureModel.getWidth());
			float mediumHeight = Integer.parseInt(featureModel.getHeight());
			float smallMinWidth = SnapPointsMobileEnum.small.getDimension();

			if (mediumWidth > 0 && mediumHeight > 0) {

				float divW = mediumMinWidth / mediumWidth;
				float divH = mediumMinWidth / mediumHeight;

				if (divW > 0 && divH > 0) {
					if (screenSize != null) {
						if (screenSize.equalsIgnoreCase("medium")) {
							featureModel.setWidth(String.valueOf(Math.round(mediumMinWidth / divW)));
							featureModel.setHeight(String.valueOf(Math.round(mediumMinWidth / divH)));
						} else if (screenSize.equalsIgnoreCase("small")) {
							featureModel.setWidth(String.valueOf(Math.round(smallMinWidth / divW)));
							featureModel.setHeight(String.valueOf(Math.round(smallMinWidth / divH)));

						}
					} else {
						featureModel.setWidth(String.valueOf(Math.round(mediumMinWidth / divW)));
						featureModel.setHeight(String.valueOf(Math.round(mediumMinWidth / divH)));
					}
				}

			}
		}

	}

	/**
	 * Generates the path for the product set , page association of a feature
	 * element.
	 * 
	 * @param path
	 * @param featureModel
	 * @param catalogueType
	 * @param cmtMap
	 * @param siteName
	 * @return
	 */
	public FeatureModel getFeatureModelAssociated(String path, FeatureModel featureModel, String catalogueType,
			Map cmtMap, String siteName) {
		// Updating the path of the element based on the association
		if (featureModel.getpSetAssoc() != null && featureModel.getpSetAssoc().size() > 0) {
			// Associations are tried in a fixed priority: product set, page, link, detail page,
			// detail product set, detail link URL, and only the first present one sets the path.
			// Here only the first product set id is used; its path builds on the base from
			// getPSetCollectionPath, so a page association also set decides that base, and the
			// first brand, or "" without one, is passed along.
			ProductSetModel psm = (ProductSetModel) productService
					.getProductSetModel(featureModel.getpSetAssoc().get(0), false, false);
			if (psm != null) {
				featureModel
						.setPath(productService.constructPath(
								getPSetCollectionPath(featureModel.getPageAssoc(), featureModel.getpSetAssoc(), siteName),
								psm.getMetaTitle(), psm.getBrands() == null || psm.getBrands().isEmpty() ? ""
										: (String) psm.getBrands().get(0),
								psm.getShortDescription(), psm.getCoreMetric(), catalogueType));
			}
		} else if (featureModel.getPageAssoc() > 0) {
			// A null lookup leaves the path as it was; a found page always gets a leading slash.
			SiteTree pd = landingService.getSiteTreeByPageId(featureModel.getPageAssoc());
			if (pd != null) {
				featureModel.setPath("/" + pd.getPath());
			}

		} else if (featureModel.getLinkAssoc() > 0) {
			LinkAssoc linkAssoc = landingService.getLinkByLinkId(featureModel.getLinkAssoc());
			if (linkAssoc != null)
				featureModel.setPath(linkAssoc.getUrl());
		}

		else if (featureModel.getDetPageAssoc() != null && featureModel.getDetPageAssoc().size() > 0) {
			SiteTree pd = landingService.getSiteTreeByPageId(featureModel.getDetPageAssoc().get(0));
			if (pd != null) {
				featureModel.setPath("/" + pd.getPath());
			}
		}

		else if (featureModel.getDetPsetAssoc() != null && featureModel.getDetPsetAssoc().size() > 0) {
			// Unlike the first product set case, a detail product set builds on the path argument
			// rather than a collection path.
			ProductSetModel psm = (ProductSetModel) productService
					.getProductSetModel(featureModel.getDetPsetAssoc().get(0), false, false);
			if (psm != null) {
				featureModel.setPath(productService.constructPath(path, psm.getMetaTitle(),
						psm.getBrands() == null || psm.getBrands().isEmpty() ? "" : (String) psm.getBrands().get(0),
						psm.getShortDescription(), psm.getCoreMetric(), catalogueType));
			}
		} else if ((featureModel.getDetLinkUrl() != null && !featureModel.getDetLinkUrl().equals(""))
				&& (featureModel.getPageAssoc() == 0)) {
			// Reached only when pageAssoc is not positive; this check requires it to be exactly 0,
			// so a negative page id keeps the path unchanged.
			featureModel.setPath(featureModel.getDetLinkUrl());
		}

		// Resolve the detail page link
		if ((featureModel.getDetPageAssoc() != null && featureModel.getDetPageAssoc().size() > 0)) {
			// Separately from the chain above, detLinkUrl is rewritten from the detail page,
			// otherwise from the detail product set on the path argument, and a non-empty
			// detLinkUrl otherwise keeps its value. A detail page can therefore be looked up in
			// both chains.
			SiteTree pd = landingService.getSiteTreeByPageId(featureModel.getDetPageAssoc().get(0));
			if (pd != null) {
				featureModel.setDetLinkUrl("/" + pd.getPath());
			}
		}

		else if (featureModel.getDetPsetAssoc() != null && featureModel.getDetPsetAssoc().size() > 0) {
			ProductSetModel psm = (ProductSetModel) productService
					.getProductSetModel(featureModel.getDetPsetAssoc().get(0), false, false);

			if (psm != null) {
				featureModel.setDetLinkUrl(productService.constructPath(path, psm.getMetaTitle(),
						psm.getBrands() == null || psm.getBrands().isEmpty() ? "" : (String) psm.getBrands().get(0),
						psm.getShortDescription(), psm.getCoreMetric(), catalogueType));
			}
		}

		else if ((featureModel.getDetLinkUrl() != null && !featureModel.getDetLinkUrl().equals(""))) {
			featureModel.setDetLinkUrl(featureModel.getDetLinkUrl());
		}

		return featureModel;
	}

	/**
	 * Sort the CTATextAssetIds .
	 * 
	 * @param ctaTextset
	 * @param ctaAssoc
	 * @return 
	 */
	public List<CTAText> sortTheCTATextAssetIds(Set<CTAText> ctaTextset, List<Long> ctaAssoc) {
		// Output follows the order of ctaAssoc: for each id every text with that asset id is
		// appended. Unmatched ids are dropped, texts not named in ctaAssoc are left out, and an id
		// listed twice adds its text twice. For ids [7, 3] and texts with ids 3 and 7 the result
		// is [7, 3], at a cost of ids times texts comparisons.
		List<CTAText> ctaTextList  =  new ArrayList<>();
		//Sort the CTA List using the AssetId
		ctaAssoc.stream().forEach(asserId -> ctaTextset.stream().forEach(ctaText ->{
		if(asserId.longValue() == ctaText.getAssetId()){
			ctaTextList.add(ctaText);
		}}));
        
		return ctaTextList;
	}

	/**
	 * Generate the model object from the orm ctaTextlist.
	 * 
	 * @param ctaTextList
	 * @param featureModel 
	 * @param catalogueType 
	 * @param siteName 
	 */
	public void processctaTextforFeatureModel(List<CTAText> ctaTextList, FeatureModel featureModel, String catalogueType, String siteName) {
		    // Builds one model per text in the given order and replaces the feature's CTA model
		    // list with it, also when the input is empty.
		    List<CTATextModel> ctaTextsetModel = new ArrayList<CTATextModel>();
			ctaTextList.forEach(ctaText -> {
			CTATextModel ctaTextModel =  new CTATextModel();
			ctaTextModel.setAssetId(ctaText.getAssetId());
			ctaTextModel.setCtaText(ctaText.getCtaText());
			ctaTextModel.setPopType(ctaText.getPopType());
			ctaTextModel.setPsDisplay(ctaText.getPsDisplay());
			//Updating the path of the element based on the association
			if (ctaText.getPageAssoc() > 0) {
				SiteTree pd = landingService.getSiteTreeByPageId(ctaText.getPageAssoc());
				if (pd != null) {
					ctaTextModel.setPath("/" + pd.getPath());
				}

			} else if (ctaText.getLinkAssoc() > 0) {
				LinkAssoc linkAssoc = landingService.getLinkByLinkId(ctaText.getLinkAssoc());
				if(linkAssoc!= null)
				 ctaTextModel.setPath(linkAssoc.getUrl());
			} else if (ctaText.getpSetAssoc() > 0) {
				// This branch runs only when pageAssoc is not positive, so getPSetCollectionPath
				// takes its collection search rather than a page path.
				ProductSetModel psm = (ProductSetModel) productService.getProductSetModel(ctaText.getpSetAssoc(), false, false);
				if (psm != null) {
					List<Long> ctaTextAssetIdsList =  new ArrayList<>();
					ctaTextAssetIdsList.add(ctaText.getpSetAssoc());
					ctaTextModel.setPath(productService.constructPath(getPSetCollectionPath(ctaText.getPageAssoc(), ctaTextAssetIdsList, siteName),
							psm.getMetaTitle(), psm.getBrands() == null || psm.getBrands().isEmpty() ? "" : (String) psm.getBrands().get(0),
							psm.getShortDescription(), psm.getCoreMetric(), catalogueType));
				}
			}
			ctaTextsetModel.add(ctaTextModel);
		});
		
			featureModel.setCtaTextModelList(ctaTextsetModel);
	}

	/**
	 * Used for PSet collection path get the landing page path or collection
	 * page path
	 * 
	 * @param pageAssocId
	 * @param psetAssocIds
	 * @param siteName
	 * @return
	 */
	public String getPSetCollectionPath(long pageAssocId, List<Long> psetAssocIds, String siteName) {

		// Returns "" whenever nothing resolves.
		SiteTree siteTree = null;
		String path = "";
		// A positive page id wins outright; its site tree path is returned without a leading
		// slash.
		if (pageAssocId > 0) {
			
			siteTree = landingService.getSiteTreeByPageId(pageAssocId);
			if(siteTree != null)
				path = siteTree.getPath();
		} else {

			// Any exception in the lookup chain, including one from an empty psetAssocIds list or
			// a null siteName, is swallowed, and the method then returns "".
			try{			
			List<Long> list = new ArrayList<>();

			Set<Long> setProductPAssetIds = new HashSet<>();

			// Only the first product set id is used. Its associated collection ids are fetched,
			// then the ProductP entries for them, whose colData asset ids are merged into one set
			// so repeats collapse.
			for (Long collectionId : productService.getProductSetAssociation(psetAssocIds.get(0))) {
				list.add(collectionId);
			}

			for (Map.Entry<Long,ProductP> productPentry : productService.getProductPForAssetid(list)) {
				setProductPAssetIds.addAll(productPentry.getValue().getColData());
			}

			// Candidates are the site trees linked to any of those asset ids; the site name
			// comparison below is case-sensitive.
			Set<SiteTree> siteTrees = pageDAO.getSiteTreesByProductPs(setProductPAssetIds);
			
			if( siteTrees != null && siteTrees.size() > 0 ) {
					
				// Only pages of this site count; with several, whichever the set's iterator yields
				// first is used.
				siteTree = siteTrees.stream().filter(tree -> siteName.equals(tree.getSiteName())).findFirst().orElse(null);
			} 
		}catch (Exception ee) {
			}
			
			// Without a matching site tree the path stays ""; no leading slash is added here
			// either.
			if(siteTree != null)
			path = siteTree.getPath();
		}

		return path;
	}

	/**
	 * Sets generic heights for snap point media queries
	 * 
	 * @param featureModel
	 */
	public FeatureModel generateDimsForSnapPoints(FeatureModel featureModel) {
		
		// A new SnapPointModel replaces any earlier one on the feature.
		SnapPointModel snapPoint = new SnapPointModel();

		double mediumMinWidth = SnapPointsEnum.medium.getDimension();
		// Width and height must parse as int; a null, empty or non-numeric value throws
		// NumberFormatException.
		double mediumWidth = Integer.parseInt(featureModel.getWidth());
		double mediumHeight = Integer.parseInt(featureModel.getHeight());

		double smallMinWidth = SnapPointsEnum.small.getDimension();
		// This equals width times small over medium, left unrounded, unlike the rescaling in
		// calculateFeatureHeightAndWidthForNonDefault. With a positive medium snap point, a width
		// of 0 makes the ratio infinite and the small width 0 rather than throwing. With small
		// half of medium, 800x600 yields 400.0 by 300.0.
		double smallWidth = smallMinWidth / (mediumMinWidth / mediumWidth);
		double smallHeight = smallMinWidth / (mediumMinWidth / mediumHeight);

		snapPoint.setMediumMinWidth(mediumMinWidth);
		snapPoint.setMediumWidth(mediumWidth);
		snapPoint.setMediumHeight(mediumHeight);
		snapPoint.setSmallMinWidth(smallMinWidth);
		snapPoint.setSmallWidth(smallWidth);
		snapPoint.setSmallHeight(smallHeight);

		featureModel.setSnapPointModel(snapPoint);

		return featureModel;

	}

	/**
	 * Sets generic heights for mobile snap point media queries
	 * 
	 * @param featureModel
	 */
	public FeatureModel generateDimsForMobileSnapPoints(FeatureModel featureModel) {

		// Same computation as generateDimsForSnapPoints with the mobile snap point enum.
		SnapPointModel snapPoint = new SnapPointModel();

		double mediumMinWidth = SnapPointsMobileEnum.medium.getDimension();
		double mediumWidth = Integer.parseInt(featureModel.getWidth());
		double mediumHeight = Integer.parseInt(featureModel.getHeight());

		double smallMinWidth = SnapPointsMobileEnum.small.getDimension();
		double smallWidth = smallMinWidth / (mediumMinWidth / mediumWidth);
		double smallHeight = smallMinWidth / (mediumMinWidth / mediumHeight);

		snapPoint.setMediumMinWidth(mediumMinWidth);
		snapPoint.setMediumWidth(mediumWidth);
		snapPoint.setMediumHeight(mediumHeight);
		snapPoint.setSmallMinWidth(smallMinWidth);
		snapPoint.setSmallWidth(smallWidth);
		snapPoint.setSmallHeight(smallHeight);

		featureModel.setSnapPointModel(snapPoint);

		return featureModel;

	}
	
	/**
	 * Without a copy type nothing happens. Snap point dimensions are recorded from the size as
	 * given, before generateDimsForFeaturesAndUpdatePath rescales it, so the snap point model
	 * keeps the unscaled size; calling it afterwards would base it on the rescaled one.
	 */
	public void updateFeatureModel(FeatureModel featureModel,
			String catalogueType, String path, String deviceType, String siteName,String screenSize) {
		if (featureModel.getCopyAssetDef() != null) {
			//When updating the atributes we require to consider the copyAssetDef
			FeatureCopyAssetDefEnum featureCopyAssetDef = FeatureCopyAssetDefEnum.valueOf(featureModel.getCopyAssetDef());
		// valueOf above needs the exact enum name and throws IllegalArgumentException otherwise,
		// although other checks compare case-insensitively. Snap points are skipped when either
		// size is null, but an empty or non-numeric size still throws in the parse.
		if(featureModel.getWidth() !=null && featureModel.getHeight() !=null ){
			if (!deviceType.equals("mobile")) {
				
				generateDimsForSnapPoints(featureModel);
			}else {
				generateDimsForMobileSnapPoints(featureModel);
			}
		}
		
		// The six listed copy types share one path; any other type only gets its snap points.
		switch (featureCopyAssetDef) {
		
		case LBIImage:
		case LBIText:
		case LBIVideo:
		case LBIHybrid:
		case LBIDynamicText:
		case LBICarousel:
			generateDimsForFeaturesAndUpdatePath(featureModel, catalogueType, path,deviceType, siteName,screenSize);
			
			break;
		default:
			break;
		}
		}
	}
	

	/**
	 * Sets the derived width and height values for Map Widgets image maps
	 * 
	 * @param featureModel
	 * @param catalogueType
	 * @param path
	 * @param deviceType
	 * @param siteName
	 * @param screenSize
	 * @return 
	 */
	public FeatureModel generateDimsForFeaturesAndUpdatePath(FeatureModel featureModel,
			String catalogueType, String path, String deviceType,String siteName,String screenSize) {
		//In case of LBIDynamicText the paths of the ctaTextList are derived here
		if(featureModel.getCopyAssetDef() != null && featureModel.getCopyAssetDef().equalsIgnoreCase(String.valueOf(FeatureCopyAssetDefEnum.LBIDynamicText))
				&& featureModel.getCtaAssoc() !=null && featureModel.getCtaAssoc().size() > 0){
			// The CTA ids are deduplicated for the query, and sortTheCTATextAssetIds restores
			// their listed order. When nothing is found, the existing CTA model list is left as it
			// is.
			Set<CTAText> ctaTextset=  cmsDAO.getCTAText(new HashSet<Long>(featureModel.getCtaAssoc()));
			if(!ctaTextset.isEmpty()){
				processctaTextforFeatureModel(sortTheCTATextAssetIds(ctaTextset, featureModel.getCtaAssoc()), featureModel, catalogueType,siteName);
			}

		} 
				// The raw map areas are read here; the size calls below change only width, height
				// and margin.
				List<FeatureMap> lstfeatureMap = featureModel.getFeatureMap();
				List<FeatureMapModel> featureMapModelList = new ArrayList<FeatureMapModel>();
			
				String width = "0";
				String height = "0";
			 
			 
				 //We need to use the width and height of the image according to the feature type
				ImageMapHeightWidth imageMapHeightWidth =  calculateWidthAndHeightForImageMapCoordinates(featureModel, deviceType);
				// The image map base is the medium size for the device, taken from the model's
				// current width and height before calculateFeatureHeightAndWidth below rescales
				// them in place. Reversing the two calls would base the coordinates on an already
				// scaled size.
				width = imageMapHeightWidth.getWidth();
				height = imageMapHeightWidth.getHeight();
				
				// Rescales to the requested screen size and may set the dynamic text margin; the
				// result needs no assignment because the same model is changed.
				calculateFeatureHeightAndWidth(featureModel,deviceType,screenSize);
				
				// On desktop, hybrid and personalized image features with a map keep their image map
				boolean isDesktopHybridWithMap = false;
				boolean isDesktopVSHomePersonalized = false;
	    		// Both flags stay false on mobile, so on mobile any association sends the feature
	    		// to the path branch.
	    		if (featureModel.getCopyAssetDef() != null && !deviceType.equals("mobile")) {
	    			
	    			FeatureCopyAssetDefEnum featureCopyAssetDef = FeatureCopyAssetDefEnum.valueOf(featureModel.getCopyAssetDef());
	    			// valueOf again requires the exact enum name.
	    			if (featureCopyAssetDef.equals(FeatureCopyAssetDefEnum.LBIHybrid) && lstfeatureMap!=null && lstfeatureMap.size()>0) {
	    				isDesktopHybridWithMap = true;
	    			}
	    			if (featureCopyAssetDef.equals(FeatureCopyAssetDefEnum.LBIImage) && lstfeatureMap!=null && lstfeatureMap.size()>0 
	    					&&featureModel.getPersonalizationCategory()!=null) {
	    				isDesktopVSHomePersonalized = true;
	    			}
	    			
	    		}
		
	    // With any association present and neither flag set, the feature gets one link path and no
	    // image map. Otherwise, including when there is no association at all, the map areas are
	    // built.
	    if ( ( (( featureModel.getpSetAssoc() != null && featureModel.getpSetAssoc().size() > 0 ) 
	    		|| (featureModel.getPageAssoc() > 0)
	    		|| (featureModel.getLinkAssoc()> 0) 
	    		|| ((featureModel.getDetLinkUrl() != null && !(featureModel.getDetLinkUrl()).equalsIgnoreCase(""))) 
	    		|| ( featureModel.getDetPageAssoc() != null && featureModel.getDetPageAssoc().size() > 0) 
	    		|| (featureModel.getDetPsetAssoc() != null && featureModel.getDetPsetAssoc().size() > 0) )
	    			&&
	    				(  ( ( !isDesktopHybridWithMap )  && !isDesktopVSHomePersonalized ) )   
	    	)) {
	    	
	    	//When the imagemap is not required we do the processing by 
	    	//Updating the path of the element based on the association
	    	featureModel=getFeatureModelAssociated(path, featureModel, catalogueType, null,siteName);
          
		} else {	
		// With a null area list the feature is still marked as a map, with an empty list.
		if (lstfeatureMap != null) {
			int j;
			int z_index;
			for (j = 0; j < lstfeatureMap.size(); j++) {
				// Areas earlier in the list stack higher: with 3 areas, j = 0, 1, 2 get z-index 4,
				// 3, 2.
				z_index = (lstfeatureMap.size() + 1) - j;
				FeatureMap featureMap = lstfeatureMap.get(j);
				FeatureMapModel featureMapModel = new FeatureMapModel(featureMap);
				
				String coordinates = featureMap.getCoordinates();
				String altText = featureMap.getAltText();
				String pathAssociated = "";
				// Per area, the path priority is product set, then page, then link; with none the
				// path is "". A page path always gets a leading slash.
				if (featureMap.getPsetAssocId() != 0) {
					ProductSetModel psm = getProductSetModelForFeatureMap(featureMap);
					pathAssociated = getPathAssociatedforFeatureMapFromPSM(catalogueType, siteName, featureMap, psm);

				} else if (featureMap.getPageAssocId() != 0)
					pathAssociated = "/" + landingService.getPathByPageId(featureMap.getPageAssocId());
				else if (featureMap.getLinkAssocId() != 0) {
					LinkAssoc linkAssoc = landingService.getLinkByLinkId(featureMap.getLinkAssocId());
					pathAssociated = linkAssoc != null ? linkAssoc.getUrl() : "";
				}
					featureMapModel.setPath(pathAssociated);
				
				// Coordinates are x1,y1,x2,y2 in pixels of the medium base and, once a comma is
				// present, must hold at least four numbers. Each becomes a percentage of that
				// base: on 800x400, "200,100,400,300" gives left 25, top 25, width 25, height 50.
				// A base of "0" gives infinite or NaN values rather than an exception.
				if (null != coordinates && coordinates.indexOf(",") != -1) {
					String[] coordArray = coordinates.split(",");
					float left = (Float.parseFloat(coordArray[0]) / Float.parseFloat(width)) * 100;
					float top = (Float.parseFloat(coordArray[1]) / Float.parseFloat(height)) * 100;
					float newWidth = ((Float.parseFloat(coordArray[2]) - Float.parseFloat(coordArray[0]))
							/ Float.parseFloat(width)) * 100;
					float newHeight = ((Float.parseFloat(coordArray[3]) - Float.parseFloat(coordArray[1]))
							/ Float.parseFloat(height)) * 100;

				 	
					int featureIndex = j;
					int featureZIndex = z_index;
					
					featureMapModel.setFeatureIndex(String.valueOf(featureIndex));
					featureMapModel.setTop(String.valueOf(top));
					featureMapModel.setLeft(String.valueOf(left));
					featureMapModel.setWidth(String.valueOf(newWidth));
					featureMapModel.setHeight(String.valueOf(newHeight));
					featureMapModel.setzIndex(String.valueOf(featureZIndex));
					featureMapModel.setHoverFeature(featureMap.getHoverFeature());
					featureMapModel.setHoverType(featureMap.getHoverType());
					// The popup window type is looked up per area with the model's popup value.
					featureMapModel.setPopWinType(cmsDAO.getPopupWinType(featureMapModel.getPopup()));
					featureMapModel.setShowHoverOnTouchDevice(featureMap.getShowHoverOnTouchDevice());
					featureMapModel.setSlide(featureMap.getSlide());

				}
				// Areas without usable coordinates are still kept with their path and alt text,
				// but without position fields.
				featureMapModel.setAltText(altText);
				featureMapModelList.add(featureMapModel);
			}
		}

				featureModel.setFeatureMapClass("map");
				featureModel.setFeatureMapList(featureMapModelList);
				
		}
	
			return featureModel;

	}

	/**
	 * Calculate the Percentage value for Width Height,Top and Left.
	 * @param carouselwidth
	 * @param carouselheight
	 * @param coordinates
	 * @return
	 */
	public String  calculateHoverFeatureCoordinates(String carouselwidth, String carouselheight,
			String coordinates) {
		
		// Unlike the image map areas, the third and fourth values are taken as width and height,
		// not as a second corner, so nothing is subtracted. On 800x400, "200,100,400,200" gives
		// "25.0,25.0,50.0,50.0". An empty string is returned when any input is null or coordinates
		// holds no comma.
		StringBuffer sb=  new StringBuffer();
		if (null != coordinates && coordinates.indexOf(",") != -1 && carouselwidth !=null && carouselheight!=null) {
			String[] coordArray = coordinates.split(",");
			float left = (Float.parseFloat(coordArray[0]) /  Float.parseFloat(carouselwidth)) * 100;
			float top = (Float.parseFloat(coordArray[1]) / Float.parseFloat(carouselheight)) * 100;
			float newWidth = ((Float.parseFloat(coordArray[2])) / Float.parseFloat(carouselwidth)) * 100;
			float newHeight = ((Float.parseFloat(coordArray[3])) / Float.parseFloat(carouselheight)) * 100;
			sb.append(String.valueOf(left));
			sb.append(",");
			sb.append(String.valueOf(top));
			sb.append(",");
			sb.append(String.valueOf(newWidth));
			sb.append(",");
			sb.append(String.valueOf(newHeight));
			
		}
		return sb.toString();
		
	}
	
	/**
	 * @param catalogueType
	 * @param siteName
	 * @param featureMap
	 * @param psm
	 * @return
	 */
	public String getPathAssociatedforFeatureMapFromPSM(String catalogueType, String siteName, FeatureMap featureMap,
			ProductSetModel psm) {
		// Wraps the area's product set id in a one-element list so getPSetCollectionPath can
		// choose the base, with the area's page id taking precedence. A null psm gives "" without
		// any lookup.
		List<Long> psetAssocs =  new ArrayList<>();
		psetAssocs.add(Long.valueOf(featureMap.getPsetAssocId()));
		String pathAssociated = psm != null ? productService.constructPath(
				getPSetCollectionPath(featureMap.getPageAssocId(), psetAssocs,
						siteName), psm.getMetaTitle(),
				psm.getBrands() != null && psm.getBrands().size() > 0 ? (String) psm.getBrands().get(0) : "",
				psm.getShortDescription(), psm.getCoreMetric(), catalogueType) : "";
		return pathAssociated;
	}

	/**
	 * @param featureMap
	 * @return
	 */
	public ProductSetModel getProductSetModelForFeatureMap(FeatureMap featureMap) {
		// Uses the three-argument lookup with both flags false, like the other product set lookups
		// here; findGWPOnHandQty uses the one-argument form.
		ProductSetModel psm = (ProductSetModel) productService.getProductSetModel(featureMap.getPsetAssocId(), false, false);
		return psm;
	}


	// Medium size dimensions of the feature, computed on a copy, as the base for image map coordinates
	private ImageMapHeightWidth calculateWidthAndHeightForImageMapCoordinates(FeatureModel featureModel, String deviceType) {
	
		ImageMapHeightWidth imageMapHeightWidth = new ImageMapHeightWidth();
		 // Only type, width and height are copied, so the copy has no copy type, the margin logic
		 // is skipped, and the real model's size stays untouched. A copy with a missing size gets
		 // the medium default for its type, or "0" if no type matches.
		 FeatureModel featureModelForImageMapCoordinates =  new FeatureModel();
		featureModelForImageMapCoordinates.setFeatureType(featureModel.getFeatureType());
		featureModelForImageMapCoordinates.setHeight(featureModel.getHeight());
		featureModelForImageMapCoordinates.setWidth(featureModel.getWidth());
		calculateFeatureHeightAndWidth(featureModelForImageMapCoordinates, deviceType,"medium");
		imageMapHeightWidth.setHeight(featureModelForImageMapCoordinates.getHeight());
		imageMapHeightWidth.setWidth(featureModelForImageMapCoordinates.getWidth());
		return imageMapHeightWidth;
	}
	
	
	 /**
	  * Returns the highest on-hand quantity among the SKUs of the feature's GWP product set. It
	  * returns 0 when the feature is null, its threshold is not positive, the product set is
	  * missing or has no item models, or no SKU qualifies. SKUs with status "D" or no stock are
	  * ignored, so quantities 5, 12 with status D, and 8 give 8; the threshold is only checked for
	  * being positive.
	  */
	 public int findGWPOnHandQty(Feature feature) {
	        int maxQty = 0;
	        if(null != feature && feature.getGwpInventoryThreshold() > 0){
	            ProductSetModel productSetModel = productService.getProductSetModel(Long.valueOf(feature.getGwpPsetAssoc()));
	            if(null != productSetModel && productSetModel.getItemModels().size() > 0){
	                // SKUs are requested with the product set's item numbers, colors and sizes,
	                // each passed as a set so repeats collapse.
	                Set<Sku> skus = skuDao.getAllSkus(productSetModel.getCtlgCde(), new HashSet(productSetModel.getItemNumbers()), new HashSet(productSetModel.getColors()), new HashSet(productSetModel.getSizes()));
	                for (Sku sku : skus) {
	                    if(null != sku && !sku.getInvStatus().equals("D") && sku.getOnHandQty() > 0){
	                        int onHandQty = sku.getOnHandQty();
	                        if(maxQty < onHandQty){
	                            maxQty = onHandQty;
	                        }
	                    }
	                } 
	            }
	        }
	        return maxQty;
	    }
	
}
