package com.dalderix.vsd.managers;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.Currency;
import com.ibm.icu.util.ULocale;
import com.lb.cache.CurrencyAPI;
import com.lb.data.cms.KeyValue;
import com.lb.data.currency.CurrencyConversion;
import com.lb.data.sessionData.CustomerInfo;
import com.dalderix.vsd.account.bean.AmountCurrency;
import com.dalderix.vsd.constants.CurrencySameAsUSDSymEnum;
import com.dalderix.vsd.dao.CountryStateDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.vo.CurrencyConversionVO;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
/**
 * All Logic related to Currency will be handled by this manager.
 */
public class CurrencyManager {
	
	private static final double DEFAULT_PROCESSING_FEE = 0.0D;
	/**
	 * Static, so every instance of this service shares one CurrencyAPI.
	 */
	private static CurrencyAPI currencyAPI = new CurrencyAPI();

	public String trimCents(String currency){
		if ( currency!=null 
		  && 
			 (currency.endsWith(".0") || currency.endsWith(".00")) 
		   ){
			// Keeps only the text before the first dot: "12.00" becomes "12", while "12.50" and
			// "12.5" are returned as given.
			return currency.split("\\.")[0];
		}
		return currency;
	}
	
	
	@Autowired
	private SwitchDAO switchDAO;
	
	@Autowired
	private CountryStateDAO countryStateDAO;
	
	/**
	 * The method will convert the USD Amount in to Targetted Currency.
	 * 
	 * @param currencyConversion
	 *            : This flag will be true if Currency Conversion Switch is Turn On.
	 * @param currencyCode
	 *            : Currency Code need to be use for conversion.
	 * @param itemPrice
	 *            : Item Price in USD format.
	 * @return
	 */
	public String getConvertedAndFormattedCurrency(final boolean currencyConversion, final String currencyCode, final double itemPrice, CurrencyConversionVO currencyConversionVO ) {
		// currencyConversionVO must be non-null on both branches, because its number format is
		// used either way.
		return currencyConversion ? convertToCurrency(currencyCode, itemPrice,currencyConversionVO) : formatUSD(itemPrice,currencyConversionVO.getNumberFormat());
	}

	/**
	 * The method will convert the USD Amount  in to Targeted Currency.
	 * 
	 * @param currencyConversion
	 *            : This flag will be true if Currency Conversion Switch is Turn On.
	 * @param currencyCode
	 *            : Currency Code need to be use for conversion.
	 * @param currencySet
	 *            : Currency Set in USD format.
	 * @return
	 */
	public Map<Double, String> getConvertedAndFormattedCurrencyMap(final boolean currencyConversion,
			final String currencyCode, final Set<Double> currencySet, CurrencyConversionVO currencyConversionVO) {
		return currencyConversion ? convertToCurrency(currencyCode, currencySet,currencyConversionVO)
				: convertToUSDCurrency(currencySet,currencyConversionVO.getNumberFormat());
	}
 
	public CurrencyConversionVO getCurrency(final String currencyCode){
		
		CurrencyConversionVO currency = null;
		if ( currencyCode!=null 
		  && 
		  !currencyCode.equalsIgnoreCase("USD") 
		   ){
			currency = getCurrencyConversion(currencyCode);
			if ( currency == null ){
				// When no conversion record exists for the code, the result falls back to USD at
				// rate 1. getRateId is given a null record here, so it looks the code up again.
				currency = new CurrencyConversionVO("USD", 1d, null,"USD", "US Dollar", "",getRateId(currencyCode, currency), getCurrencyFormat("USD")); 
			}else{
				currency.setNumberFormat(getCurrencyFormat(currencyCode));
			}
		}else if( currencyCode!=null && currencyCode.equalsIgnoreCase("USD")){
			int rateId = getRateId("USD", null);
			currency = new CurrencyConversionVO("USD", 1d, null,"USD", "US Dollar", "",rateId, getCurrencyFormat("USD"));
		}
		else{
		    // A null code gets rate group 0, unlike "USD", which gets the EUR group id.
		    currency = new CurrencyConversionVO("USD", 1d, null,"USD", "US Dollar", "",0, getCurrencyFormat("USD"));
		}
		return currency;
		
	}
	
	
	public Double getIntlProcessingFee() {
		return DEFAULT_PROCESSING_FEE;
		
	}

