/*
 * Holds nine doubles that describe three sizes (large, medium and small), each as a minimum width,
 * a width and a height. It is annotated so JAXB binds it through its getters and setters and
 * Jackson writes its class name in an "@type" property. hashCode and equals both cover all nine
 * fields and compare each double by its raw bit pattern, which keeps the two methods consistent.
 * No ordering between the three sizes is checked.
 */
package com.dalderix.vsd.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@XmlRootElement(name = "SnapPointModel")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
public class SnapPointModel {
	
	private double largeMinWidth;
	private double largeWidth;
	private double largeHeight;
	private double mediumMinWidth;
	private double mediumWidth;
	private double mediumHeight;
	private double smallMinWidth;
	private double smallWidth;
	private double smallHeight;
	
	/**
	 * Leaves every dimension at 0.0, for frameworks that build the object first and then call the
	 * setters.
	 */
	public SnapPointModel() 
	{
		super();
	}
	
	/**
	 * Parameters go large, medium, small, and within each size min width, width, height; all are
	 * doubles, so a misplaced argument still compiles.
	 */
	public SnapPointModel(double largeMinWidth, double largeWidth, double largeHeight, double mediumMinWidth, double mediumWidth, double mediumHeight, double smallMinWidth, double smallWidth, double smallHeight) 
	{
		this.largeMinWidth = largeMinWidth;
		this.largeWidth = largeWidth;
		this.largeHeight = largeHeight;
		this.mediumMinWidth = mediumMinWidth;
		this.mediumWidth = mediumWidth;
		this.mediumHeight = mediumHeight;
		this.smallMinWidth = smallMinWidth;
		this.smallWidth = smallWidth;
		this.smallHeight = smallHeight;
	}

	public double getLargeMinWidth() {
		
		return largeMinWidth;
	}

	
	public void setLargeMinWidth(double largeMinWidth) {
		
		this.largeMinWidth = largeMinWidth;
	}

	
	public double getLargeWidth() {
		
		return largeWidth;
	}

	
	public void setLargeWidth(double largeWidth) {
		
		this.largeWidth = largeWidth;
	}

	
	public double getLargeHeight() {
		
		return largeHeight;
	}

	
	public void setLargeHeight(double largeHeight) {
		
		this.largeHeight = largeHeight;
	}

	
	public double getMediumMinWidth() {
		
		return mediumMinWidth;
	}

	
	public void setMediumMinWidth(double mediumMinWidth) {
		
		this.mediumMinWidth = mediumMinWidth;
	}

	
	public double getMediumWidth() {
		
		return mediumWidth;
	}

	
	public void setMediumWidth(double mediumWidth) {
		
		this.mediumWidth = mediumWidth;
	}

	
	public double getMediumHeight() {
		
		return mediumHeight;
	}

	
	public void setMediumHeight(double mediumHeight) {
		
		this.mediumHeight = mediumHeight;
	}

	
	public double getSmallMinWidth() {
		
		return smallMinWidth;
	}

	
	public void setSmallMinWidth(double smallMinWidth) {
		
		this.smallMinWidth = smallMinWidth;
	}

	
	public double getSmallWidth() {
		
		return smallWidth;
	}

	
	public void setSmallWidth(double smallWidth) {
		
		this.smallWidth = smallWidth;
	}

	
	public double getSmallHeight() {
		
		return smallHeight;
	}

	
	public void setSmallHeight(double smallHeight) {
		
		this.smallHeight = smallHeight;
	}

	
	/**
	 * Folds each field's 64-bit pattern into an int by XOR-ing its high and low halves, the same
	 * fold Double.hashCode uses; e.g. 1.0 has bits 0x3FF0000000000000, which gives 0x3FF00000.
	 * Fields are visited in alphabetical order, not constructor order. Each step multiplies by 31
	 * and lets int overflow wrap, so reordering the steps changes every resulting hash.
	 */
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(largeHeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(largeMinWidth);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(largeWidth);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(mediumHeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(mediumMinWidth);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(mediumWidth);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(smallHeight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(smallMinWidth);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(smallWidth);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * Requires the exact same class, so a subclass instance never equals a SnapPointModel.
	 * Comparing bit patterns instead of using == means NaN equals NaN while 0.0 and -0.0 are
	 * unequal, which matches what hashCode produces.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SnapPointModel other = (SnapPointModel) obj;
		if (Double.doubleToLongBits(largeHeight) != Double.doubleToLongBits(other.largeHeight))
			return false;
		if (Double.doubleToLongBits(largeMinWidth) != Double.doubleToLongBits(other.largeMinWidth))
			return false;
		if (Double.doubleToLongBits(largeWidth) != Double.doubleToLongBits(other.largeWidth))
			return false;
		if (Double.doubleToLongBits(mediumHeight) != Double.doubleToLongBits(other.mediumHeight))
			return false;
		if (Double.doubleToLongBits(mediumMinWidth) != Double.doubleToLongBits(other.mediumMinWidth))
			return false;
		if (Double.doubleToLongBits(mediumWidth) != Double.doubleToLongBits(other.mediumWidth))
			return false;
		if (Double.doubleToLongBits(smallHeight) != Double.doubleToLongBits(other.smallHeight))
			return false;
		if (Double.doubleToLongBits(smallMinWidth) != Double.doubleToLongBits(other.smallMinWidth))
			return false;
		if (Double.doubleToLongBits(smallWidth) != Double.doubleToLongBits(other.smallWidth))
			return false;
		return true;
	}

	@Override
	public String toString() 
	{
		return "SnapPointModel [largeMinWidth=" + largeMinWidth
				+ ", largeWidth=" + largeWidth + ", largeHeight=" + largeHeight
				+ ", mediumMinWidth=" + mediumMinWidth + ", mediumWidth="
				+ mediumWidth + ", mediumHeight=" + mediumHeight
				+ ", smallMinWidth=" + smallMinWidth + ", smallWidth="
				+ smallWidth + ", smallHeight=" + smallHeight + "]";
	}	
	
	
	
}
