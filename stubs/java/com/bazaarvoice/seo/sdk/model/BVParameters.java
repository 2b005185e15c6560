// Stand-in for the Bazaarvoice SEO SDK request parameters (outside code, not served): plain bean with the members this project and the SDK stand-in use.
package com.bazaarvoice.seo.sdk.model;

public class BVParameters {

	private String userAgent;
	private String pageURI;
	private String baseURI;
	private ContentType contentType;
	private SubjectType subjectType;
	private String subjectId;

	public BVParameters() {
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getPageURI() {
		return pageURI;
	}

	public void setPageURI(String pageURI) {
		this.pageURI = pageURI;
	}

	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}

	public ContentType getContentType() {
		return contentType;
	}

	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}

	public SubjectType getSubjectType() {
		return subjectType;
	}

	public void setSubjectType(SubjectType subjectType) {
		this.subjectType = subjectType;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
}