	/**
	 * A given record supplies its own group id. Otherwise a non-USD code is looked up, and USD or
	 * null borrows the EUR group id. Any missing lookup yields 0.
	 */
	private int getRateId(final String currencyCode, CurrencyConversionVO currencyConversion){
		
		int retVal;
		if ( currencyConversion != null ){
			retVal = currencyConversion.getFxRateGroupId();
		}else if ( currencyCode!=null 
		  && 
			 !currencyCode.equalsIgnoreCase("USD")
		   ){
			CurrencyConversion currConv = getCurrencyConversion(currencyCode);
			retVal = currConv!=null?currConv.getFxRateGroupId():0;
		}else{
			CurrencyConversion eurCurrConv = getCurrencyConversion("EUR");
			retVal = eurCurrConv!=null?eurCurrConv.getFxRateGroupId():0;
		}
		
		return retVal;
	}
	
	
	private CurrencyConversionVO getCurrencyConversion(final String currencyCode){
		
		CurrencyConversion currencyConversion = currencyAPI.getCurrencyConversion(currencyCode);
		if ( currencyConversion!=null){
			return new CurrencyConversionVO(currencyConversion);
		}
		return null;
	}
	
	/**
	 * The method will convert the USD Amount in to Targetted Currency.
	 * 
	 * @param currencyCode
	 *            : Currency Code need to be use for conversion.
	 * @param usdAmount
	 *            : Item Price in USD format.
	 * @return
	 */
	public String convertToCurrency(final String currencyCode, final Double usdAmount,
			CurrencyConversionVO currencyConversion) {

		String retVal = "";
		NumberFormat numberFormat = currencyConversion.getNumberFormat();
		retVal = numberFormat.format((usdAmount) * (currencyConversion.getConversionRate()));
		
		// Currencies listed in CurrencySameAsUSDSymEnum get their code prefixed so they are not
		// read as dollars. For example, a listed code "XYZ" with "$12.50" becomes "XYZ $12.50".
		if(isCurrSymSameAsUSD(currencyCode))
		{
			retVal = concatCurrencycode(currencyCode, retVal);
		}
		return retVal;
	}

	/**
	 * This method will format the USD amount with the given format.
	 * @param usdAmt
	 * @return String
	 */
	private String formatUSD(final double usdAmt,NumberFormat numberFormat) {

		return numberFormat.format(usdAmt);

	}

	
	
	

	/**
	 * Returns true when the currency code is one whose symbol is the same as the USD symbol ($).
	 * @param currencyCode
	 * @return Boolean
	 */
	public boolean isCurrSymSameAsUSD(String currencyCode){
		boolean isCurrCodeAvailble = false;
		for(CurrencySameAsUSDSymEnum curEnum : CurrencySameAsUSDSymEnum.values()){

			// The match is case-insensitive. A null code never matches, so the result is false.
			if(curEnum.getCurrSyb().equalsIgnoreCase(currencyCode))
			{
				isCurrCodeAvailble = true;
				break;
			}
			
		}
		return isCurrCodeAvailble;	
	}

	/**
	 * The method will convert the USD Amount(USD format) in to Target Currency(For multiple Amounts).
	 * 
	 * @param currencyCode
	 *            : Currency Code need to be use for conversion.
	 * @param setUSDAmount
	 *            : the Amounts Set in USD format.
	 * @return
	 */
	public Map<Double, String> convertToCurrency(final String currencyCode, final Set<Double> setUSDAmount,
			CurrencyConversionVO currencyConversion) {

		// Insertion order follows the iteration order of the input set. Keys stay the original USD
		// amounts.
		Map<Double, String> retCurrencies = new LinkedHashMap<Double, String>();
		NumberFormat numberFormat = currencyConversion.getNumberFormat();
		String formattedCurrency = "";
		boolean appendToCurrency = false;
		
		if(isCurrSymSameAsUSD(currencyCode)){
			appendToCurrency = true;
		}
		for (Double usdAmount : setUSDAmount) {
			formattedCurrency = numberFormat.format((usdAmount) * (currencyConversion.getConversionRate()));
			retCurrencies.put(usdAmount,appendToCurrency?concatCurrencycode(currencyCode, formattedCurrency):formattedCurrency);
		}
		return retCurrencies;

	}

	/**
	 * The will convert USD to only USD amount. Used when currency conversion is not selected.
	 * @param setUSDAmount
	 * @return
	 */
	private Map<Double, String> convertToUSDCurrency(final Set<Double> setUSDAmount, NumberFormat usdNumberFormat) {

		Map<Double, String> retCurrencies = new LinkedHashMap<Double, String>();
		for (Double usdAmount : setUSDAmount) {
			retCurrencies.put(usdAmount, usdNumberFormat.format(usdAmount));
		}
		return retCurrencies;

	}

	private boolean isCurrencyON() {
		return switchDAO.isEnabled("currencyConversion");
	}
	
