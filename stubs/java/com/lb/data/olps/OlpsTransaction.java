// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.olps;

import java.sql.Time;
import java.util.Date;
import java.util.List;

public class OlpsTransaction {

	private String custCopCol;
	private Long custNbr;
	private Date sendDate;
	private Time sendTime;
	private String olpsStsCde;
	private Date olpsStsDate;
	private Date adsRspnDate;
	private Time adsRspnTime;
	private String adsRspnCde;
	private Date startDate;
	private Date expiredDate;
	private Date purgeDate;
	private Date approvedDate;
	private String prescrOrigCde;
	private Date lastMaintDate;
	private List<OlpsTransactionDetails> lstTransDetails;

	public OlpsTransaction() {
	}

	public OlpsTransaction(String custCopCol, Long custNbr, Date sendDate, Time sendTime, String olpsStsCde, Date olpsStsDate, Date adsRspnDate, Time adsRspnTime, String adsRspnCde, Date startDate, Date expiredDate, Date purgeDate, Date approvedDate, String prescrOrigCde, Date lastMaintDate, List<OlpsTransactionDetails> lstTransDetails) {
		this.custCopCol = custCopCol;
		this.custNbr = custNbr;
		this.sendDate = sendDate;
		this.sendTime = sendTime;
		this.olpsStsCde = olpsStsCde;
		this.olpsStsDate = olpsStsDate;
		this.adsRspnDate = adsRspnDate;
		this.adsRspnTime = adsRspnTime;
		this.adsRspnCde = adsRspnCde;
		this.startDate = startDate;
		this.expiredDate = expiredDate;
		this.purgeDate = purgeDate;
		this.approvedDate = approvedDate;
		this.prescrOrigCde = prescrOrigCde;
		this.lastMaintDate = lastMaintDate;
		this.lstTransDetails = lstTransDetails;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public String getOlpsStsCde() {
		return olpsStsCde;
	}

	public void setOlpsStsCde(String olpsStsCde) {
		this.olpsStsCde = olpsStsCde;
	}

	public Date getOlpsStsDate() {
		return olpsStsDate;
	}

	public void setOlpsStsDate(Date olpsStsDate) {
		this.olpsStsDate = olpsStsDate;
	}

	public void setAdsRspnDate(Date adsRspnDate) {
		this.adsRspnDate = adsRspnDate;
	}

	public Time getAdsRspnTime() {
		return adsRspnTime;
	}

	public void setAdsRspnTime(Time adsRspnTime) {
		this.adsRspnTime = adsRspnTime;
	}

	public String getAdsRspnCde() {
		return adsRspnCde;
	}

	public void setAdsRspnCde(String adsRspnCde) {
		this.adsRspnCde = adsRspnCde;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setExpiredDate(Date expiredDate) {
		this.expiredDate = expiredDate;
	}

	public void setPurgeDate(Date purgeDate) {
		this.purgeDate = purgeDate;
	}

	public void setPrescrOrigCde(String prescrOrigCde) {
		this.prescrOrigCde = prescrOrigCde;
	}

	public void setLastMaintDate(Date lastMaintDate) {
		this.lastMaintDate = lastMaintDate;
	}

	public List<OlpsTransactionDetails> getLstTransDetails() {
		return lstTransDetails;
	}

	public void setLstTransDetails(List<OlpsTransactionDetails> lstTransDetails) {
		this.lstTransDetails = lstTransDetails;
	}
}
