package gov.va.med.esr.common.infra;

import java.util.Calendar;
import java.util.Date;

/**
 * Conversions of imprecise dates.
 */
public class ImpreciseDateUtils {

	/**
	 * The date at the start of the day, with an unknown month taken as January and an unknown day
	 * as the first of the month. Null gives null.
	 */
	public static Date getDateWithDefault(ImpreciseDate impreciseDate) {
		if (impreciseDate == null) {
			return null;
		}
		int month = impreciseDate.getMonth() == null ? 1 : impreciseDate.getMonth().intValue();
		int day = impreciseDate.getDay() == null ? 1 : impreciseDate.getDay().intValue();
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(Integer.parseInt(impreciseDate.getYear()), month - 1, day);
		return cal.getTime();
	}
}