	/**
	 * Returns true if the Current Currency is not USD and Switch is made ON
	 * @param String currCode
	 * @return boolean
	 */
	public boolean isCurrONAndNotUSD(final String currCode)
	{
		// The null check comes first, so a null code skips the switch lookup.
		return currCode!=null && isCurrencyON() && !currCode.equalsIgnoreCase("USD") ;			 
	}
	
	/**
	 * This helper method is to concat CurrencyCode and FormattedCurrency .
	 * @param currencyCode
	 * @param formattedCurrency
	 * @return String
	 */
	public String concatCurrencycode(String currencyCode ,String formattedCurrency)
	{
		return currencyCode.concat(" "+formattedCurrency);
	}
	
	public Map<Double,Double> convertCurrency(final Set<Double> setUSDAmount, Double conversionRate) {
		// Unlike the formatting methods, this map has no defined iteration order.
		Map<Double, Double> usdConvertToCurr = new HashedMap();
		for (Double usdAmount : setUSDAmount) {
			usdConvertToCurr.put(usdAmount, (usdAmount)*conversionRate);
		}
		return usdConvertToCurr;
	
	}
	
	public Map<Double,Double> convertUSDCurrency(final Set<Double> setUSDAmount) {
		Map<Double, Double> convertToUSDCurrency = new HashedMap();
		for (Double usdAmount : setUSDAmount) {
			convertToUSDCurrency.put(usdAmount, usdAmount);
		}
		return convertToUSDCurrency;
	
	}
	
	private NumberFormat getCurrencyFormat(String currencyCode){
		NumberFormat numberFormat = NumberFormat.getCurrencyInstance(getLocale(currencyCode));
        Currency currency = Currency.getInstance(currencyCode);
		// Forces the requested currency onto the format, whatever currency the chosen locale would
		// use by default.
		numberFormat.setCurrency(currency);
		return numberFormat;
	}
	/**
	 * Method to get the locale for a currencyCode, preferring an English locale
	 * @param strCode
	 * @return
	 */
	private ULocale getLocale(String strCode) {

		ULocale retLocale=null;
		String code;
	    for (ULocale locale : ULocale.getAvailableLocales()) {
	        try {
	            code = NumberFormat.getCurrencyInstance(locale).getCurrency().getCurrencyCode();
	        }
	        catch (Exception e) {
	            continue;
	        }
	        if (strCode.equals(code)) {
	            retLocale =locale;
	            if(locale.toString().contains("en_"))
	            {
	        		return  locale;
	            }
	        }
	    }
	    return retLocale;
	}
	
	public Currency getCurrencyByCountry(String country){
		Currency currency = Currency.getInstance(new Locale("en", country));
		if(currency==null){
			currency = Currency.getInstance(new Locale("en", "US"));
		}
		return currency;
	}
	public Currency getCurrencyByCurrencyCode(String currencyCode){
		Currency currency = Currency.getInstance(currencyCode);
		if(currency==null){
			currency = Currency.getInstance(new Locale("en", "US"));
		}
		return currency;
	}
	
	/**
	 * Returns the description of the currency code, or the US Dollar description if it is not listed.
	 * @param currencyCode
	 * @return
	 */
	public String getCurrencyDescription(String currencyCode) {
		String retVal = "US Dollar (USD)";
		for (KeyValue kv : countryStateDAO.getCurrencyCodeList()) {
			// A null currencyCode never matches, so the US Dollar default is returned.
			if (kv.getKey().equalsIgnoreCase(currencyCode)) {
				retVal = kv.getValue();
				break;
			}
		}
		return retVal;
	}
	
	/**
	 * returns Currency code which will be set in the session. If GEFOC Switch is on and a country is given, the given currency code would be returned.
	 * Otherwise, "USD" would be returned
	 * @param currency
	 * @return
	 */
	public String getCurrencyCodeBasedOnGEFOCSwitch(final String currency, String country) {
		// The switch is read even when country is null. A null country always yields "USD".
		return switchDAO.isEnabled("gefocFlow") && country != null ? currency : "USD";
	}
	
	public void setCurrencyInSession(CustomerInfo customerInfo,String currency){
		// Codes without a conversion record, and null, resolve to the USD value object, so the
		// session always gets a usable code.
		String currencyCode = getCurrency(currency).getKey();
		customerInfo.setCurrencySelctd(currencyCode);
		customerInfo.setCurrencyDesc(getCurrencyDescription(currencyCode));
        customerInfo.setCurrChanged(true);
	}
	
