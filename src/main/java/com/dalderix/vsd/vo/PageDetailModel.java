/*
 * Wraps a page detail record with a list of feature models and exposes named slices of that list.
 * Each getter runs a Spring Expression Language selection that keeps the features whose
 * featureType, or for sub features copyAssetDef, equals given literals. A fresh evaluation context
 * is built over the current features list on every call, so results follow the list as it stands
 * and nothing is cached. List getters return all matches in list order, while the single-value
 * getters return the first match or a value produced by converting the match list. Equality,
 * hashing and toString combine the inherited page detail with the features list.
 */
package com.dalderix.vsd.vo;

import com.lb.data.page.PageDetail;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

@XmlRootElement(name ="PageDetailModel") @XmlAccessorType(XmlAccessType.PROPERTY) @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS,include = JsonTypeInfo.As.PROPERTY, property="@type")
public class PageDetailModel extends PageDetail
{
    /**
     * One parser is shared by every instance, but each getter still parses its query string again
     * on every call.
     */
    private static ExpressionParser _spel = new SpelExpressionParser();

    /**
     * Equality compares this list element by element, and setFeatures replaces the reference
     * outright.
     */
    private List<FeatureModel> features = new ArrayList<FeatureModel>();

    public PageDetailModel() {
    super();
}   public PageDetailModel(PageDetail pd)
    {
        // The parent copies the page detail fields; features is not taken from pd, so it starts
        // empty here as well.
        super(pd);
    }
    public List<FeatureModel> getFeatures()
    {
        return features;
    }

    public void setFeatures(List<FeatureModel> features)
    {
        this.features = features;
    }

    /**
     * The selection yields a list, and asking for FeatureModel.class hands that list to the
     * context's type converter to get one feature. getFeatureTextHeader runs the same query but
     * takes the first match itself.
     */
    public FeatureModel getTextHeader()
    {

        // Each query selects from the variable #list, not from the root object. Selection on a
        // null list raises a SpEL evaluation error, so features starts empty and must not be set
        // to null before any of these getters are called.
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);

        String qry = "#list.?[featureType == 'textheader']";
        FeatureModel textHeader = _spel.parseExpression(qry).getValue(sCtx,FeatureModel.class);
        return textHeader;
    }

    /**
     * Matches the page-specific main types or the generic 'main'. For example, features typed
     * [main, sub, HomePageMainFeature] give the first and third, in that order.
     */
    public List<FeatureModel> getMainFeature()
    {

        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'HomePageMainFeature' or featureType == 'CategoryPageMainFeature' or featureType == 'main']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;

    }

    public FeatureModel getFullWidthMainFeature()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'fullwidthmain']";
        FeatureModel fullWidth = _spel.parseExpression(qry).getValue(sCtx, FeatureModel.class);
        return fullWidth;
    }

    public FeatureModel getTopBanner()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        // Comparisons are exact and case-sensitive, so 'bannertop' matches here but 'BannerTop'
        // would match no getter.
        String qry = "#list.?[featureType == 'HomePageTopBanner' or featureType == 'CategoryPageTopBanner' or featureType == 'CollectionPageTopBanner' or featureType == 'bannertop']";
        FeatureModel topBanner = _spel.parseExpression(qry).getValue(sCtx, FeatureModel.class);
        return topBanner;
    }

    public List<FeatureModel> getContent()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'content']";
        List<FeatureModel> content = (List) _spel.parseExpression(qry).getValue(sCtx);
        return content;
    }

    /**
     * Unlike the other getters this one also tests copyAssetDef, so one feature can land in two
     * slices. A feature typed 'content' with copyAssetDef 'LBIPersonalizedContent' is returned
     * both here and by getContent, and a feature with a null featureType can still match through
     * copyAssetDef.
     */
    public List<FeatureModel> getSubFeatures()
    {

        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'HomePageSubFeature' or " +
                "featureType == 'CategoryPageSubFeature' or " +
                "featureType == 'substandard' or " +
                "featureType=='subdistortion' or " +
                "featureType=='subdistortionwide' or " +
                "featureType=='subdistortiontall' or " +
                "featureType=='textsub' or " +
                "featureType == 'sub' or " +
                "copyAssetDef =='LBIPersonalizedContent' or " +
                "copyAssetDef =='LBIPersonalizedProduct']";

        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;
    }

    public FeatureModel getBottomBanner()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'HomePageBottomBanner' or featureType == 'CategoryPageBottomBanner' or featureType == 'bannerbottom']";
        FeatureModel bottomBanner = _spel.parseExpression(qry).getValue(sCtx, FeatureModel.class);
        return bottomBanner;
    }

    /**
     * 'subbottom' and 'SubBottomBanner' are distinct types, and each of these two getters sees
     * only its own spelling.
     */
    public List<FeatureModel> getSubBottom()
    {

        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType =='subbottom']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;
    }

    public List<FeatureModel> getSubBottomBanner()
    {

        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType =='SubBottomBanner']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;
    }
    public List<FeatureModel> getMobilePinkSubFeatures()
    {

        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'MobilePinkSubFeature']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;
    }

    public List<FeatureModel> getSpecialFeatures()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'SpecialFeature']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;

    }

    /**
     * Unwraps the selection by hand: no match gives null, and otherwise the first matching feature
     * is returned and later ones are ignored. getCategoryHeader and getOffer follow the same rule.
     */
    public FeatureModel getFeatureTextHeader()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'textheader']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs.isEmpty() ? null : lFtrs.get(0);

    }

    public FeatureModel getCategoryHeader()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'categoryheader']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs.isEmpty() ? null : lFtrs.get(0);

    }

    public FeatureModel getOffer()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'offer']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs.isEmpty() ? null : lFtrs.get(0);

    }

    public List<FeatureModel> getSimpleOverlay()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'simpleoverlay']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;
    }

    public List<FeatureModel> getOverlay()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'overlay']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;
    }

    public List<FeatureModel> getProduct()
    {
        StandardEvaluationContext sCtx = new StandardEvaluationContext(features);
        sCtx.setVariable("list", features);
        String qry = "#list.?[featureType == 'product']";
        List<FeatureModel> lFtrs = (List) _spel.parseExpression(qry).getValue(sCtx);
        return lFtrs;
    }

    /**
     * Two models are equal only if the parent fields match and their feature lists hold equal
     * elements in the same order.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageDetailModel)) return false;
        if (!super.equals(o)) return false;

        PageDetailModel that = (PageDetailModel) o;

        if (features != null ? !features.equals(that.features) : that.features != null) return false;

        return true;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Folds the features hash into the parent hash so that models which equals treats as equal
        // also hash alike.
        result = 31 * result + (features != null ? features.hashCode() : 0);
        return result;
    }

    /**
     * Shows only the features; pageDetailToString gives the inherited fields.
     */
    @Override public String toString() {
        return "PageDetailModel{" +
            "features=" + features +
            '}';
    }

    /**
     * Reaches the parent's toString, which the override above hides from ordinary callers.
     */
    public String pageDetailToString() {
        return super.toString();
    }
}
