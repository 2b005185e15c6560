/*
 * Describes one product item: catalog and item identifiers, color and size codes, quantity,
 * pricing, SKU and inventory status, untyped attribute and property maps, and assorted display
 * text and flags. Several constructors fill different subsets of fields and leave the rest at
 * defaults. Most methods are plain accessors. The few with logic derive a two-character catalog
 * code from the SKU, set the discontinued flag from the resolve-SKU-status setting, and format the
 * color name. The class is Java-serializable and, through Jackson, leaves null fields out of JSON.
 */
package com.dalderix.vsd.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.lb.data.product.ProductSetModel;
import com.dalderix.vsd.utils.StringUtility;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Object representing a product item bean
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductItemBean implements Serializable{

	/**
	 * vsd UID
	 */
	private static final long serialVersionUID = 1L;

	/* private members */
	private String catalogCode;

	private String itemNumber;

	/**
	 * Raw Map with no key or value types; the class never reads its entries, only stores and
	 * returns the map object. For Java serialization, the map and its contents must themselves be
	 * serializable.
	 */
	private Map attributes;
	
	private Map attributeKeys;
	
	private String catalogType;
	
	/**
	 * No range check: setOrderQuantity and the constructors accept zero or negative values as
	 * given.
	 */
	private int orderQuantity;
	
	/**
	 * The constructors fill colorCode; color further down is a separate text field that only its
	 * setter fills and getCamelizeColor formats.
	 */
	private String colorCode;
	
	private String sizeCode;
	
	private String color;
	
	private boolean egiftCard;
	
	/**
	 * Starts as an empty string rather than null, so Jackson's non-null rule still writes it to
	 * JSON unless a constructor or setter assigns null; simplePageName and navNodeDisplay follow
	 * the same pattern.
	 */
	private String assetId ="";
	
	private String simplePageName="";
	
	private String navNodeDisplay="";
	
	private boolean resolveSkuStatus =false;
	
	/**
	 * Separate from invStatus; no constructor sets either, and the class never compares either one
	 * to fixed values.
	 */
	private String status;
	
	private String sku;
	
	/**
	 * The Date object is stored and returned as is, so changing the getter's result changes this
	 * bean's value.
	 */
	private Date backOrderDate;
	
	private String swatchName;
	
	private String lengthDesc;
	
	private boolean cqoInd;
	
	/**
	 * Written by both setUnitAmount and setUnitPrice, so whichever runs last decides the value;
	 * getUnitAmount is the only reader.
	 */
	private double unitAmount;
	
	private String invStatus;
	
	/**
	 * Serialized with the bean like any other field, so a non-null value must be of a serializable
	 * class or writing the bean fails with NotSerializableException.
	 */
	private ProductSetModel psm;
	
	/**
	 * classCde and colCde are primitives, so they default to 0 and Jackson always writes them,
	 * unlike the nullable fields.
	 */
	private int classCde;
	
	private int colCde;
	
	private String discontinuedFlag;
	
	private Map properties;
	
	private boolean cyoFlag;
	
	private String whereAdded;
	
	/**
	 * Exposed as the bean property search through setSearch and isSearch, so JSON uses the name
	 * search, not isSearch.
	 */
	private boolean isSearch;
	
	private String imagePath;
	private boolean selected;
	/**
	 * Kept as text, unlike backOrderDate which is a Date; nothing here parses it.
	 */
	private String timeStamp;
	private String shortDesc;
	private String longDesc;
	private String image;
	
	/**
	 * Primitive flag, so it defaults to false and is always written to JSON.
	 */
	private boolean thresholdMessageViewed;

	/* public members */
	/**
	 * Default Constructor
	 */
	public ProductItemBean()
	{
	}

	/**
	 * @param orderQuantity
	 * @param catalogCode
	 * @param itemNumber
	 * @param assetId
	 * @param simplePageName
	 * @param attributes
	 * @param properties 
	 */
	public ProductItemBean(int orderQuantity, String catalogCode, String itemNumber, String assetId, String simplePageName, Map attributes, Map properties)
	{
	    // Three seven-argument constructors differ only in where the Map parameters sit, and this
	    // is the only one that sets properties, so arguments must follow the chosen overload's
	    // order exactly. Fields not passed keep their declared defaults: null for object fields,
	    // false and 0 for primitives.
	    super();
	    this.orderQuantity = orderQuantity;
	    this.catalogCode = catalogCode;
	    this.itemNumber = itemNumber;
	    this.assetId = assetId;
	    this.simplePageName = simplePageName;
	    this.attributes = attributes;
	    this.properties=properties;
	    
	}
	
	/**
	 * @param orderQuantity
	 * @param catalogCode
	 * @param itemNumber
	 * @param attributes
	 * @param assetId
	 * @param simplePageName
	 */
	public ProductItemBean(int orderQuantity, String catalogCode, String itemNumber, Map attributes, String assetId, String simplePageName)
	{
	    super();
	    this.orderQuantity = orderQuantity;
	    this.catalogCode = catalogCode;
	    this.itemNumber = itemNumber;
	    this.attributes = attributes;
	    this.assetId = assetId;
	    this.simplePageName = simplePageName;
	}
	
	
	/**
	 * @param orderQuantity
	 * @param catalogCode
	 * @param itemNumber
	 * @param attributeKeys
	 * @param attributes
	 * @param assetId
	 * @param simplePageName
	 */
	public ProductItemBean(int orderQuantity, String catalogCode, String itemNumber, Map attributeKeys,Map attributes,String assetId, String simplePageName)
	{

		// The only constructor that sets attributeKeys together with attributes; colorCode and
		// sizeCode stay null.
		super();
		this.orderQuantity = orderQuantity;
		this.catalogCode = catalogCode;
		this.itemNumber = itemNumber;
                this.attributeKeys = attributeKeys;
		this.attributes = attributes;
		this.assetId = assetId;
		this.simplePageName = simplePageName;
	}

	/**
	 * @param orderQuantity
	 * @param catalogCode
	 * @param itemNumber
	 * @param colorCode
	 * @param sizeCode
	 * @param assetId
	 * @param simplePageName
	 */
	public ProductItemBean(int orderQuantity, String catalogCode, String itemNumber, String colorCode, String sizeCode, String assetId, String simplePageName)
	{
	    // Sets color and size codes instead of maps, so attributes, attributeKeys and properties
	    // stay null and are then left out of JSON.
	    super();
	    this.orderQuantity = orderQuantity;
	    this.catalogCode = catalogCode;
	    this.itemNumber = itemNumber;
	    this.colorCode = colorCode;
	    this.sizeCode = sizeCode;
	    this.catalogCode = catalogCode;
	    this.assetId = assetId;
	    this.simplePageName = simplePageName;
	}
	
	   /**
         * @param catalogCode
         * @param itemNumber
         * @param colorCode
         * @param sizeCode
         * @param assetId
         * @param simplePageName
         */
        public ProductItemBean(String catalogCode, String itemNumber, String colorCode, String sizeCode, String assetId, String simplePageName)
        {
                // Same as the seven-argument color and size form but without a quantity, so
                // orderQuantity stays 0 until setOrderQuantity is called.
                super();
                this.catalogCode = catalogCode;
                this.itemNumber = itemNumber;
                this.colorCode = colorCode;
                this.sizeCode = sizeCode;
                this.catalogCode = catalogCode;
                this.assetId = assetId;
                this.simplePageName = simplePageName;
        }
        
        /**
         * @param catalogCode
         * @param itemNumber
         * @param colorCode
         * @param sizeCode
         * @param assetId
         * @param simplePageName
         * @param psm 
         * @param resolveSkuStatus 
         */
        public ProductItemBean(String catalogCode, String itemNumber, String colorCode, String sizeCode, String assetId, String simplePageName, ProductSetModel psm, boolean resolveSkuStatus)
        {
                // Also takes the psm model and the resolve flag. The flag is assigned directly
                // rather than through setResolveSkuStatus, so discontinuedFlag is not derived here
                // and stays null. orderQuantity stays 0.
                super();
                this.catalogCode = catalogCode;
                this.itemNumber = itemNumber;
                this.colorCode = colorCode;
                this.sizeCode = sizeCode;
                this.catalogCode = catalogCode;
                this.assetId = assetId;
                this.simplePageName = simplePageName;
                this.psm =psm;
                this.resolveSkuStatus = resolveSkuStatus;
        }
	
	/**
	 * getAssetId
	 * 
	 * @return returns cm page asset id
	 */
	public String getAssetId()
	{
	
		return assetId;
	}

	/**
	 * setAssetId
	 * 
	 * @param assetId
	 *            - change current store cm asset id
	 */
	public void setAssetId(String assetId)
	{
		this.assetId = assetId;
	}

	/**
	 * getSimplePageName
	 * 
	 * @return returns a simple page name
	 */
	public String getSimplePageName()
	{
	
		return simplePageName;
	}

	/**
	 * setSimplePageName
	 * 
	 * @param simplePageName
	 *            set a simple page name
	 */
	public void setSimplePageName(String simplePageName)
	{
		this.simplePageName = simplePageName;
	}

	public boolean isResolveSkuStatus()
	{
	    return resolveSkuStatus;
	}

	public void setAttributes(Map attributes)
	{
	    this.attributes = attributes;
	}

	/**
	 * Returns the stored map itself, so callers can change the bean's attributes through it.
	 */
	public Map getAttributes()
	{
	    return attributes;
	}

	public void setSku(String sku)
	{
	    this.sku =sku;
	}

	public String getSku()
	{
	    return this.sku;
	}

	public String getCatalogCode()
	{
	    return catalogCode;
	}

	public String getItemNumber()
	{
	    return itemNumber;
	}

	/**
	 * Takes the first two characters of the SKU; for example, sku "AB1234" gives "AB". A null SKU
	 * returns null, while a SKU shorter than two characters makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public String getSkuCatalogCode()
	{
	    if (sku == null) 
	    {
                return null;
            }
	    return sku.substring(0,2);
	}

	public int getOrderQuantity()
	{
	    return orderQuantity;
	}

	/**
	 * @param orderQuantity
	 *            the orderQuantity to set
	 */
	public void setOrderQuantity(int orderQuantity)
	{
	    this.orderQuantity = orderQuantity;
	}

	/**
	 * @return the status
	 */
	public String getStatus()
	{
	    return status;
	}

	/**
	 * @return the unitAmount
	 */
	public double getUnitAmount()
	{
	    return unitAmount;
	}

	/**
	 * @return the discontinuedFlag
	 */
	public String getDiscontinuedFlag()
	{
	    return discontinuedFlag;
	}

	/**
	 * @param discFlg
	 *            the discontinuedFlag to set
	 */
	public void setDiscontinuedFlag(String discFlg)
	{
	    discontinuedFlag = discFlg;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status)
	{
	    this.status = status;
	}
	
	/**
	 * @return the properties
	 */
	public Map getProperties()
	{
	    return properties;
	}
	
	/**
	 * @param properties
	 *            the properties to set
	 */
	public void setProperties(Map properties)
	{
	    this.properties = properties;
	}
	
	/**
	 * Ignored; the logon id is not stored.
	 * 
	 * @param logonId
	 */
	public void setLogonId(String logonId)
	{
	 
	}

	/**
	 * @param unitPrice
	 */
	public void setUnitPrice(double unitPrice)
	{
	    this.unitAmount=unitPrice;
	}

	/**
	 * @param resolveSkuStatus the resolveSkuStatus to set
	 */
	public void setResolveSkuStatus(boolean resolveSkuStatus)
	{
	    // Also overwrites discontinuedFlag: true gives "N" and false gives "Y". A later
	    // setDiscontinuedFlag call replaces that value and an earlier one is lost, so the order of
	    // these two setters decides the final flag.
	    this.resolveSkuStatus = resolveSkuStatus;
	    if( resolveSkuStatus ) {
                this.discontinuedFlag ="N";
            } else {
                this.discontinuedFlag ="Y";
            }   
	}

	public String getColor()
	{
	    return color;
	}

	public void setColor(String color)
	{
	    this.color =color;
	}

	/**
	 * Returns null for a null color. A one-character color such as "r" goes through toUpperCase
	 * and comes back as "R", and an empty string comes back empty. Colors of two or more
	 * characters go to StringUtility.convert1LetterToUpperCase, and its result is returned
	 * unchanged.
	 */
	public String getCamelizeColor()
	{
	    if(color!=null)
	    {
	        if( color.length() >1) {
                    return StringUtility.convert1LetterToUpperCase(color);
                }
	        return color.toUpperCase();
	    }
	    return null;
	}
	
	public String getColorCode()
	{
	    return colorCode;
	}
	
	public void setColorCode(String colorCode)
	{
	    this.colorCode =colorCode;
	}
	
	public String getSizeCode()
	{
	    return sizeCode;
	}
	
	public void setSizeCode(String sizeCode)
	{
	    this.sizeCode =sizeCode;
	}

	public Map getAttributeKeys()
	{
	    return attributeKeys;
	}

	public void setAttributeKeys(Map attributeKeys)
	{
	    this.attributeKeys= attributeKeys;
	}

	public String getNavNodeDisplay()
	{
	    return navNodeDisplay;
	}

	public void setNavNodeDisplay(String navNodeDisplay)
	{
	    this.navNodeDisplay =navNodeDisplay;
	}

	public void setCyoFlag(boolean cyoFlag)
	{
	    this.cyoFlag =cyoFlag;
	}

	public boolean isCyoFlag()
	{
	    return cyoFlag;
	}

    
    public void setEgiftCard(boolean egiftCard)
    {
        this.egiftCard = egiftCard;
    }

    
    public boolean isEgiftCard()
    {
        return egiftCard;
    }

    
    public void setCatalogType(String catalogType)
    {
        this.catalogType = catalogType;
    }

    
    public String getCatalogType()
    {
        return catalogType;
    }

    
    public void setWhereAdded(String whereAdded)
    {
        this.whereAdded = whereAdded;
    }

    
    public String getWhereAdded()
    {
        return whereAdded;
    }

    
    public void setSearch(boolean isSearch)
    {
        this.isSearch = isSearch;
    }

    
    public boolean isSearch()
    {
        return isSearch;
    }

    
    public void setCatalogCode(String catalogCode)
    {
        this.catalogCode = catalogCode;
    }

   
    public String getInvStatus()
    {
        return invStatus;
    }

   
    public void setInvStatus(String invStatus)
    {
        this.invStatus = invStatus;
    }

   
    public Date getBackOrderDate()
    {
        return backOrderDate;
    }

    public void setBackOrderDate(Date backOrderDate)
    {
        this.backOrderDate = backOrderDate;
    }

    
    public String getSwatchName()
    {
        return swatchName;
    }

    
    public void setSwatchName(String swatchName)
    {
        this.swatchName = swatchName;
    }

   
    public ProductSetModel getPsm()
    {
        return psm;
    }

    public void setPsm(ProductSetModel psm)
    {
        this.psm = psm;
    }

    
    public String getLengthDesc()
    {
        return lengthDesc;
    }

    
    public void setLengthDesc(String lengthDesc)
    {
        this.lengthDesc = lengthDesc;
    }

    
    public int getClassCde()
    {
        return classCde;
    }

    
    public void setClassCde(int classCde)
    {
        this.classCde = classCde;
    }

    
    public int getColCde()
    {
        return colCde;
    }

    
    public void setColCde(int colCde)
    {
        this.colCde = colCde;
    }

    
    public void setItemNumber(String itemNumber)
    {
        this.itemNumber = itemNumber;
    }

    
    public boolean isCqoInd()
    {
        return cqoInd;
    }

    
    public void setCqoInd(boolean cqoInd)
    {
        this.cqoInd = cqoInd;
    }

   
    public void setUnitAmount(double unitAmount)
    {
        this.unitAmount = unitAmount;
    }
    
    public String getImagePath()
    {
        return imagePath;
    }
    
    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }
    
    public boolean isSelected()
    {
        return selected;
    }
    
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
    
    public String getTimeStamp()
    {
        return timeStamp;
    }
    
    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }
    
    public String getShortDesc()
    {
        return shortDesc;
    }
    
    public void setShortDesc(String shortDesc)
    {
        this.shortDesc = shortDesc;
    }
    
    public String getLongDesc()
    {
        return longDesc;
    }
    
    public void setLongDesc(String longDesc)
    {
        this.longDesc = longDesc;
    }
    
    public String getImage()
    {
        return image;
    }
    
    public void setImage(String image)
    {
        this.image = image;
    }
    
	public boolean isThresholdMessageViewed() {
		return thresholdMessageViewed;
	}
	
	public void setThresholdMessageViewed(boolean thresholdMessageViewed) {
		this.thresholdMessageViewed = thresholdMessageViewed;
	}

    /**
     * Lists every field, including the map contents and the psm object's own toString. It ignores
     * the JSON non-null rule and prints unset fields as the text null.
     */
    @Override
    public String toString()
    {
        return "ProductItemBean{catalogCode='" + catalogCode + '\'' + ", itemNumber='" + itemNumber + '\'' + ", attributes=" + attributes + ", attributeKeys=" + attributeKeys + ", catalogType='"
                        + catalogType + '\'' + ", orderQuantity=" + orderQuantity + ", colorCode='" + colorCode + '\'' + ", sizeCode='" + sizeCode + '\'' + ", color='" + color + '\'' + ", egiftCard=" + egiftCard
                        + ", assetId='" + assetId + '\'' + ", simplePageName='" + simplePageName + '\'' + ", navNodeDisplay='" + navNodeDisplay + '\'' + ", resolveSkuStatus=" + resolveSkuStatus + ", status='"
                        + status + '\'' + ", sku='" + sku + '\'' + ", backOrderDate=" + backOrderDate + ", swatchName='" + swatchName + '\'' + ", lengthDesc='" + lengthDesc + '\'' + ", cqoInd=" + cqoInd + ", unitAmount="
                        + unitAmount + ", invStatus='" + invStatus + '\'' + ", psm=" + psm + ", classCde=" + classCde + ", colCde=" + colCde + ", discontinuedFlag='" + discontinuedFlag + '\'' + ", properties="
                        + properties + ", cyoFlag=" + cyoFlag + ", whereAdded='" + whereAdded + '\'' + ", isSearch=" + isSearch + ", imagePath='" + imagePath + '\'' + ", selected=" + selected
                        + ", timeStamp='" + timeStamp + '\'' + ", shortDesc='" + shortDesc + '\'' + ", longDesc='" + longDesc + '\'' + ", image='" + image + '\'' + ", thresholdMessageViewed='" + thresholdMessageViewed + '\'' + '}';
    }

}