	public String getCurrencyConvertedString(final String stringToConvert, final String currencyCode,
			CurrencyConversionVO currencyConversion) {
		try {
			String matcherString = null;			
			// Splitting on a lookahead keeps each "$" at the start of the next piece, e.g. "Was
			// $10.00 now $8" gives "Was ", "$10.00 now ", "$8". Pieces not starting with "$" are
			// copied unchanged.
			String strArray[] = stringToConvert.split("(?=\\$)");
			StringBuffer retVal = new StringBuffer();
			String temp = null;
				
			// Alternatives are tried in order, so "$1,234.50" is matched whole before the shorter
			// forms. A comma-grouped amount is taken whole with or without cents. Words, digits,
			// symbols and whitespace match as their own tokens, so the rest of the piece is copied
			// back as it was.
			matcherString = "\\$[\\d,]+\\.\\d{1,2}+|\\$\\d+\\.\\d{1,2}+|\\$\\d+(?:,\\d{3})*|\\d+|[A-Za-z]+|[^\\dA-Za-z ]+|\\s+";
			String replaceString = null;
			for(int i=0;i<strArray.length;i++){			
					if(strArray[i].startsWith("$")){
					Matcher match = Pattern.compile(matcherString).matcher(strArray[i]);
					while (match.find()) {
						temp = match.group();
						if (temp == null || temp.isEmpty())
							continue;
						
						// Only "$" amount tokens are converted: "$1,234.50" is parsed as 1234.5,
						// multiplied by the rate and formatted in the target currency.
						if(temp.startsWith("$") && temp.length() > 1 && Character.isDigit(temp.charAt(1))){
							replaceString = convertToCurrency(currencyCode, 
									Double.parseDouble(temp
											.replace(",", "")
											.replace("$", "")
											),
									currencyConversion);						
						
							retVal.append(replaceString);					
						}
						else{
							retVal.append(temp);
						}
					}
				}
				else{
					retVal.append(strArray[i]);
				}										
			}			
			return retVal.toString();               
		}
		catch (Exception e) {
			return stringToConvert;
		}
	}
	
	
	/**
	 * Decides whether the Currency dropdown is shown at checkout.
	 * (1) If Conversion is ON then the Currency dropdown is shown
	 * (2) If GEFOC Switch is ON and a ship-to country is in the session, the Currency dropdown is not shown
	 * 
	 * @param shipToCntryInSession
	 * @return
	 */
	public boolean ShowCurrencyDropDownAtCheckout(String shipToCntryInSession )
	{
		boolean showCurrency = isCurrencyON();		
		// A ship-to country under the GEFOC switch hides the dropdown even when conversion is on.
		if(switchDAO.isEnabled("gefocFlow") && shipToCntryInSession!=null){
			showCurrency = false;
		}		
		return showCurrency;
	}
	
	 public void publishCurrencyConversion(){
		currencyAPI.publishCurrency();
	}
	 
	public Set<Map.Entry<String,String>> getPublishStatus(){
		return currencyAPI.getPublishStatus();
	}
	
	/**
	 * This method returns the AmountCurrency
	 * @param double amount
	 * @param String currencyCode
	 * @return AmountCurrency
	 */
	public AmountCurrency getAmountCurrency(final double amount, final String currencyCode){
		AmountCurrency amountCurrency = new AmountCurrency(amount, currencyCode);
		amountCurrency.setCurrencySymbol(getCurrencyByCurrencyCode(amountCurrency.getCurrencyCode()).getSymbol());
		amountCurrency.setFormattedAmount(setFormattedCurrencyAmount(amount, amountCurrency.getCurrencyCode()));
		return amountCurrency;
	}
	
	/**
	 * This method returns the formatted amount
	 * @param double amount, String currencyCode
	 * @return String
	 */
	private String setFormattedCurrencyAmount(final double amount, final String currencyCode){
		String formattedAmount = null;
		NumberFormat numberFormat = getCurrencyFormat(currencyCode);
		if(numberFormat instanceof DecimalFormat){
			DecimalFormat decimalFormat = (DecimalFormat)numberFormat;
			// Swaps the Unicode minus sign in the negative prefix for an ASCII hyphen, so negative
			// amounts render as "-".
			if(decimalFormat.getNegativePrefix().contains(String.valueOf('\u2212'))){
				decimalFormat.setNegativePrefix(decimalFormat.getNegativePrefix().replace('\u2212', '-'));
			}
		}
		formattedAmount = numberFormat.format(amount);
		// Unlike convertToCurrency, USD itself never gets the code prefix here.
		if(isCurrSymSameAsUSD(currencyCode) && !"USD".equalsIgnoreCase(currencyCode)){
			formattedAmount = concatCurrencycode(currencyCode, formattedAmount);
		}
		
		return formattedAmount;
	}
	
	
}
