/*
 * Carries what a page needs to render a saved-item list: the item models, counts, boolean switches
 * for alerts, sign-in, merge, clear-list and add-to-bag behaviour, media URLs, host, a feature
 * list and display texts. Callers fill it through setters and read it back through getters, and no
 * field is kept in step with another, so counts and the empty flag must be set to match the item
 * list by whoever fills the model. The one getter with logic is getSelectedView, which folds any
 * view code other than the list code into the grid code. toString, equals and hashCode each cover
 * all 27 instance fields, with equals and hashCode built from commons-lang3 builders.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * When Jackson writes this model to JSON it leaves out nulls and empty strings and lists, so an
 * item list with no entries does not appear in the output at all rather than as an empty array.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class LoveListModel {

    private String selectedView;
    /**
     * count is stored as given and is not derived from itemModel; setting a new list does not
     * update it, so the two disagree unless the caller sets both.
     */
    private int count;
    /**
     * Starts as an empty ArrayList so a fresh model never returns null here; setItemModel stores
     * the caller's list reference itself, so later changes to that list show through this model,
     * and passing null makes the getter return null.
     */
    private List<LoveListItemModel> itemModel = new ArrayList<LoveListItemModel>();
    private boolean anonymous;
    private int unavailableCount = 0;
    private boolean displayRemoveAlert = false;
    /**
     * Unlike the other alert flags this one starts true, so a model whose setDisplayRemoveAlertLL
     * is never called reports true.
     */
    private boolean displayRemoveAlertLL = true;
    private boolean promptSignIn = false;
    private String imageURL;
    private String swatchURL;
    private String mediaServer;
    private boolean signinFail;
    private String signinMessage;
    private boolean isMobile;
    private boolean showClearList;
    private int mergeCount;
    private boolean displayMerge;
    private String firstName;
    /**
     * Set independently of itemModel; an empty item list does not make this true by itself.
     */
    private boolean loveListEmpty;
    private String sharedKey;
    private String host;
    private List<FeatureModel> loveListFeature;
    private boolean showAddToBagFlyout;
    public boolean getShowAddToBagFlyout() {
		return showAddToBagFlyout;
	}

	public void setShowAddToBagFlyout(boolean showAddToBagFlyout) {
		this.showAddToBagFlyout = showAddToBagFlyout;
	}

	/**
	 * Bean tools see this pair as the property expectionMessage, taken from the accessor names,
	 * while the private field behind it is spelled with a capital E.
	 */
	public String getExpectionMessage() {
		return ExpectionMessage;
	}

	public void setExpectionMessage(String expectionMessage) {
		ExpectionMessage = expectionMessage;
	}

	private String ExpectionMessage;

    
    
     private String emptyHeader;
     private String emptyMessage;
     
    private boolean recipient = false;

	/**
	 * trimToEmpty turns null into an empty string and strips whitespace before comparing with the
	 * LIST code, and anything that fails the match becomes the GRID code. A match returns the
	 * stored value untrimmed: null gives "G", "X" gives "G", "L" gives "L", and " L " gives " L "
	 * with its spaces.
	 */
	public final String getSelectedView() {
        if (!StringUtils.trimToEmpty(this.selectedView)
                .equals(LoveListViewType.LIST.getCode())) {
            return LoveListViewType.GRID.getCode();
        } else {
            return selectedView;
        }
    }

    public final void setSelectedView(String selectedView) {
        this.selectedView = selectedView;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final List<LoveListItemModel> getItemModel() {
        return itemModel;
    }

    public final void setItemModel(List<LoveListItemModel> itemModel) {
        this.itemModel = itemModel;
    }

	public final boolean isAnonymous() {
        return anonymous;
    }

    public final void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public final int getUnavailableCount() {
        return unavailableCount;
    }

    public final void setUnavailableCount(int unavailableCount) {
        this.unavailableCount = unavailableCount;
    }

    public final boolean isDisplayRemoveAlert() {
        return displayRemoveAlert;
    }

    public final void setDisplayRemoveAlert(boolean displayRemoveAlert) {
        this.displayRemoveAlert = displayRemoveAlert;
    }

    public final boolean isPromptSignIn() {
        return promptSignIn;
    }

    public final void setPromptSignIn(boolean promptSignIn) {
        this.promptSignIn = promptSignIn;
    }

    public final String getImageURL() {
        return imageURL;
    }

    public final void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public final String getSwatchURL() {
        return swatchURL;
    }

    public final void setSwatchURL(String swatchURL) {
        this.swatchURL = swatchURL;
    }

	public final boolean isSigninFail() {
		return signinFail;
	}

	public final void setSigninFail(boolean signinFail) {
		this.signinFail = signinFail;
	}
	
	public final String getSigninMessage() {
		return signinMessage;
	}

	public final void setSigninMessage(String signinMessage) {
		this.signinMessage = signinMessage;
	}

	/**
	 * The field is named isMobile, but the accessor pair isMobile and setMobile makes the bean
	 * property mobile.
	 */
	public boolean isMobile() {
		return isMobile;
	}

	public void setMobile(boolean isMobile) {
		this.isMobile = isMobile;
	}


	public boolean isShowClearList() {
        return showClearList;
    }

    public void setShowClearList(boolean showClearList) {
        this.showClearList = showClearList;
    }

    public final String getMediaServer() {
        return mediaServer;
    }

    public final void setMediaServer(String mediaServer) {
        this.mediaServer = mediaServer;
    }

    public final String getEmptyHeader() {
        return emptyHeader;
    }

    public final void setEmptyHeader(String emptyHeader) {
        this.emptyHeader = emptyHeader;
    }

    public final String getEmptyMessage() {
        return emptyMessage;
    }

    public final void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }
    public final boolean isDisplayRemoveAlertLL() {
        return displayRemoveAlertLL;
    }

    public final void setDisplayRemoveAlertLL(boolean displayRemoveAlertLL) {
        this.displayRemoveAlertLL = displayRemoveAlertLL;
    }

    public final boolean isRecipient() {
        return this.recipient;
    }

    public final void setRecipient(boolean recipient) {
        this.recipient = recipient;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    

	public int getMergeCount() {
		return mergeCount;
	}

	public void setMergeCount(int mergeCount) {
		this.mergeCount = mergeCount;
	}
	
	public boolean isDisplayMerge() {
		return displayMerge;
	}

	public String getSharedKey() {
		return sharedKey;
	}

	public void setSharedKey(String sharedKey) {
		this.sharedKey = sharedKey;
	}

	public void setDisplayMerge(boolean displayMerge) {
		this.displayMerge = displayMerge;
	}

	public final boolean isLoveListEmpty() {
		return loveListEmpty;
	}

	public final void setLoveListEmpty(boolean loveListEmpty) {
		this.loveListEmpty = loveListEmpty;
	}

	/**
	 * @return the host
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @param host the host to set
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * @return the loveListFeature
	 */
	public List<FeatureModel> getLoveListFeature() {
		return loveListFeature;
	}

	/**
	 * @param loveListFeature the loveListFeature to set
	 */
	public void setLoveListFeature(List<FeatureModel> loveListFeature) {
		this.loveListFeature = loveListFeature;
	}

	/**
	 * Prints the raw fields, so selectedView appears as stored rather than normalized, and the two
	 * list fields print through their elements' own toString.
	 */
	@Override
    public String toString() {
        return "LoveListModel{" +
                "selectedView='" + selectedView + '\'' +
                ", count=" + count +
                ", itemModel=" + itemModel +
                ", anonymous=" + anonymous +
                ", unavailableCount=" + unavailableCount +
                ", displayRemoveAlert=" + displayRemoveAlert +
                ", displayRemoveAlertLL=" + displayRemoveAlertLL +
                ", promptSignIn=" + promptSignIn +
                ", imageURL='" + imageURL + '\'' +
                ", swatchURL='" + swatchURL + '\'' +
                ", mediaServer='" + mediaServer + '\'' +
                ", signinFail=" + signinFail +
                ", signinMessage='" + signinMessage + '\'' +
                ", isMobile=" + isMobile +
                ", showClearList=" + showClearList +
                ", mergeCount=" + mergeCount + 
                ", displayMerge=" +  displayMerge+
                ", firstName='" + firstName + '\'' +
                ", loveListEmpty=" + loveListEmpty +
                ", sharedKey='" + sharedKey + '\'' +
                ", host='" + host + '\'' +
                ", showAddToBagFlyout=" + showAddToBagFlyout +
                ", ExpectionMessage='" + ExpectionMessage + '\'' +
                ", emptyHeader='" + emptyHeader + '\'' +
                ", emptyMessage='" + emptyMessage + '\'' +
                ", recipient=" + recipient +
                ", loveListFeature=" + loveListFeature +
                '}';
    }

    /**
     * The getClass test means a subclass instance is never equal to a plain LoveListModel. Fields
     * are compared on their raw values, so models holding null and "G" as selectedView are unequal
     * although getSelectedView returns "G" for both; the two lists compare element by element in
     * order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoveListModel that = (LoveListModel) o;

        return new EqualsBuilder()
                .append(count, that.count)
                .append(anonymous, that.anonymous)
                .append(unavailableCount, that.unavailableCount)
                .append(displayRemoveAlert, that.displayRemoveAlert)
                .append(displayRemoveAlertLL, that.displayRemoveAlertLL)
                .append(promptSignIn, that.promptSignIn)
                .append(signinFail, that.signinFail)
                .append(isMobile, that.isMobile)
                .append(showClearList, that.showClearList)
                .append(mergeCount, that.mergeCount)
                .append(displayMerge, that.displayMerge)
                .append(loveListEmpty, that.loveListEmpty)
                .append(showAddToBagFlyout, that.showAddToBagFlyout)
                .append(recipient, that.recipient)
                .append(selectedView, that.selectedView)
                .append(itemModel, that.itemModel)
                .append(imageURL, that.imageURL)
                .append(swatchURL, that.swatchURL)
                .append(mediaServer, that.mediaServer)
                .append(signinMessage, that.signinMessage)
                .append(firstName, that.firstName)
                .append(sharedKey, that.sharedKey)
                .append(host, that.host)
                .append(loveListFeature, that.loveListFeature)
                .append(ExpectionMessage, that.ExpectionMessage)
                .append(emptyHeader, that.emptyHeader)
                .append(emptyMessage, that.emptyMessage)
                .isEquals();
    }

    /**
     * Hashes the same 27 fields that equals compares, keeping the two consistent; because every
     * field has a setter, changing a model after it is stored in a hash-based set or used as a map
     * key leaves it under its old hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(selectedView)
                .append(count)
                .append(itemModel)
                .append(anonymous)
                .append(unavailableCount)
                .append(displayRemoveAlert)
                .append(displayRemoveAlertLL)
                .append(promptSignIn)
                .append(imageURL)
                .append(swatchURL)
                .append(mediaServer)
                .append(signinFail)
                .append(signinMessage)
                .append(isMobile)
                .append(showClearList)
                .append(mergeCount)
                .append(displayMerge)
                .append(firstName)
                .append(loveListEmpty)
                .append(sharedKey)
                .append(host)
                .append(loveListFeature)
                .append(showAddToBagFlyout)
                .append(ExpectionMessage)
                .append(emptyHeader)
                .append(emptyMessage)
                .append(recipient)
                .toHashCode();
    }
}
