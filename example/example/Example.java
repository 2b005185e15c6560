package example;

import com.dalderix.vsd.dao.CountryStateDAO;
import com.dalderix.vsd.dao.TaxDAO;
import com.lb.data.cms.KeyValue;
import com.lb.data.tax.Tax;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * A caller of the service layer: creates the Spring context, asks it for two DAO beans and prints
 * the country list (without its default entry) and the tax record of one zip code.
 */
public class Example {

	public static void main(String[] args) {
		if (System.getProperty("lb.cache.dir") == null)
			System.setProperty("lb.cache.dir", "stubs/data");
		int zip = args.length > 0 ? Integer.parseInt(args[0]) : 43215;

		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml",
				"stubs-context.xml")) {
			CountryStateDAO countryStateDAO = context.getBean(CountryStateDAO.class);
			for (KeyValue country : countryStateDAO.getCountryList())
				System.out.println("country " + country.getKey() + " " + country.getValue());

			Tax tax = context.getBean(TaxDAO.class).getTax(zip);
			if (tax == null)
				System.out.println("no tax record for zip " + zip);
			else
				System.out.println("tax for zip " + zip + ": state " + tax.getStateCode() + ", state "
						+ tax.getStateTaxPct() + "%, county " + tax.getCntyTaxPct() + "%, city " + tax.getCityTaxPct()
						+ "%");
		}
	}
}
